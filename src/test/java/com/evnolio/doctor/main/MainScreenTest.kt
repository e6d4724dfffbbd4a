/*
 * Checks the main screen's bottom tabs, how it reacts to a bus event, and the double back press.
 * Routing is driven by posting ActivityEvent on BusManager's bus and idling the main looper. A
 * counter registered on the bus then shows that, after the main fragment's view is rebuilt, one
 * "MAIN" event reaches the patient tab exactly once.
 */
package com.evnolio.doctor.main

import android.Manifest
import android.view.KeyEvent
import com.evnolio.doctor.AppTestBase
import com.evnolio.doctor.R
import com.evnolio.doctor.business.my.fragment.MyFragment
import com.evnolio.doctor.business.patient.fragment.PatientTabFragment
import com.flyco.tablayout.CommonTabLayout
import com.google.android.material.tabs.TabLayout
import com.landetor.lt.common.eventbus.ActivityEvent
import com.landetor.lt.common.eventbus.BusManager
import com.landetor.lt.common.eventbus.IEvent
import com.landetor.lt.common.eventbus.Subscribe
import com.landetor.lt.common.weight.viewpager.NoScrollViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MainScreenTest : AppTestBase() {
    @Test
    fun tabsSwitchPagesAndTheNotificationOpensVideoRequests() {
        logIn()
        val s = MainScreen()
        val pager = s.activity.findViewById<NoScrollViewPager>(R.id.main_viewpager)!!
        // The permission request comes asynchronously, and it must include CALL_PHONE.
        waitUntil("permissions asked") { shadowOf(s.activity).lastRequestedPermission != null }
        assertTrue(shadowOf(s.activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.CALL_PHONE))
        assertEquals(0, pager.currentItem)
        s.tab(2)
        assertEquals(2, pager.currentItem)
        // The third page must be MyFragment and resumed, not just created.
        assertTrue(s.main.fragments[2] is MyFragment && s.main.fragments[2].isResumed)
        s.tab(1)
        assertEquals(1, pager.currentItem)

        // the tapped 视频申请 notification: page 健康咨询, its tab 视频申请
        s.tab(0)
        // This event must switch to page 1 and select tab 1 there.
        BusManager.getBus().post(ActivityEvent().setRouterValue("MAIN").setType(6).setState(1))
        idle()
        assertEquals(1, pager.currentItem)
        val patients = s.main.fragments[1] as PatientTabFragment
        assertEquals(1, patients.requireView().findViewById<TabLayout>(R.id.tl_tablayout)!!.selectedTabPosition)

        // the main page's view destroyed and made again (as navigation away and back does): three tabs, events handled once
        val host = s.activity.supportFragmentManager.findFragmentById(R.id.main_navation)!!.childFragmentManager
        val main = s.main
        // Detaching and attaching rebuilds the fragment's view; the tab bar must still have 3
        // tabs, not more.
        host.beginTransaction().detach(main).commitNow()
        host.beginTransaction().attach(main).commitNow()
        assertEquals(3, s.activity.findViewById<CommonTabLayout>(R.id.tl_tab)!!.tabCount)
        val seen = ArrayList<Int>()
        // Records the type of each event routed to "PatientTab".
        val counter = object {
            @Subscribe
            fun on(e: IEvent?) { if (e is ActivityEvent && e.routerValue == "PatientTab") seen.add(e.type) }
        }
        BusManager.getBus().register(counter)
        BusManager.getBus().post(ActivityEvent().setRouterValue("MAIN").setType(6).setState(1))
        idle()
        // Exactly one type-6 event means the rebuilt view forwards the event once.
        assertEquals(listOf(6), seen)
    }

    @Test
    fun backOnceToastsTwiceSendsTheTaskBack() {
        logIn()
        val a = MainScreen().activity
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The first back press is consumed and only shows the toast; the second moves the task
        // back without finishing the activity.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertEquals("再按一次程序退到后台", ShadowToast.getTextOfLatestToast())
        assertFalse(shadowOf(a).isTaskMovedToBack)
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(shadowOf(a).isTaskMovedToBack)
        assertFalse(a.isFinishing)
    }
}
