package com.evnolio.doctor.business.patient.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landetor.lt.base.bean.patient.ChatInfo
import com.landetor.lt.common.ext.setAdapterAnimion
import com.landetor.lt.common.helper.GlideHelper
import com.landetor.lt.common.util.IdCardUtil
import com.landetor.lt.common.util.SettingUtil
import com.evnolio.doctor.R
import com.zhpan.idea.utils.StringUtils

import android.view.View

/**
 * Binds each ChatInfo to item_patient_av_list; the list passed in may be null.
 */
class PatientAVListAdapter(data: MutableList<ChatInfo>?) :
        BaseQuickAdapter<ChatInfo, BaseViewHolder>(R.layout.item_patient_av_list, data) {

    init {
        //设置列表动画
        setAdapterAnimion(SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: ChatInfo) {
        // Rows are recycled, so both branches set the photo; an empty headImg shows the default
        // avatar.
        if (StringUtils.isEmpty(item.headImg)) {
            holder.setImageResource(R.id.iv_photo, R.mipmap.ic_ava)
        } else {
            GlideHelper.setRoundImage(item.headImg, holder.getView<ImageView>(R.id.iv_photo))
        }

        // An empty name shows "--"; any sex other than "0", including null, gets the male icon.
        holder.setText(
            R.id.tv_name,
            if (StringUtils.isEmpty(item.personName)) "--" else item.personName
        ) //设置性别图标 (0：女；1：男)
            .setImageResource(
                R.id.iv_sex,
                if ("0" == item.sex) R.mipmap.common_ic_woman else R.mipmap.common_ic_man
            ) //设置年龄
            .setText(
                R.id.tv_age,
                IdCardUtil.getAgeByIdCard(item.personIdCard).toString() + "岁"
            )
            .setVisible(R.id.tv_time, false)
            .setText(R.id.tv_msg, "申请时间:" + item.updateTime)
            .setVisible(R.id.iv_count, false)
        // Set both ways because rows are recycled; the button row shows only when videoInviteMsgId
        // is non-empty.
        holder.getView<View>(R.id.ll_btn).visibility =
            if (StringUtils.isEmpty(item.videoInviteMsgId)) View.GONE else View.VISIBLE

    }
}
