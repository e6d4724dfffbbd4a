/*
 * Checks what incoming relay messages do to the doctor's app. A patient's text raises the unread
 * count, the tab dot and a notification, except while that patient's chat is open. A video
 * application raises a notification, and tapping it routes to the video requests list, which also
 * refreshes on its own. Each test logs into IM and builds the main screen before the relay sends
 * anything, so the app is already listening. notifications filters the shadow
 * NotificationManager's posted notifications by title. fragment searches the fragment tree for a
 * fragment of a given class.
 */
package com.evnolio.doctor.chat

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.evnolio.avkit.activity.AVChatActivity
import com.evnolio.avkit.helper.AVkitHelper
import com.evnolio.doctor.AppTestBase
import com.evnolio.doctor.R
import com.evnolio.doctor.main.MainScreen
import com.evnolio.doctor.texts
import com.evnolio.doctor.business.patient.fragment.PatientAVListFragment
import com.evnolio.doctor.business.patient.fragment.PatientTabFragment
import com.flyco.tablayout.CommonTabLayout
import com.tencent.qcloud.tim.uikit.helper.IMHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 19: what a patient's messages do to the doctor's app, against the replacement server's relay. */
class IncomingTest : AppTestBase() {
    /**
     * A notification counts only if its EXTRA_TITLE equals title. The tests read an empty list as
     * "cleared".
     */
    private fun notifications(title: String): List<Notification> =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.filter { it.extras.getString(Notification.EXTRA_TITLE) == title }

    /**
     * Checks fm's own fragments first, then recurses into each fragment's child manager in order.
     * Returns the first match, or null when the tree has none.
     */
    private fun <T : Fragment> fragment(fm: FragmentManager, type: Class<T>): T? = fm.fragments.filterIsInstance(type).firstOrNull()
        ?: fm.fragments.asSequence().mapNotNull { fragment(it.childFragmentManager, type) }.firstOrNull()

    @Test
    fun patientTextRaisesUnreadCountDotAndNotificationUnlessItsChatIsOpen() {
        imLogIn()
        val main = MainScreen().activity
        // The badge view of bottom tab 1, whose visibility serves as the unread dot.
        val dot = main.findViewById<CommonTabLayout>(R.id.tl_tab)!!.getMsgView(1)
        server.relay.send("p1001", "doctor1", "Text", "医生，今天血压140/90", null, null, null)
        // Polls until both the per-account count reaches 1 and the dot is visible.
        waitUntil("unread message") { IMHelper.getInstance().getIMMsgCount("p1001") == 1L && dot.visibility == View.VISIBLE }
        assertEquals("医生，今天血压140/90", notifications("患者消息").single().extras.getString(Notification.EXTRA_TEXT))

        // the open chat reads its messages: count cleared, notification and dot gone, no new ones
        val chat = openChat("p1001")
        // Idling runs the chat's startup work before the count, notification and dot are checked.
        idle()
        assertTrue(notifications("患者消息").isEmpty())
        assertEquals(View.GONE, dot.visibility)
        server.relay.send("p1001", "doctor1", "Text", "好的", null, null, null)
        waitUntil("message in the chat") { chatRows(chat.get()).last() == "好的" }
        // A message that arrives while its chat is open is not counted as unread.
        assertEquals(0L, IMHelper.getInstance().getIMMsgCount("p1001"))
        assertTrue(notifications("患者消息").isEmpty())
        assertEquals(View.GONE, dot.visibility)
        // Takes the chat through its whole teardown, so the next message arrives with no open
        // chat.
        chat.pause().stop().destroy()
        server.relay.send("p1001", "doctor1", "Text", "还在吗", null, null, null)
        waitUntil("notified after leaving") { notifications("患者消息").size == 1 && dot.visibility == View.VISIBLE }
    }

    @Test
    fun videoApplicationNotifiesRefreshesTheListAndItsTapOpensVideoRequests() {
        imLogIn()
        val main = MainScreen().activity
        // A state-0 custom message from p1004 is what raises the 视频申请 notification.
        server.relay.sendState("p1004", "doctor1", 0, "", "1004")
        waitUntil("application notified") { notifications("视频申请").isNotEmpty() }

        // the tap: AVChatActivity closes at once, without setting up a call, and the main screen shows 视频申请
        val tap = Robolectric.buildActivity(AVChatActivity::class.java, shadowOf(notifications("视频申请").single().contentIntent).savedIntent).create()
        assertTrue(tap.get().isFinishing)
        assertFalse(AVkitHelper.getInstance().isAVOnShow)
        tap.destroy()
        idle()
        // Both the outer main pager and the inner pager of the patient tab must be on page 1.
        assertEquals(1, main.findViewById<ViewPager>(R.id.main_viewpager)!!.currentItem)
        val tab = fragment(main.supportFragmentManager, PatientTabFragment::class.java)!!
        assertEquals(1, tab.requireView().findViewById<ViewPager>(R.id.viewpager)!!.currentItem)
        val list = fragment(main.supportFragmentManager, PatientAVListFragment::class.java)!!
        // The list must show the applicant whom the store links to p1004.
        waitUntil("application listed") { texts(list.view).contains("刘桂兰") }

        // another application while the list shows: the list refreshes by itself
        server.relay.sendState("p1005", "doctor1", 0, "", "1005")
        // No tap or pull is needed: the second application alone adds the new applicant to the
        // shown list.
        waitUntil("list refreshed") { texts(list.view).contains("陈德明") }
    }
}
