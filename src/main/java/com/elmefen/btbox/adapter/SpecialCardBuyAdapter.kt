/*
 * Binds purchasable special cards: each row shows name, two reward lines from first_jinbi and
 * second_jinbi, price and selected state, with a label on the last row only and a background
 * chosen by days.
 */
package com.elmefen.btbox.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.SpecialCardListBean

class SpecialCardBuyAdapter(data:MutableList<SpecialCardListBean.CDTO>) : BaseQuickAdapter<SpecialCardListBean.CDTO, BaseViewHolder>
    (R.layout.list_item_special_card_buy,data) {
    override fun convert(holder: BaseViewHolder, item: SpecialCardListBean.CDTO) {
        holder.itemView.findViewById<TextView>(R.id.tv_item_special_buy_title).text = item.card_name
        // Fixed text is joined around each coin amount by string concatenation, so the amounts
        // appear exactly as the bean holds them.
        holder.itemView.findViewById<TextView>(R.id.tv_item_special_card_list_buy_1).text = "开卡当天自动发放"+item.first_jinbi+"金币"
        holder.itemView.findViewById<TextView>(R.id.tv_item_special_card_list_buy_2).text = "每天可领"+item.second_jinbi+"金币"
        holder.itemView.findViewById<TextView>(R.id.tv_item_special_buy_price).text = item.price
        holder.itemView.findViewById<TextView>(R.id.tv_item_special_card_buy_cb).isSelected = item.isSelect
        // With 3 cards, only position 2 shows the label.
        if (holder.layoutPosition == data.size - 1) {
            holder.itemView.findViewById<TextView>(R.id.tv_item_special_card_buy_lab).visibility = View.VISIBLE
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_item_special_card_buy_lab).visibility = View.GONE
        }
        // days is compared as a string: "7" and "30" select the two backgrounds, and any other
        // value leaves the background untouched.
        if (item.days == "7") {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_item_special_card_list_buy).setBackgroundResource(R.mipmap.bg_card_zk)
        }else if (item.days == "30"){
            holder.itemView.findViewById<LinearLayout>(R.id.ll_item_special_card_list_buy).setBackgroundResource(R.mipmap.bg_card_yk)
        }
    }
}
