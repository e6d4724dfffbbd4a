/*
 * Drives the reading-entry screens on Robolectric. Each test opens a resident's record, or routes
 * straight to the input screen, and enters a blood pressure, blood sugar or temperature reading.
 * It saves the reading, then checks both the reading stored in the fake server's store and the
 * refreshed row on the record. Record rows go by type: row 0 is blood pressure, row 1 blood sugar
 * and row 2 temperature, matching the dataType "0", "1" and "2" passed to newestReading. The
 * helpers views, confirmPopup and save are shared by the tests, and save must come last because it
 * waits for the input screen to finish.
 */
package com.evnolio.doctor.resident

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.evnolio.doctor.R
import com.evnolio.doctor.business.resident.activity.InputTempActivity
import com.evnolio.doctor.business.resident.activity.RecondInputActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** Jobs 8-10: readings entered from a row's 手动录入, saved, and shown on the record. */
class ReadingEntryTest : RecordScreens() {

    /**
     * Flattens a view tree depth first, the root before its children, so a group holding two text
     * views gives [group, text0, text1]. It is used to find the wheels and buttons that the time
     * picker adds to the activity's window.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the latest popup's 确定 (the wheels as they stand). */
    private fun confirmPopup() {
        // The idle() calls come before the popup lookup and after the click, so the lookup and the
        // caller's asserts both come after pending work.
        idle()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<View>(com.landetor.lt.common.R.id.tv_sure)!!.performClick()
        idle()
    }

    /**
     * A successful save finishes the input screen, so isFinishing is how the test knows the save
     * went through. Callers read the server store only after this returns.
     */
    private fun save(a: Activity) {
        a.view(R.id.rb_save).performClick()
        waitUntil("saved") { a.isFinishing }
    }

    @Test
    fun bloodPressureSavesTheRulersAsShown() {
        val record = openRecord()
        // Row 0 of the record is blood pressure, and its rb_write opens the input screen.
        record.rows()[0].findViewById<View>(R.id.rb_write)!!.performClick()
        val input = started<RecondInputActivity>()
        // Before any change the two rulers show 120 and 60, and these are the values expected in
        // the store at the end.
        assertEquals("120" to "60", input.tv(R.id.tv_type_value).text.toString() to input.tv(R.id.tv_type_two_value).text.toString())
        // The heart-rate popup is confirmed without turning a wheel, so the stored heart rate is
        // the wheel's starting value, here 60.
        input.view(R.id.ll_other).performClick()
        confirmPopup()
        assertEquals("60次/分", input.tv(R.id.et_other_value).text.toString())
        save(input)
        val saved = server.store.newestReading("1001", "0")
        // The store keeps each field as a string, so the numbers are compared as "120", "60" and
        // "60".
        assertEquals(listOf("120", "60", "60"), listOf("highPressure", "lowPressure", "heartRate").map { saved[it] })
        // The record row updates asynchronously, so frames are rendered until the row shows
        // high/low as "120/60".
        waitUntil("row") { frame(); record.rows()[0].text(R.id.tv_recond_value).toString() == "120/60" }
        assertEquals("心率: 60次/分", record.rows()[0].text(R.id.tv_heart_rate).toString())
    }

    @Test
    fun bloodPressureRefusesNoHeartRateAndOldTimes() {
        logIn()
        // Routes to the input screen directly with type 0 and a userId, skipping the record, so no
        // heart rate has been picked yet.
        ARouter.getInstance().build("/deer/resident/recond_input").withInt("type", 0).withString("userId", "1001").navigation()
        val input = started<RecondInputActivity>()
        // Saving with no heart rate is refused with a toast.
        input.view(R.id.rb_save).performClick()
        assertEquals("请输入心率", ShadowToast.getTextOfLatestToast())
        val now = input.tv(R.id.tv_type_time).text.toString()
        input.view(R.id.tv_type_time).performClick()
        // The first NumberPicker found in the window is taken as the year wheel. Setting it to
        // last year puts the time more than a month back, which the screen rejects with a toast
        // while leaving the shown time as it was.
        val wheels = views(input.window.decorView).filterIsInstance<NumberPicker>()
        wheels[0].value = Calendar.getInstance().get(Calendar.YEAR) - 1
        views(input.window.decorView).first { it is TextView && it.text == "确定" }.performClick()
        assertEquals("测量时间最早只能早于当前时间一个月", ShadowToast.getTextOfLatestToast())
        assertEquals(now, input.tv(R.id.tv_type_time).text.toString())
    }

    @Test
    fun bloodSugarSavesWithItsPeriod() {
        val record = openRecord()
        record.rows()[1].findViewById<View>(R.id.rb_write)!!.performClick()
        val input = started<RecondInputActivity>()
        assertEquals("5.0", input.tv(R.id.tv_type_value).text.toString())
        val chips = input.findViewById<RecyclerView>(R.id.slv_list)!!
        // Waits for the eight period chips to be laid out before touching them.
        waitUntil("chips") { frame(); chips.childCount == 8 }
        // the ruler moved away and back before a period is chosen: the save button turns grey, then green with the period
        val ruler = input.view(R.id.rv_ruler)
        // All events carry time 0 and y=10, and the drag goes from x=300 to x=100 and back to
        // x=300. The net movement is zero, so the shown value is still 5.0 afterwards.
        listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 300f)
            .forEach { (action, x) -> ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0)) }
        assertEquals("5.0", input.tv(R.id.tv_type_value).text.toString())
        // Reads the save button's fill from its GradientDrawable; the lambda fails if the
        // background is another drawable or has no colour list.
        val saveColour = { ((input.view(R.id.rb_save).background as GradientDrawable).color!!.defaultColor) }
        assertEquals(ContextCompat.getColor(input, R.color.layout_btn_gray_back), saveColour())
        // Chip index 1 is saved as state "2" and shown on the row as (早餐后), and a 5.0 reading is
        // expected with diseaseLevel "0".
        chips.getChildAt(1).performClick()
        assertEquals(ContextCompat.getColor(input, R.color.text_color_gren), saveColour())
        save(input)
        val saved = server.store.newestReading("1001", "1")
        assertEquals(listOf("5.0", "2", "0"), listOf("bloodSugar", "state", "diseaseLevel").map { saved[it] })
        waitUntil("row") { frame(); record.rows()[1].text(R.id.tv_recond_value).toString() == "5.0" }
        assertEquals("(早餐后)", record.rows()[1].text(R.id.tv_sugar_state).toString())
    }

    @Test
    fun temperatureSavesThePickedValue() {
        val record = openRecord()
        // Row 2 is temperature, which has its own input screen.
        record.rows()[2].findViewById<View>(R.id.rb_write)!!.performClick()
        val input = started<InputTempActivity>()
        // Confirming the temperature popup unchanged sets 36.0, the value then saved.
        input.view(R.id.tv_temp).performClick()
        confirmPopup()
        assertEquals("36.0", input.tv(R.id.tv_temp).text.toString())
        save(input)
        assertEquals("36.0", server.store.newestReading("1001", "2")["temperature"])
        waitUntil("row") { frame(); record.rows()[2].text(R.id.tv_recond_value).toString() == "36.0" }
        // A reading just taken is shown with a time that begins "今天 ".
        assertEquals(true, record.rows()[2].text(R.id.tv_time).startsWith("今天 "))
    }
}
