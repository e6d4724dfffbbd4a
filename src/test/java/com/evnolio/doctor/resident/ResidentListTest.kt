/*
 * Exercises the resident tab on the main screen: an all-residents page and a my-patients page
 * under one TabLayout whose titles carry totals. open logs in, builds the main screen and picks
 * the two list fragments by type. Every test calls it first, because the lateinit fields are set
 * there. Expected ids come from the fake server's seeded residents, so list order is compared with
 * store order. Clearing the store's tokens is how a request is made to fail.
 */
package com.evnolio.doctor.resident

import android.widget.TextView
import com.evnolio.doctor.AppTestBase
import com.evnolio.doctor.R
import com.evnolio.doctor.texts
import com.evnolio.doctor.business.resident.activity.HealthRecordsActivity
import com.evnolio.doctor.business.resident.fragment.ResidentListFragment
import com.evnolio.doctor.business.resident.fragment.ResidentTabFragment
import com.evnolio.doctor.main.MainScreen
import com.evnolio.doctor.main.row
import com.evnolio.doctor.main.rows
import com.evnolio.doctor.main.scrollToEnd
import com.google.android.material.tabs.TabLayout
import com.landetor.lt.base.bean.resident.ResidentInfo
import com.landetor.lt.common.weight.recyclerview.DefineLoadMoreView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ResidentListTest : AppTestBase() {
    private lateinit var tab: ResidentTabFragment
    private lateinit var all: ResidentListFragment
    private lateinit var mine: ResidentListFragment
    /**
     * Looked up on each read, since the tab view exists only after open.
     */
    private val tabs get() = tab.requireView().findViewById<TabLayout>(R.id.tl_tablayout)!!
    private fun title(i: Int) = tabs.getTabAt(i)!!.text.toString()
    private fun ids(f: ResidentListFragment) = f.rows().map { (it as ResidentInfo).userId }
    /**
     * Keeps store order, which the lists are expected to match.
     */
    private fun seeded(keep: (Map<String, Any>) -> Boolean) = server.store.residents.filter(keep).map { it["userId"] }

    private fun open() {
        logIn()
        val s = MainScreen()
        tab = s.main.fragments[0] as ResidentTabFragment
        // Type 0 is the all-residents page and type 1 is my patients.
        all = s.page(tab) { it.type == 0 }
        mine = s.page(tab) { it.type == 1 }
    }

    @Test
    fun allResidentsAndMyPatientsWithTotals() {
        open()
        // Titles fill in as each page's total loads: 25 for all and 12 for mine.
        waitUntil("both totals") { title(0) == "全部居民(25)" && title(1) == "我的患者(12)" }
        // The first page holds 20 of the 25.
        assertEquals((1001..1020).map { "$it" }, ids(all))
        assertTrue(texts(all.row(0)).containsAll(listOf("张建国", "高血压", "糖尿病", "城东区幸福路3号")))
        all.row(0).performClick()
        // Tapping a row starts the health record with the resident's id as personId.
        val record = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HealthRecordsActivity::class.java.name, record.component!!.className)
        assertEquals("1001", record.getStringExtra("personId"))

        tabs.getTabAt(1)!!.select()
        idle()
        // After tab 1 is selected, the my-patients page is expected to list 1001 to 1012.
        waitUntil("my patients") { ids(mine) == (1001..1012).map { "$it" } }
    }

    @Test
    fun tagFiltersNarrowAndLoadMoreAppendsPage2() {
        open()
        waitUntil("first page") { all.rows().size == 20 }
        // page 2 fails once; tapping the footer asks for page 2 again
        val tokens = HashMap(server.store.tokens)
        server.store.tokens.clear()
        all.scrollToEnd()
        // footView is private, so it is read by reflection; the retry text is in its tv_message.
        val footer = ResidentListFragment::class.java.getDeclaredField("footView").apply { isAccessible = true }.get(all) as DefineLoadMoreView
        waitUntil("page 2 failed") { footer.findViewById<TextView>(R.id.tv_message)!!.text.endsWith("点击重试") }
        server.store.tokens.putAll(tokens)
        // Tapping the failed footer asks for page 2 again, now with tokens, giving 20 + 5 = 25
        // rows.
        footer.performClick()
        waitUntil("page 2 appended") { all.rows().size == 25 }
        assertEquals((1001..1025).map { "$it" }, ids(all))

        // tv_search1 toggles the hypertension tag and tv_search2 the diabetes tag. Tapping
        // tv_search1 a second time drops hypertension and leaves diabetes. The first tab's title
        // total follows the filtered count.
        all.requireView().findViewById<android.view.View>(R.id.tv_search1)!!.performClick()
        val hyper = seeded { it["hypertension"] == "1" }
        waitUntil("高血压 only") { ids(all) == hyper }
        assertEquals("全部居民(${hyper.size})", title(0))
        all.requireView().findViewById<android.view.View>(R.id.tv_search2)!!.performClick()
        waitUntil("both tags") { ids(all) == seeded { it["hypertension"] == "1" && it["diabetes"] == "1" } }
        all.requireView().findViewById<android.view.View>(R.id.tv_search1)!!.performClick()
        waitUntil("糖尿病 only") { ids(all) == seeded { it["diabetes"] == "1" } }
    }

    @Test
    fun emptyAndErrorLayouts() {
        // Removing residents with doctorId "1" leaves my patients empty, while 13 residents still
        // fill the all page.
        server.store.residents.removeIf { it["doctorId"] == "1" }
        open()
        waitUntil("no patients of mine") { "暂无数据" in texts(mine.requireView()) }
        assertEquals(13, all.rows().size)

        // With the tokens cleared, a refresh fails and the page shows the login-expired message.
        server.store.tokens.clear()
        all.refresh()
        waitUntil("error layout") { "登录已失效，请重新登录" in texts(all.requireView()) }
    }
}
