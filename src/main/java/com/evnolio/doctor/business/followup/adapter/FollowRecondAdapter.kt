/*
 * Binds FollowInfo records to rows of a follow-up history list built on BaseQuickAdapter, which
 * calls convert for each row as it is shown. Each row splits recordTime into a day and a
 * year-month label and shows a reading chosen by followType. It maps visitedType and objective to
 * a label and an icon through BaseConstant arrays, and hides the top connector on the first row
 * and the bottom connector on the last. The list animation is chosen once at construction from
 * SettingUtil.listMode.
 */
package com.evnolio.doctor.business.followup.adapter

import android.text.Html
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landetor.lt.base.bean.followup.FollowInfo
import com.landetor.lt.base.bean.recond.BaseHealthInfo
import com.landetor.lt.base.constants.BaseConstant
import com.landetor.lt.common.ext.setAdapterAnimion
import com.landetor.lt.common.util.ConvertUtils
import com.landetor.lt.common.util.SettingUtil
import com.evnolio.doctor.R

/**
 * 随访记录
 */
class FollowRecondAdapter(data: MutableList<FollowInfo>?) :
    BaseQuickAdapter<FollowInfo, BaseViewHolder>(R.layout.item_follow_up_recond1, data) {

    init {
        setAdapterAnimion(SettingUtil.listMode)
    }

    /**
     * Treats recordTime as shaped like yyyy-MM-dd: characters 8 and 9 give the day and characters
     * 0 to 6 give the year-month. A value shorter than 10 characters leaves the day blank and
     * shows the whole raw string as the month.
     */
    override fun convert(holder: BaseViewHolder, item: FollowInfo) {
        var day = ""
        if (!StringUtils.isEmpty(item.recordTime) && item.recordTime.length >= 10) {
            day = item.recordTime.substring(8, 10)
        }
        holder.setText(R.id.tv_day, day)
        var month: String?
        if (!StringUtils.isEmpty(item.recordTime) && item.recordTime.length >= 10) {
            month = item.recordTime.substring(0, 7)
        } else {
            month = item.recordTime
        }
        holder.setText(R.id.tv_month, month)
        holder.setImageResource(R.id.iv_state, R.mipmap.com_lab_consatis)
        var value = "--"
        // Type 1 shows two readings joined by a slash. An empty high value keeps the --
        // placeholder, and an empty low value gives high/--. Unparsable numbers reach the warning
        // lookups as 0.
        if ("1" == item.followType) {
            if (!StringUtils.isEmpty(item.highPressure)) {
                value = "" + BaseHealthInfo.getHighPressureWarning(
                    ConvertUtils.string2int(
                        item.highPressure,
                        0
                    )
                ) + "/"
                if (!StringUtils.isEmpty(item.lowPressure)) {
                    value = value + BaseHealthInfo.getLowPressureWarning(
                        ConvertUtils.string2int(
                            item.lowPressure,
                            0
                        )
                    )
                } else {
                    value += "--"
                }
            }
            // Html.fromHtml renders any markup in the BaseHealthInfo strings as styled text
            // instead of showing it literally.
            holder.setText(R.id.tv_value, Html.fromHtml(value))
            holder.setText(
                R.id.tv_step, BaseHealthInfo.getUnit(
                    0
                )
            )
        } else if ("2" == item.followType) {
            // Type 2 shows a single value, and getSugarWrning receives the raw string rather than
            // a parsed number.
            if (!StringUtils.isEmpty(item.fastingBloodSugar)) {
                value = BaseHealthInfo.getSugarWrning(item.fastingBloodSugar)
            }
            holder.setText(R.id.tv_value, Html.fromHtml(value))
            holder.setText(
                R.id.tv_step, BaseHealthInfo.getUnit(
                    1
                )
            )
        }
        // The unit label is hidden only when followType is 3.
        holder.setVisible(
            R.id.tv_step,
            "3" != item.followType
        )
        //  随访方式
        val wayIndex = ConvertUtils.string2int(item.visitedType, 1) - 1
        // The default visitedType 1 maps to index 0. Indices outside the array fall back to the
        // first entry.
        holder.setText(
            R.id.tv_way,
            BaseConstant.FOLLOW_UP_WAY_NAME[if (wayIndex !in BaseConstant.FOLLOW_UP_WAY_NAME.indices) 0 else wayIndex]
        )
        // 小图标
        val objectiveIndex = ConvertUtils.string2int(item.objective, 1) - 1
        // Replaces the icon set earlier in convert. An unparsable objective defaults to 1, giving
        // index 0, and indices outside the array fall back to the first icon.
        holder.setImageResource(
            R.id.iv_state,
            BaseConstant.FOLLOW_UP_OBJECTIVE_RES[if (objectiveIndex !in BaseConstant.FOLLOW_UP_OBJECTIVE_RES.indices)
                0 else objectiveIndex]
        )
        holder.getView<View>(R.id.ll_content)
        // layoutPosition is compared with the first and last index of data, so a list with one
        // item hides both connectors.
        holder.getView<View>(R.id.v_top).visibility =
            if (holder.layoutPosition == 0) View.INVISIBLE else View.VISIBLE
        holder.getView<View>(R.id.v_bottom).visibility =
            if (holder.layoutPosition == data.size - 1) View.INVISIBLE else View.VISIBLE
        // A null sfDate, or one shorter than 10 characters, falls back to recordTime.
        val time = if (item.sfDate == null || item.sfDate.length < 10) {
            item.recordTime
        } else item.sfDate.substring(0, 10) // 随访日期只取年月日

        // The id comes from the com.evnolio.avkit R class.
        holder.setText(com.evnolio.avkit.R.id.tv_time, time)
    }
}
