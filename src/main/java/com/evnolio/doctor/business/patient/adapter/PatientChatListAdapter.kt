package com.evnolio.doctor.business.patient.adapter

import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landetor.lt.base.bean.patient.ChatInfo
import com.landetor.lt.common.ext.setAdapterAnimion
import com.landetor.lt.common.helper.GlideHelper
import com.landetor.lt.common.util.ConvertUtils
import com.landetor.lt.common.util.IdCardUtil
import com.landetor.lt.common.util.SettingUtil
import com.tencent.qcloud.tim.uikit.helper.IMHelper
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil
import com.evnolio.doctor.R
import com.zhpan.idea.utils.StringUtils

/**
 * Binds each ChatInfo to item_patient_chat_list; the list passed in may be null.
 */
class PatientChatListAdapter(data: MutableList<ChatInfo>?) :
        BaseQuickAdapter<ChatInfo, BaseViewHolder>(R.layout.item_patient_chat_list, data) {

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
        // The name is shown as given, with no fallback; any sex other than "0" gets the male icon.
        holder.setText(R.id.tv_name, item.personName)
            
            .setImageResource(
                R.id.iv_sex,
                if ("0" == item.sex) R.mipmap.common_ic_woman else R.mipmap.common_ic_man
            )

            .setText(
                R.id.tv_age,
                IdCardUtil.getAgeByIdCard(item.personIdCard).toString() + "岁"
            )
            
        // Below, updateTime is read as seconds and scaled to milliseconds with no offset: "120"
        // becomes 120000; an unparsable value falls back to 0.
        holder.getView<View>(R.id.tv_count).visibility =
            if (IMHelper.getInstance().getIMMsgCount(item.conversationId).toInt() > 0) View.VISIBLE else View.GONE
            
        holder.setText(R.id.tv_count, IMHelper.getInstance().getIMMsgCount(item.conversationId).toString())
            .setText(
                R.id.tv_time,
                DateTimeUtil.getTimeFormatText(
                    TimeUtils.getDate(
                        ConvertUtils.string2long(item.updateTime, 0L) * 1000,
                        0,
                        TimeConstants.MSEC
                    )
                )
            )
            .setText(R.id.tv_msg, item.lastChat)
    }
}
