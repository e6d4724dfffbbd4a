/*
 * Shows one resident's health record: it reads a personId from the launching intent, asks
 * HealthRecordsModel for that person's health data, and, when the result arrives, fills a header
 * and a three-row list of the latest blood pressure, blood sugar and temperature readings. Data
 * flows one way: refresh starts the request, the uiState observer stores the result in healthInfo,
 * then initTopView and initListView render it. Click handlers in ProxyClick and in each list row
 * open web pages, follow-up, chat and data-entry screens. They pass along personId, the session
 * token and the loaded person fields. Those that dereference healthInfo with !! rely on a
 * successful load having happened first.
 */
package com.evnolio.doctor.business.resident.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landetor.lt.base.base.BaseActivity
import com.landetor.lt.base.bean.recond.BaseHealthInfo
import com.landetor.lt.base.bean.recond.BloodBean
import com.landetor.lt.base.bean.resident.HealthInfo
import com.landetor.lt.base.constants.BaseConstant
import com.landetor.lt.base.net.AppApi
import com.landetor.lt.base.utils.CacheUtil
import com.landetor.lt.common.callback.BaseAdapterListener
import com.landetor.lt.common.constants.ComConstant
import com.landetor.lt.common.eventbus.ActivityEvent
import com.landetor.lt.common.eventbus.BusManager
import com.landetor.lt.common.eventbus.IEvent
import com.landetor.lt.common.eventbus.Subscribe
import com.landetor.lt.common.helper.GlideHelper
import com.landetor.lt.common.util.AppUtil
import com.landetor.lt.common.util.CallUtil
import com.landetor.lt.common.util.ConvertUtils
import com.landetor.lt.common.util.StringUtil
import com.landetor.lt.common.util.ToastImgUtil
import com.landetor.lt.common.weight.popup.SelectListWithColPopu
import com.landetor.lt.common.weight.recyclerview.CommonListView
import com.landetor.lt.common.weight.toolbar.ToolBarView
import com.tencent.qcloud.tim.uikit.helper.IMHelper
import com.evnolio.doctor.R
import com.evnolio.doctor.business.resident.requestmodel.HealthRecordsModel
import com.evnolio.doctor.business.resident.viewmodel.ResidentViewModel
import com.evnolio.doctor.databinding.ActivityHealthRecordsBinding
import java.util.Date

/**
 * Implements PopuClickInterface so the phone popup reports the chosen option back to
 * PopuClickListen.
 */
class HealthRecordsActivity : BaseActivity<ResidentViewModel,ActivityHealthRecordsBinding>(), SelectListWithColPopu.PopuClickInterface {
    /**
     * Stays an empty string when the intent carries no personId, and is then sent as-is to the
     * request and every built URL.
     */
    private var personId=""
    /**
     * Assigned only by the uiState observer on success, so it is null until the first successful
     * load.
     */
    private var healthInfo:HealthInfo?=null
    override fun layoutId():Int = R.layout.activity_health_records

    override fun initView(savedInstanceState: Bundle?) {
        if (intent.hasExtra("personId")){
            // The !! throws if the extra key exists but holds a null string.
            personId =intent.getStringExtra("personId")!!
        }
        mDatabind.viewmodel=mViewModel
        mDatabind.click=ProxyClick()
        findViewById<ToolBarView>(R.id.tbv_toolbar).setTitleBarType(1, "健康档案")
        // The bus delivers to onBusEvent only while registered; the matching unregister is in
        // onDestroy.
        BusManager.getBus().register(this)
    }

