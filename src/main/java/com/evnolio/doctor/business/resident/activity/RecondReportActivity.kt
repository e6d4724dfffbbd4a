/*
 * Shows one blood-pressure reading (type 0) or blood-sugar reading (type 1) passed in the intent,
 * then requests its appraisal report and renders the warning, assessment and guidance text and a
 * colored level scale. initView reads the extras, binds the layout, sends the report request and
 * registers on the event bus. createObserver feeds the request model's two LiveData streams into
 * the suggestion fields, and each success calls setData, which then calls initStep. The bus
 * registration from initView is released in onDestroy, and an APP_NO_MAIN event of type 4 closes
 * the screen.
 */
package com.evnolio.doctor.business.resident.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.landetor.lt.base.base.BaseActivity
import com.landetor.lt.base.bean.recond.BaseHealthInfo
import com.landetor.lt.base.bean.recond.BloodBean
import com.landetor.lt.base.bean.recond.BloodSuggest
import com.landetor.lt.base.constants.BaseConstant
import com.landetor.lt.common.eventbus.ActivityEvent
import com.landetor.lt.common.eventbus.BusManager
import com.landetor.lt.common.eventbus.IEvent
import com.landetor.lt.common.eventbus.Subscribe
import com.landetor.lt.common.util.AppUtil
import com.landetor.lt.common.util.ConvertUtils
import com.landetor.lt.common.util.SettingUtil
import com.landetor.lt.common.util.StatusBarUtil
import com.landetor.lt.common.util.ToastImgUtil
import com.landetor.lt.common.weight.step.LineStepView
import com.landetor.lt.common.weight.toolbar.ToolBarView
import com.evnolio.doctor.R
import com.evnolio.doctor.business.resident.requestmodel.RecondReportRequestModel
import com.evnolio.doctor.business.resident.viewmodel.RecondReportViewModel
import com.evnolio.doctor.databinding.ActivityRecondReportBinding

class RecondReportActivity : BaseActivity<RecondReportViewModel, ActivityRecondReportBinding>() {
    /**
     * The type extra defaults to 0 when absent, but the cast on the bean extra is non-null, so the
     * caller must put a serialized BloodBean under "bean" or this throws.
     */
    protected fun initParam() {
        type = getIntent().getIntExtra("type", 0)
        bloodBean = getIntent().getSerializableExtra("bean") as BloodBean


    }

    /**
     * 0 selects the blood-pressure layout and 1 the blood-sugar layout; any other value leaves the
     * value fields unset in setData, and initStep returns without drawing a scale.
     */
    private var type: Int = 0

