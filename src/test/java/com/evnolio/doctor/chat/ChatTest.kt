/*
 * Checks the doctor's chat against the stub server's relay and store. Each test logs into IM,
 * builds MainScreen, opens a conversation with openChat and polls chatRows until the expected rows
 * are drawn. Messages the app sends are read back from the relay log through sent, and their JSON
 * payload through data. The first test sends text and refuses a video application. The second
 * draws custom messages sent in each state. The third pages through the goods list, opened from
 * inside the running chat, and shares an item into that chat.
 */
package com.evnolio.doctor.chat

import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.evnolio.doctor.AppTestBase
import com.evnolio.doctor.R
import com.evnolio.doctor.main.MainScreen
import com.evnolio.doctor.texts
import com.evnolio.doctor.business.goods.activity.GoodsListActivity
import com.evnolio.doctor.business.goods.adapter.GoodsListAdapter
import com.evnolio.doctor.business.main.activity.WebActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tencent.qcloud.tim.uikit.helper.IMHelper
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 17 (the chat) and 27 (sharing a product into it), against the replacement server's relay. */
class ChatTest : AppTestBase() {
    /**
     * Looked up on each access, so shadowOf(app) always reads the activities and popups recorded
     * by the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Keeps only relay messages from "doctor1" to the given account, in the relay's order, so
     * last() is the newest one the doctor sent there.
     */
    private fun sent(to: String) = server.relay.messages.filter { it["from"] == "doctor1" && it["to"] == to }

    /**
     * The message's "data" entry must be a JSON string; the cast throws when the entry is missing.
     */
    private fun data(m: Map<String, Any>) = Gson().fromJson(m["data"] as String, JsonObject::class.java)

    @Test
    fun chatShowsHistorySendsTextAndRefusesAnApplication() {
        imLogIn()
        MainScreen()
        // openChat goes through IMHelper.startChat, so the toolbar shows the resident that the
        // store maps to this IM account.
        val a = openChat("p1002").get()
        assertTrue(texts(a.findViewById(R.id.tbv_toolbar)).contains("李秀英"))
        // chatRows skips adapter position 0, so three rows are three history messages: the oldest
        // is a text and the third a video application card.
        waitUntil("history") { chatRows(a).size == 3 }
        assertEquals("医生您好，我想预约下周的随访。", chatRows(a)[0])
        assertTrue(chatRows(a)[2].startsWith("该居民向您发起了视频申请"))

        // Children are taken by position: child 0 is the text field and child 1 the send button.
        val input = a.findViewById<ChatLayout>(com.tencent.qcloud.tim.uikit.R.id.chat_layout)!!.inputLayout
        (input.getChildAt(0) as EditText).setText("请按时服药")
        input.getChildAt(1).performClick()
        // Waits until the typed text is drawn as the newest row, then checks that the relay logged
        // it as a "Text" message.
        waitUntil("text sent") { chatRows(a).last() == "请按时服药" }
        assertEquals("Text", sent("p1002").last()["type"])
        assertEquals("请按时服药", sent("p1002").last()["text"])

        // 拒绝 on the application card: the typed reason goes out as state 1 and into the application
        views(a.window.decorView, "拒绝").last().performClick()
        // Kept so the next tap can be shown to open a different popup.
        val popup = shadowOf(app).latestPopupWindow
        popup.contentView.findViewById<EditText>(R.id.et_content)!!.setText("今天休息")
        popup.contentView.findViewById<View>(R.id.tv_sure)!!.performClick()
        // A refusal card's bubble texts are joined with " | ", so the reason shows as a second
        // part of the same row.
        waitUntil("refusal shown") { chatRows(a).any { it == "您拒绝了该居民的视频申请 | 原因: 今天休息" } }
        // The refusal goes out with type 1 and the reason under videoBody, and the stored
        // application for this conversation becomes state "1" with the same refuseDescribe.
        val refusal = data(sent("p1002").last())
        assertEquals(1, refusal["type"].asInt)
        assertEquals("今天休息", refusal.getAsJsonObject("videoBody")["refuseReason"].asString)
        val application = server.store.applications.first { it["conversationId"] == "p1002" }
        assertEquals("1", application["state"])
        assertEquals("今天休息", application["refuseDescribe"])
        // each tap builds its own popup (its card's time, an empty reason)
        views(a.window.decorView, "拒绝").last().performClick()
        // Reference identity: a reused popup would still hold the reason typed before.
        assertNotSame(popup, shadowOf(app).latestPopupWindow)
        assertEquals("", shadowOf(app).latestPopupWindow.contentView.findViewById<EditText>(R.id.et_content)!!.text.toString())
    }

