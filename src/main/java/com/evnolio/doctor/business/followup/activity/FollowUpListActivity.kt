/*
 * Shows a paged list of follow-up records with a slide-in filter panel for record type, a preset
 * time range or a custom start and end date. Every load goes through resquestModel.getFollowUpList
 * with the current selectType, startTime and endTime, and each uiState it emits is passed to
 * recyclerViewLoad to fill the adapter, footer and load states. The filter buttons only change
 * local state. save() turns that state into a new date range, refreshes the list and hides the
 * panel. The activity registers on the event bus in initView and unregisters in onDestroy.
 */
package com.evnolio.doctor.business.followup.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.landetor.lt.base.base.BaseActivity
import com.landetor.lt.base.bean.followup.FollowInfo
import com.landetor.lt.base.net.AppApi
import com.landetor.lt.base.utils.CacheUtil
import com.landetor.lt.common.constants.ComConstant
import com.landetor.lt.common.eventbus.ActivityEvent
import com.landetor.lt.common.eventbus.BusManager
import com.landetor.lt.common.eventbus.IEvent
import com.landetor.lt.common.eventbus.Subscribe
import com.landetor.lt.common.ext.LoadServiceInit
import com.landetor.lt.common.ext.init
import com.landetor.lt.common.ext.initFloatBtn
import com.landetor.lt.common.ext.initFooter
import com.landetor.lt.common.util.AppUtil
import com.landetor.lt.common.util.ToastImgUtil
import com.landetor.lt.common.weight.loadCallBack.LoadingCallback
import com.landetor.lt.common.weight.picker.DatePickView
import com.landetor.lt.common.weight.recyclerview.DefineLoadMoreView
import com.landetor.lt.common.weight.recyclerview.SpaceItemDecoration
import com.landetor.lt.common.weight.toolbar.ToolBarView
import com.kingja.loadsir.core.LoadService
import com.evnolio.doctor.R
import com.evnolio.doctor.business.followup.adapter.FollowUpListAdapter
import com.evnolio.doctor.business.followup.requestmodel.FollowUpListRequestModel
import com.evnolio.doctor.business.followup.viewmodel.FollowUpListViewModel
import com.evnolio.doctor.databinding.ActivityFollowUpListBinding
import kotlinx.android.synthetic.main.activity_follow_up_list.*
import java.util.Calendar
import java.util.Date

/**
 * 随访记录
 */
class FollowUpListActivity : BaseActivity<FollowUpListViewModel, ActivityFollowUpListBinding>() {

