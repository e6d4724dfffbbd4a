/*
 * Tests logging in, the failed-login path, and the forced-offline path back to the login screen.
 * Each test builds LoginActivity through setup and fills the fields with type, or starts from a
 * login made by the base class. Logged-in state is checked through CacheUtil, ComConstant and the
 * relay's online status. Toasts and dialogs are checked through Robolectric's shadows.
 */
package com.evnolio.doctor.login

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.evnolio.doctor.AppTestBase
import com.evnolio.doctor.R
import com.evnolio.doctor.business.login.activity.LoginActivity
import com.evnolio.doctor.business.main.activity.MainActivity
import com.landetor.lt.base.utils.CacheUtil
import com.landetor.lt.common.constants.ComConstant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Store

/** Jobs 3 and 20: logging in, and the way back to the login screen when IM is forced offline. */
class LoginTest : AppTestBase() {
    /**
     * Builds a fresh LoginActivity through its whole startup each time, so cached values are read
     * again.
     */
    private fun login(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun LoginActivity.type(account: String, password: String) {
        requireViewById<EditText>(R.id.ce_account).setText(account)
        requireViewById<EditText>(R.id.pe_password).setText(password)
    }

    @Test
    fun rightPasswordOpensMainCachesTheLoginAndLogsInToIm() {
        // Relay state outlasts a test, so doctor1 must be offline first; otherwise the final
        // online check would prove nothing about this login.
        waitUntil("the last test's IM logout") { !server.relay.isOnline("doctor1") }
        val screen = login()
        screen.type(Store.DOCTOR_LOGIN, Store.DOCTOR_PASSWORD)
        screen.requireViewById<View>(R.id.rb_login).performClick()
        // peek leaves the intent in place, so the next line can still read it.
        waitUntil("the main screen") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
        assertTrue(CacheUtil.isLogin())
        // The store must have issued exactly one token, and the cache and ComConstant must both
        // hold it.
        assertEquals(server.store.tokens.keys.single(), CacheUtil.getToken())
        assertEquals(CacheUtil.getToken(), ComConstant.token)
        assertEquals("doctor1", CacheUtil.getDoctorIMAccount())
        waitUntil("the doctor online") { server.relay.isOnline("doctor1") }
    }

    @Test
    fun wrongPasswordToastsTheServersMessageAndTheSavedPhoneIsFilledIn() {
        val screen = login()
        assertEquals("", screen.requireViewById<EditText>(R.id.ce_account).text.toString())
        screen.type(Store.DOCTOR_LOGIN, "wrong")
        // The keyboard's done action on the password field submits the form, as the button does.
        screen.requireViewById<EditText>(R.id.pe_password).onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitUntil("the toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        // After the error, the button is enabled again.
        assertTrue("the button is back for another try", screen.requireViewById<View>(R.id.rb_login).isEnabled)

        logIn()
        CacheUtil.loginOut()
        // After a real login and a logout, a new login screen fills in the saved account number.
        assertEquals("13800000001", login().requireViewById<EditText>(R.id.ce_account).text.toString())
    }

    @Test
    fun forcedOfflineOpensLoginWithTheDialog() {
        imLogIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        server.relay.kick("doctor1")
        var intent: Intent? = null
        // the main screen's permission request is started first
        waitUntil("the login screen") {
            // Each poll consumes one started intent, so earlier ones, such as the permission
            // request, are skipped until the login screen's intent appears.
            intent = shadowOf(main).nextStartedActivity
            intent?.component?.className == LoginActivity::class.java.name
        }
        // The "type" extra must be 2; 0 is the default when it is missing.
        assertEquals(2, intent!!.getIntExtra("type", 0))
        assertTrue(!CacheUtil.isLogin())
        // Building LoginActivity from that intent is what shows the forced-offline dialog.
        Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("您的账号在其他地方被登录，请重新登录", dialog.requireViewById<TextView>(R.id.tv_content).text.toString())
    }
}
