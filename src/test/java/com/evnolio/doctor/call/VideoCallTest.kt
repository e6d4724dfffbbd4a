/*
 * Drives AVChatActivity under Robolectric against the replacement server's relay. Each test logs
 * the doctor into IM, calls patient p1002 from the stored application row, and checks which call
 * states (0, 2, 3, 6) the doctor's messages carry by reading the relay's message log. RxJava's io
 * and computation schedulers share one TestScheduler, so timeouts and the call timer advance only
 * when a test moves them. The real network and IM threads are awaited with waitUntil instead. The
 * room is read live from IMHelper, so the relay's rooms and the invite's roomId can be compared
 * with it.
 */
package com.evnolio.doctor.call

import android.Manifest
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evnolio.avkit.R
import com.evnolio.avkit.activity.AVChatActivity
import com.evnolio.avkit.helper.AVkitHelper
import com.evnolio.avkit.service.AVFloatService
import com.evnolio.avkit.ui.NimAVChatUI
import com.evnolio.doctor.AppTestBase
import com.google.gson.JsonParser
import com.tencent.qcloud.tim.uikit.helper.IMHelper
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Job 18 (the video call from 接诊) and job 19's call events, against the relay's rooms and messages. */
class VideoCallTest : AppTestBase() {
    /**
     * One virtual clock serves both schedulers; nothing on them runs until advance moves it.
     */
    private val time = TestScheduler()
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var call: ActivityController<AVChatActivity>
    private lateinit var a: AVChatActivity
    /**
     * Kotlin's property form of getAvRoomId, read afresh on each use; it is "" before any state-0
     * message.
     */
    private val room get() = IMHelper.getInstance().avRoomId

    @Before
    fun signIn() {
        // the 60 s timeout, the call timer and the app's delays run on a clock the test moves
        RxJavaPlugins.setIoSchedulerHandler { time }
        RxJavaPlugins.setComputationSchedulerHandler { time }
        // Granted before the call starts, so the screen's camera and microphone checks pass
        // without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        imLogIn()
    }

    /**
     * Restores the real schedulers, so later tests do not run on a clock nobody advances.
     */
    @After
    fun clocks() = RxJavaPlugins.reset()

