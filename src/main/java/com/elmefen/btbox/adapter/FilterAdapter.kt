/*
 * Binds filter options to a row, marking the row selected and showing its label only when the
 * option is selected.
 */
package com.elmefen.btbox.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.FilterBean

class FilterAdapter(data: MutableList<FilterBean>) :
    BaseQuickAdapter<FilterBean, BaseViewHolder>(R.layout.list_item_filter,data){
    override fun convert(holder: BaseViewHolder, item: FilterBean) {
        holder.itemView.findViewById<TextView>(R.id.tv_filter_name).text = item.name
        // Selection drives both the text's selected state and the label's visibility. Both
        // branches set visibility because recycled rows keep whatever state they last had.
        holder.itemView.findViewById<TextView>(R.id.tv_filter_name).isSelected = item.isSelect()
        if (item.isSelect()){
            holder.itemView.findViewById<TextView>(R.id.tv_filter_lab).visibility = View.VISIBLE
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_filter_lab).visibility = View.GONE
        }
    }
}
