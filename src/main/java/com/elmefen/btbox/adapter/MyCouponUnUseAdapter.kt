/*
 * Binds the rows of unused coupons: the amount, the valid date range, the minimum spend, and a
 * name that depends on whether the coupon is tied to one game.
 */
package com.elmefen.btbox.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.MyCouponBean
import com.elmefen.btbox.utils.DateUtils

class MyCouponUnUseAdapter(data: MutableList<MyCouponBean.ListDTO>) :
    BaseQuickAdapter<MyCouponBean.ListDTO, BaseViewHolder>(R.layout.list_item_my_coupon_un_use, data) {

    override fun convert(helper: BaseViewHolder, item: MyCouponBean.ListDTO) {
        helper.itemView.findViewById<TextView>(R.id.tv_item_my_coupon_un_use_money).text = item.reduce_number
        // Start and end are taken as seconds and multiplied by 1000 to get milliseconds for
        // DateUtils; for example, 60 becomes 60000.
        helper.itemView.findViewById<TextView>(R.id.tv_item_my_coupon_un_use_time)
            .text = "使用期限：${DateUtils.getYMDFromLong(item.effective_start.toLong() * 1000)}-${DateUtils.getYMDFromLong(item.effective_end.toLong() * 1000)}"

        helper.itemView.findViewById<TextView>(R.id.tv_item_my_coupon_un_use_all)
            .text = "满${item.fit_number}可用"

        // A gid of "-1" marks a coupon that is not tied to one game; any other gid shows the
        // game's name.
        if (item.gid == "-1") {
            helper.itemView.findViewById<TextView>(R.id.tv_item_my_coupon_un_use_name).text = "通用券（部分游戏无法使用）"
        } else {
            helper.itemView.findViewById<TextView>(R.id.tv_item_my_coupon_un_use_name).text = "通用券 (适用于${item.gamename})"
        }
    }
}
