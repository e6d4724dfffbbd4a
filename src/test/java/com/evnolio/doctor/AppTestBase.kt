package com.evnolio.doctor

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.landetor.lt.base.bean.login.LoginBean
import com.landetor.lt.base.net.AppApi
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.base.utils.CacheUtil
import com.landetor.lt.common.eventbus.BusManager
import com.tencent.imsdk.RelayClient
import com.tencent.imsdk.TIMManager
import com.tencent.qcloud.tim.uikit.helper.IMHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import java.time.Duration
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ReplacementServer
import stubserver.Store

/**
 * The app as the manifest starts it (App), pointed at the replacement server on this machine: its
 * URLs and the IM / TRTC relay setting are set after App starts and before the first request.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    companion object {
        val server: ReplacementServer by lazy { ReplacementServer.start() }
    }

    @Before
    fun pointAppAtServer() {
        server.reset()
        System.setProperty(RelayClient.PROPERTY, server.url())
        AppApi.BASE_URL = server.url()
        AppApi.BASE_WEB_URL = server.url()
        // ARouter initialises once per process and keeps the first test's Application: hand it this one's.
        for (c in listOf("launcher._ARouter", "core.LogisticsCenter")) {
            Class.forName("com.alibaba.android.arouter.$c").getDeclaredField("mContext")
                .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        }
    }

    /** The IM login and the bus subscribers (screens this test left open) do not reach the next test. */
    @After
    fun leave() {
        // a login still on its way when the test ended comes online later: log out until the relay agrees
        val end = System.currentTimeMillis() + 5000
        do {
            TIMManager.getInstance().logout(null)
            Thread.sleep(200)
        } while (server.relay.isOnline(Store.DOCTOR_IM) && System.currentTimeMillis() < end)
        val bus = BusManager.getBus()
        (bus.field("mEventCompositeMap") as Map<*, *>).keys.toList().forEach { bus.unregister(it) }
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper's clock pass a frame, so views whose content changed are laid out again. */
    fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    fun Activity.view(id: Int): View = findViewById(id)!!
    fun Activity.tv(id: Int): TextView = findViewById(id)!!
    fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    /** The first view under v that shows text. */
    fun withText(v: View, text: String): View =
        ArrayList<View>().also { v.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

    /** The activity the app last started (a route's navigation() or startActivity), created and resumed. */
    inline fun <reified A : Activity> started(): A {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        check(intent?.component?.className == A::class.java.name) { "started: ${intent?.component}" }
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /** Runs the main looper, letting the app's network and IM threads work, until done() holds (10 s at most). */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** The doctor logged in as the login screen leaves it, IM included (LoginActivity calls IMHelper.login). */
    fun imLogIn() {
        logIn()
        IMHelper.getInstance().login()
        waitUntil("IM login") { TIMManager.getInstance().loginUser == Store.DOCTOR_IM && server.relay.isOnline(Store.DOCTOR_IM) }
    }

    /** The seeded doctor logged in the way the login screen leaves it (login and token cached). */
    fun logIn(): LoginBean {
        val bean = runBlocking {
            NetworkApi.instance.service.login(Store.DOCTOR_LOGIN, Store.DOCTOR_PASSWORD, "doctor")
        }.data!!
        CacheUtil.setIsLogin(true)
        CacheUtil.setLoginBean(bean)
        CacheUtil.setFirst(false)
        return bean
    }
}

/** The texts of the visible TextViews under v, in order. */
fun texts(v: View?): List<String> = when {
    v == null || v.visibility != View.VISIBLE -> emptyList()
    v is TextView -> listOf(v.text.toString())
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** A private field of this object's own class, read by reflection. */
fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
