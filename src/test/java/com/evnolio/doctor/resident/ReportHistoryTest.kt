/*
 * Checks two screens against readings seeded into the fake server's store: the report opened from
 * a record row's rb_look, and the history opened from that report. seedPressure replaces resident
 * 1001's blood-pressure readings with five dated ones. openReport opens the record, taps the
 * chosen row and waits until the report value is filled. The history test also draws the whole
 * window natively and compares bar positions logged by the daily min/max view with positions
 * computed from the line chart's axis, so both views must share one width and scale.
 */
package com.evnolio.doctor.resident

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Spanned
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evnolio.doctor.R
import com.evnolio.doctor.business.resident.activity.RecondHistoryActivity
import com.evnolio.doctor.business.resident.activity.RecondReportActivity
import com.evnolio.doctor.field
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineData
import com.landetor.lt.base.bean.recond.BaseHealthInfo
import com.landetor.lt.base.bean.recond.LastBloodDataInfo
import com.landetor.lt.base.utils.ChartUtil
import com.landetor.lt.common.weight.step.LineStepView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/** Jobs 11-12: a reading's report (row 查看报告) and the 7-day history (report 历史). */
class ReportHistoryTest : RecordScreens() {
    /**
     * One day in milliseconds, used to back-date seeded readings.
     */
    private val day = 86400000L

    /** 1001's blood pressure: today high, yesterday critical, then normal, low, and one older than 7 days. */
    private fun seedPressure() {
        // Seeded times are one second before the current time, so the newest reading counts as
        // today.
        val now = System.currentTimeMillis() - 1000
        // Removes only 1001's blood-pressure readings; other types and residents stay.
        server.store.readings.removeIf { it["personId"] == "1001" && it["dataType"] == "0" }
        // Entries are (days ago, high, low). The 9-day-old reading falls outside the 7-day
        // history, leaving four readings there, and the newest, 165/80, is what row 0's report
        // shows.
        listOf(Triple(0, 165, 80), Triple(1, 185, 100), Triple(2, 118, 76), Triple(3, 85, 55), Triple(9, 130, 85))
            .forEach { (d, high, low) -> server.store.addPressure("1001", high, low, 72, now - d * day, "1") }
        // Adds a state-1 sugar of 5.0 for row 1's report, shown there as 空腹.
        server.store.addSugar("1001", 5.0, 1, now, "1")
    }

    private fun openReport(row: Int): RecondReportActivity {
        openRecord().rows()[row].findViewById<View>(R.id.rb_look)!!.performClick()
        // The report loads asynchronously, and an empty tv_value means it has not arrived yet.
        return started<RecondReportActivity>().also { r -> waitUntil("report") { r.tv(R.id.tv_value).text.isNotEmpty() } }
    }

    @Test
    fun reportsOfAHighAndANormalReading() {
        seedPressure()
        val high = openReport(0)
        assertEquals(listOf("165/80", "mmHg", "心率：72次/分"), listOf(R.id.tv_value, R.id.tv_unit, R.id.tv_other).map { high.tv(it).text.toString() })
        assertEquals("本次测量收缩压165mmHg、舒张压80mmHg，评估结果：2级高血压（中度）。", high.tv(R.id.tv_warning_info).text.toString())
        assertEquals("本次测量心率72次/分，评估结果：心率正常（正常范围60-100次/分）。", high.tv(R.id.tv_assessment_content).text.toString())
        assertTrue(high.tv(R.id.tv_guide_content).text.startsWith("血压明显升高"))
        val step = high.findViewById<LineStepView>(R.id.lsv_step)!!
        // Reads the step view's private list and value fields by reflection, so renaming those
        // fields breaks this test.
        assertEquals(listOf("低血压", "正常", "正常高", "一级", "二级", "三级"), (step.field("list") as List<*>).map { (it as LineStepView.Bean).name })
        assertEquals(84 - 8, step.field("value"))
        // Sets the step to 100 and draws it with a Canvas that only records drawCircle's x. The
        // marker must land in the right half: for a width of 600, between 300 and 600.
        step.setValue(100)
        var marker = -1f
        step.draw(object : Canvas() { override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { marker = cx } })
        assertTrue("$marker of ${step.width}", marker > step.width / 2 && marker < step.width)

        val normal = openReport(1)
        assertEquals(listOf("5.0", "mmol/L", "空腹"), listOf(R.id.tv_value, R.id.tv_unit, R.id.tv_other).map { normal.tv(it).text.toString() })
        // A normal reading hides the warning text entirely.
        assertEquals(View.GONE, normal.view(R.id.tv_warning_info).visibility)
        assertEquals("本次测量血糖5.0mmol/L，评估结果：血糖正常。", normal.tv(R.id.tv_assessment_content).text.toString())
        assertTrue(normal.tv(R.id.tv_guide_content).text.startsWith("血糖控制良好"))
        assertEquals(40 - 8, normal.findViewById<LineStepView>(R.id.lsv_step)!!.field("value"))
    }

