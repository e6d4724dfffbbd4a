/*
 * Exercises the screens reached from 我的 against the stub server's Store: the introduction and
 * expertise editors, password change and log-out. Each editor test blanks the doctor's field in
 * the store and opens 我的 on a fresh MainActivity. It then follows the row to the editor, saves,
 * and checks both the stored value and 我的's status text. Password tests cover local refusals shown
 * as toasts, a refusal from the server, and a change that logs out so only the new password works.
 * Log-out is followed through to a new splash, which must lead to login.
 */
package com.evnolio.doctor.my

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.evnolio.doctor.AppTestBase
import com.evnolio.doctor.R
import com.evnolio.doctor.business.login.activity.LoginActivity
import com.evnolio.doctor.business.main.activity.LoadPageActivity
import com.evnolio.doctor.business.main.activity.MainActivity
import com.evnolio.doctor.business.my.activity.EditPwdActivity
import com.evnolio.doctor.business.my.activity.GoodAtActivity
import com.evnolio.doctor.business.my.activity.ResumeActivity
import com.landetor.lt.base.utils.CacheUtil
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Store

/** Jobs 22, 23, 24 and 26: the screens 我的 opens, against the replacement server. */
class MyScreensTest : AppTestBase() {
    /**
     * A getter, so each read returns the store's current record for the doctor, including writes
     * the app made through the server.
     */
    private val doctor get() = server.store.user(Store.DOCTOR_ID)

