/*
 * Shows a person's last seven days of blood pressure readings (type 0) or blood sugar readings
 * (type 1) as counters, a table and a line chart. initView reads the type and the person's record
 * from the intent, hides the chart and asks the request model for the data. The uiState observer
 * stores the reply in lastBean and calls setData, which fills the counters and then builds the
 * table and the chart from that same bean. The activity registers on the event bus in initView,
 * unregisters in onDestroy, and closes itself on one kind of ActivityEvent.
 */
package com.evnolio.doctor.business.resident.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.landetor.lt.base.base.BaseActivity
import com.landetor.lt.base.bean.recond.BaseHealthInfo
import com.landetor.lt.base.bean.recond.BloodBean
import com.landetor.lt.base.bean.recond.ChartBean
import com.landetor.lt.base.bean.recond.LastBloodDataInfo
import com.landetor.lt.base.constants.BaseConstant
import com.landetor.lt.base.helper.ChartHelper
import com.landetor.lt.base.utils.ChartUtil
import com.landetor.lt.common.callback.BaseAdapterListener
import com.landetor.lt.common.eventbus.ActivityEvent
import com.landetor.lt.common.eventbus.BusManager
import com.landetor.lt.common.eventbus.IEvent
import com.landetor.lt.common.eventbus.Subscribe
import com.landetor.lt.common.util.ConvertUtils
import com.landetor.lt.common.util.SettingUtil
import com.landetor.lt.common.util.StatusBarUtil
import com.landetor.lt.common.util.ToastImgUtil
import com.landetor.lt.common.weight.toolbar.ToolBarView
import com.evnolio.doctor.R
import com.evnolio.doctor.business.resident.requestmodel.RecondHistoryRequestModel
import com.evnolio.doctor.business.resident.viewmodel.RecondHistoryViewModel
import com.evnolio.doctor.databinding.ActivityRecondHistoryBinding
import kotlinx.android.synthetic.main.activity_recond_history.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RecondHistoryActivity : BaseActivity<RecondHistoryViewModel, ActivityRecondHistoryBinding>(), OnChartValueSelectedListener {
    /**
     * Picks the layout of every part of the page: 0 means blood pressure fields and columns; any
     * other value takes the blood sugar header, though initListView adds data rows only for 0 and
     * 1.
     */
    private var type = 0
    /**
     * Replaced in initParam by the "bean" extra; only its personId is used, as the person to load
     * data for.
     */
    private var bloodBean = BloodBean()
    /**
     * A model distinct from mViewModel, which the layout binds to. It is scoped to this activity
     * and created on first access; it does the load and holds uiState.
     */
    private val resquestModel: RecondHistoryRequestModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
            RecondHistoryRequestModel::class.java)
    }
    private var chartHelper: ChartHelper? = null
    private var chartBean: ChartBean? = null
    /**
     * Set only by the uiState observer on success; until then setData does nothing.
     */
    private var lastBean: LastBloodDataInfo? = null
    private var listBeans: List<BloodBean>? = null


    protected fun initParam() {
        type = intent.getIntExtra("type", 0)
        // Whoever starts this activity must put a BloodBean under "bean"; a missing extra makes
        // this non-null cast throw.
        bloodBean = intent.getSerializableExtra("bean") as BloodBean
    }

    override fun layoutId(): Int {
        return R.layout.activity_recond_history
    }

    override fun initView(savedInstanceState: Bundle?) {
        initParam()
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        StatusBarUtil.setColor(this@RecondHistoryActivity, SettingUtil.getColor(this@RecondHistoryActivity), 0)
        // The title joins the display name that BaseHealthInfo gives for type with fixed text on
        // either side.
        findViewById<ToolBarView>(R.id.tbv_toolbar).setTitleBarType(1, "近7天" + BaseHealthInfo.getName(type) + "数据")
        // An empty noDataText keeps the chart blank before data arrives, and INVISIBLE still keeps
        // its space until initChartView sets VISIBLE or GONE.
        lc_chart.noDataText = ""
        lc_chart.visibility = View.INVISIBLE
        resquestModel.getLatelyBloodData(type, bloodBean.personId)
        // Paired with unregister in onDestroy so the bus drops this activity when it is destroyed.
        BusManager.getBus().register(this)
    }

    private fun setData() {
        if (lastBean != null) {
            // 统计区间：6天前至今天
            val statisticsTimeStr = TimeUtils.date2String(
                TimeUtils.getDate(Date(), -6, TimeConstants.DAY),
                SimpleDateFormat("MM-dd", Locale.getDefault())
            ) +
                    "~" + "今天"
            tv_statistics_time.text = statisticsTimeStr
            tv_count_total.text = lastBean!!.cnt.toString() + "次"
            tv_count_law.text = lastBean!!.lowCnt.toString() + "次"
            // The warning count comes from a different field per type: xtCrisisNum for blood
            // sugar, xyCrisisNum otherwise.
            tv_count_warning.text = (if (type == 1) lastBean!!.xtCrisisNum else lastBean!!.xyCrisisNum).toString() + "次"
            tv_count_normal.text = lastBean!!.normalCnt.toString() + "次"
            tv_count_height.text = lastBean!!.highCnt.toString() + "次"
            // The same range label is reused for the history and measurement headers, so all three
            // sections name the same seven days.
            tv_hostory_time.text = statisticsTimeStr
            tv_measure_time.text = statisticsTimeStr
            initListView()
            initChartView()
        }
    }

    /**
     * Row 0 is always a header of column titles; each reading in lastBean.list adds a row after
     * it. That is why convert treats layoutPosition 0 as a header and not as a reading.
     */
    private fun initListView() {
        val baseHealthInfoList = ArrayList<BaseHealthInfo>()
        if (type == 0) {
            baseHealthInfoList.add(
                BaseHealthInfo().setValue("收缩/舒张压\nmmHg")
                    .setOtherValue("心率\n次/分")
                    .setMeasuretime("测量日期\n时间")
            )
        } else {
            baseHealthInfoList.add(
                BaseHealthInfo().setValue("血糖值\nmmol/L")
                    .setOtherValue("测量\n时间段")
                    .setMeasuretime("测量日期\n时间")
            )
        }
        listBeans = lastBean!!.list
        if (listBeans != null) {
            if (listBeans!!.size > 0) {
                for (bloodBean in listBeans!!) {
                    when (type) {
                        0 -> baseHealthInfoList.add(
                            BaseHealthInfo().setType(type)
                                .setSystolicpressure(bloodBean.highPressure)
                                .setDiastolicpressure(bloodBean.lowPressure)
                                .setValue(bloodBean.highPressure.toString() + "/" + bloodBean.lowPressure)
                                .setOtherValue(bloodBean.heartRate)
                                .setMeasuretime(bloodBean.createTimeStr)
                                .setDiseaseLevel(bloodBean.diseaseLevel)
                        )
                        // The state is a 1-based index into SUGAR_TIME_TYPE, so state "1" picks
                        // the first entry; as on the report, any other value shows the first one too.
                        1 -> baseHealthInfoList.add(
                            BaseHealthInfo().setType(type)
                                .setValue(bloodBean.bloodSugar)
                                .setOtherValue(BaseConstant.SUGAR_TIME_TYPE.getOrNull(ConvertUtils.string2int(bloodBean.state, 0) - 1) ?: BaseConstant.SUGAR_TIME_TYPE[0])
                                .setMeasuretime(bloodBean.createTimeStr)
                                .setDiseaseLevel(bloodBean.diseaseLevel)
                        )
                    }
                }
            }
        }
        clv_list.setData(
            0,
            R.layout.item_recond_history,
            baseHealthInfoList,
            object : BaseAdapterListener {
                override fun convert(tag: Int, helper: BaseViewHolder, item: Any) {
                    val info = item as BaseHealthInfo
                    helper.setText(R.id.tv_type, info.value)
                    helper.setText(R.id.tv_other, info.otherValue)
                    helper.setText(R.id.tv_time, info.measuretime)
                    if (info.type == 0) {
                        // Levels "0" and "1", and the header row, hide the red marker with
                        // INVISIBLE so the column keeps its width; any other level shows it.
                        if ("0" == info.diseaseLevel || "1" == info.diseaseLevel || helper.layoutPosition == 0) {
                            helper.getView<View>(R.id.v_red).visibility = View.INVISIBLE
                            helper.setTextColor(R.id.tv_type, ContextCompat.getColor(this@RecondHistoryActivity, R.color.text_color_main))
                        } else {
                            helper.getView<View>(R.id.v_red).visibility = View.VISIBLE
                            helper.setTextColor(R.id.tv_type, ContextCompat.getColor(this@RecondHistoryActivity, R.color.text_color_main))
                        }
                        // Data rows replace the plain "high/low" text with HTML built from the two
                        // pressures, parsed with 0 as the fallback.
                        if (helper.layoutPosition > 0) {
                            helper.setText(
                                R.id.tv_type, Html.fromHtml(
                                    BaseHealthInfo.getPressureWarning(
                                        ConvertUtils.string2int(info.systolicpressure,0),
                                        ConvertUtils.string2int(info.diastolicpressure,0)
                                    )
                                )
                            )
                        }
                    } else {
                        // For blood sugar only level "0" counts as unmarked. The marker is GONE
                        // rather than INVISIBLE, and any other level also turns the value red.
                        if ("0" == info.diseaseLevel || helper.layoutPosition == 0) {
                            helper.getView<View>(R.id.v_red).visibility = View.GONE
                            helper.setTextColor(R.id.tv_type, ContextCompat.getColor(this@RecondHistoryActivity, R.color.text_color_main))
                        } else {
                            helper.getView<View>(R.id.v_red).visibility = View.VISIBLE
                            helper.setTextColor(R.id.tv_type, ContextCompat.getColor(this@RecondHistoryActivity, R.color.text_color_state_red))
                        }
                    }
                }
            })
    }

    private fun initChartView() {
        // The chart and its legend row show only when result has at least one day; otherwise both
        // are GONE and take no space.
        if (lastBean != null && lastBean!!.result != null && lastBean!!.result!!.size > 0) {
            lc_chart.visibility = View.VISIBLE
            ll_state.visibility = View.VISIBLE
            val baseHealthInfoList = ArrayList<BaseHealthInfo>()
            // Blood pressure: one point per non-null day in result. A day with bloodData becomes a
            // full entry; a day without it becomes an entry carrying only its date, so the axis
            // still has that day. Null days are skipped, so the list can be shorter than result.
            if (type == 0) {
                run {
                    var i = 0
                    val resultCount = lastBean!!.result!!.size
                    while (i < resultCount) {
                        if (lastBean!!.result!![i] != null) {
                            if (lastBean!!.result!![i]!!.bloodData != null) {
                                baseHealthInfoList.add(
                                    BaseHealthInfo.getBaseHealthInfoByBean(lastBean!!.result!![i]!!.bloodData)
                                )
                            } else {
                                baseHealthInfoList.add(
                                    BaseHealthInfo().setMeasuretime(lastBean!!.result!![i]!!.date)
                                )
                            }
                        }
                        i++
                    }
                }
            } else {
                // Blood sugar: each day in result gets exactly one entry. It is the first reading
                // in list whose createTimeStr shares the day's first 11 characters and whose state
                // is "1", or else a date-only entry. For example, a day with readings in states
                // "2" then "1" charts the second one; two state "1" readings chart the earlier one
                // in list order.
                run {
                    var i = 0
                    val resultCount = lastBean!!.result!!.size
                    while (i < resultCount) {
                        var isHave = false
                        var j = 0
                        // A null list, as initListView tolerates, matches no reading.
                        val listCount = lastBean!!.list?.size ?: 0
                        while (j < listCount) {
                            if (lastBean!!.result!![i]!!.date.substring(0, 11) == lastBean!!.list!![j].createTimeStr.substring(0, 11) && "1" == lastBean!!.list!![j].state) {
                                baseHealthInfoList.add(
                                    BaseHealthInfo.getBaseHealthInfoByBean(lastBean!!.list!![j])
                                )
                                isHave = true
                                break
                            }
                            j++
                        }
                        if (!isHave) {
                            baseHealthInfoList.add(
                                BaseHealthInfo().setMeasuretime(lastBean!!.result!![i]!!.date)
                            )
                        }
                        i++
                    }
                }
                var max = Math.round(0f)
                var min = Math.round(20f)
                var i = 0
                val listCount = lastBean!!.list?.size ?: 0
                while (i < listCount) {
                    val value = ConvertUtils.string2float(lastBean!!.list!![i].bloodSugar, 0f)
                    if (value > 0) {
                        max = ChartUtil.getMaxValue(max, value)
                        min = ChartUtil.getMinValue(min, value, 5f)
                    }
                    i++
                }
            }
            // chartBean is built from the per-day list, and initChart gets this activity as the
            // value-selection listener; the same chartBean is then handed to v_chart.
            chartHelper = ChartHelper()
            chartBean = ChartUtil.getChartBean(this@RecondHistoryActivity, baseHealthInfoList, type)
            chartHelper!!.initChart(this@RecondHistoryActivity, lc_chart, this, chartBean, type)
            // Only blood sugar has the extra daily high and low view, and only when the server
            // sent at least one such entry.
            if (type == 1 && lastBean!!.dailyMaxMinBloodSugar != null && lastBean!!.dailyMaxMinBloodSugar!!.size > 0) {
                v_chart.setList(lastBean!!.dailyMaxMinBloodSugar, chartBean)
            }
            tv_unit.text = "单位: " + BaseHealthInfo.getUnit(type)
            // The two legend swatches use the first two chart line colours, and each label comes
            // from getUnitNameByType with index 0 or 1.
            v_1.setBackgroundColor(Color.parseColor(BaseConstant.CHART_LINE_COLORS[0]))
            v_2.setBackgroundColor(Color.parseColor(BaseConstant.CHART_LINE_COLORS[1]))
            tv_1.text = BaseHealthInfo.getUnitNameByType(type, 0)
            tv_2.text = BaseHealthInfo.getUnitNameByType(type, 1)
        } else {
            lc_chart.visibility = View.GONE
            ll_state.visibility = View.GONE
        }
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {}
    override fun onNothingSelected() {}
    override fun createObserver() {
        // On failure only a toast is shown; lastBean and the views keep whatever the last success
        // set.
        resquestModel.uiState.observe(this, Observer {
            it.run {
                if (it.isSuccess) {
                    lastBean = it.data
                    setData()
                } else {
                    ToastImgUtil.showShort(it.errMessage)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        BusManager.getBus().unregister(this)
    }

    /**
     * Any other event, and an ActivityEvent with another routerValue or type, leaves the page
     * open.
     */
    @Subscribe
    fun onBusEvent(event: IEvent?) {
        // 收到关闭事件时结束页面
        if (event is ActivityEvent) {
            if (event.routerValue == "APP_NO_MAIN") {
                if (event.type == 4) {
                    finish()
                }
            }
        }
    }

    /**
     * Bound to the layout's click variable in initView.
     */
    inner class ProxyClick {

        fun toChat() {
       }
    }
}
