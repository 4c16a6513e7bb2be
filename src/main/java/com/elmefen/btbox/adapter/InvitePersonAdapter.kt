/*
 * Fills a list_item_invite_person row with an invited person's d_name and create_time, both shown
 * as raw strings.
 */
package com.elmefen.btbox.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.InvitePersonBean

class InvitePersonAdapter(data: MutableList<InvitePersonBean.ListsDTO>) : BaseQuickAdapter<InvitePersonBean.ListsDTO, BaseViewHolder>(R.layout.list_item_invite_person,data) {
    override fun convert(holder: BaseViewHolder, item: InvitePersonBean.ListsDTO) {
        holder.itemView.findViewById<TextView>(R.id.tv_item_invite_person_name).text = item.d_name
        holder.itemView.findViewById<TextView>(R.id.tv_item_invite_person_time).text = item.create_time
    }
}