    /** 我的 on the main screen, loaded from a/user/. */
    private fun openMy(): Activity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Page 2 of the pager is 我的. The wait on tv_hospital having text shows its user data has
        // arrived.
        main.v<ViewPager>(R.id.main_viewpager).currentItem = 2
        waitUntil("我的") { main.findViewById<TextView>(R.id.tv_hospital)?.text?.isNotEmpty() == true }
        return main
    }

    /** From 我的, the row [row] opens [T]; [text] saved there shows as 已完善 in [state]. */
    private inline fun <reified T : Activity> edit(row: String, state: Int, key: String, text: String) {
        // Blanking the field first makes 我的 show 立即完善 and the editor open empty, whatever earlier
        // tests stored.
        doctor[key] = ""
        val my = openMy()
        assertEquals("立即完善", my.v<TextView>(state).text.toString())
        (withText(my.window.decorView, row).parent as View).performClick()
        val screen = started<T>()
        val content = screen.v<EditText>(R.id.et_content)
        assertEquals("", content.text.toString())
        content.setText(text)
        // The counter reads length/500. For example, 高血压、糖尿病 is 7 characters, so it shows "7/500".
        assertEquals("${text.length}/500", screen.v<TextView>(R.id.tv_count).text.toString())
        screen.v<TextView>(R.id.tv_btn).performClick()
        // The screen finishing is the sign that the save call returned.
        waitUntil("saved") { screen.isFinishing }
        assertEquals(text, doctor[key])
        // The 我的 screen opened before editing must refresh on its own to read 已完善.
        waitUntil("我的 refreshed") { my.v<TextView>(state).text.toString() == "已完善" }
    }

    @Test
    fun introductionIsSavedAndShownOnMy() {
        logIn()
        edit<ResumeActivity>("个人简介", R.id.tv_resume, "summary", "社区全科医生，擅长慢病管理。")
    }

    @Test
    fun expertiseIsSavedAndShownOnMy() {
        logIn()
        edit<GoodAtActivity>("擅长领域", R.id.tv_good_at, "expert", "高血压、糖尿病")
    }

    @Test
    fun introductionAndExpertiseRefuseEmptyTextAndCapAt500() {
        logIn()
        // Both editors get the same checks, each with its own empty-text prompt.
        for ((cls, prompt) in listOf(ResumeActivity::class.java to "请输入个人简介", GoodAtActivity::class.java to "请输入擅长领域")) {
            // The value extra pre-fills the editor. "旧的" is 2 characters, so the counter shows
            // "2/500".
            val screen = Robolectric.buildActivity(cls, Intent().putExtra("value", "旧的")).setup().get()
            val content = screen.v<EditText>(R.id.et_content)
            assertEquals("旧的", content.text.toString())
            assertEquals("2/500", screen.v<TextView>(R.id.tv_count).text.toString())
            // Text that is only spaces is refused like empty text: the prompt is shown and the
            // screen stays open.
            content.setText("   ")
            screen.v<TextView>(R.id.tv_btn).performClick()
            assertEquals(prompt, ShadowToast.getTextOfLatestToast())
            assertFalse(screen.isFinishing)
            // 501 characters are set, but the field keeps 500, so the cap is applied at input, not
            // at save.
            content.setText("字".repeat(501))
            assertEquals(500, content.text.length)
            assertEquals("500/500", screen.v<TextView>(R.id.tv_count).text.toString())
            // 我的 passes a summary / expertise not yet given as a null value
            val none = Robolectric.buildActivity(cls, Intent().putExtra("value", null as String?)).setup().get()
            // A null value extra opens the editor empty, with the count at "0/500".
            assertEquals("0/500", none.v<TextView>(R.id.tv_count).text.toString())
        }
    }

    /**
     * Each password row is a SuperTextView, and its center edit text holds the input.
     */
    private fun field(screen: Activity, id: Int) = screen.v<SuperTextView>(id).centerEditText!!

    /**
     * fill sets all three fields and then taps submit. Local refusals are read straight after it
     * without waiting, so they must be shown synchronously.
     */
    private fun fill(screen: Activity, now: String, new: String, retry: String) {
        field(screen, R.id.stv_now_psw).setText(now)
        field(screen, R.id.stv_new_psw).setText(new)
        field(screen, R.id.stv_retry_psw).setText(retry)
        screen.v<TextView>(R.id.tv_btn).performClick()
    }

    /** Logs in on the login screen; true when it goes on to the main screen. */
    private fun loginWith(password: String): Boolean {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.v<EditText>(R.id.ce_account).setText(Store.DOCTOR_LOGIN)
        login.v<EditText>(R.id.pe_password).setText(password)
        // The toast is cleared first so the wait below reacts only to this attempt's answer.
        ShadowToast.reset()
        login.v<View>(R.id.rb_login).performClick()
        // Either a refusal toast or a started screen counts as the answer. The check after it
        // takes the intent and compares it with MainActivity.
        waitUntil("login answer") { ShadowToast.getTextOfLatestToast() != null || shadowOf(login).peekNextStartedActivity() != null }
        return shadowOf(login).nextStartedActivity?.component?.className == MainActivity::class.java.name
    }

    @Test
    fun passwordRulesRefuseWithTheirMessages() {
        logIn()
        (withText(openMy().window.decorView, "修改密码").parent as View).performClick()
        val screen = started<EditPwdActivity>()
        // Each case is refused on the screen itself before any wait. Both 3 and 21 characters get
        // the length message, and identical old and new passwords get their own message.
        for ((values, message) in listOf(
            listOf("", "abcdef1", "abcdef1") to "请输入当前密码",
            listOf("12345", "abcdef1", "abcdef1") to "当前密码输入错误，请重新输入",
            listOf(Store.DOCTOR_PASSWORD, "abc", "abc") to "新密码长度错误",
            listOf(Store.DOCTOR_PASSWORD, "a".repeat(21), "a".repeat(21)) to "新密码长度错误",
            listOf(Store.DOCTOR_PASSWORD, Store.DOCTOR_PASSWORD, Store.DOCTOR_PASSWORD) to "新旧密码不能相同",
            listOf(Store.DOCTOR_PASSWORD, "abcdef1", "abcdef2") to "新密码与确认新密码不一致",
        )) {
            fill(screen, values[0], values[1], values[2])
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
        // "654321" passes every local rule and is refused by the server. The stored password stays
        // the same and the login is kept.
        ShadowToast.reset()
        fill(screen, "654321", "abcdef1", "abcdef1")
        waitUntil("server answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast())
        assertEquals(Store.DOCTOR_PASSWORD, doctor["password"])
        assertTrue(CacheUtil.isLogin())
    }

    @Test
    fun goodPasswordChangeLogsOutAndTheNewPasswordLogsIn() {
        logIn()
        val screen = Robolectric.buildActivity(EditPwdActivity::class.java).setup().get()
        // All three fields mask their input.
        assertTrue(listOf(R.id.stv_now_psw, R.id.stv_new_psw, R.id.stv_retry_psw).all { field(screen, it).transformationMethod is PasswordTransformationMethod })
        fill(screen, Store.DOCTOR_PASSWORD, "newpass1", "newpass1")
        // A started screen marks the successful change, which sends the doctor to login and clears
        // the saved login.
        waitUntil("login screen") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertFalse(CacheUtil.isLogin())
        // After the change the old password is refused with the server's message, and the new one
        // reaches the main screen.
        assertFalse(loginWith(Store.DOCTOR_PASSWORD))
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast())
        assertTrue(loginWith("newpass1"))
    }

    @Test
    fun logOutClearsTheLoginAndRestartGoesToLogin() {
        // The token is kept to check later that the server dropped it.
        val token = logIn().token
        val my = openMy()
        withText(my.window.decorView, "退出登录").performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals("您确定要退出登录吗？", dialog.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        dialog.findViewById<TextView>(R.id.tv_sure)!!.performClick()
        // the main screen's permission request may come first
        val login = generateSequence { shadowOf(my).nextStartedActivity }.first { it.component != null }
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // Masking the flags checks that both NEW_TASK and CLEAR_TASK are set, whatever other flags
        // the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertFalse(CacheUtil.isLogin())
        waitUntil("login/logout") { !server.store.tokens.containsKey(token) }
        // takeIf turns an empty login user into null, so an empty and a missing IM user both pass.
        assertNull(com.tencent.imsdk.TIMManager.getInstance().loginUser.takeIf { it.isNotEmpty() })
        val splash = Robolectric.buildActivity(LoadPageActivity::class.java).setup().get()
        var next: Intent? = null
        // The same skipping of component-less intents is applied while waiting for the new
        // splash's next screen, with 15000 passed as the wait's second argument.
        waitUntil("splash leaves", 15000) { next = generateSequence { shadowOf(splash).nextStartedActivity }.firstOrNull { it.component != null }; next != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
    }
}
