/*
 * Binds each GoodsInfo to one item_goods_list row, with the list animation chosen once at
 * construction from the saved list mode. convert first works out a free-shipping flag, then uses
 * it to toggle the free badge. Rows are recycled, so convert sets every view it touches,
 * visibility included, on each call; otherwise a row would keep state from the item it showed
 * before.
 */
package com.evnolio.doctor.business.goods.adapter

import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landetor.lt.base.bean.goods.GoodsInfo
import com.landetor.lt.common.ext.setAdapterAnimion
import com.landetor.lt.common.helper.GlideHelper
import com.landetor.lt.common.util.AppUtil
import com.landetor.lt.common.util.ConvertUtils
import com.landetor.lt.common.util.SettingUtil
import com.evnolio.doctor.R

class GoodsListAdapter(data: MutableList<GoodsInfo>) : BaseQuickAdapter<GoodsInfo, BaseViewHolder>(R.layout.item_goods_list, data) {
    init {
        this.setAdapterAnimion(SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: GoodsInfo) {
        var isFree = false
        // && binds tighter than ||, so a row is free when serviceBagCode is non-empty, or when
        // expressFee is non-null and converts to 0. For example, an empty code with expressFee "0"
        // is free, and with "5" it is not.
        if (!StringUtils.isEmpty(item.serviceBagCode) || item.expressFee != null && ConvertUtils.string2float(item.expressFee, 0f) == 0f) {
            isFree = true
        }
        if (StringUtils.isEmpty(item.productPic)) {
            holder.getView<ImageView>(R.id.iv_image).setImageResource(R.mipmap.ic_image_nodata)
        } else {
            GlideHelper.setDefaultImage(item.productPic, holder.getView<ImageView>(R.id.iv_image), 4)
        }
        // Brand and name are joined by a space only when brand is non-empty: brand "A" and name
        // "B" give "A B", and an empty brand gives just "B".
        holder.setText(com.landetor.lt.base.R.id.tv_name, item.brand.toString() + (if (!StringUtils.isEmpty(item.brand)) " " else "") + item.productName)
        // The unit follows a slash only when present: specifications "10ml" with unit "box" shows
        // "10ml/box".
        holder.setText(R.id.tv_content, item.specifications.toString() + (if (StringUtils.isEmpty(item.unit)) "" else "/" + item.unit))
        // Both branches set the badge visibility explicitly, so a recycled row that was shown as
        // free earlier is reset.
        if (isFree) {
            holder.getView<View>(R.id.tv_free_price).setVisibility(View.GONE)
            holder.getView<View>(R.id.tv_is_free).setVisibility(View.VISIBLE)
        } else {
            holder.getView<View>(R.id.tv_free_price).setVisibility(View.GONE)
            holder.getView<View>(R.id.tv_is_free).setVisibility(View.GONE)
        }
        holder.getView<View>(R.id.tv_integral_deduction).setVisibility(View.GONE)
        holder.setText(R.id.tv_price, "¥ " + ConvertUtils.getPrice(item.originalPrice))
        holder.getView<View>(R.id.tv_free_price).setVisibility(View.GONE)
        ConvertUtils.string2int(item.stock, 0)
        holder.getView<View>(R.id.rb_btn).setBackground(AppUtil.getRoundDrawable(context, ContextCompat.getColor(context, R.color.btn_color_green), ContextCompat.getColor(context, R.color.btn_color_green)))
    }
}
