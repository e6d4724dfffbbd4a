/*
 * Runs the splash screen LoadPageActivity under Robolectric, started the way the launcher starts
 * it. Its 2-second hold is measured against BaseApp.startTime, checking for no start until about
 * 1.8 s and still none at 2.2 s where the screen must wait. CacheUtil's first-run flag chooses
 * between the consent panel and the direct timer path. The stub store's newest-version record
 * chooses whether the update dialog appears and whether it can be dismissed. Started screens are
 * read from the shadow started-activity queue through next.
 */
package com.evnolio.doctor.main

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.evnolio.doctor.AppTestBase
import com.evnolio.doctor.R
import com.evnolio.doctor.texts
import com.evnolio.doctor.app.App
import com.evnolio.doctor.business.login.activity.LoginActivity
import com.evnolio.doctor.business.main.activity.LoadPageActivity
import com.evnolio.doctor.business.main.activity.MainActivity
import com.evnolio.doctor.business.my.activity.PrivacyActivity
import com.evnolio.doctor.business.my.activity.UserServiceActivity
import com.landetor.lt.base.utils.CacheUtil
import com.landetor.lt.common.base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 1, 2 and 25: the splash as the launcher starts it, its update answers, the first-run consent and its links. */
class SplashTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The package's launch intent is passed in, so the activity gets the same intent a launcher
     * start gives it. setup() runs it through create, start and resume.
     */
    private fun launch(): LoadPageActivity = Robolectric.buildActivity(LoadPageActivity::class.java,
        app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()

    /** The next screen the activity (or the app, for routes) starts, waiting for it. */
    private fun next(from: android.content.ContextWrapper): Intent {
        var i: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call to next uses up one
        // started screen. The captured var carries that intent out of the lambda.
        waitUntil("the next screen") { i = shadowOf(from).nextStartedActivity; i != null }
        return i!!
    }

    @Test
    fun noUpdateOpensLoginAfterTwoSecondsOrMainWhenLoggedIn() {
        // Clearing the first-run flag skips the consent panel, so the splash goes straight to its
        // timer.
        CacheUtil.setFirst(false)
        val splash = launch()
        assertEquals(View.GONE, splash.requireViewById<View>(R.id.ll_frist_load).visibility)
        // Up to 1800 ms after BaseApp.startTime, each 50 ms step runs the main looper. It then
        // peeks, without taking anything off the queue, to confirm no screen has started yet. The
        // 200 ms left before 2 s is slack.
        while (System.currentTimeMillis() - BaseApp.startTime < 1800) {
            idle()
            assertNull("the splash stays 2 s", shadowOf(splash).peekNextStartedActivity())
            Thread.sleep(50)
        }
        assertEquals(LoginActivity::class.java.name, next(splash).component!!.className)
        // After handing over to login, the splash must also be finishing, not left on the back
        // stack.
        assertTrue(splash.isFinishing)

        // cold start with a saved login: the main screen, and IM logs in again
        waitUntil("the last test's IM logout") { !server.relay.isOnline("doctor1") }
        // doctor1 was offline at the relay before this login. So the online wait at the end can
        // only be met by the IM login this cold start performs.
        logIn()
        (app as App).initMainCreate()
        assertEquals(MainActivity::class.java.name, next(launch()).component!!.className)
        waitUntil("the doctor online") { server.relay.isOnline("doctor1") }
    }

    @Test
    fun updateAnswersShowTheDialogOptionalOrForced() {
        CacheUtil.setFirst(false)
        // Setting the newest record's version field is what makes the splash show the cancelable
        // update dialog.
        server.store.newest!!["version"] = "1011"
        val splash = launch()
        var dialog: AlertDialog? = null
        waitUntil("the update dialog") { dialog = ShadowAlertDialog.getLatestAlertDialog(); dialog != null }
        assertEquals("新版本", shadowOf(dialog).title)
        assertTrue(shadowOf(dialog).isCancelable)
        // The negative button dismisses the optional dialog, and the splash then carries on to
        // login.
        dialog!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertEquals(LoginActivity::class.java.name, next(splash).component!!.className)

        // The dialog shadow is reset so that getLatestAlertDialog cannot hand back the first
        // launch's dialog.
        ShadowAlertDialog.reset()
        // versionMust is added on top of the version set earlier. The dialog must now be
        // non-cancelable, and the splash must start nothing even after its 2 s.
        server.store.newest!!["versionMust"] = "1010"
        val forced = launch()
        waitUntil("the forced update dialog") { dialog = ShadowAlertDialog.getLatestAlertDialog(); dialog != null }
        assertFalse(shadowOf(dialog).isCancelable)
        waitUntil("the splash's 2 s") { System.currentTimeMillis() - BaseApp.startTime > 2200 }
        assertNull(shadowOf(forced).nextStartedActivity)
    }

    @Test
    fun firstRunNeedsTheTickAndItsLinksOpenTheAgreements() {
        // There is no setFirst call here, so the first-run flag is still set and the consent panel
        // shows.
        val splash = launch()
        assertEquals(View.VISIBLE, splash.requireViewById<View>(R.id.ll_frist_load).visibility)
        val start = splash.requireViewById<TextView>(R.id.tv_start)
        // This first tap clears the tick and disables the start button. performClick still calls
        // the listener on a disabled view, so the refusal toast comes from the activity's own
        // check.
        splash.requireViewById<View>(R.id.iv_check).performClick()
        assertFalse(start.isEnabled)
        start.performClick()
        assertEquals("请同意以下协议", ShadowToast.getTextOfLatestToast())

        // Each agreement link is started through the application context, which is why next reads
        // from app. The started screen is then built from that same intent, and its title and page
        // text are checked.
        fun opens(link: Int, screen: Class<out Activity>, title: String, text: Int) {
            splash.requireViewById<View>(link).performClick()
            val intent = next(app)
            assertEquals(screen.name, intent.component!!.className)
            val page = Robolectric.buildActivity(screen, intent).setup().get()
            assertEquals(title, page.requireViewById<TextView>(R.id.tv_title).text.toString())
            assertTrue(texts(page.window.decorView).contains(page.getString(text)))
        }
        opens(R.id.tv_service_info, UserServiceActivity::class.java, "用户服务协议", R.string.user_service)
        opens(R.id.tv_policy, PrivacyActivity::class.java, "隐私政策", R.string.privacy_policy)
        // the first run waits on the consent, past the splash's 2 s
        waitUntil("the splash's 2 s") { System.currentTimeMillis() - BaseApp.startTime > 2200 }
        // Past 2.2 s with consent still missing, the splash has started nothing and the first-run
        // flag is still set.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(CacheUtil.isFirst())

        // The second tap restores the tick and enables start. Pressing start clears the first-run
        // flag and moves on to login.
        splash.requireViewById<View>(R.id.iv_check).performClick()
        assertTrue(start.isEnabled)
        start.performClick()
        assertFalse(CacheUtil.isFirst())
        assertEquals(LoginActivity::class.java.name, next(splash).component!!.className)
    }
}
