/*
 * Checks HealthRecordsActivity as RecordScreens' openRecord opens it for resident 1001. It covers
 * the header fields, the three reading rows and their units, red marking of an out-of-range
 * pressure, and the phone popup's copy item. It also checks the web and follow-up links. A
 * resident id the server does not know is also opened by route, to check what the taps do once the
 * load has failed.
 */
package com.evnolio.doctor.resident

import android.content.ClipboardManager
import android.content.Context
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.evnolio.doctor.R
import com.evnolio.doctor.business.main.activity.WebActivity
import com.evnolio.doctor.business.resident.activity.HealthRecordsActivity
import com.landetor.lt.common.constants.ComConstant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 7: a resident's health record, opened the way a resident row opens it. */
class HealthRecordTest : RecordScreens() {

    @Test
    fun headerAndThreeReadingRows() {
        val a = openRecord()
        assertEquals("张建国", a.tv(R.id.tv_name).text.toString())
        assertEquals("48岁", a.tv(R.id.tv_age).text.toString())
        assertEquals("13910001000", a.tv(R.id.tv_call).text.toString())
        assertEquals(View.VISIBLE, a.view(R.id.tv_pressure).visibility)
        assertEquals(View.VISIBLE, a.view(R.id.tv_sugar).visibility)
        val rows = a.rows()
        assertEquals(listOf("血压", "血糖", "体温"), rows.map { it.text(R.id.tv_type_name).toString() })
        assertEquals(listOf("mmHg", "mmol/L", "℃"), rows.map { it.text(R.id.tv_unit_name).toString() })
        // The row's time text is passed as the message, so a failure shows what the row actually
        // read.
        rows.forEach { assertTrue(it.text(R.id.tv_time).toString(), it.text(R.id.tv_time).startsWith("今天 ")) }
    }

    @Test
    fun outOfRangeValuesAreRed() {
        // A pressure reading added at the current time becomes the first row and shows as
        // "165/80".
        server.store.addPressure("1001", 165, 80, 72, System.currentTimeMillis(), "1")
        val value = openRecord().rows()[0].text(R.id.tv_recond_value) as Spanned
        assertEquals("165/80", value.toString())
        // single() fails on zero or several spans, so exactly one colored span must cover just
        // "165". 0xFFFF0000 is opaque red.
        val red = value.getSpans(0, value.length, ForegroundColorSpan::class.java).single()
        assertEquals(0xFFFF0000.toInt(), red.foregroundColor)
        assertEquals("165", value.substring(value.getSpanStart(red), value.getSpanEnd(red)))
    }

    @Test
    fun phonePopupCopiesTheNumber() {
        val a = openRecord()
        a.view(R.id.tv_call).performClick()
        idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val items = popup.contentView.findViewById<RecyclerView>(com.landetor.lt.common.R.id.rv_recycler_view)
        // Child 1 of the popup's list is the copy item. Tapping it puts the number on the
        // clipboard and shows the copied toast.
        items!!.getChildAt(1).performClick()
        idle()
        val clip = a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("13910001000", clip.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("电话号码已复制", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun webLinksCarryTheTokenAndFollowUpOpensItsRoute() {
        val a = openRecord()
        a.view(R.id.tv_intervention).performClick()
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("电子病历", web.getStringExtra("title"))
        // The expected URL joins the stub server's base URL, the current token and personId=1001.
        // The next check keeps the match from passing with an empty token.
        assertEquals("${server.url()}h5/emr/index.html#/?token=${ComConstant.token}&personId=1001&source=doctor",
            web.getStringExtra("url"))
        assertTrue(ComConstant.token.isNotEmpty())
        a.view(R.id.tv_follow_up).performClick()
        // The follow-up route must carry the resident's personId as an extra.
        assertEquals("1001", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("personId"))
    }

    @Test
    fun tapsOnARecordThatDidNotLoad() {
        logIn()
        // Resident 9999 is unknown to the server, so the load fails with the "居民不存在" toast.
        ARouter.getInstance().build("/deer/resident/health_reconds").withString("personId", "9999").navigation()
        val a = started<HealthRecordsActivity>()
        waitUntil("load failed") { ShadowToast.getTextOfLatestToast() == "居民不存在" }
        a.view(R.id.tv_call).performClick()
        // With no phone number loaded, tapping it shows no popup.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)
        // The questionnaire and health-history links still open the web viewer. Matching
        // "personId=9999&" requires the id to end where the next parameter starts.
        for ((id, title) in listOf(R.id.tv_questionnaire to "调查问卷", R.id.tv_health_history to "健康史")) {
            a.view(id).performClick()
            val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(title, web.getStringExtra("title"))
            assertTrue(web.getStringExtra("url")!!.contains("personId=9999&"))
        }
    }
}