    /**
     * Scoped to this activity, so the request model and its uiState live as long as the screen;
     * the lazy delegate creates it on first access.
     */
    private val resquestModel : FollowUpListRequestModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(FollowUpListRequestModel::class.java)
    }
    private val adapter by lazy { FollowUpListAdapter(arrayListOf()) }
    /**
     * Assigned in initView before lazyLoadData and the retry lambda use it.
     */
    private lateinit var loadsir: LoadService<Any>
    private lateinit var footView: DefineLoadMoreView
    /**
     * Filled in initView with three views in layout order; a view's index is the select value that
     * highlights it in selectTextView.
     */
    private val typeTextViewList = mutableListOf<TextView>()
    private val timeTextViewList = mutableListOf<TextView>()
    /**
     * -1 means no type chosen. The value is passed to getFollowUpList as is, and the only place
     * that resets it is selectTextView(0, -1).
     */
    private var selectType = -1    //选中的随访类型
    /**
     * Index of a preset range button. While it is -1, save() takes the custom dates from the edit
     * fields instead.
     */
    private var selectTime = -1   //选中的随访时间
    /**
     * 0 means the picker edits the start field and 1 means it edits the end field. It decides
     * which field selectListen writes to.
     */
    private var selectEDTime = 0   //选中的开始结束时间
    /**
     * The applied range as yyyy/MM/dd strings, sent with every request; save() or a reset replaces
     * them.
     */
    private var startTime = ""
    private var endTime = ""

    override fun layoutId(): Int =  R.layout.activity_follow_up_list

    inner class ProxyClick(){    //按钮的点击事件
        fun toShowSearch() {   //显示筛选
            findViewById<LinearLayout>(R.id.ll_search).visibility = View.VISIBLE
        }
        /**
         * Only updates selectType and the highlight; the list reloads with the new type on the
         * next refresh, load-more or save.
         */
        fun toTypeSearch(index : Int) {    //选择随访类型
            selectTextView(0,index)
        }
        fun toTimeSearch(index : Int) {    //选择随访时间
           selectTextView(1,index)
        }
        fun toEdTimeSelct(index : Int) {   //选择开始结束时间
            // Both selectEDTime(index) and the four lines below recolour the fields, so the last
            // colours set are the ones that show.
            selectEDTime = index
            selectEDTime(selectEDTime)
            findViewById<TextView>(R.id.tv_ed_start_time).setTextColor(ContextCompat.getColor(this@FollowUpListActivity,if(index==0) R.color.btn_color_green else R.color.text_color_main))
            findViewById<View>(R.id.v_ed_start_time).setBackgroundResource(if(index==0) R.color.btn_color_green else R.color.text_color_main)
            findViewById<TextView>(R.id.tv_ed_end_time).setTextColor(ContextCompat.getColor(this@FollowUpListActivity,if(index==1) R.color.btn_color_green else R.color.text_color_main))
            findViewById<View>(R.id.v_ed_end_time).setBackgroundResource(if(index==1) R.color.btn_color_green else R.color.text_color_main)
        }
        fun toReSet() {    //重置
            initSearchView()
        }
        fun toSave() {     //保存
           save()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        mDatabind.viewmodel = mViewModel
        // TimeUtils adds a span in the given unit (1 = milliseconds) to now: -30*24*60*60 =
        // -2,592,000 as an Int, times 1000L gives -2,592,000,000 ms, which is 30 days back.
        startTime = TimeUtils.getString(
            Date(),
            TimeUtils.getSafeDateFormat("yyyy/MM/dd"), -30 * 24 * 60 * 60 * 1000L,1
        )
        endTime = TimeUtils.getString(
            Date(),
            TimeUtils.getSafeDateFormat("yyyy/MM/dd"), 0,1
        )
        // The retry lambda reloads the first page with the current filter, after switching back to
        // the loading view.
        loadsir = LoadServiceInit(swipeRefresh) {
            //点击重试时重新请求
            loadsir.showCallback(LoadingCallback::class.java)
            resquestModel.getFollowUpList(selectType,startTime,endTime,true, recyclerView)

        }
        tbv_toolbar.setTitleBarType(1,"随访记录")
        tbv_toolbar.setToolbarRightText("新增随访", R.color.btn_color_green, ToolBarView.ToolbarRightOnClickListener { })
        // This local val shadows the synthetic recyclerView, so the lambdas below qualify the view
        // with this@FollowUpListActivity.
        val recyclerView = recyclerView.init(LinearLayoutManager(this), adapter).apply {
            addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f),false))
        }
        // 添加底部加载更多按钮
        footView = recyclerView.initFooter {
            // false is passed only from the footer load-more; the refresh, retry and save paths
            // pass true.
            resquestModel.getFollowUpList(selectType,startTime,endTime,false, this@FollowUpListActivity.recyclerView)
        }


        recyclerView.initFloatBtn(floatbtn)
        swipeRefresh.init {
            resquestModel.getFollowUpList(selectType,startTime,endTime,true, this@FollowUpListActivity.recyclerView)
        }
        // followType "3" opens the COVID follow-up page; any other value opens the chronic
        // follow-up page, titled hypertension for "1" and diabetes otherwise. Both URLs carry
        // sfId, personId, the doctor id and the token.
        adapter.setOnItemClickListener { adapter, view, position ->  //列表中的点击事件
            with((adapter.data[position] as FollowInfo)){
                if("3".equals(followType)){  //新冠随访
                    ARouter.getInstance().build("/deer/main/web")
                        .withString("url", AppApi.BASE_WEB_URL+String.format("h5/covidFollowUp/index.html#/details?sfId=%s&token=%s&personId=%s&userId=%s&source=app",sfId,ComConstant.token,personId,CacheUtil.getDoctorId()))
                        .withString("title", "新冠随访")
                        .navigation()
                }else{   //慢病随访
                    ARouter.getInstance().build("/deer/main/web")
                        .withString("url", AppApi.BASE_WEB_URL+String.format("/h5/FollowUp/followUpDetail.html?userId=%s&personId=%s&sfId=%s&token=%s&source=app",CacheUtil.getDoctorId(),personId,sfId,ComConstant.token))
                        .withString("title", "${if("1".equals(followType)) "高血压" else "糖尿病"}随访")
                        .navigation()
                }
            }
        }

        //添加筛选面板的筛选按钮
        typeTextViewList.apply {
            add(findViewById(R.id.tv_search1))
            add(findViewById(R.id.tv_search2))
            add(findViewById(R.id.tv_search3))
        }
        timeTextViewList.apply {
            add(findViewById(R.id.tv_time_search1))
            add(findViewById(R.id.tv_time_search2))
            add(findViewById(R.id.tv_time_search3))
        }
        // Sets both date displays to the default range, clears both button groups and resets the
        // picker to the start field.
        initSearchView()
        lazyLoadData()
        BusManager.getBus().register(this)
    }

    /**
     * Restores the panel defaults: a range from 30 days ago to today, no type or preset chosen,
     * and the start field active. It does not reload the list; the range takes effect on the next
     * request.
     */
    fun initSearchView(){
        startTime = TimeUtils.getString(
            Date(),
            TimeUtils.getSafeDateFormat("yyyy/MM/dd"), -30 * 24 * 60 * 60 * 1000L,1
        )
        endTime = TimeUtils.getString(
            Date(),
            TimeUtils.getSafeDateFormat("yyyy/MM/dd"), 0,1
        )
        findViewById<TextView>(R.id.tv_start_time).text = startTime
        findViewById<TextView>(R.id.tv_end_time).text = endTime

        findViewById<TextView>(R.id.tv_ed_start_time).text = startTime
        findViewById<TextView>(R.id.tv_ed_end_time).text = endTime

        AppUtil.changeBtn(this, false, findViewById<TextView>(R.id.tv_reset), 80)
        AppUtil.changeBtn(this, true, findViewById<TextView>(R.id.tv_save), 80)

        selectTextView(0,-1)
        selectTextView(1,-1)


        // The listener swaps '-' for '/' so the fields match the yyyy/MM/dd pattern save() parses;
        // a null str throws here.
        findViewById<DatePickView>(R.id.dpv_view).setData(1,2000,2030,1 ,false,object :DatePickView.PickListViewInterface{
            override fun selectListen(tag: Int, str: String?) {
              if(selectEDTime == 0){
                  findViewById<TextView>(R.id.tv_ed_start_time).text = str!!.replace("-","/")
              }else{
                  findViewById<TextView>(R.id.tv_ed_end_time).text = str!!.replace("-","/")
              }
            }
            override fun clickListen(tag: Int, str: String?, isCancel: Boolean) {
            }
        })

        selectEDTime = 0
        selectEDTime(0)

    }
    /**
     * A full yyyy/MM/dd string is ten characters, so anything empty or shorter than ten falls back
     * to today. Calendar months are zero-based, hence the +1 before setSelectData.
     */
    fun selectDatePick(str: String){
        var start : Date  = Date()
        if(!StringUtils.isEmpty(str) && str.length > 9) {
            start = TimeUtils.getDate(
                str ,
                TimeUtils.getSafeDateFormat("yyyy/MM/dd"), 0,1
            )
        }
        val c = Calendar.getInstance()
        c.time = start
        findViewById<DatePickView>(R.id.dpv_view).setSelectData(c.get(Calendar.YEAR),(c.get(Calendar.MONTH)+1),c.get( Calendar.DAY_OF_MONTH),0,0)
    }
    /**
     * Highlights the active field and moves the picker to the applied startTime or endTime, not to
     * the text currently shown in that field.
     */
    fun selectEDTime(select : Int){
        findViewById<TextView>(R.id.tv_ed_start_time).setTextColor(if(select==0) ContextCompat.getColor(this@FollowUpListActivity,R.color.btn_color_green) else ContextCompat.getColor(this@FollowUpListActivity,R.color.text_color_main))
        findViewById<View>(R.id.v_ed_start_time).setBackgroundResource(if(select==0) R.color.btn_color_green else R.color.text_color_main)
        findViewById<TextView>(R.id.tv_ed_end_time).setTextColor(if(select==1) ContextCompat.getColor(this@FollowUpListActivity,R.color.btn_color_green) else ContextCompat.getColor(this@FollowUpListActivity,R.color.text_color_main))
        findViewById<View>(R.id.v_ed_end_time).setBackgroundResource(if(select==1) R.color.btn_color_green else R.color.text_color_main)
        if(select==0) {
            selectDatePick(startTime)
        }else{
            selectDatePick(endTime)
        }
    }
    /**
     * 点击筛选
     */
    fun selectTextView(type : Int,select : Int){
        val list = if (type == 0) {
            selectType = select
            typeTextViewList
        }else{
            selectTime = select
            timeTextViewList
        }
        list.forEachIndexed { index, textView ->
            AppUtil.selectCheckGrayBtn(this@FollowUpListActivity, index == select, textView)
        }
    }

    override fun createObserver() {
        // Each emission, whether a first page, a later page or an error, is handed to
        // recyclerViewLoad along with the load service, adapter and refresh views.
        resquestModel.uiState.observe(this, Observer { it ->
            resquestModel.recyclerViewLoad(it,loadsir,adapter, swipeRefresh,recyclerView)
        })
    }

    /**
     * Shows the loading view, then asks for the first page with the filter state set by
     * initSearchView.
     */
    fun lazyLoadData() {
        loadsir.showCallback(LoadingCallback::class.java)
        resquestModel.getFollowUpList(selectType,startTime,endTime,true, recyclerView)
    }


    /**
     * 保存时间筛选
     */
    fun save(){
        if(selectTime > -1){
            when(selectTime){
                0 -> {  //近三个月
                    startTime = TimeUtils.getString(
                        Date(),
                        TimeUtils.getSafeDateFormat("yyyy/MM/dd"), -90 * 24 * 60 * 60 * 1000L,1
                    )
                    endTime = TimeUtils.getString(
                        Date(),
                        TimeUtils.getSafeDateFormat("yyyy/MM/dd"), 0,1
                    )
                }
                1 -> {    //近半年
                    startTime = TimeUtils.getString(
                        Date(),
                        TimeUtils.getSafeDateFormat("yyyy/MM/dd"), -180 * 24 * 60 * 60 * 1000L,1
                    )
                    endTime = TimeUtils.getString(
                        Date(),
                        TimeUtils.getSafeDateFormat("yyyy/MM/dd"), 0,1
                    )
                }
                2 -> {     //近一年
                    startTime = TimeUtils.getString(
                            Date(),
                            TimeUtils.getSafeDateFormat("yyyy/MM/dd"), -360 * 24 * 60 * 60 * 1000L,1
                        )
                    endTime = TimeUtils.getString(
                            Date(),
                            TimeUtils.getSafeDateFormat("yyyy/MM/dd"), 0,1
                        )
                }
            }
        }else{
            // Custom dates come from the edit fields the picker writes to, parsed with the same
            // yyyy/MM/dd pattern.
            startTime = findViewById<TextView>(R.id.tv_ed_start_time).text.toString()
            endTime = findViewById<TextView>(R.id.tv_ed_end_time).text.toString()
            val start = TimeUtils.getDate(startTime, TimeUtils.getSafeDateFormat("yyyy/MM/dd"), 0,1)
            val end = TimeUtils.getDate(endTime, TimeUtils.getSafeDateFormat("yyyy/MM/dd"), 0,1)
            // Equal dates pass; only a start after the end is rejected, and then the panel stays
            // open, nothing is reloaded and the applied range stays.
            if(start.compareTo(end) > 0){  //开始时间大于结束时间
                // tv_start_time and tv_end_time still show the last applied range, so reading them
                // back undoes the rejected edit.
                startTime = findViewById<TextView>(R.id.tv_start_time).text.toString()
                endTime = findViewById<TextView>(R.id.tv_end_time).text.toString()
                ToastImgUtil.showShort("开始时间不能大于结束时间")
                return
            }
        }

        // These displays record the applied range, which the rejection branch above restores from.
        findViewById<TextView>(R.id.tv_start_time).text = startTime
        findViewById<TextView>(R.id.tv_end_time).text = endTime

        resquestModel.getFollowUpList(selectType,startTime,endTime,true, recyclerView)
        findViewById<LinearLayout>(R.id.ll_search).visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        BusManager.getBus().unregister(this)
    }

    /**
     * Ignores any event that is not an ActivityEvent, and closes the screen only for router value
     * "APP_NO_MAIN" with type 4.
     */
    @Subscribe
    fun onBusEvent(iEvent: IEvent?) {
        if (iEvent !is ActivityEvent) {
            return
        }
        if ("APP_NO_MAIN" == iEvent.getRouterValue() && 4 == iEvent.getType()) {
            finish()
        }
    }

}
