/*
 * Binds rebate-application groups: each row shows a date and a nested vertical list of that date's
 * entries through RebateApplyListAdapter, and only the last row gets a bottom margin.
 */
package com.elmefen.btbox.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.RebateApplyBean
import com.elmefen.btbox.utils.dp2px

class RebateApplyAdapter(data: MutableList<RebateApplyBean>) :
    BaseQuickAdapter<RebateApplyBean, BaseViewHolder>(R.layout.list_item_rebate_apply,data){
    override fun convert(holder: BaseViewHolder, item: RebateApplyBean) {
        // The manager and child adapter are replaced on every bind, so a recycled row shows only
        // its current group's entries.
        holder.itemView.findViewById<RecyclerView>(R.id.rv_item_rebate_apply_list).layoutManager = LinearLayoutManager(context)
        holder.itemView.findViewById<RecyclerView>(R.id.rv_item_rebate_apply_list).adapter = RebateApplyListAdapter(item.lists)
        holder.itemView.findViewById<TextView>(R.id.tv_item_rebate_apply_time).text = item.date
        // With 4 groups, only position 3 gets the 15dp margin.
        if (holder.layoutPosition == data.size - 1) {
            val rootLayoutParams = holder.itemView.findViewById<LinearLayout>(R.id.ll_item_rebate_apply).layoutParams as LinearLayout.LayoutParams
            rootLayoutParams.bottomMargin = context.dp2px(15)
        }else{
            // Reset because holders are recycled; a row once bound as last would otherwise keep
            // its 15dp margin.
            val rootLayoutParams = holder.itemView.findViewById<LinearLayout>(R.id.ll_item_rebate_apply).layoutParams as LinearLayout.LayoutParams
            rootLayoutParams.bottomMargin = 0
        }
    }
}
