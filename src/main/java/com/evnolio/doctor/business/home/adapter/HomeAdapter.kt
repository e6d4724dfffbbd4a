/*
 * Shows each ListBean as a home-list row by writing its title and content into two text views. The
 * list animation is picked once at construction from the saved list mode.
 */
package com.evnolio.doctor.business.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landetor.lt.base.bean.ListBean
import com.landetor.lt.common.ext.setAdapterAnimion
import com.landetor.lt.common.util.SettingUtil
import com.evnolio.doctor.R

class  HomeAdapter (data: MutableList<ListBean>) : BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_home, data){
    init {
        this.setAdapterAnimion(SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: ListBean) {
        holder.setText(R.id.tv_title,item.title)
        holder.setText(R.id.tv_content,item.content)
    }


}
