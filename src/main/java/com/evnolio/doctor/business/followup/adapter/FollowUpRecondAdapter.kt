/*
 * Shows a list of ListBean items in which each row binds only the item's title and content to two
 * text views. The list animation is chosen once from SettingUtil.listMode when the adapter is
 * created.
 */
package com.evnolio.doctor.business.followup.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landetor.lt.base.bean.ListBean
import com.landetor.lt.common.ext.setAdapterAnimion
import com.landetor.lt.common.util.SettingUtil
import com.evnolio.doctor.R

/**
 * 随访记录
 */
class FollowUpRecondAdapter(data: MutableList<ListBean>?) :
    BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_follow_up_recond, data) {

    init {
        setAdapterAnimion(SettingUtil.listMode)
    }

    override fun convert(holder: BaseViewHolder, item: ListBean) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_content, item.content)
    }
}
