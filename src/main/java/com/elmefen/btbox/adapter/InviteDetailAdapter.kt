/*
 * Fills a list_item_invite_detail row from one invite detail record, copying d_name, type,
 * paymoney and money into four TextViews.
 */
package com.elmefen.btbox.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.InviteDetailBean

class InviteDetailAdapter(data: MutableList<InviteDetailBean.ListsDTO>) : BaseQuickAdapter<InviteDetailBean.ListsDTO,BaseViewHolder>(R.layout.list_item_invite_detail, data) {
    override fun convert(holder: BaseViewHolder, item: InviteDetailBean.ListsDTO) {
        holder.itemView.findViewById<TextView>(R.id.tv_item_invite_detail_no).text = item.d_name
        holder.itemView.findViewById<TextView>(R.id.tv_item_invite_detail_type).text = item.type
        // paymoney is shown as it arrives, while money on the next line gets the 平台币 (platform
        // coin) suffix, e.g. "20" becomes "20平台币".
        holder.itemView.findViewById<TextView>(R.id.tv_item_invite_detail_money).text = item.paymoney
        holder.itemView.findViewById<TextView>(R.id.tv_item_invite_detail_num).text = item.money+"平台币"
    }
}