    /**
     * Created lazily on first access, which is the report request in initView, and scoped to this
     * activity with the application factory.
     */
    private val resquestModel: RecondReportRequestModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(RecondReportRequestModel::class.java)
    }

    private var bloodBean = BloodBean()
    /**
     * setData reads this as the pressure suggestion from uiState or as the single suggestion from
     * uiSugarState.
     */
    private var suggestBean: BloodSuggest = BloodSuggest()
    /**
     * Only uiState assigns this, so on the sugar path it keeps the empty default and adds nothing
     * to the text.
     */
    private var heartSuggestBean: BloodSuggest = BloodSuggest()

    override fun layoutId(): Int = R.layout.activity_recond_report

    override fun initView(savedInstanceState: Bundle?) {
        // Must run first, because the toolbar title, history caption and report request all read
        // type and bloodBean.
        initParam()
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        StatusBarUtil.setColor(this, SettingUtil.getColor(this), 0)
        findViewById<ToolBarView>(R.id.tbv_toolbar).setTitleBarType(1,BaseHealthInfo.getName(type))
        findViewById<TextView>(R.id.tv_history).text = if (type == 0) "近7天血压数据" else "近7天血糖数据"
        // The result is delivered asynchronously to the observers registered in createObserver,
        // which then trigger setData.
        resquestModel.getAppraisalReport(type, bloodBean.id)
        BusManager.getBus().register(this)
    }

    override fun createObserver() {
        // Recolors the status bar whenever the shared app color changes; null values are ignored.
        shareViewModel.appColor.observe(this, Observer { integer ->
            if (integer != null) {
                StatusBarUtil.setColor(this, integer, 0)
            }
        })
        // A successful report carries both a pressure and a heart suggestion; data!! throws if a
        // success arrives without data, and a failure only shows a toast.
        resquestModel.uiState.observe(this, Observer { state ->
            if (state.isSuccess) {
                suggestBean = state.data!!.pressureSuggest
                heartSuggestBean = state.data!!.heartSuggest
                setData()
            } else {
                ToastImgUtil.showShort(state.errMessage)
            }
        })
        resquestModel.uiSugarState.observe(this, Observer { state ->
            if (state.isSuccess) {
                suggestBean = state.data!!
                setData()
            } else {
                ToastImgUtil.showShort(state.errMessage)
            }
        })
    }

    private fun setData() {
        when (type) {
            0 -> {
                findViewById<TextView>(R.id.tv_value).text = Html.fromHtml(
                    BaseHealthInfo.getPressureWarning(
                        ConvertUtils.string2int(bloodBean.highPressure, 0),
                        ConvertUtils.string2int(bloodBean.lowPressure, 0)
                    )
                )
                findViewById<TextView>(R.id.tv_unit).text = BaseHealthInfo.getUnit(type)
                findViewById<TextView>(R.id.tv_other).text = "心率：${bloodBean.heartRate}次/分"
            }
            1 -> {
                findViewById<TextView>(R.id.tv_value).text = Html.fromHtml(
                    BaseHealthInfo.getSugarWrning(
                        ConvertUtils.string2int(bloodBean.diseaseLevel, 0),
                        bloodBean.bloodSugar
                    )
                )
                findViewById<TextView>(R.id.tv_unit).text = BaseHealthInfo.getUnit(type)
                // The stored state is 1-based, so one is subtracted to index SUGAR_TIME_TYPE; for
                // example "3" gives index 2, while 0 gives -1 and an out-of-range value also falls
                // back to index 0.
                var state = ConvertUtils.string2int(bloodBean.state, 0) -1
                if (state >= BaseConstant.SUGAR_TIME_TYPE.size || state < 0) {
                    state = 0
                }
                findViewById<TextView>(R.id.tv_other).text = BaseConstant.SUGAR_TIME_TYPE[state]
                findViewById<TextView>(R.id.tv_other).setBackground(AppUtil.gray_whiteDrawable)
            }
        }
        // 预警描述放入警示信息，其余描述放入单次评估
        var warnContent = ""
        var assessment = ""
        if (suggestBean?.isWarn == true) {
            // Line breaks are stripped from a warning description, but a description sent to the
            // assessment keeps them.
            warnContent += suggestBean?.description!!.replace("\n","")
        } else {
            assessment += if (suggestBean == null) "" else suggestBean?.description
        }
        if (heartSuggestBean?.isWarn == true) {
            // The heart description is joined with a newline only when warnContent already has
            // text: a pressure warning "A" plus a heart warning "B" gives "A\nB", while a heart
            // warning alone gives just "B".
            warnContent += if(StringUtils.isEmpty(heartSuggestBean?.description)) "" else  "${if (StringUtils.isEmpty(warnContent)) "" else  "\n"}${heartSuggestBean?.description}"
        } else {
            // Same joining rule for the assessment, so a non-warning pressure description is
            // followed by the heart description on the next line.
            assessment += if(heartSuggestBean == null || StringUtils.isEmpty(heartSuggestBean?.description)) "" else  "${if (StringUtils.isEmpty(assessment)) "" else  "\n"}${heartSuggestBean?.description}"
        }

        // Each section is hidden whenever its combined text is empty.
        findViewById<TextView>(R.id.tv_warning_info).visibility = if (StringUtils.isEmpty(warnContent)) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_warning_info).text = warnContent
        findViewById<LinearLayout>(R.id.ll_assessment).visibility = if (StringUtils.isEmpty(assessment)) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_assessment_content).text = assessment
        if (suggestBean != null) {
            findViewById<TextView>(R.id.tv_assessment_title).text = "单次评估"
            // The tips block is hidden when the suggestion has no guidance text, although the
            // guide title and content are still assigned.
            findViewById<LinearLayout>(R.id.ll_tips).visibility = if (StringUtils.isEmpty(suggestBean?.suggest)) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.tv_guide_title).text = "指导建议"
            findViewById<TextView>(R.id.tv_guide_content).text = suggestBean?.suggest
        }

        initStep()
    }

    private fun initStep() {
        val data = mutableListOf<LineStepView.Bean>()
        var levels = arrayOf("低血压", "正常", "正常高", "一级", "二级", "三级")
        var cname = arrayOf("", "", "值血压", "高血压", "高血压", "高血压")
        var colors = intArrayOf(
            Color.parseColor("#0CD9F8"),
            Color.parseColor("#01CE95"),
            Color.parseColor("#FFE44C"),
            Color.parseColor("#FFB541"),
            Color.parseColor("#FF8932"),
            Color.parseColor("#FF405F")
        )
        // Scale stops rise steadily up to 100, one per segment.
        var values = intArrayOf(
            17, 33, 50, 67, 84, 100
        )

        // Pressure uses six segments and sugar uses five; colors, names, cnames and scale values
        // must stay the same length within each branch, because the loop below indexes all four
        // arrays together.
        when(type) {
            0 -> {
                levels = arrayOf("低血压", "正常", "正常高", "一级", "二级", "三级")
                cname = arrayOf("", "", "值血压", "高血压", "高血压", "高血压")
                colors = intArrayOf(
                    Color.parseColor("#0CD9F8"),
                    Color.parseColor("#01CE95"),
                    Color.parseColor("#FFE44C"),
                    Color.parseColor("#FFB541"),
                    Color.parseColor("#FF8932"),
                    Color.parseColor("#FF405F")
                )
                values = intArrayOf(
                    17, 33, 50, 67, 84, 100
                )
            }
            1 -> {
                levels = arrayOf("低血糖", "正常", "糖尿病", "糖尿病", "血糖")
                cname = arrayOf("", "", "前期", "", "危急值")
                colors = intArrayOf(
                    Color.parseColor("#0CD9F8"),
                    Color.parseColor("#01CE95"),
                    Color.parseColor("#FFE44C"),
                    Color.parseColor("#FFB541"),
                    Color.parseColor("#FF405F")
                )
                values = intArrayOf(
                    20, 40, 60, 80, 100
                )
            }
            else -> {return}
        }

        val size = levels.size
        for (i in 0..size - 1) {
            val bean = LineStepView.Bean()
            bean.color = colors[i]
            bean.name = levels[i]
            bean.cname = cname[i]
            bean.scale = values[i]
            data.add(bean)
        }
        findViewById<LineStepView>(R.id.lsv_step).setData(data)
        // Worked example: a pressure diseaseLevel of 2 gives level 3, which is scale 67, so the
        // marker is set to 59. For sugar, levels above 1 are shifted down one, so diseaseLevel 2
        // gives index 2, scale 60 and a marker of 52.
        var level = ConvertUtils.string2int(bloodBean.diseaseLevel, 0) + 1
        if (type == 1 && level > 1) {
            level -= 1
        }
        if (level >= 0 && level < values.size) {
            // The marker is placed 8 below the end of its segment; a level past the last segment
            // leaves the marker unset.
            findViewById<LineStepView>(R.id.lsv_step).setValue(values[level] - 8)
        } else if (level < 0) {
            // A negative level occurs only when diseaseLevel is -2 or lower, and it passes -1 to
            // the view.
            findViewById<LineStepView>(R.id.lsv_step).setValue(-1)
        }
    }

    inner class ProxyClick() {
        fun toHistory() {
            // Hands the current type and reading to the history screen, so that screen shows the
            // same kind of data.
            ARouter.getInstance().build("/deer/resident/recond_history")
                .withInt("type", type)
                .withSerializable("bean", bloodBean)
                .navigation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so this activity stops receiving bus events
        // after it is destroyed.
        BusManager.getBus().unregister(this)
    }

    // 收到APP_NO_MAIN类型4事件时关闭页面
    @Subscribe
    fun onBusEvent(event: IEvent?) {
        // A null event or any event that is not an ActivityEvent is ignored.
        if (event is ActivityEvent) {
            if ("APP_NO_MAIN" == event.routerValue && event.type == 4) {
                finish()
            }
        }
    }
}
