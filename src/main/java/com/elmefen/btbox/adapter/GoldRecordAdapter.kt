/*
 * Lists gold coin records, showing each record's amount as "+N gold coins" and its time as
 * date-time text from DateUtils.
 */
package com.elmefen.btbox.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.GoldRecordBean
import com.elmefen.btbox.utils.DateUtils

class GoldRecordAdapter(data: MutableList<GoldRecordBean.ListDTO>) :
    BaseQuickAdapter<GoldRecordBean.ListDTO, BaseViewHolder>(R.layout.list_item_gold_record, data) {


    override fun convert(holder: BaseViewHolder, item: GoldRecordBean.ListDTO) {
        holder.itemView.findViewById<TextView>(R.id.tv_item_gold_record_num).text =
            "+${item.number}金币"
        // time is a string of seconds. toLong throws on non-numeric text, and multiplying by 1000
        // gives milliseconds, so "120" becomes 120000.
        holder.itemView.findViewById<TextView>(R.id.tv_item_gold_record_time).text =
            DateUtils.getYMDHMSFromLong(item.time.toLong() * 1000)
    }
}
