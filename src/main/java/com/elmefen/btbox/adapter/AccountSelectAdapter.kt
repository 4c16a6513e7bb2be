/*
 * Shows account rows as a single-choice list: each row shows a nickname, a selected state from
 * isSelect, and a total with hint placed between fixed text.
 */
package com.elmefen.btbox.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.AccountListBean

class AccountSelectAdapter(data:MutableList<AccountListBean>):
    BaseQuickAdapter<AccountListBean,BaseViewHolder>(R.layout.list_item_account_select,data){
    override fun convert(holder: BaseViewHolder, item: AccountListBean) {
        holder.itemView.findViewById<TextView>(R.id.tv_item_account_select_name).text = item.nickname
        holder.itemView.findViewById<TextView>(R.id.tv_item_account_select_cb).isSelected = item.isSelect
        holder.itemView.findViewById<TextView>(R.id.tv_item_account_select_num).text = "累计充值"+item.hint+"元"
        // The handler is set again on each bind. It reads layoutPosition when the tap happens, not
        // when the row is bound, so it stays right after the list moves.
        holder.itemView.setOnClickListener {
            // Every item is rewritten so that only the tapped index stays selected. Tapping a row
            // that is already selected leaves it selected.
            for (i in 0 until  data.size) {
                getData()[i].isSelect = i == holder.layoutPosition
            }
            // The whole list is rebound so that the old and new rows both redraw their selected
            // state.
            notifyDataSetChanged()
        }
    }
}
