/*
 * Shows coupon rows with the discount amount, the validity period, the minimum spend and a scope
 * label chosen by gid.
 */
package com.elmefen.btbox.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.MyCouponBean
import com.elmefen.btbox.utils.DateUtils

/**
 * @Description: 已过期
 */
class MyCouponExpireAdapter(data: MutableList<MyCouponBean.ListDTO>) :
    BaseQuickAdapter<MyCouponBean.ListDTO, BaseViewHolder>(R.layout.list_item_my_coupon_expire, data) {
    override fun convert(holder: BaseViewHolder, item: MyCouponBean.ListDTO) {
        holder.itemView.findViewById<TextView>(R.id.tv_item_my_coupon_expire_money).text = item.reduce_number
        // effective_start and effective_end are seconds, multiplied by 1000 to give the
        // milliseconds DateUtils takes. For example, "1700000000" becomes 1700000000000. toLong
        // throws if either value is not numeric.
        holder.itemView.findViewById<TextView>(R.id.tv_item_my_coupon_expire_time).text = "使用期限：" + DateUtils.getYMDFromLong(
            item.effective_start.toLong() * 1000) + "-" + DateUtils.getYMDFromLong(item.effective_end.toLong() * 1000)
        holder.itemView.findViewById<TextView>(R.id.tv_item_my_coupon_expire_all).text = "满" + item.fit_number + "可用"
        // A gid of "-1" shows the general label; any other gid names the game from gamename.
        if (item.gid == "-1") {
            holder.itemView.findViewById<TextView>(R.id.tv_item_my_coupon_expire_name).text = "通用券（部分游戏无法使用）"
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_item_my_coupon_expire_name).text = "通用券 (适用于" + item.gamename + ")"
        }
    }
}
