/*
 * Prepares the record-input screen's ruler widgets for either blood pressure or blood sugar.
 * setRulerValue shows or hides the layouts for the chosen type, sets each ruler's range, step and
 * starting value, writes the matching text labels, and returns the starting values to the caller.
 * Starting values come from a BaseHealthInfo bean when one is given, otherwise from fixed
 * defaults.
 */
package com.evnolio.doctor.business.resident.viewmodel

import android.app.Application
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.landetor.lt.base.bean.recond.BaseHealthInfo
import com.landetor.lt.common.base.viewmodel.BaseViewModel
import com.landetor.lt.common.util.ConvertUtils
import com.landetor.lt.common.weight.ruler.JZTRulerView

class RecondInputViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 血压记录
     *
     *
     * @param highPressure 收缩压
     * @param lowPressure  舒张压
     * @param heartRate    心率
     */
    fun addBloodPressure(highPressure: String?, lowPressure: String?, heartRate: String?, createTime: String?, personId: String?) {

    }


    /**
     * 血糖记录
     *
     * @param bloodSugar 血糖值
     * @param state      状态
     */
    fun addBloodSugar(bloodSugar: String?, state: String?, createTime: String?, personId: String?) {

    }

    /**
     * 根据类型（0：血压，1：血糖）设置刻度尺，返回初始值
     */
    fun setRulerValue(type: Int, rvRuler: JZTRulerView
                      , rvRulerTwo: JZTRulerView, llTwo: LinearLayout,
                      llOther: View, llSugarState: View, tvValue: TextView, tvTwoValue: TextView, bean: BaseHealthInfo?): FloatArray {
        // This stays at two zeros when type is neither 0 nor 1, since no branch then replaces it,
        // so the caller gets [0, 0].
        var mVaules = FloatArray(2);
        // Hidden up front so that only the blood-sugar branch makes it visible.
        llSugarState.setVisibility(View.GONE);
        when (type) {
            0 -> {
                llTwo.setVisibility(View.VISIBLE)
                llOther.setVisibility(View.VISIBLE)
                // A null bean yields [120, 60]; otherwise each pressure string is parsed with 120f
                // or 60f passed as the fallback.
                mVaules = bean?.let { floatArrayOf(ConvertUtils.string2float(it.systolicpressure, 120f), ConvertUtils.string2float(it.diastolicpressure, 60f)) } ?: floatArrayOf(120f, 60f)
                rvRuler.setmMaxValue(220f).setmMinValue(20f).setmStep(1f).setValue(mVaules[0], true)
                rvRulerTwo.setmMaxValue(220f).setmMinValue(20f).setValue(mVaules[1], true)
                // Rounded to a whole number, so 120.6 is shown as "121".
                tvValue.setText(Math.round(mVaules[0]).toString())
                tvTwoValue.setText(Math.round(mVaules[1]).toString())
            }
            1 -> {
                llTwo.setVisibility(View.GONE)//舒张压
                llOther.setVisibility(View.GONE)
                llSugarState.setVisibility(View.VISIBLE)
                mVaules = bean?.let { floatArrayOf(ConvertUtils.string2float(it.bloodsugar, 5f), 0f) } ?: floatArrayOf(5f, 0f)
                rvRuler.setmMaxValue(20f).setmMinValue(0f).setmStep(0.1f).setValue(mVaules[0], true)
                // Unlike the pressure labels, this is not rounded, so 5f shows as "5.0".
                tvValue.setText(mVaules[0].toString())
            }
        }
        return mVaules;
    }

    fun getPersonData(userId: String?) {

    }


}
