/*
 * Logs in, switches the main screen to tab 2 and waits for 我的 to show the doctor's profile from
 * the stub server. It then taps the row holding the 随访记录 label and expects FollowUpListActivity to
 * start.
 */
package com.evnolio.doctor.my

import android.view.View
import android.widget.TextView
import com.evnolio.doctor.AppTestBase
import com.evnolio.doctor.R
import com.evnolio.doctor.business.followup.activity.FollowUpListActivity
import com.evnolio.doctor.business.my.fragment.MyFragment
import com.evnolio.doctor.main.MainScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class MyPageTest : AppTestBase() {
    @Test
    fun profileShownAndFollowUpRecordsOpen() {
        logIn()
        val s = MainScreen()
        s.tab(2)
        val my = (s.main.fragments[2] as MyFragment).requireView()
        val text = { id: Int -> my.findViewById<TextView>(id)!!.text.toString() }
        // The profile arrives asynchronously, so the wait is on the name, and the hospital is
        // checked only after it.
        waitUntil("profile") { text(R.id.tv_name) == "王明医生" }
        assertEquals("城东社区卫生服务中心", text(R.id.tv_hospital))

        (withText(my, "随访记录").parent as View).performClick()
        assertEquals(FollowUpListActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
