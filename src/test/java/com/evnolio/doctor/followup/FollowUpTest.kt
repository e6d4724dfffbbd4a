/*
 * Tests the follow-up screens that are opened by ARouter routes. One is a resident's tab screen,
 * with one FollowRecondFragment list per follow-up type and a popup for adding a follow-up. The
 * other is the doctor's record list, with its search panel and date picker. Expected rows always
 * come from server.store.followUps through expected, which filters and sorts newest first by
 * recordTime, so each list is compared as a sequence of sfIds. rows reads the BaseQuickAdapter
 * under the SwipeRecyclerView wrapper. tapRow taps a row and returns the WebActivity intent it
 * started.
 */
package com.evnolio.doctor.followup

import android.content.Intent
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.evnolio.doctor.AppTestBase
import com.evnolio.doctor.R
import com.evnolio.doctor.business.followup.activity.FollowUpListActivity
import com.evnolio.doctor.business.followup.activity.FollowUpTabActivity
import com.evnolio.doctor.business.followup.fragment.FollowRecondFragment
import com.evnolio.doctor.business.main.activity.WebActivity
import com.google.android.material.tabs.TabLayout
import com.landetor.lt.base.bean.followup.FollowInfo
import com.landetor.lt.common.weight.picker.DatePickView
import com.landetor.lt.common.weight.picker.PickerView
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

/** Jobs 13 and 14: a resident's follow-up tabs and the doctor's follow-up records. */
class FollowUpTest : AppTestBase() {
    /**
     * Strings in yyyy/MM/dd order the same way as the dates they show, which since and the
     * start-time checks rely on.
     */
    private val day = SimpleDateFormat("yyyy/MM/dd")

    /** The doctor's follow-up records, opened by their route. */
    private fun records(): FollowUpListActivity {
        ARouter.getInstance().build("/deer/followup/recond_list").navigation()
        return started()
    }

