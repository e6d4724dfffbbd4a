package com.landetor.lt

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.landetor.lt.base.bean.login.LoginBean
import com.landetor.lt.base.utils.CacheUtil
import com.landetor.lt.common.R
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.bean.PagerResponse
import com.landetor.lt.common.constants.ComConstant
import com.landetor.lt.common.eventbus.ActivityEvent
import com.landetor.lt.common.eventbus.BusManager
import com.landetor.lt.common.eventbus.IEvent
import com.landetor.lt.common.eventbus.Subscribe
import com.landetor.lt.common.ext.LoadServiceInit
import com.landetor.lt.common.ext.init
import com.landetor.lt.common.ext.initFooter
import com.landetor.lt.common.network.AppException
import com.landetor.lt.common.network.stateCallback.ListDataUiState
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FrameworkTest {
    private val gson = Gson()
    private val model = BaseResquestModel(RuntimeEnvironment.getApplication())

    private fun page(rows: Int, total: Int, pageNum: Int): PagerResponse<ArrayList<String>> = gson.fromJson(
        """{"rows":${gson.toJson(List(rows) { "r$it" })},"total":$total,"pageNum":$pageNum,"pageSize":20}""",
        object : TypeToken<PagerResponse<ArrayList<String>>>() {}.type
    )

    @Test
    fun failedNextPageKeepsTheListAndTellsInTheFooter() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val refresh = SwipeRefreshLayout(activity)
        val recyclerView = SwipeRecyclerView(activity)
        refresh.addView(recyclerView)
        activity.setContentView(FrameLayout(activity).apply { addView(refresh) })
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.common_item_text_line) {
            override fun convert(holder: BaseViewHolder, item: String) {}
        }
        val footer = recyclerView.init(LinearLayoutManager(activity), adapter).initFooter {}
        val loadsir = LoadServiceInit(refresh) {}
        val states = MutableLiveData<ListDataUiState<String>>()
        fun show(post: () -> Unit) {
            post()
            shadowOf(Looper.getMainLooper()).idle()
            model.recyclerViewLoad(states.value!!, loadsir, adapter, refresh, recyclerView)
        }
        val footerText = { footer.findViewById<TextView>(R.id.tv_message)!!.text.toString() }

        show { model.postUIStateByPage(page(20, 25, 1), states, true) }
        model.currPage = 2
        show { model.postUIStateByListError(AppException("网络连接超时"), states) }
        assertEquals(View.VISIBLE, refresh.visibility)
        assertEquals(20, adapter.data.size)
        assertTrue(footerText().startsWith("网络连接超时"))

        // tried again, the last page ends the list
        show { model.postUIStateByPage(page(5, 25, 2), states, false) }
        assertEquals("没有更多数据啦", footerText())
    }

    class Listener {
        val received = ArrayList<IEvent?>()

        @Subscribe
        fun onBusEvent(event: IEvent?) {
            received.add(event)
        }
    }

    @Test
    fun busDeliversUntilUnregister() {
        val listener = Listener()
        BusManager.getBus().register(listener)
        val event = ActivityEvent().setType(ComConstant.EVENT_REFRESH)
        BusManager.getBus().post(event)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(event), listener.received)

        BusManager.getBus().unregister(listener)
        BusManager.getBus().post(ActivityEvent())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, listener.received.size)
    }

    @Test
    fun loginStateIsKeptAcrossReloads() {
        val login = gson.fromJson("""{"token":"abc","user":{"id":"d1","name":"王医生"}}""", LoginBean::class.java)
        CacheUtil.setLoginBean(login)
        assertEquals("abc", ComConstant.token)
        assertFalse(CacheUtil.isLogin())
        assertNull(CacheUtil.getToken())

        CacheUtil.setUser(login.user)
        assertTrue(CacheUtil.isLogin())
        CacheUtil.loginInfo = null
        CacheUtil.doctorInfo = null
        ComConstant.token = ""
        CacheUtil.getLogin()
        assertEquals("abc", CacheUtil.getToken())
        assertEquals("abc", ComConstant.token)
        assertEquals("d1", CacheUtil.doctorId)

        CacheUtil.loginOut()
        assertFalse(CacheUtil.isLogin())
        assertNull(CacheUtil.getToken())
    }
}
