/*
 * Binds each ResidentInfo row into item_resident_list, showing avatar, shortened name, record and
 * sex icons, age, two condition tags and a cleaned address. BaseQuickAdapter calls convert for
 * each row it binds, and the list animation is chosen from the saved list mode when the adapter is
 * built.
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

class ResidentListAdapter(data: MutableList<ResidentInfo>) :
    BaseQuickAdapter<ResidentInfo, BaseViewHolder>(R.layout.item_resident_list, data) {
    init {
        setAdapterAnimion(this, SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: ResidentInfo) {
        // With no head image the bundled default avatar is shown; otherwise GlideHelper loads a
        // rounded image from headImg.
        if (StringUtils.isEmpty(item.headImg)) holder.setImageResource(
            com.evnolio.avkit.R.id.iv_photo,
            R.mipmap.ic_ava
        ) else GlideHelper.setRoundImage(
            item.headImg,
            holder.getView<ImageView>(com.evnolio.avkit.R.id.iv_photo)
        )
        // Names longer than four characters are cut to the first four plus "...", so a
        // six-character name shows four characters and an ellipsis; an empty name shows the
        // unknown placeholder.
        holder.setText(com.landetor.lt.base.R.id.tv_name, if (StringUtils.isEmpty(item.name)) "未知" else if (item.name.length > 4) item.name.substring(0,4)+"..." else item.name)
        // Only hasRecord equal to "1" shows the record icon; any other value, null included, shows
        // the no-record icon.
        holder.setImageResource(R.id.iv_state,if("1"==item.hasRecord)R.mipmap.com_lab_record else R.mipmap.com_lab_norecord )
        holder.setImageResource(R.id.iv_sex, if ("0"==item.sex)R.mipmap.common_ic_woman else R.mipmap.common_ic_man)

        holder.setText(
            com.landetor.lt.base.R.id.tv_age,
            if (StringUtils.isEmpty(item.age)) "--" else item.age+"岁"
        )

        holder.getView<View>(com.landetor.lt.base.R.id.tv_hypertension).visibility=
            if (item.personTags.contains("高血压")) View.VISIBLE else View.GONE
        holder.getView<View>(com.landetor.lt.base.R.id.tv_diabetes).visibility=
            if (item.personTags.contains("糖尿病")) View.VISIBLE else View.GONE
        holder.setText(com.landetor.lt.base.R.id.tv_address,item.currentAddress.replace(",", "").replace("，", ""))
    }
}
