/*
 * Lets a user enter one health reading by hand for the record type and user passed in the
 * launching intent, then submits it through RecondInputRequestModel. initView reads the extras,
 * fills labels and rulers through the view model, builds a time picker and then wires the ruler
 * listeners and the event bus. The ruler readings, the chosen sugar-time slot and the heart-rate
 * string are kept in fields that check() reads to style the save button and ProxyClick.toAdd
 * sends. Type 0 posts two ruler values plus a heart rate, and every other type posts one value
 * with the sugar-time slot. A successful upload posts an ActivityEvent and closes the screen, and
 * a failure shows its error message.
 */
package com.evnolio.doctor.business.resident.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landetor.lt.base.base.BaseActivity
import com.landetor.lt.base.bean.recond.BaseHealthInfo
import com.landetor.lt.base.constants.BaseConstant
import com.landetor.lt.common.eventbus.ActivityEvent
import com.landetor.lt.common.eventbus.BusManager
import com.landetor.lt.common.eventbus.IEvent
import com.landetor.lt.common.eventbus.Subscribe
import com.landetor.lt.common.util.AppUtil
import com.landetor.lt.common.util.SettingUtil
import com.landetor.lt.common.util.StatusBarUtil
import com.landetor.lt.common.util.ToastImgUtil
import com.landetor.lt.common.weight.picker.MyTimePicker
import com.landetor.lt.common.weight.popup.BottomSelectPopu
import com.landetor.lt.common.weight.popup.PickerListData
import com.landetor.lt.common.weight.popup.PickerListPopu
import com.landetor.lt.common.weight.recyclerview.SelectListView
import com.landetor.lt.common.weight.ruler.JZTRulerView
import com.landetor.lt.common.weight.toolbar.ToolBarView
import com.xuexiang.xui.widget.picker.widget.TimePickerView
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener
import com.evnolio.doctor.R
import com.evnolio.doctor.business.resident.requestmodel.RecondInputRequestModel
import com.evnolio.doctor.business.resident.viewmodel.RecondInputViewModel
import com.evnolio.doctor.databinding.ActivityRecondInputBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Description :手动录入
 */
