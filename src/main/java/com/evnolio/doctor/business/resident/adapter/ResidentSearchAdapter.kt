/*
 * Fills the same item_resident_list row for search results with the resident list's avatar, name,
 * sex, age, tag and address rules, but it never sets the record-state icon. The animation mode is
 * read once, when the adapter is built.
 */
package com.evnolio.doctor.business.resident.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landetor.lt.base.bean.resident.ResidentInfo
import com.landetor.lt.common.ext.setAdapterAnimion
import com.landetor.lt.common.helper.GlideHelper
import com.landetor.lt.common.util.SettingUtil
import com.evnolio.doctor.R
import com.zhpan.idea.utils.StringUtils

class ResidentSearchAdapter(data : MutableList<ResidentInfo>) :
    BaseQuickAdapter<ResidentInfo, BaseViewHolder>(R.layout.item_resident_list, data) {
    init {
        setAdapterAnimion(this, SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: ResidentInfo) {
        if (StringUtils.isEmpty(item.headImg)) holder.setImageResource(com.evnolio.avkit.R.id.iv_photo, R.mipmap.ic_ava) else GlideHelper.setRoundImage(item.headImg, holder.getView<ImageView>(com.evnolio.avkit.R.id.iv_photo))
        holder.setText(com.landetor.lt.base.R.id.tv_name, if (StringUtils.isEmpty(item.name)) "未知" else if (item.name.length > 4) item.name.substring(0,4)+"..." else item.name)
        // Only sex equal to "0" selects the female icon; every other value, including empty or
        // null, falls back to the male icon.
        holder.setImageResource(R.id.iv_sex, if ("0"==item.sex)R.mipmap.common_ic_woman else R.mipmap.common_ic_man)

        holder.setText(com.landetor.lt.base.R.id.tv_age, if (StringUtils.isEmpty(item.age)) "--" else item.age+"岁")

        holder.getView<View>(com.landetor.lt.base.R.id.tv_hypertension).visibility=if (item.personTags.contains("高血压")) View.VISIBLE else View.GONE
        holder.getView<View>(com.landetor.lt.base.R.id.tv_diabetes).visibility =if (item.personTags.contains("糖尿病")) View.VISIBLE else View.GONE
        // Both ASCII and full-width commas are stripped, so "A,B，C" is shown as "ABC".
        holder.setText(com.landetor.lt.base.R.id.tv_address,item.currentAddress.replace(",", "").replace("，", ""))
    }
}
