package com.evnolio.doctor.chat

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnolio.doctor.AppTestBase
import com.evnolio.doctor.texts
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.activity.ChatActivity
import com.tencent.qcloud.tim.uikit.helper.IMHelper
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The chat with the resident of that IM account, opened the way the app opens one (IMHelper.startChat, as the lists and the health record do). */
fun AppTestBase.openChat(account: String): ActivityController<ChatActivity> {
    val p = AppTestBase.server.store.residentByIm(account)
    IMHelper.getInstance().startChat(account, "${p["name"]}", "${p["sex"]}", "${p["headImg"]}", "${p["userId"]}")
    val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    return Robolectric.buildActivity(ChatActivity::class.java, started).setup()
}

/** The views under v whose text is text. */
fun views(v: View, text: String): List<View> = when (v) {
    is TextView -> if (v.text.toString() == text && v.isShown) listOf(v) else emptyList()
    is ViewGroup -> (0 until v.childCount).flatMap { views(v.getChildAt(it), text) }
    else -> emptyList()
}

/** The chat's messages as drawn (each row's bubble texts joined by " | "), oldest first. */
fun chatRows(a: Activity): List<String> {
    val list = a.findViewById<ChatLayout>(R.id.chat_layout)!!.messageLayout as RecyclerView
    val adapter = list.adapter!!
    return (1 until adapter.itemCount).map {
        val h = adapter.createViewHolder(list, adapter.getItemViewType(it))
        adapter.bindViewHolder(h, it)
        texts((h.itemView as ViewGroup).getChildAt(1)).map { t -> t.trim() }.filter { t -> t.isNotEmpty() }.joinToString(" | ")
    }
}

/** A finger drawn up across v (the list scrolls down). */
fun swipeUp(v: View) {
    val t = SystemClock.uptimeMillis()
    val x = v.width / 2f
    val y = { i: Int -> v.height * (0.9f - i * 0.08f) }
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y(0), 0))
    for (i in 1..10) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y(i), 0))
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y(10), 0))
}