    @Test
    fun customMessagesAreDrawnForEachState() {
        imLogIn()
        // A stored goods entry, serialized, becomes the content of the state-7 message.
        val goods = Gson().toJson(server.store.goods[1])
        // Six custom messages are sent before the chat opens: five from the doctor and one from
        // the patient. The state-3 content "65" is shown as 01:05, that is 65 seconds = 1 minute 5
        // seconds.
        for ((from, state, content) in listOf(Triple("doctor1", 2, ""), Triple("p1001", 2, ""), Triple("doctor1", 3, "65"),
                Triple("doctor1", 6, ""), Triple("doctor1", 7, goods), Triple("doctor1", 8, ""))) {
            server.relay.sendState(from, if (from == "doctor1") "p1001" else "doctor1", state, content, "")
        }
        // Only the single patient message counts as unread; waiting for count 1 makes sure the
        // relay has delivered it before the history loads.
        waitUntil("patient's message delivered") { IMHelper.getInstance().getIMMsgCount("p1001") == 1L }
        MainScreen()
        val a = openChat("p1001").get()
        // 9 rows are the three history messages plus the six just sent, so drop(3) compares the
        // new ones in sending order.
        waitUntil("history") { chatRows(a).size == 9 }
        assertEquals(listOf("已取消", "对方已取消", "通话时长 01:05", "对方无应答", "欧姆龙 上臂式血压计 U10 | 免运费 | ¥ 399.00",
                "健康调查问卷 | 张建国您好，您有一份健康调查问卷待完善，请点击填写 | 问卷编号: 52"), chatRows(a).drop(3))

        // the questionnaire opens in the web viewer for this resident
        (views(a.window.decorView, "问卷编号: 52").single().parent as View).performClick()
        // nextStartedActivity consumes the intent that the questionnaire tap started.
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("调查问卷", web.getStringExtra("title"))
        // The URL must carry a token and personId=1001, the resident behind account p1001.
        assertTrue(web.getStringExtra("url")!!.contains("questionList/?token=") && web.getStringExtra("url")!!.contains("personId=1001"))
    }

    @Test
    fun goodsListPagesAndSharesIntoTheOpenChat() {
        imLogIn()
        MainScreen()
        val chat = openChat("p1003").get()
        waitUntil("history") { chatRows(chat).isNotEmpty() }
        // The route starts GoodsListActivity on top of the chat, which stays alive to receive the
        // share.
        ARouter.getInstance().build("/deer/goods/list").navigation()
        val g = Robolectric.buildActivity(GoodsListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = g.findViewById<SwipeRecyclerView>(R.id.recyclerView)!!
        // originAdapter is the adapter under SwipeRecyclerView's header and footer wrapper.
        val adapter = list.originAdapter as GoodsListAdapter
        waitUntil("page 1") { adapter.data.size == 20 }
        // Each poll swipes again until the second page arrives; 20 + 2 gives the 22 rows asserted
        // next.
        waitUntil("page 2") { swipeUp(list); adapter.data.size != 20 }
        assertEquals(22, adapter.data.size)
        assertEquals(server.store.goods[0]["id"], adapter.data[0].id)

        // Scrolling back and idling lays out row 0, so findViewHolderForAdapterPosition can return
        // it.
        list.scrollToPosition(0)
        idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rb_btn)!!.performClick()
        assertTrue(g.isFinishing)
        waitUntil("goods card in the chat") { chatRows(chat).last() == "鱼跃 电子血压计 YE660D | ¥ 299.00" }
        // The goods card goes out as type 7, and its messageBody is itself a JSON string that is
        // parsed a second time to read the id.
        val card = data(sent("p1003").last())
        assertEquals(7, card["type"].asInt)
        assertEquals("8001", Gson().fromJson(card["messageBody"].asString, JsonObject::class.java)["id"].asString)
    }
}
