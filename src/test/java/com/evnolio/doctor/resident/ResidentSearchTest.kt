/*
 * Walks the resident search screen reached from the main screen's right-hand button. It covers a
 * name search, a name that matches nobody, an empty search that pages through all residents, and
 * closing on a bus event. The search screen is built from the intent the main screen started. The
 * search lambda types into the SearchBar and taps tv_search, and each search replaces the list's
 * rows.
 */
package com.evnolio.doctor.resident

import android.view.View
import android.widget.TextView
import com.evnolio.doctor.AppTestBase
import com.evnolio.doctor.R
import com.evnolio.doctor.business.resident.activity.HealthRecordsActivity
import com.evnolio.doctor.business.resident.activity.ResidentSearchActivity
import com.evnolio.doctor.main.MainScreen
import com.evnolio.doctor.main.rows
import com.landetor.lt.base.bean.resident.ResidentInfo
import com.landetor.lt.common.eventbus.ActivityEvent
import com.landetor.lt.common.eventbus.BusManager
import com.landetor.lt.common.weight.searchbar.SearchBar
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class ResidentSearchTest : AppTestBase() {
    @Test
    fun aNameFindsTheResidentAndResultsArePaged() {
        logIn()
        val main = MainScreen().activity
        assertTrue(main.findViewById<View>(R.id.iv_right)!!.isShown)
        main.findViewById<View>(R.id.ll_right)!!.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Robolectric only records the started intent, so the activity is built from it by hand.
        val a = Robolectric.buildActivity(ResidentSearchActivity::class.java, app.nextStartedActivity).setup().get()
        val list = a.findViewById<SwipeRecyclerView>(R.id.recyclerView)!!
        val ids = { list.rows().map { (it as ResidentInfo).userId } }
        val search = { text: String ->
            a.findViewById<SearchBar>(R.id.sb_searchbar)!!.setContent(text)
            a.findViewById<View>(R.id.tv_search)!!.performClick()
        }
        assertEquals("居民搜索", a.findViewById<TextView>(R.id.tv_title)!!.text.toString())

        search("李秀英")
        waitUntil("李秀英") { ids() == listOf("1002") }
        // Measures and lays out the list by hand, since a RecyclerView has no view holders until
        // it is laid out.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val record = app.nextStartedActivity
        assertEquals(HealthRecordsActivity::class.java.name, record.component!!.className)
        assertEquals("1002", record.getStringExtra("personId"))

        search("欧阳明")
        waitUntil("no rows for a name that matches nobody") { ids().isEmpty() }

        // An empty search returns everyone, 20 to a page.
        search("")
        waitUntil("first page") { ids().size == 20 }
        // Scrolling to position 20 and letting two seconds pass on the main looper lets load-more
        // fetch the last 5 rows.
        list.smoothScrollToPosition(20)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil("second page") { ids() == (1001..1025).map { "$it" } }

        // the close-screens event (a notification opening the main screen) closes it
        BusManager.getBus().post(ActivityEvent().setRouterValue("APP_NO_MAIN").setType(4))
        waitUntil("closed") { a.isFinishing }
    }
}