class RecondInputActivity : BaseActivity<RecondInputViewModel, ActivityRecondInputBinding>(),
    PickerListPopu.PopupWindowListen {

    override fun layoutId(): Int {
        return R.layout.activity_recond_input
    }

    private var userId: String? = null
    /**
     * Record kind from the intent: 0 takes the two-ruler path with a heart rate, 1 adds the
     * sugar-time list, and 0 and 5 show ruler readings rounded to whole numbers.
     */
    private var type = 0
    private lateinit var rulerValues: FloatArray
    /**
     * Current readings of the first and second ruler, seeded from rulerValues and then updated by
     * the ruler listeners.
     */
    private var oneValue = 0f
    private var twoValue = 0f
    private var pickerListPopu: PickerListPopu? = null
    private var pickerData: List<PickerListPopu.DataBean>? = null
    private var timePickerView: TimePickerView? = null
    private var bottomSelectPopu: BottomSelectPopu? = null
    private var bean: BaseHealthInfo? = null

    /**
     * Created on first use with AndroidViewModelFactory and scoped to this activity;
     * createObserver watches its uiState for the upload result.
     */
    private val resquestModel: RecondInputRequestModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(this.application)).get(RecondInputRequestModel::class.java)
    }
    /**
     * -1 means no sugar-time slot has been chosen yet. A selection stores position + 1, so the
     * first item gives 1.
     */
    private var sugarState: Int = -1
    /**
     * Heart-rate text from the picker popup, without its unit. It stays empty until
     * popupWindowBack receives tag 1.
     */
    private var otherValue = ""

    protected fun initParam() {
        // Falls back to 60 when the intent carries no "type" extra.
        type = intent.getIntExtra("type", 60)
        // May be null, but toAdd force-unwraps it, so saving without a "userId" extra throws.
        userId = intent.getStringExtra("userId")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run first because the title, labels and rulers all depend on type.
        initParam()
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        StatusBarUtil.setColor(this, SettingUtil.getColor(this), 0)
        findViewById<ToolBarView>(R.id.tbv_toolbar).setTitleBarType(
            1,
            "手动录入" + BaseHealthInfo.getName(type)
        )
        initType()
        if (timePickerView == null) {
            timePickerView = MyTimePicker.getTimePicker(this, object : OnTimeSelectListener {
                override fun onTimeSelected(date: Date, v: View) {
                    // measurement time may not lie in the future or more than 30 days back
                    if (date.time > Date().time || Date().time - date.time > 2592000000L) {
                        ToastImgUtil.showShort("测量时间最早只能早于当前时间一个月")
                    } else {
                        // The accepted date is written to the time label in TimeUtils' default
                        // pattern. check() and toAdd read the time back from this label, so the
                        // label holds the measurement time.
                        findViewById<TextView>(R.id.tv_type_time).text = TimeUtils.date2String(
                            date
                        )
                    }
                }
            })
        }


        // Listeners are attached after initType so that rulerValues is set before any ruler
        // callback runs check().
        initListener()
    }

    private fun initType() {
        findViewById<TextView>(R.id.tv_type_value_name).text = BaseHealthInfo.getUnitName(
            type
        )
        findViewById<TextView>(R.id.tv_type_unit).text = "(" + BaseHealthInfo.getUnit(
            type
        ).toString() + ")"
        findViewById<TextView>(R.id.tv_type_two_unit).text = "(" + BaseHealthInfo.getUnit(
            type
        ).toString() + ")"
        // Starts at the current time, in the same pattern toAdd parses back into milliseconds.
        findViewById<TextView>(R.id.tv_type_time).text =
            TimeUtils.date2String(Date(), SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()))

        // Configures both rulers and their related views for the type and returns the starting
        // readings: index 0 for the first ruler and index 1 for the second.
        rulerValues = mViewModel.setRulerValue(
            type,
            findViewById(R.id.rv_ruler),
            findViewById(R.id.rv_two_ruler),
            findViewById(R.id.ll_ruler_two),
            findViewById(R.id.ll_other),
            findViewById(R.id.slv_list),
            findViewById(R.id.tv_type_value),
            findViewById(R.id.tv_type_two_value),
            bean
        )
        oneValue = rulerValues[0]
        twoValue = rulerValues[1]
        // Only type 1 shows the sugar-time list.
        if (type == 1) {
            initListView()
        }
    }

    private fun initListView() {
        findViewById<SelectListView>(R.id.slv_list).setData(
            2,
            0,
            R.layout.item_text_select_listview,
            4,
            BaseConstant.SUGAR_TIME_TYPE.toMutableList(), object : SelectListView.SelectListener {
                override fun convert(helper: BaseViewHolder, item: Any) {
                    helper.setText(R.id.tv_title, item as String)
                }

                // Marks the tapped item with a rounded background and white text, records its
                // 1-based slot, and re-evaluates the save button.
                override fun onSelected(position: Int, view: View) {
                    view.findViewById<View>(com.evnolio.avkit.R.id.ll_main)
                        .let { AppUtil.radiusView(this@RecondInputActivity, true, it, 80) }
                    view.findViewById<TextView>(R.id.tv_title)
                        .setTextColor(ContextCompat.getColor(this@RecondInputActivity, R.color.white))
                    sugarState = position + 1
                    AppUtil.changeCircleBtn(this@RecondInputActivity, check(), findViewById(R.id.rb_save))
                }

                // Restores the unselected look and gray text; sugarState keeps whatever the last
                // onSelected stored.
                override fun unSelected(position: Int, view: View) {
                    view.findViewById<View>(com.evnolio.avkit.R.id.ll_main)
                        .let { AppUtil.radiusView(this@RecondInputActivity, false, it, 80) }
                    view.findViewById<TextView>(R.id.tv_title)
                        .setTextColor(ContextCompat.getColor(this@RecondInputActivity, R.color.text_color_btn_gray))
                }

            }

        )
    }

    protected fun initListener() {
        findViewById<JZTRulerView>(R.id.rv_ruler).setValueChangeListener(object : JZTRulerView.OnValueChangeListener {
            override fun onValueChange(value: Float) {
                oneValue = value
                // Types 0 and 5 show the reading rounded, so 120.6 shows as "121". Other types
                // show the float as it is, such as "5.6".
                findViewById<TextView>(R.id.tv_type_value).text =
                    if (type != 0 && type != 5) value.toString() else Math.round(
                        value
                    ).toString()
                AppUtil.changeCircleBtn(this@RecondInputActivity, check(), findViewById(R.id.rb_save))
            }


        })
        findViewById<JZTRulerView>(R.id.rv_two_ruler).setValueChangeListener(object :
            JZTRulerView.OnValueChangeListener {
            override fun onValueChange(value: Float) {
                twoValue = value
                findViewById<TextView>(R.id.tv_type_two_value).text =
                    if (type != 0 && type != 5) value.toString() else Math.round(
                        value
                    ).toString()
                AppUtil.changeCircleBtn(this@RecondInputActivity, check(), findViewById(R.id.rb_save))
            }
        })
        // Paired with the unregister in onDestroy; onBusEvent receives events only while the
        // activity is registered.
        BusManager.getBus().register(this)
    }

    /**
     * Result goes to AppUtil.changeCircleBtn for the save button. It is false for type 1 with no
     * sugar slot, for type 0 with no heart rate, or when the time label is in the future or older
     * than 2,592,000,000 ms (30 × 24 × 3600 × 1000).
     */
    private fun check(): Boolean {
        var btn = true
        if (rulerValues != null) {
            btn = btn && !(type == 1 && sugarState < 0)
        }
        if (type == 0 && StringUtils.isEmpty(otherValue)) {
            btn = false
        }
        val time = findViewById<TextView>(R.id.tv_type_time).text.toString()
        val date = TimeUtils.string2Date(time)
        if (date.time > Date().time || Date().time - date.time > 2592000000L) {
            btn = false
        }
        return btn
    }

    override fun createObserver() {
        // Keeps the status bar in the shared app color and ignores null values.
        shareViewModel.appColor.observe(this, Observer {
            it?.let {
                StatusBarUtil.setColor(this, it, 0)
            }
        })
        resquestModel.uiState.observe(this, Observer {
            when {
                // On success, tells bus subscribers about the health-records route with type 5,
                // then closes this screen.
                it.isSuccess -> {
                    BusManager.getBus().post(ActivityEvent().setRouterValue("/deer/resident/health_reconds").setType(5))
                    finish()
                }
                else -> {
                    ToastImgUtil.showShort(it.errMessage)
                }
            }

        })
    }

    inner class ProxyClick {

        fun toTimePicker() {
            timePickerView?.show()
        }

        fun toPickPopu() {
            // The popup is built on the first tap with tag 1, which matches the tag
            // popupWindowBack handles. Later taps reuse it and call show().
            if (pickerListPopu == null) {
                pickerData = PickerListData.getHeightratePickerList()
                pickerListPopu = PickerListPopu(
                    this@RecondInputActivity,
                    this@RecondInputActivity.findViewById(R.id.ll_other),
                    this@RecondInputActivity,
                    pickerData,
                    true,
                    1
                )
                pickerListPopu!!.showChildTitle(false)
            } else {
                pickerListPopu!!.show()
            }

        }

        fun toAdd() {
            // Type 0 will not send without a heart rate. Readings are rounded, so 119.6 becomes
            // "120", and the time label is converted to epoch milliseconds sent as a string.
            if (type == 0) {
                if (StringUtils.isEmpty(otherValue)) {
                    ToastImgUtil.showShort("请输入心率")
                    return
                }
                resquestModel.addBloodPressure(
                    "" + Math.round(oneValue).toString() + "",
                    "" + Math.round(twoValue).toString() + "",
                    if (StringUtils.isEmpty(otherValue)) "" else otherValue,
                    "" + TimeUtils.string2Millis(
                        findViewById<TextView>(R.id.tv_type_time).text.toString(),
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    ).toString(),
                    userId!!,
                    findViewById(R.id.rb_save)
                )
            } else {
                // Other types send the first reading with one decimal, so 5.63 becomes "5.6",
                // together with the 1-based sugar slot. The slot is -1 if none was chosen.
                resquestModel.addBloodSugar(
                    String.format("%.1f", oneValue),
                    sugarState.toString() + "",
                    ("" + TimeUtils.string2Millis(
                        findViewById<TextView>(R.id.tv_type_time).text.toString(),
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    ).toString() + ""),
                    userId!!,
                    findViewById(R.id.rb_save)
                )
            }
        }
    }

    /**
     * Handles only tag 1, the heart-rate popup. The first entry's selection is shown with the 次/分
     * unit but stored bare in otherValue, and the returned list replaces pickerData.
     */
    override fun popupWindowBack(viewId: Int, list: MutableList<PickerListPopu.DataBean>?, tag: Int) {
        if (tag == 1) {
            pickerData = list
            findViewById<TextView>(R.id.et_other_value).text = list!![0].getSelectStr().toString() + "次/分"
            otherValue = list[0].getSelectStr()
            AppUtil.changeCircleBtn(this@RecondInputActivity, check(), findViewById(R.id.rb_save))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusManager.getBus().unregister(this)
    }

    @Subscribe
    fun onBusEvent(event: IEvent?) {
        // Ignores null events and anything that is not an ActivityEvent.
        if (event == null || event !is ActivityEvent) {
            return
        }
        // Closes the screen when an APP_NO_MAIN event of type 4 arrives.
        if (event.routerValue == "APP_NO_MAIN" && event.type == 4) {
            finish()
        }

    }
}
