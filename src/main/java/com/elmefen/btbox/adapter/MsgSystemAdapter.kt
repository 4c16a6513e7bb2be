/*
 * Binds system message rows; only the divider visibility is set, and the item string itself is not
 * shown.
 */
package com.elmefen.btbox.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R

class MsgSystemAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String,BaseViewHolder>(R.layout.list_item_msg_system,data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // With 3 items, position 2 hides its divider. Both branches set visibility explicitly
        // because row views are recycled.
        if (holder.layoutPosition==data.size-1){
            holder.itemView.findViewById<View>(R.id.view_item_msg_system_divider).visibility = View.GONE
        }else{
            holder.itemView.findViewById<View>(R.id.view_item_msg_system_divider).visibility = View.VISIBLE
        }
    }
}
