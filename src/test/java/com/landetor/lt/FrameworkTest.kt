/*
 * Tests shared pieces of the common library on bare activities, outside any app screen. It covers
 * the paged list loader and its footer, the event bus, the cached login state, pickers and popups,
 * a text-trimming helper, an image transform's radius and the digital timer. Each test builds its
 * own views on an empty Activity. State posts go through LiveData and are seen only after the main
 * looper is idled. One model is shared by the tests that use it, and page() feeds it paged JSON.
 */
package com.landetor.lt

import android.app.Activity
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnolio.doctor.field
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
import com.landetor.lt.common.helper.GlideHelper
import com.landetor.lt.common.network.AppException
import com.landetor.lt.common.network.stateCallback.DataUiState
import com.landetor.lt.common.network.stateCallback.ListDataUiState
import com.landetor.lt.common.util.AppUtil
import com.landetor.lt.common.weight.picker.DatePickView
import com.landetor.lt.common.weight.picker.PickListView
import com.landetor.lt.common.weight.picker.PickerView
import com.landetor.lt.common.weight.popup.BottomSelectPopu
import com.landetor.lt.common.weight.popup.PickerListData
import com.landetor.lt.common.weight.textview.DigitalTimer
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class FrameworkTest {
    private val gson = Gson()
    /**
     * Its currPage is set by hand in the list test, so which page counts as the next one comes
     * from the test.
     */
    private val model = BaseResquestModel(RuntimeEnvironment.getApplication())

    /**
     * Builds a page as server JSON would carry it: rows r0 to r(n-1), the given total and pageNum,
     * and a pageSize of 20. For example, page(5, 25, 2) gives rows r0 to r4.
     */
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
        // initFooter returns the load-more footer whose tv_message the test reads.
        val footer = recyclerView.init(LinearLayoutManager(activity), adapter).initFooter {}
        val loadsir = LoadServiceInit(refresh) {}
        val states = MutableLiveData<ListDataUiState<String>>()
        // Posts a state, idles so that LiveData delivers it, then hands the delivered state to
        // recyclerViewLoad.
        fun show(post: () -> Unit) {
            post()
            shadowOf(Looper.getMainLooper()).idle()
            model.recyclerViewLoad(states.value!!, loadsir, adapter, refresh, recyclerView)
        }
        val footerText = { footer.findViewById<TextView>(R.id.tv_message)!!.text.toString() }

        show { model.postUIStateByPage(page(20, 25, 1), states, true) }
        // Marks the next request as page 2, so the error that follows lands on a list that already
        // has its first page.
        model.currPage = 2
        show { model.postUIStateByListError(AppException("网络连接超时"), states) }
        // After the error, the 20 rows and the refresh layout remain and only the footer shows the
        // message.
        assertEquals(View.VISIBLE, refresh.visibility)
        assertEquals(20, adapter.data.size)
        assertTrue(footerText().startsWith("网络连接超时"))

        // tried again, the last page ends the list
        show { model.postUIStateByPage(page(5, 25, 2), states, false) }
        assertEquals("没有更多数据啦", footerText())
    }

    /**
     * Records every event the bus hands it, in order, nulls included.
     */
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
        // Delivery is checked only after idling the main looper.
        BusManager.getBus().register(listener)
        val event = ActivityEvent().setType(ComConstant.EVENT_REFRESH)
        BusManager.getBus().post(event)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(event), listener.received)

        BusManager.getBus().unregister(listener)
        BusManager.getBus().post(ActivityEvent())
        shadowOf(Looper.getMainLooper()).idle()
        // After unregister, the second post is not received, leaving one event.
        assertEquals(1, listener.received.size)
    }

    @Test
    fun loginStateIsKeptAcrossReloads() {
        val login = gson.fromJson("""{"token":"abc","user":{"id":"d1","name":"王医生"}}""", LoginBean::class.java)
        // Storing the login bean sets the shared token, but the user is not logged in and getToken
        // is null until setUser is called.
        CacheUtil.setLoginBean(login)
        assertEquals("abc", ComConstant.token)
        assertFalse(CacheUtil.isLogin())
        assertNull(CacheUtil.getToken())

        CacheUtil.setUser(login.user)
        assertTrue(CacheUtil.isLogin())
        // Clears the in-memory copies; getLogin then restores the token and the doctor id, so the
        // saved state outlives these fields.
        CacheUtil.loginInfo = null
        CacheUtil.doctorInfo = null
        ComConstant.token = ""
        CacheUtil.getLogin()
        assertEquals("abc", CacheUtil.getToken())
        assertEquals("abc", ComConstant.token)
        assertEquals("d1", CacheUtil.doctorId)

        // Logging out clears both the logged-in flag and the token.
        CacheUtil.loginOut()
        assertFalse(CacheUtil.isLogin())
        assertNull(CacheUtil.getToken())
    }

    @Test
    fun pickersPopupsAndStatesTakeTheirCallersInput() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val states = MutableLiveData<DataUiState<String>>()
        // postUIState with data reads as success once the main looper delivers it.
        model.postUIState("data", states)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(states.value!!.showLoadSuccess)

        val date = DatePickView(activity, null)
        // setSelectData takes year, month, day, hour and minute, and the hour and minute wheels
        // end up holding 14 and 30.
        date.setData(1, 2000, 2030, DatePickView.DATETIME__PICK, false, null)
        date.setSelectData(2024, 3, 5, 14, 30)
        assertEquals(listOf(14, 30), listOf(R.id.hour, R.id.min).map { date.findViewById<PickerView>(it)!!.field("selected") })

        val columns = { values: List<String> -> listOf(PickListView.DataBean().setList(values)) }
        // A second setList replaces the columns rather than adding to them, leaving one column.
        val wheels = PickListView(activity, null).setList(columns(listOf("1", "2"))).setList(columns(listOf("3")))
        assertEquals(1, wheels.findViewById<android.widget.LinearLayout>(R.id.ll_main)!!.childCount)

        // Returns year, month and day, each followed by its unit label: six items in all.
        assertEquals(listOf("2024", "年", "12", "月", "5", "日"),
            PickerListData.getDatePickerList(1900, 2100, 2024, 12, 5).map { it.selectStr })

        val popup = BottomSelectPopu(activity, activity.window.decorView, null, arrayListOf("a", "b"), 0)
        // setData replaces the list given to the constructor.
        popup.setData(arrayListOf("c", "d", "e"), null)
        assertEquals(listOf("c", "d", "e"), (popup.contentView.findViewById<RecyclerView>(R.id.rv_recycler_view)!!.adapter as BaseQuickAdapter<*, *>).data)
        popup.contentView.findViewById<View>(R.id.tv_cancel)!!.performClick()
        assertFalse(popup.isShowing)

        val text = TextView(activity)
        // With a limit of 0, the helper reports the text as over the limit and sets the view to
        // "..." alone.
        assertTrue(AppUtil.getLastIndexForLimit(text, 0, "血压偏高，请注意休息"))
        assertEquals("...", text.text.toString())

        val small = GlideHelper.GlideRoundTransform(activity, 4)
        // A second transform with radius 8 is built to check that the first keeps its own radius
        // of 4dp in pixels.
        GlideHelper.GlideRoundTransform(activity, 8)
        assertEquals(4 * android.content.res.Resources.getSystem().displayMetrics.density, small.field("radius"))
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun timerCountsOnceInItsOwnSize() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sp = { v: Float -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, activity.resources.displayMetrics) }
        val plain = DigitalTimer(activity)
        // With no attributes the timer uses white 12sp text; a textSize attribute of 20sp
        // overrides the size.
        assertEquals(sp(12f), plain.textSize)
        assertEquals(android.graphics.Color.WHITE, plain.currentTextColor)
        val sized = DigitalTimer(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.textSize, "20sp").build())
        assertEquals(sp(20f), sized.textSize)

        val time = TestScheduler()
        // The io and computation schedulers are replaced by a TestScheduler, so time moves only
        // when advanced. The reset in finally keeps the swap out of other tests.
        RxJavaPlugins.setIoSchedulerHandler { time }
        RxJavaPlugins.setComputationSchedulerHandler { time }
        try {
            // Starting twice must not count twice: after 3 seconds the text must read 00:03.
            plain.start()
            plain.start()
            time.advanceTimeBy(3, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("00:03", plain.text.toString())
        } finally {
            RxJavaPlugins.reset()
        }
    }
}