    /** 接诊 on p1002's open application (the video-request row's values), up to the doctor's preview in the room. */
    private fun startCall() {
        // first throws NoSuchElementException if the server's store holds no application for
        // p1002.
        val row = server.store.applications.first { it["conversationId"] == "p1002" }
        AVkitHelper.getInstance().startAV(row["conversationId"] as String, row["personName"] as String, row["headImg"] as String, row["sex"] as String, row["videoInviteMsgId"] as String)
        // The intent that startAV fired is taken from the application's queue and used to build
        // the screen.
        call = Robolectric.buildActivity(AVChatActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        a = call.get()
        // The views' contentDescription marks what they show ("local" or "remote:<id>"), so the
        // local preview in the small view means the doctor has entered the room.
        waitUntil("the doctor in the room") { desc(R.id.av_small) == "local" }
    }

    private fun join() {
        // The relay places the patient in the room, as their client would. The call counts as
        // connected once the timer becomes visible.
        server.relay.enter(room, "p1002")
        waitUntil("the call connected") { v(R.id.dt_timer).visibility == View.VISIBLE }
    }

    private fun v(id: Int) = a.findViewById<View>(id)!!
    private fun desc(id: Int) = v(id).contentDescription?.toString()
    private fun text(id: Int) = (v(id) as TextView).text.toString()
    /**
     * After the clock moves, idle runs the main-thread work that the fired timers posted.
     */
    private fun advance(s: Long) = time.advanceTimeBy(s, TimeUnit.SECONDS).also { idle() }

    /** The custom data of the doctor's newest message to the patient. */
    private fun lastState() = server.relay.messages.lastOrNull { it["from"] == "doctor1" && it["to"] == "p1002" }
        ?.let { JsonParser.parseString(it["data"] as String).asJsonObject }

    /**
     * Waits until the doctor's newest message to p1002 has the given type, then returns that
     * message's videoBody.
     */
    private fun waitState(state: Int) = waitUntil("state $state") { lastState()?.get("type")?.asInt == state }.let { lastState()!!.getAsJsonObject("videoBody") }

    /** The screen has finished: the system destroys it. */
    private fun closed() {
        waitUntil("the call screen to close") { a.isFinishing }
        // Robolectric does not drive the lifecycle itself, so the finished screen is paused,
        // stopped and destroyed here, letting its cleanup run.
        call.pause().stop().destroy()
    }

    @Test
    fun callingScreenSendsTheInviteAndCancelSendsState2() {
        startCall()
        assertEquals("李秀英", text(R.id.tv_name))
        assertEquals("正在呼叫...", text(R.id.tv_state))
        assertEquals(room, waitState(0)["roomId"].asString)
        assertTrue(server.relay.members(room).contains("doctor1"))

        v(R.id.ll_wait_hang_up).performClick()
        waitState(2)
        closed()
        waitUntil("the doctor out of the room") { server.relay.members(room).isEmpty() }
    }

    @Test
    fun noAnswerIn60SecondsSendsState6() {
        startCall()
        // At 59 s the call is still ringing; the 60th second triggers the timeout, its toast and
        // state 6.
        advance(59)
        assertFalse(a.isFinishing)
        advance(1)
        assertEquals("超时无人接听", ShadowToast.getTextOfLatestToast())
        waitState(6)
        closed()
    }

    @Test
    fun patientJoinsThenMuteTwiceAndHangUpSendsTheDuration() {
        startCall()
        join()
        assertEquals("remote:p1002", desc(R.id.av_big))
        assertEquals("local", desc(R.id.av_small))
        assertEquals(View.GONE, v(R.id.avchat_wait_layout).visibility)
        // the patient's camera goes off and on: the call stays connected once (one timer, one invite update)
        val ui = AVChatActivity::class.java.getDeclaredField("avChatVideoUI").apply { isAccessible = true }.get(a) as NimAVChatUI
        // Turning the video off and back on must not connect the call a second time; the single
        // transcode checked at the end depends on this.
        ui.onUserVideoAvailable("p1002", false)
        ui.onUserVideoAvailable("p1002", true)
        waitUntil("the invite completed") {
            server.store.applications.any { it["conversationId"] == "p1002" && it["state"] == "2" } && server.store.transcodes.isNotEmpty()
        }
        assertEquals(room, server.store.transcodes[0]["roomId"])

        // 静音 turns the doctor's microphone off, and on again: the button shows which
        val voice = { shadowOf((v(R.id.iv_voice) as ImageView).drawable).createdFromResId }
        v(R.id.ll_call_voice).performClick()
        assertEquals(R.drawable.btn_mute_not_clickable, voice())
        v(R.id.ll_call_voice).performClick()
        assertEquals(R.drawable.btn_mute_click, voice())

        // Five virtual seconds show "00:05", and hanging up sends those seconds as callDuration
        // "5".
        advance(5)
        assertEquals("00:05", text(R.id.dt_timer))
        v(R.id.ll_call_hang_up).performClick()
        assertEquals("5", waitState(3)["callDuration"].asString)
        closed()
        assertEquals(1, server.store.transcodes.size)
    }

    @Test
    fun patientLeavingWhileFloatingEndsTheFloatWindowAndHangUpClosesTheScreen() {
        startCall()
        join()
        ShadowSettings.setCanDrawOverlays(true)
        v(R.id.iv_retract).performClick()
        // Retracting starts the float service; it is built from the queued intent, since
        // Robolectric does not start services.
        val service = Robolectric.buildService(AVFloatService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // The patient leaving ends the call while it floats: the screen finishes and the float
        // service is stopped.
        server.relay.exit(room, "p1002")
        closed()
        assertEquals(AVFloatService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        service.destroy()

        startCall()
        join()
        // A state-3 message from the patient with a 30-second duration closes the screen on its
        // own.
        server.relay.sendState("p1002", "doctor1", 3, "30", "")
        closed()
    }

    @Test
    fun floatAndBackKeepTheRemoteVideoInItsView() {
        startCall()
        join()
        ShadowSettings.setCanDrawOverlays(true)
        // The first pass returns without swapping; the second swaps the big and small views while
        // the window floats, and the screen must keep that swap.
        for (swap in listOf(false, true)) {
            v(R.id.iv_retract).performClick()
            val service = Robolectric.buildService(AVFloatService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
            val floating = AVFloatService.getAVVideoView()
            assertEquals("remote:p1002", floating.contentDescription)
            // back on the call screen through the launcher, the views swapped while the window floats
            if (swap) v(R.id.small_size_preview).performClick()
            (floating.parent as View).performClick()
            assertEquals(if (swap) "local" else "remote:p1002", desc(R.id.av_big))
            assertEquals(if (swap) "remote:p1002" else "local", desc(R.id.av_small))
            assertEquals(AVFloatService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
            service.destroy()
        }
        v(R.id.ll_call_hang_up).performClick()
        closed()
    }
}
