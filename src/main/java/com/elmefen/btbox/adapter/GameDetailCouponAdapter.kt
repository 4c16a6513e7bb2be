/*
 * Binds each discount coupon to one row of the game detail coupon list. For every row, convert
 * first sets the row's left margin from its position among data rows, then fills in the amount and
 * spend threshold, then picks either the claimed or the unclaimed style. Both style branches set
 * the same background, overlay visibility and four text colours. Because of this, a recycled row
 * never keeps the look of the coupon it showed before.
 */
package com.elmefen.btbox.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.GameDetailDiscountBean
import com.elmefen.btbox.utils.dp2px

/**
 * The item layout must contain a LinearLayout with id ll_item_game_detail_coupon whose parent is a
 * RelativeLayout, or the casts in convert fail.
 */
class GameDetailCouponAdapter(data: MutableList<GameDetailDiscountBean>) :
    BaseQuickAdapter<GameDetailDiscountBean, BaseViewHolder>(
        R.layout.list_item_game_detail_coupon,
        data
    ) {


    override fun convert(holder: BaseViewHolder, item: GameDetailDiscountBean) {

        // Only the first data row (after any header) gets a left margin: 6dp when a header layout exists,
        // otherwise 15dp. The margin is set on the existing layout params, so the view must
        // already be attached to a RelativeLayout.
        if (holder.layoutPosition - headerLayoutCount == 0) {
            // Both values are in dp and are turned into pixels by dp2px for the current context.
            val height = 15
            val height2 = 6

            val params =
                (holder.itemView.findViewById<LinearLayout>(R.id.ll_item_game_detail_coupon).layoutParams as RelativeLayout.LayoutParams)
            if (hasHeaderLayout()) {
                params.leftMargin = dp2px(context, height2)
            } else {
                params.leftMargin = dp2px(context, height)
            }
        } else {
            // Rows after the first reset the margin to 0. Without this, a recycled holder that was
            // once the first row would keep its 6dp or 15dp indent.
            val params =
                (holder.itemView.findViewById<LinearLayout>(R.id.ll_item_game_detail_coupon).layoutParams as RelativeLayout.LayoutParams)
            params.leftMargin = 0
        }



        // reduce_number is shown as the coupon amount exactly as it comes, with no formatting.
        holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_coupon_money).text =
            item.reduce_number
        // The threshold text means "usable when spending at least N yuan", so a fit_number of 100
        // gives "满100元可用".
        holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_coupon_all).text =
            "满${item.fit_number}元可用"

        // Only is_have == 1 counts as claimed. Any other value, including 0, gets the unclaimed
        // style.
        if (item.is_have == 1) {
            // The button reads "claimed" and every text turns white over the claimed background,
            // with the overlay image shown.
            holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_coupon_get).text =
                "已领取"
            holder.itemView.findViewById<LinearLayout>(R.id.ll_item_game_detail_coupon)
                .setBackgroundResource(R.mipmap.bg_detail_coupon_un)
            holder.itemView.findViewById<ImageView>(R.id.iv_item_game_detail_coupon_un).visibility =
                View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_coupon_lab)
                .setTextColor(context.resources.getColor(R.color.white))
            holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_coupon_all)
                .setTextColor(context.resources.getColor(R.color.white))
            holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_coupon_money)
                .setTextColor(context.resources.getColor(R.color.white))
            holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_coupon_get)
                .setTextColor(context.resources.getColor(R.color.white))
        } else {
            // The unclaimed branch sets the button to "claim" and restores every property the
            // claimed branch changes: the normal background, the hidden overlay and the red and
            // grey text colours.
            holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_coupon_get).text = "领取"
            holder.itemView.findViewById<LinearLayout>(R.id.ll_item_game_detail_coupon)
                .setBackgroundResource(R.mipmap.bg_detail_coupon_normal)
            holder.itemView.findViewById<ImageView>(R.id.iv_item_game_detail_coupon_un).visibility =
                View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_coupon_lab)
                .setTextColor(context.resources.getColor(R.color.color_FF3223))
            holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_coupon_all)
                .setTextColor(context.resources.getColor(R.color.color_626262))
            holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_coupon_money)
                .setTextColor(context.resources.getColor(R.color.color_FF3223))
            holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_coupon_get)
                .setTextColor(context.resources.getColor(R.color.color_FF3223))
        }
    }
}
