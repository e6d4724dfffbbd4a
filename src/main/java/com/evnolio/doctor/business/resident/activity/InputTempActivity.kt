/*
 * Lets the user pick a body temperature from a list popup and a measurement time from a time
 * picker, then sends both to InputTempRequestModel to be saved. After each pick, changeCircleBtn
 * gets the result of check(), which only tests that the temperature text is non-empty. When the
 * request model reports success, the activity posts an ActivityEvent and finishes; on failure it
 * shows the returned error message.
 */
package com.evnolio.doctor.business.resident.activity

import android.os.Bundle
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.landetor.lt.base.base.BaseActivity
import com.landetor.lt.common.eventbus.ActivityEvent
import com.landetor.lt.common.eventbus.BusManager
import com.landetor.lt.common.util.AppUtil
import com.landetor.lt.common.util.SettingUtil
import com.landetor.lt.common.util.StatusBarUtil
import com.landetor.lt.common.util.ToastImgUtil
import com.landetor.lt.common.weight.picker.MyTimePicker
import com.landetor.lt.common.weight.popup.PickerListData
import com.landetor.lt.common.weight.popup.PickerListPopu
import com.landetor.lt.common.weight.popup.PickerListPopu.PopupWindowListen
import com.landetor.lt.common.weight.toolbar.ToolBarView
import com.xuexiang.xui.widget.picker.widget.TimePickerView
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener
import com.evnolio.doctor.R
import com.evnolio.doctor.business.resident.requestmodel.InputTempRequestModel
import com.evnolio.doctor.business.resident.viewmodel.InputTempViewModel
import com.evnolio.doctor.databinding.ActivityInputTempBinding

import java.util.Date

class InputTempActivity : BaseActivity<InputTempViewModel, ActivityInputTempBinding>(), PopupWindowListen {
    private var timePickerView: TimePickerView? = null
    private var pickerPopu: PickerListPopu? = null
    private var pickerData: List<PickerListPopu.DataBean>? = null
    /**
     * The save request goes through this separately obtained model, while mViewModel is only bound
     * to the layout.
     */
    private val resquestModel: InputTempRequestModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(InputTempRequestModel::class.java)
    }
    private var userId: String? = null
    override fun layoutId(): Int {
        return R.layout.activity_input_temp
    }

    override fun initView(savedInstanceState: Bundle?) {
        userId = intent.getStringExtra("userId")
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        StatusBarUtil.setColor(this, SettingUtil.getColor(this), 0)
        findViewById<ToolBarView>(R.id.tbv_toolbar).setTitleBarType(1, "手动录入体温")
        // The time text starts at the current time in TimeUtils' default format, and toAdd parses
        // it back with the same format.
        findViewById<TextView>(R.id.tv_time).text = TimeUtils.getString(Date(), 0, TimeConstants.SEC)
        // Saving starts disabled because no temperature has been chosen yet.
        AppUtil.changeCircleBtn(this, false, findViewById(R.id.rb_save))
        if (timePickerView == null) {
            timePickerView = MyTimePicker.getTimePicker(this, OnTimeSelectListener { date, v ->
                // only times from the last 30 days up to now are accepted
                if (date.time>Date().time || Date().time-date.time>30L*24*60*60*1000){
                    ToastImgUtil.showShort("测量时间最早只能早于当前时间一个月")
                }else {
                    findViewById<TextView>(R.id.tv_time).text = TimeUtils.date2String(date)
                    // The time text is never empty, so in practice the temperature alone decides
                    // this state.
                    AppUtil.changeCircleBtn(this, check(), findViewById(R.id.rb_save))
                }
            })
        }
    }

    private fun check():Boolean{
        return !StringUtils.isEmpty(findViewById<TextView>(R.id.tv_temp).text.toString())
    }

    override fun createObserver() {
        getShareViewModel().appColor.observe(this, Observer {
            if (it != null) {
                StatusBarUtil.setColor(this, it, 0)
            }
        })
        resquestModel.uiState.observe(this, Observer{
            if (it.isSuccess){
                // The event carries the route string and type 5, and it is posted before finish().
                BusManager.getBus().post(ActivityEvent().setRouterValue("/deer/resident/health_reconds").setType(5))
                finish()
            }else{
                ToastImgUtil.showShort(it.errMessage)
            }
        })
    }

    inner class ProxyClick {
        fun toInput() {
            // The popup is built once with tag 1, which is the only tag popupWindowBack handles.
            // Later clicks reuse it through show().
            if (pickerPopu == null) {
                pickerData = PickerListData.getTemperaturePickerList()
                pickerPopu = PickerListPopu(
                    this@InputTempActivity,
                    findViewById(R.id.tv_temp),
                    this@InputTempActivity,
                    pickerData,
                    true,
                    1
                )
                pickerPopu!!.showChildTitle(false)
            } else {
                pickerPopu!!.show()
            }
        }

        fun toTime() {
            // This is non-null once initView has run.
            timePickerView!!.show()
        }
        fun toAdd(){
            // userId!! throws if the activity was started without a "userId" extra. The time text
            // is converted to epoch milliseconds and sent as a string.
            resquestModel.saveTemperature(userId!!,findViewById<TextView>(R.id.tv_temp).text.toString(),TimeUtils.getMillis(findViewById<TextView>(R.id.tv_time).text.toString(), 0,
                TimeConstants.MSEC).toString())
        }
    }

    /**
     * Results with any tag other than 1 are ignored.
     */
    override fun popupWindowBack(viewId: Int, list: MutableList<PickerListPopu.DataBean>?, tag: Int) {
        when (tag) {
            1 -> {
                pickerData = list

                    // The value joins list items 0 and 2 with a dot, so "36" and "5" give "36.5".
                    // Item 1 is skipped, and the list must have at least three entries.
                    findViewById<TextView>(R.id.tv_temp).text = list!![0].selectStr.toString() + "." + list[2].selectStr
                AppUtil.changeCircleBtn(this, check(), findViewById(R.id.rb_save))
            }
        }
    }
}
