/*
 * Renders one row per voucher purchase record, turning the voucher amount, game name and coin cost
 * into display strings. LoadMoreModule lets the library's load-more support be used with this
 * list.
 */
package com.elmefen.btbox.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.VoucherHistoryBean

class VoucherHistoryAdapter(data: MutableList<VoucherHistoryBean.ListsDTO>) :
    BaseQuickAdapter<VoucherHistoryBean.ListsDTO, BaseViewHolder>(
        R.layout.list_item_voucher_history,
        data
    ), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: VoucherHistoryBean.ListsDTO) {
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.tv_item_voucher_history_title).text =  "${item.get_djq}元代金券"
        itemView.findViewById<TextView>(R.id.tv_item_voucher_history_type).text = "${item.gamename}专用券"
        // The coin cost gets a leading minus sign, so a pay_coin of 20 shows as -20 followed by
        // the gold unit.
        itemView.findViewById<TextView>(R.id.tv_item_voucher_history_gold).text =  "-${item.pay_coin}金币"
    }
}
