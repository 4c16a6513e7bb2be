/*
 * Binds selectable recharge amounts: each row shows its number as text and a tick image that
 * appears only for the selected item.
 */
package com.elmefen.btbox.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.RechargeNumBean

class RechargeNumAdapter(data:MutableList<RechargeNumBean>) : BaseQuickAdapter<RechargeNumBean, BaseViewHolder>
    (R.layout.list_item_recharge_num,data) {
    override fun convert(holder: BaseViewHolder, item: RechargeNumBean) {
        // Both branches set visibility so that a recycled row never keeps a previous item's tick.
        if (item.isSelect) {
            holder.itemView.findViewById<ImageView>(R.id.iv_item_recharge_num).visibility = View.VISIBLE
        }else{
            holder.itemView.findViewById<ImageView>(R.id.iv_item_recharge_num).visibility = View.GONE
        }
        // The number is converted because text takes a CharSequence.
        holder.itemView.findViewById<TextView>(R.id.tv_item_recharge_num).text = item.num.toString()
    }
}