    /**
     * The adapter's type arguments are erased at run time, so the cast cannot be checked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun rows(list: View) = ((list as SwipeRecyclerView).originAdapter as com.chad.library.adapter.base.BaseQuickAdapter<FollowInfo, *>).data

    /**
     * Idles first so the row's view holder exists. Fails unless the tap started WebActivity, and
     * consumes that intent.
     */
    private fun tapRow(list: View, position: Int): Intent {
        idle()
        (list as SwipeRecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        return web
    }

    /** The follow-ups of the store that [keep] lets through, newest first, as sfIds. */
    private fun expected(keep: (Map<String, Any>) -> Boolean) = server.store.followUps.filter(keep)
        .sortedByDescending { it["recordTime"] as String }.map { it["sfId"] }

    /**
     * Returns a predicate. It takes the first 10 characters of recordTime, turns '-' into '/', and
     * compares the result as a string with the formatted date days ago. The Long literal matters:
     * 30 days is 2,592,000,000 ms, already above Int's maximum of 2,147,483,647.
     */
    private fun since(days: Int) = { f: Map<String, Any> ->
        (f["recordTime"] as String).substring(0, 10).replace('-', '/') >= day.format(Date(System.currentTimeMillis() - days * 86400000L))
    }

    @Test
    fun residentTabsListFollowUpsOfTheirTypeAndOpenTheWebViewer() {
        logIn()
        // A copy of an existing type-2 follow-up of person 1001. The copy gets a new sfId and "0"
        // for visitedType and objective, and is added beside the original.
        val extra = HashMap(server.store.followUps.first { it["personId"] == "1001" && it["followType"] == "2" })
        server.store.followUps.add(extra.apply { put("sfId", "sf-extra"); put("visitedType", "0"); put("objective", "0") })
        ARouter.getInstance().build("/deer/followup/recond_tab").withString("personId", "1001").navigation()
        val screen = started<FollowUpTabActivity>()
        assertEquals("随访管理", screen.v<View>(R.id.tbv_toolbar).findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // Shows the last page before waiting; the wait needs all three tab fragments present, each
        // with rows.
        screen.v<ViewPager>(R.id.viewpager).currentItem = 2
        val tabs = screen.v<TabLayout>(R.id.tl_tablayout)
        val fragments = { screen.supportFragmentManager.fragments.filterIsInstance<FollowRecondFragment>() }
        waitUntil("counts") {
            (0..2).map { tabs.getTabAt(it)!!.text } == listOf("高血压(1)", "糖尿病(2)", "新冠(1)") &&
                fragments().size == 3 && fragments().all { rows(it.requireView().findViewById(R.id.recyclerView)!!).isNotEmpty() }
        }
        // Fragment index i is matched to followType i + 1, which relies on the fragment manager
        // holding the fragments in tab order.
        for ((type, fragment) in fragments().withIndex()) {
            val list = fragment.requireView().findViewById<View>(R.id.recyclerView)!!
            assertEquals(expected { it["personId"] == "1001" && it["followType"] == "${type + 1}" }, rows(list).map { it.sfId })
        }
        val pressure = fragments()[0].requireView().findViewById<View>(R.id.recyclerView)!!
        val web = tapRow(pressure, 0)
        assertEquals("高血压随访", web.getStringExtra("title"))
        // The first row's sfId must appear in the URL next to userId and personId; the URL is the
        // failure message.
        assertTrue(web.getStringExtra("url")!!, web.getStringExtra("url")!!.contains("followUpDetail.html?userId=1&personId=1001&sfId=${rows(pressure)[0].sfId}&"))
        // readText fetches the URL over HTTP, so the stub server must serve the detail page under
        // this path.
        assertTrue(URL(web.getStringExtra("url")).readText().contains("h5/FollowUp/followUpDetail.html"))

        screen.v<ViewPager>(R.id.viewpager).currentItem = 1
        screen.v<View>(R.id.tv_btn).performClick()
        idle()
        // The popup is held in a private field and read by reflection.
        val popup = FollowUpTabActivity::class.java.getDeclaredField("popu").apply { isAccessible = true }.get(screen) as PopupWindow
        // findViewsWithText finds the label. The loop climbs to the view that is a direct child of
        // the RecyclerView, the item whose click opens the new follow-up.
        var item = ArrayList<View>().also { popup.contentView.findViewsWithText(it, "糖尿病", View.FIND_VIEWS_WITH_TEXT) }.first()
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        // The add screen gets the 糖尿病 title and URL, and the same sfId in both its URL and its
        // "id" extra.
        val add = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("糖尿病随访", add.getStringExtra("title"))
        assertTrue(add.getStringExtra("url")!!.contains("/h5/FollowUp/followUpListSuger.html?"))
        assertTrue(add.getStringExtra("url")!!.contains("personId=1001&sfId=${fragments()[1].sfId}&"))
        assertEquals(fragments()[1].sfId, add.getStringExtra("id"))

        // on 新冠 the new follow-up carries that tab's record
        screen.v<ViewPager>(R.id.viewpager).currentItem = 2
        screen.v<View>(R.id.tv_btn).performClick()
        idle()
        item = ArrayList<View>().also { popup.contentView.findViewsWithText(it, "新冠", View.FIND_VIEWS_WITH_TEXT) }.first()
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        val covid = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("新冠随访", covid.getStringExtra("title"))
        // On the 新冠 tab, the id is the sfId of that tab's first row.
        assertEquals(rows(fragments()[2].requireView().findViewById(R.id.recyclerView)!!)[0].sfId, covid.getStringExtra("id"))
    }

    @Test
    fun recordsShowTheLast30DaysAndARowOpensTheWebViewer() {
        logIn()
        // The first follow-up within 30 days is changed in place before the screen loads, so the
        // list must still show it.
        server.store.followUps.first(since(30)).apply { put("visitedType", "0"); put("objective", "0") }
        val screen = records()
        val list = screen.v<View>(R.id.recyclerView)
        val want = expected(since(30))
        // Waits for the count first, then checks the full newest-first order.
        waitUntil("rows") { rows(list).size == want.size }
        assertEquals(want, rows(list).map { it.sfId })
        // The header defaults to a start 30 days back from today.
        assertEquals(day.format(Date(System.currentTimeMillis() - 30 * 86400000L)), screen.v<TextView>(R.id.tv_start_time).text.toString())
        val web = tapRow(list, 1)
        // The second row's tap must carry that row's sfId.
        assertTrue(web.getStringExtra("url")!!.contains("sfId=${rows(list)[1].sfId}&"))
    }

    /** Drags the year wheel of the date picker one row up: the next year. */
    private fun nextYear(picker: DatePickView) {
        val wheel = picker.findViewById<PickerView>(R.id.year)!!
        // One wheel row is taken as 22sp × 1.8 in pixels, so dragging up by that height moves the
        // wheel by one year.
        val row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22f, wheel.resources.displayMetrics) * 1.8f
        val t = SystemClock.uptimeMillis()
        // Down, move and up all share t as their time, ending one row above where they started.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 200f, MotionEvent.ACTION_MOVE to 200f - row, MotionEvent.ACTION_UP to 200f - row)) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))
        }
    }

