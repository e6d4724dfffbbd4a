/*
 * Binds FollowInfo records to rows of a follow-up list. Each row shows the record's name, a
 * reading chosen by followType, a visit-way label and an objective icon looked up in BaseConstant
 * arrays, the raw recordTime and sfDate formatted by TimeUtil. BaseQuickAdapter calls convert for
 * each row as it is shown, and the list animation is fixed once at construction from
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
import com.landetor.lt.common.util.TimeUtil
import com.evnolio.doctor.R

class FollowUpListAdapter(data: MutableList<FollowInfo>?) :
    BaseQuickAdapter<FollowInfo, BaseViewHolder>(R.layout.item_follow_up_list, data) {

    init {
        setAdapterAnimion(SettingUtil.listMode)
    }

    override fun convert(holder: BaseViewHolder, item: FollowInfo) {
        holder.setText(com.landetor.lt.base.R.id.tv_name, item.name)
        var value = "--"
        if ("1" == item.followType) {
            if (!StringUtils.isEmpty(item.highPressure)) {
                // Unparsable strings become 0 before the warning lookup. An empty high value
                // leaves --, an empty low value gives high/--, and Html.fromHtml renders any
                // markup in the result.
                value = "" + BaseHealthInfo.getHighPressureWarning(ConvertUtils.string2int(item.highPressure, 0)) + "/";
                if (!StringUtils.isEmpty(item.lowPressure)) {
                    value +=
                        BaseHealthInfo.getLowPressureWarning(ConvertUtils.string2int(item.lowPressure, 0))
                } else {
                    value += "--"
                }
            }
            holder.setText(R.id.tv_value, Html.fromHtml(value))
            holder.setText(R.id.tv_step, BaseHealthInfo.getUnit(0))
        } else if ("2" == item.followType) {
            if (!StringUtils.isEmpty(item.fastingBloodSugar)) {
                value = BaseHealthInfo.getSugarWrning(item.fastingBloodSugar)
            }
            holder.setText(R.id.tv_value, Html.fromHtml(value))
            holder.setText(R.id.tv_step, BaseHealthInfo.getUnit(1))
        } else {
            holder.setText(R.id.tv_value, "")
            holder.setText(R.id.tv_step, "")
        }
        //  随访方式
        val wayIndex = ConvertUtils.string2int(item.visitedType, 1) - 1
        // The default visitedType 1 maps to index 0. Indices outside the array fall back to the
        // first entry.
        holder.setText(R.id.tv_way,
            BaseConstant.FOLLOW_UP_WAY_NAME[if (wayIndex !in BaseConstant.FOLLOW_UP_WAY_NAME.indices)
                0 else wayIndex]);
        // 小图标
        val objectiveIndex = ConvertUtils.string2int(item.objective, 1) - 1
        // An unparsable objective gives index 0. Indices outside the array fall back to the first icon.
        holder.setImageResource(R.id.iv_state,
            BaseConstant.FOLLOW_UP_OBJECTIVE_RES[if (objectiveIndex !in BaseConstant.FOLLOW_UP_OBJECTIVE_RES.indices)
                0 else objectiveIndex])
        holder.setText(com.evnolio.avkit.R.id.tv_time, item.recordTime)
        holder.setText(R.id.tv_date, TimeUtil.getTimeToStr(item.sfDate, 0))
        // The sign icon and label are hidden on every row, whatever the record holds.
        holder.getView<View>(R.id.iv_sign).visibility = View.GONE
        holder.getView<View>(R.id.tv_sign).visibility = View.GONE
    }
}