    @Test
    fun sugarHistoryOfAReadingWithoutAPeriod() {
        // Only one reading, with state 0, is left, so the history list has a header child and one
        // row, two children in all.
        server.store.readings.removeIf { it["personId"] == "1001" && it["dataType"] == "1" }
        server.store.addSugar("1001", 5.6, 0, System.currentTimeMillis() - 1000, "1")
        openReport(1).view(R.id.ll_history).performClick()
        val s = started<RecondHistoryActivity>()
        waitUntil("sugar history") { frame(); s.findViewById<RecyclerView>(R.id.clv_list)!!.childCount == 2 }
        // Child 0 is the header, so child 1 is the reading; state 0 is shown as 空腹, like state 1.
        assertEquals("5.6" to "空腹", s.findViewById<RecyclerView>(R.id.clv_list)!!.getChildAt(1).let { it.text(R.id.tv_type).toString() to it.text(R.id.tv_other).toString() })
    }

    @Test
    @Config(qualifiers = "+w360dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun historyOfTheLastSevenDays() {
        seedPressure()
        openReport(0).view(R.id.ll_history).performClick()
        val h = started<RecondHistoryActivity>()
        // Five children means the header plus the four readings within 7 days.
        waitUntil("history") { frame(); h.findViewById<RecyclerView>(R.id.clv_list)!!.childCount == 5 }
        // The group counts add up to 5 for 4 readings, so one reading is counted in two groups.
        assertEquals(listOf("4次", "1次", "1次", "1次", "2次"),
            listOf(R.id.tv_count_total, R.id.tv_count_law, R.id.tv_count_warning, R.id.tv_count_normal, R.id.tv_count_height).map { h.tv(it).text.toString() })
        val rows = h.findViewById<RecyclerView>(R.id.clv_list)!!.let { l -> (1 until l.childCount).map { l.getChildAt(it) } }
        assertEquals(listOf("165/80", "185/100", "118/76", "85/55"), rows.map { it.text(R.id.tv_type).toString() })
        // Only 118/76 is normal, and only its row hides v_red.
        assertEquals(listOf(true, true, false, true), rows.map { it.findViewById<View>(R.id.v_red)!!.visibility == View.VISIBLE })
        // The first row's text carries a span over its first three characters, the 165.
        assertTrue((rows[0].text(R.id.tv_type) as Spanned).getSpans(0, 3, Any::class.java).isNotEmpty())
        val chart = h.findViewById<LineChart>(R.id.lc_chart)!!
        assertEquals(View.VISIBLE, chart.visibility)
        val sets = (chart.field("data") as LineData).dataSets
        // Chart points run oldest first, in one dataset for high and one for low. x is 6 minus
        // days ago, so 3 days ago is x 3 and today is x 6.
        assertEquals(listOf(listOf(85f, 118f, 185f, 165f), listOf(55f, 76f, 100f, 80f)), sets.map { s -> s.entries.map { it.y } })
        assertEquals(listOf(3f, 4f, 5f, 6f), sets[0].entries.map { it.x })

        // blood sugar: the fasting readings on the chart, every reading in the daily min / max view
        server.store.readings.removeIf { it["personId"] == "1001" }
        val now = System.currentTimeMillis() - 1000
        // Two sugars are seeded yesterday and two today, with states 1 and 2. Only the state-1
        // ones (7.2 yesterday, 5.0 today) go on the chart, at x 5 and 6. All four feed the daily
        // min/max: yesterday 6.0 to 7.2, today 5.0 to 17.5.
        server.store.addSugar("1001", 7.2, 1, now - day, "1")
        server.store.addSugar("1001", 6.0, 2, now - day, "1")
        server.store.addSugar("1001", 17.5, 2, now - 1000, "1")
        server.store.addSugar("1001", 5.0, 1, now, "1")
        openReport(1).view(R.id.ll_history).performClick()
        val s = started<RecondHistoryActivity>()
        waitUntil("sugar history") { frame(); s.findViewById<RecyclerView>(R.id.clv_list)!!.childCount == 5 }
        assertEquals(listOf("4次", "0次", "1次", "2次", "2次"),
            listOf(R.id.tv_count_total, R.id.tv_count_law, R.id.tv_count_warning, R.id.tv_count_normal, R.id.tv_count_height).map { s.tv(it).text.toString() })
        val sugarChart = s.findViewById<LineChart>(R.id.lc_chart)!!
        assertEquals(listOf(listOf(5f to 7.2f, 6f to 5.0f)), (sugarChart.field("data") as LineData).dataSets.map { set -> set.entries.map { it.x to it.y } })
        // a post-meal reading given to the chart goes on its second line
        val reading = { at: String, v: String, state: String -> BaseHealthInfo().setMeasuretime(at).setBloodsugar(v).setMeasurestate(state) }
        // Calls ChartUtil directly with a state-1 and a state-2 reading on the same day: each
        // state gets its own list, and both points sit at x 0.
        assertEquals(listOf(listOf(0f to 5f), listOf(0f to 8f)), ChartUtil.getChartBean(s, arrayListOf(reading("2024-05-01 08:00", "5.0", "1"),
            reading("2024-05-01 12:00", "8.0", "2")), 1).valueList.map { l -> l.map { it.x to it.y } })
        val bars = s.findViewById<View>(R.id.v_chart)!!
        // The daily view keeps seven entries, one per day, with today last.
        val daily = bars.field("list") as List<*>
        assertEquals(7, daily.size)
        assertEquals("5.0" to "17.5", (daily[6] as LastBloodDataInfo.DailyMax).let { it.minVal to it.maxVal })

        // drawn in the start's screen size, bar i stands over day i and spans its min to max on the chart's axis
        ShadowLog.clear()
        s.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        val plot = sugarChart.field("content") as RectF
        val (xMax, yMin, yMax) = listOf("xMax", "yMin", "yMax").map { sugarChart.field(it) as Float }
        // Maps a day and a value range to chart pixels. x is left plus day/xMax of the plot width,
        // and y rises from the plot bottom by (value - yMin)/(yMax - yMin) of its height.
        val onChart = { day: Int, low: Float, high: Float ->
            listOf(plot.left + day / xMax * plot.width(), plot.bottom - (high - yMin) / (yMax - yMin) * plot.height(),
                plot.bottom - (low - yMin) / (yMax - yMin) * plot.height()) }
        // Each log line holds a bar's left, top, right and bottom. The bar's centre x, top and
        // bottom are mapped through the view's matrix, then shifted from the bar view's origin to
        // the chart's.
        val drawn = ShadowLog.getLogsForTag("2222").map { log ->
            val (l, t, r, d) = log.msg.trim().split(Regex("\\s+")).map { it.toFloat() }
            floatArrayOf((l + r) / 2, t, (l + r) / 2, d).also { bars.matrix.mapPoints(it) }
                .let { listOf(it[0] + bars.left - sugarChart.left, it[1] + bars.top - sugarChart.top, it[3] + bars.top - sugarChart.top) }
        }
        // Bars are compared with day 5 (6.0 to 7.2) and day 6 (5.0 to 17.5) within 3 pixels. zip
        // stops at the shorter list, so the bar count is asserted separately.
        listOf(onChart(5, 6f, 7.2f), onChart(6, 5f, 17.5f)).zip(drawn).forEach { (want, got) ->
            want.zip(got).forEach { (w, g) -> assertEquals(w, g, 3f) } }
        assertEquals(2, drawn.size)
    }
}