    @Test
    fun filtersNarrowTheListRefuseStartAfterEndAndReset() {
        logIn()
        val screen = records()
        val list = screen.v<View>(R.id.recyclerView)
        val panel = screen.v<View>(R.id.ll_search)
        val all = expected(since(30))
        waitUntil("rows") { rows(list).size == all.size }

        screen.v<View>(R.id.ll_search_top).performClick()
        assertEquals(View.VISIBLE, panel.visibility)
        screen.v<View>(R.id.tv_search2).performClick()
        screen.v<View>(R.id.tv_time_search1).performClick()
        screen.v<View>(R.id.tv_save).performClick()
        // The chosen filters must yield exactly the type-2 follow-ups from the last 90 days.
        val diabetes = expected { it["followType"] == "2" && since(90)(it) }
        waitUntil("narrowed") { rows(list).map { it.sfId } == diabetes }
        // Guards against a filter that changes nothing, which would make the wait above pass
        // trivially.
        assertTrue(diabetes.isNotEmpty() && diabetes != all)
        // A saved search hides the panel.
        assertEquals(View.GONE, panel.visibility)

        screen.v<View>(R.id.ll_search_top).performClick()
        screen.v<View>(R.id.tv_reset).performClick()
        screen.v<View>(R.id.ll_ed_start_time).performClick()
        nextYear(screen.v(R.id.dpv_view))
        val start = screen.v<TextView>(R.id.tv_ed_start_time).text.toString()
        // After reset and one year forward, the start is later than today, which the save must
        // refuse.
        assertTrue(start > day.format(Date()))
        screen.v<View>(R.id.tv_save).performClick()
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast())
        // The refusal keeps the panel open.
        assertEquals(View.VISIBLE, panel.visibility)
        // a pull to refresh after the refusal keeps the range the header shows
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(screen.v<View>(R.id.swipeRefresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Reached through SwipeRefreshLayout's private listener. The refreshed rows must equal the
        // default 30-day list, so the refused start was not applied.
        waitUntil("refreshed") { rows(list).map { it.sfId } == all }
        // 29 February, then a common year on the year wheel: the day list follows the year
        screen.selectDatePick("2028/02/29")
        nextYear(screen.v(R.id.dpv_view))
        // The leap day clamps to the 28th once the wheel reaches a common year.
        assertEquals("2029/02/28", screen.v<TextView>(R.id.tv_ed_start_time).text.toString())

        screen.v<View>(R.id.tv_reset).performClick()
        // Reset puts the start back to 30 days before today.
        assertEquals(day.format(Date(System.currentTimeMillis() - 30 * 86400000L)), screen.v<TextView>(R.id.tv_ed_start_time).text.toString())
        assertEquals(1, screen.v<DatePickView>(R.id.dpv_view).childCount)
        screen.v<View>(R.id.tv_save).performClick()
        // Saving after reset loads the default list again.
        waitUntil("default again") { rows(list).map { it.sfId } == all }
    }
}