    override fun createObserver() {
        // On success the data is stored before initTopView runs, because initTopView reads
        // healthInfo. On failure only a toast is shown and the previously rendered views stay as
        // they were.
        resquestModel.uiState.observe(this,Observer{
            if (it.isSuccess){
                this.healthInfo=it.data
                initTopView()
                initListView()
            }else{
                ToastImgUtil.showShort(it.errMessage)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        BusManager.getBus().unregister(this);
    }
    /**
     * Built on the first toCall that finds a phone number, then reused on later taps.
     */
    private var popu: SelectListWithColPopu?=null


    @Subscribe
    fun onBusEvent(event: IEvent?) {
        event?.let {
            if (it is ActivityEvent){
                // A type 5 event on this screen's route reloads the data, while "APP_NO_MAIN" with
                // type 4 closes the screen; any other event is ignored.
                if (it.routerValue=="/deer/resident/health_reconds"&&it.type==5){
                    refresh()
                }
                if (it.routerValue=="APP_NO_MAIN" && it.type == 4) {
                    finish()
                }
            }
        }

    }

    /**
     * The result comes back asynchronously through the uiState observer set up in createObserver,
     * not as a return value.
     */
    fun refresh(){
        resquestModel.getPersonHealth(personId)
    }
    override fun onResume() {
        super.onResume()
        // Reloading on every resume makes readings entered in screens opened from here appear when
        // the user comes back.
        refresh()
    }
    /**
     * Position 0 dials and position 1 copies the number; other positions do nothing. The popup
     * only exists after toCall found a non-empty phone, so healthInfo has been loaded by then.
     */
    override fun PopuClickListen(v: View, position: Int, tag: Int) {
       if (position == 0) {
            CallUtil.call(this, healthInfo!!.person.phone)
        } else if (position == 1) {
            AppUtil.clipTxt(healthInfo!!.person.phone)
            ToastImgUtil.showShort("电话号码已复制")
        }
    }
    inner class ProxyClick{
        fun toCall(){
            // No popup is offered when the resident has no phone number, or none has loaded yet.
            if (StringUtils.isEmpty(healthInfo?.person?.phone)){
                return
            }
            // The first call constructs the popup and sets its title; each later call reuses that
            // instance and calls show.
            if (popu==null) {
                popu = SelectListWithColPopu(
                    this@HealthRecordsActivity,
                    findViewById<TextView>(R.id.tv_call),
                    this@HealthRecordsActivity,
                    arrayListOf("拨打电话", "复制文本"),
                    true,
                    true,
                    R.color.text_color_gren,
                    1
                )
                popu?.setTitle(healthInfo!!.person.phone)
            }else{
                popu?.show()
            }
        }
        //电子病历
        fun toIntervention(){
            // The session token and personId travel to the web page as URL parameters.
            ARouter.getInstance().build("/deer/main/web").withString("url", "${AppApi.BASE_WEB_URL}h5/emr/index.html#/?token=${ComConstant.token}&personId=${personId}&source=doctor").withString("title", "电子病历").navigation()
        }
        //约定随访
        fun toFollowUp(){
            ARouter.getInstance().build("/deer/followup/recond_tab").withString("personId",personId).navigation()
        }
        //问卷调查
        fun toQuestionnaire(){
            ARouter.getInstance().build("/deer/main/web").withString("url", AppApi.BASE_WEB_URL+String.format("h5/health/index.html#/questionList/?token=%s&personId=%s&scence=doctor&sex=%s",ComConstant.token,personId,healthInfo?.person?.sex ?: "")).withString("title", "调查问卷").navigation()
        }
        //历史健康数据
        fun toHealthHistory(){
            // Date().time appends the current time in milliseconds. The sex parameter becomes an
            // empty string when no data has loaded yet.
            ARouter.getInstance().build("/deer/main/web").withString("url", AppApi.BASE_WEB_URL+String.format("h5/health/index.html#/healthList/?token=%s&personId=%s&date=%s&scence=doctor&sex=%s",ComConstant.token,personId,Date().time,healthInfo?.person?.sex ?: "")).withString("title", "健康史").navigation()
        }
        //身体指标
        fun toHealthRecond(){
            ARouter.getInstance().build("/deer/main/web").withString("url", AppApi.BASE_WEB_URL+String.format("h5/health/index.html#/healthData/?token=%s&personId=%s&date=%s&scence=doctor",ComConstant.token,personId,Date().time)).withString("title", "身体指标").navigation()
        }
        //个人资料
        fun toPersonData(){
            ARouter.getInstance().build("/deer/main/web").withString("url", AppApi.BASE_WEB_URL+String.format("h5/health/index.html#/person/?token=%s&personId=%s&date=%s&scence=doctor",ComConstant.token,personId,Date().time)).withString("title", "个人资料").navigation()
        }
        //全部测量
        fun toMeasure(type:Int){
            // The row type is shifted by one for the active parameter. For example, blood pressure
            // (type 0) opens with active=1 and temperature (type 2) with active=3.
            ARouter.getInstance().build("/deer/main/web").withString(
                "url",
                String.format("%sh5/distr/Statistics/index.html?active=%s&token=%s&personId=%s&date=%s&doctorId=%s&source=doctor",AppApi.BASE_WEB_URL,(type+1).toString(),ComConstant.token,personId,Date().time,CacheUtil.getDoctorId())
            ).withString("title", "全部测量").navigation()
        }
        //聊天
        fun toChat(){
            // Chat starts only once a person has been loaded, since every argument comes from
            // healthInfo.person.
            if (healthInfo!=null && healthInfo?.person!=null) {
                IMHelper.getInstance().startChat(
                    healthInfo!!.person.imAccount,
                    healthInfo!!.person.name,
                    healthInfo!!.person.sex,
                    healthInfo!!.person.headImg,
                    healthInfo!!.person.userId
                )
            }
        }
    }

    /**
     * Created on first access. Because it is obtained through ViewModelProvider with this activity
     * as owner, the same HealthRecordsModel instance is returned for the activity's lifetime.
     */
    private val resquestModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(
            this.application
        )).get(HealthRecordsModel::class.java)
    }

    //顶部 个人控件的详情
    fun initTopView(){
        // The whole header is left untouched when no person is present in the result.
        if (healthInfo!=null&&healthInfo!!.person!=null){
            if (StringUtils.isEmpty(healthInfo!!.person.headImg)){
                findViewById<ImageView>(R.id.iv_photo).setImageResource(R.mipmap.ic_ava)
            }else{
                GlideHelper.setRoundImage(healthInfo!!.person.headImg,findViewById(R.id.iv_photo))
            }
            findViewById<TextView>(R.id.tv_name).setText(healthInfo!!.person.name)
            // Only a sex value whose string form is "0" shows the woman icon; any other value
            // shows the man icon.
            findViewById<ImageView>(R.id.iv_sex).setImageResource(if ("0"==healthInfo!!.person.sex.toString()) R.mipmap.common_ic_woman else R.mipmap.common_ic_man)
            findViewById<TextView>(R.id.tv_age).setText(healthInfo!!.person.age.toString()+"岁")
            findViewById<TextView>(R.id.tv_address).setText(healthInfo!!.person.currentAddress)
            // The address line is hidden rather than shown blank when the address is empty.
            findViewById<TextView>(R.id.tv_address).setVisibility(if (StringUtils.isEmpty(healthInfo!!.person.currentAddress))View.GONE else View.VISIBLE)
            findViewById<TextView>(R.id.tv_call).setText(if (StringUtils.isEmpty(healthInfo!!.person.phone)) "暂无电话" else healthInfo!!.person.phone)

            // Matching tags only ever make the hypertension or diabetes labels visible; nothing in
            // this method hides them again on a later refresh.
            if (healthInfo!!.personTags !=null && healthInfo!!.personTags.size>0){
                healthInfo!!.personTags.forEach {
                    if ("高血压" == it.tagName) {
                        findViewById<TextView>(R.id.tv_pressure).setVisibility(View.VISIBLE)
                    }
                    if ("糖尿病"== it.tagName){
                        findViewById<TextView>(R.id.tv_sugar).setVisibility(View.VISIBLE)
                    }
                }
            }
        }
    }
    //个人测量数据
    private fun initListView(){
        // The list always holds exactly three rows in the fixed order blood pressure, blood sugar,
        // temperature. A missing reading is replaced by an empty BloodBean carrying only its
        // dataType, so the row still renders with "--" placeholders.
        val recondList= mutableListOf<BloodBean>()
        //血压
        val bloodBean=resquestModel.uiState.value?.data?.newestBloodPressure
        if (bloodBean==null){
            recondList.add(BloodBean().setDataType(0.toString()))
        }else{
            // dataType is written onto the server's bean as well, because convert chooses the row
            // layout from it alone.
            bloodBean.setDataType(0.toString())
            recondList.add(bloodBean)
        }
        //血糖
        val sugarBean=resquestModel.uiState.value?.data?.newestBloodSugar
        if (sugarBean==null){
            recondList.add(BloodBean().setDataType(1.toString()))
        }else{
            sugarBean.setDataType(1.toString())
            recondList.add(sugarBean)
        }
        //体温
        val temperatureBean=resquestModel.uiState.value?.data?.newestTemperature
        if (temperatureBean==null){
            recondList.add(BloodBean().setDataType(2.toString()))
        }else{
            temperatureBean.setDataType(2.toString())
            recondList.add(temperatureBean)
        }

        findViewById<CommonListView>(R.id.clv_list).setData(0, R.layout.item_recond_list, recondList, object : BaseAdapterListener {
            override fun convert(tag: Int, helper: BaseViewHolder, item: Any?) {
            val bloodInfo =item as BloodBean
            // An unparseable or missing dataType falls back to 0 and renders as a blood pressure
            // row.
            val type:Int =ConvertUtils.string2int(bloodInfo.dataType,0)
            helper.setText(R.id.tv_type_name,BaseHealthInfo.getName(type))
            when(type){
                //血压
                0->{
                    //收缩压
                    var sbpWarn="--"
                    //舒张压
                    var dbpWarn="--"
                    // Each half defaults to "--". If systolic is present but diastolic missing,
                    // the value reads "<systolic warning>/--"; if systolic is missing the whole
                    // value is just "--".
                    if (!StringUtils.isEmpty(bloodInfo.highPressure)){
                        sbpWarn= BaseHealthInfo.getHighPressureWarning(ConvertUtils.string2int(bloodInfo.highPressure,0))
                    }
                    if (!StringUtils.isEmpty(bloodInfo.lowPressure)){
                        dbpWarn= BaseHealthInfo.getLowPressureWarning(ConvertUtils.string2int(bloodInfo.lowPressure,0))
                    }
                    val value:String="${sbpWarn}/$dbpWarn"
                    // Html.fromHtml renders the text returned by the warning helpers as HTML
                    // rather than as plain text.
                    helper.setText(R.id.tv_recond_value,Html.fromHtml(if (StringUtils.isEmpty(bloodInfo.highPressure)) "--" else value))
                    helper.setText(R.id.tv_heart_rate,"心率: ${if (!StringUtils.isEmpty(bloodInfo.heartRate)) bloodInfo.heartRate else "--"}次/分")
                    helper.getView<TextView>(R.id.tv_sugar_state).setVisibility(View.GONE)
                    helper.getView<TextView>(R.id.tv_heart_rate).setVisibility(View.VISIBLE)
                    // The report button appears only when a systolic value exists, so an empty
                    // placeholder row cannot open a report.
                    helper.getView<TextView>(R.id.rb_look).setVisibility(if (StringUtils.isEmpty(bloodInfo.highPressure))View.GONE else View.VISIBLE)
                }
                //血糖
                1->{
                    helper.setText(R.id.tv_recond_value,Html.fromHtml(if (!StringUtils.isEmpty(bloodInfo.bloodSugar)) BaseHealthInfo.getSugarWrning(ConvertUtils.string2int(bloodInfo.diseaseLevel,0),bloodInfo.bloodSugar) else "--"))
                    // state is 1-based, so "3" maps to index 2. A missing state defaults to 1 and
                    // index 0, and any out-of-range result is clamped to 0 so the array access
                    // stays in bounds.
                    var stateIndex=ConvertUtils.string2int(bloodInfo.state,1)-1
                    if (stateIndex>=BaseConstant.SUGAR_TIME_TYPE.size||stateIndex<0){
                        stateIndex=0
                    }
                    helper.setText(R.id.tv_sugar_state,"(${BaseConstant.SUGAR_TIME_TYPE[stateIndex]})")
                    helper.getView<TextView>(R.id.tv_heart_rate).setVisibility(View.GONE)
                    helper.getView<TextView>(R.id.rb_look).setVisibility(if (StringUtils.isEmpty(bloodInfo.bloodSugar))View.GONE else View.VISIBLE)
                }
                //体温
                2->{
                    helper.setText(R.id.tv_recond_value,Html.fromHtml(if (!StringUtils.isEmpty(bloodInfo.temperature)) BaseHealthInfo.getTemperatureWrning(ConvertUtils.string2int(bloodInfo.diseaseLevel,0),bloodInfo.temperature) else "--"))
                    helper.getView<TextView>(R.id.tv_sugar_state).setVisibility(View.GONE)
                    helper.getView<TextView>(R.id.tv_heart_rate).setVisibility(View.GONE)
                    // Temperature rows never offer the report button, regardless of data.
                    helper.getView<TextView>(R.id.rb_look).setVisibility(View.GONE)
                }

            }
            helper.setText(R.id.tv_unit_name,BaseHealthInfo.getUnit(type))
            if (!StringUtils.isEmpty(bloodInfo.createTime)){
                // createTime is read as epoch milliseconds, with unparseable text becoming 0L. The
                // part of the formatted date that matches today's date is replaced
                // case-sensitively with "今天".
                val dateFormate=TimeUtils.date2String(TimeUtils.getDate(ConvertUtils.string2long(bloodInfo.createTime,0L),0L,TimeConstants.MSEC))
                val dateNow = TimeUtils.date2String(Date())
                val resultString = dateFormate.replace(StringUtil.getDateStr(dateNow),"今天",false)
                helper.setText(com.evnolio.avkit.R.id.tv_time, resultString)
            }else{
                // Clearing the time is needed because view holders are recycled and could
                // otherwise keep another row's time.
                helper.setText(com.evnolio.avkit.R.id.tv_time, "")
            }
           helper.getView<View>(R.id.rb_measure).setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // ProxyClick is an inner class, so a fresh instance still reads this
                    // activity's personId and token.
                    ProxyClick().toMeasure(type)
                }

            })
            //报告详情
            helper.getView<View>(R.id.rb_look).setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    ARouter.getInstance().build("/deer/resident/recond_report")
                        .withInt("type",type)
                        .withSerializable("bean",bloodInfo)
                        .navigation()
                }
            })
            //录入数据
            helper.getView<View>(R.id.rb_write).setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // Nothing happens when the loaded person has no userId. Temperature rows open
                    // their own input screen, while the other two types share one input screen
                    // told apart by type.
                    val userId = resquestModel.uiState.value?.data?.person?.userId
                    if (!StringUtils.isEmpty(userId)){
                        if (type==2){
                            ARouter.getInstance().build("/deer/resident/input_temperature")
                                .withString("userId",resquestModel.uiState.value?.data?.person?.userId)
                                .navigation()
                        }else{
                            ARouter.getInstance().build("/deer/resident/recond_input")
                                .withInt("type",type)
                                .withString("userId",resquestModel.uiState.value?.data?.person?.userId).navigation()
                        }
                    }
                }
            })
            }
        })
    }

}
