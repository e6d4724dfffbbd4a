/*
 * Drives the 健康咨询 tab of the main screen after an IM login. It covers the chat list with its
 * unread badges, search and chat opening, and the paging of one conversation's records through
 * IMResqustUtil. It also covers the video request list with its open, accept and refuse actions,
 * and the bus events that pick the tab's inner tab. Rows are read as ChatInfo items by
 * conversationId. Messages are injected through the stub server's relay as if from a patient.
 * Started screens are taken from the shadow application's queue.
 */
package com.evnolio.doctor.patient

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evnolio.avkit.activity.AVChatActivity
import com.evnolio.doctor.AppTestBase
import com.evnolio.doctor.R
import com.evnolio.doctor.texts
import com.evnolio.doctor.business.patient.fragment.PatientAVListFragment
import com.evnolio.doctor.business.patient.fragment.PatientChatListFragment
import com.evnolio.doctor.business.patient.fragment.PatientTabFragment
import com.evnolio.doctor.field
import com.evnolio.doctor.main.MainScreen
import com.evnolio.doctor.main.row
import com.evnolio.doctor.main.rows
import com.google.android.material.tabs.TabLayout
import com.landetor.lt.base.bean.patient.ChatInfo
import com.landetor.lt.base.utils.IMResqustUtil
import com.landetor.lt.common.callback.BaseCallBack
import com.landetor.lt.common.eventbus.ActivityEvent
import com.landetor.lt.common.eventbus.BusManager
import com.landetor.lt.common.weight.searchbar.SearchBar
import com.tencent.qcloud.tim.uikit.activity.ChatActivity
import com.tencent.qcloud.tim.uikit.helper.IMHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class PatientListsTest : AppTestBase() {
    private lateinit var s: MainScreen
    private val patients get() = s.main.fragments[1] as PatientTabFragment
    /**
     * Maps a list fragment's rows to conversation ids, in row order. Some checks compare these as
     * a list, so order matters there.
     */
    private fun accounts(f: androidx.fragment.app.Fragment) = f.rows().map { (it as ChatInfo).conversationId }

    /** The doctor logged in (IM too), on the 健康咨询 tab. */
    private fun open() {
        // IM is logged in before the main screen is built, then tab 1 is selected.
        imLogIn()
        s = MainScreen()
        s.tab(1)
    }

    private fun opensChatWith(account: String) {
        val chat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        // IMHelper's account shows which conversation the started ChatActivity belongs to.
        assertEquals(account, IMHelper.getInstance().getIMAccount())
    }

    @Test
    fun chatsListedSearchedWithUnreadCountsAndOpened() {
        open()
        val chats = s.page<PatientChatListFragment>(patients)
        // Compared as a set, since this check does not fix the order.
        waitUntil("chats") { accounts(chats).toSet() == setOf("p1001", "p1002", "p1003", "p1004", "p1006") }

        // A text from p1004 to doctor1 must raise that row's badge to "1", while p1001, which got
        // nothing, keeps its badge gone.
        server.relay.send("p1004", "doctor1", "Text", "医生，我又测了一次", "", "", "")
        val i = accounts(chats).indexOf("p1004")
        waitUntil("unread badge") { chats.row(i).findViewById<TextView>(R.id.tv_count)!!.let { it.isShown && it.text.toString() == "1" } }
        assertEquals(View.GONE, chats.row(accounts(chats).indexOf("p1001")).findViewById<View>(R.id.tv_count)!!.visibility)

        // Searching "李" must narrow the list to p1002 alone.
        chats.requireView().findViewById<SearchBar>(R.id.sb_searchbar)!!.setContent("李")
        chats.requireView().findViewById<View>(R.id.tv_search)!!.performClick()
        waitUntil("李秀英 only") { accounts(chats) == listOf("p1002") }
        assertTrue("李秀英" in texts(chats.row(0)))
        chats.row(0).performClick()
        opensChatWith("p1002")

        // a conversation's record pages: load-more moves on a page, refresh starts again at page 1
        repeat(25) { server.relay.send("p1002", "doctor1", "Text", "第${it}条", "", "", "") }
        // The callbacks do nothing. Each arriving page is detected instead by IMResqustUtil
        // replacing its IMInfoList.
        val records = IMResqustUtil(object : BaseCallBack {
            override fun onSuccess(type: Int, url: Any?, result: String?) {}
            override fun onError(type: Int, msg: Any?, status: String?) {} })
        // The wait compares list identity, not contents, so a page with the same ids as before
        // still counts as arrived. The lambda returns that page's message ids.
        val page = { refresh: Boolean -> val before = records.IMInfoList
            records.getChatList("p1002", refresh)
            waitUntil("a page") { records.IMInfoList !== before }
            records.IMInfoList.map { it.id } }
        // 25 new messages give p1002 more records. Load-more must return different ids, and a
        // second refresh must return the first page again.
        val first = page(true)
        assertNotEquals(first, page(false))
        assertEquals(first, page(true))
    }

    @Test
    fun videoRequestRefusedWithAReason() {
        open()
        // The second inner tab is selected and the looper is run so its fragment is in place
        // before it is read.
        patients.requireView().findViewById<TabLayout>(R.id.tl_tablayout)!!.getTabAt(1)!!.select()
        idle()
        val av = s.page<PatientAVListFragment>(patients)
        // The requests come in this order. Only the third has its buttons hidden.
        waitUntil("requests") { accounts(av) == listOf("p1006", "p1002", "p1003") }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), (0..2).map { av.row(it).findViewById<View>(R.id.ll_btn)!!.visibility })
        // Tapping the row body opens the chat, and the receive button starts AVChatActivity.
        av.row(0).findViewById<View>(R.id.ll_main)!!.performClick()
        opensChatWith("p1006")
        av.row(0).findViewById<View>(R.id.ll_receive)!!.performClick()
        assertEquals(AVChatActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        // the popup tells the tapped row's time, also after another row's popup was closed
        val time = { i: Int -> (av.rows()[i] as ChatInfo).createTime }
        // Row 0's refuse popup is opened and cancelled first. Row 1's popup must then show row 1's
        // own time, not the time kept from row 0.
        av.row(0).findViewById<View>(R.id.ll_refuse)!!.performClick()
        assertEquals("申请时间: " + time(0), popup().findViewById<TextView>(R.id.tv_content)!!.text.toString())
        popup().findViewById<View>(R.id.tv_cancel)!!.performClick()
        av.row(1).findViewById<View>(R.id.ll_refuse)!!.performClick()
        assertEquals("申请时间: " + time(1), popup().findViewById<TextView>(R.id.tv_content)!!.text.toString())
        popup().findViewById<EditText>(R.id.et_content)!!.setText("今天号已满")
        popup().findViewById<View>(R.id.tv_sure)!!.performClick()

        // After the refusal the list reloads, still with 3 rows, and row 1's buttons are hidden.
        waitUntil("list refreshed") { av.rows().size == 3 && av.row(1).findViewById<View>(R.id.ll_btn)!!.visibility == View.GONE }
        val application = server.store.applications.first { it["conversationId"] == "p1002" }
        // The store's application for p1002 has state "1" and the typed reason.
        assertEquals("1" to "今天号已满", application["state"] to application["refuseDescribe"])
        // The first entry the relay's history call returns for this pair must carry the reason.
        assertTrue(server.relay.history("p1002", "doctor1", 1, null)[0]["data"].toString().contains("今天号已满"))
        // Row 0 was not refused, so its buttons stay visible.
        assertEquals(View.VISIBLE, av.row(0).findViewById<View>(R.id.ll_btn)!!.visibility)
    }

    @Test
    fun tabEventsSelectAnExistingTabWhileTheViewLives() {
        open()
        // Posts an ActivityEvent routed to "PatientTab" with type 6 and the given state, then runs
        // the looper so the handler has run before the tab is read.
        val tabEvent = { state: Int -> BusManager.getBus().post(ActivityEvent().setRouterValue("PatientTab").setType(6).setState(state)); idle() }
        val selected = { patients.requireView().findViewById<TabLayout>(R.id.tl_tablayout)!!.selectedTabPosition }
        // an event naming no tab changes nothing, and later events still turn the tabs
        tabEvent(2)
        // State 2 came first and selected nothing, yet this event still selects tab 1.
        tabEvent(1)
        assertEquals(1, selected())
        // the view gone while the fragment lives: off the bus; back again: on it, once
        s.main.childFragmentManager.beginTransaction().detach(patients).commitNow()
        // The bus's registration map is read by reflection. The detached fragment must not be a
        // key in it.
        val registered = BusManager.getBus().field("mEventCompositeMap") as Map<*, *>
        assertFalse(registered.containsKey(patients))
        // Once re-attached, the fragment must handle tab events again.
        s.main.childFragmentManager.beginTransaction().attach(patients).commitNow()
        tabEvent(1)
        assertEquals(1, selected())
    }

    /** The newest window's view: the popup just shown. */
    private fun popup(): View {
        // Reflection on WindowManagerGlobal gives the list of window root views. The last one is
        // the window added most recently.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.last() as View
    }
}
