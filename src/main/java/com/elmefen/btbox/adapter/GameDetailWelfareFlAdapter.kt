/*
 * Shows each string in the list as the only text of one welfare row, with no styling, state or
 * click handling.
 */
package com.elmefen.btbox.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R

class GameDetailWelfareFlAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_game_detail_welfare_fl, data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.itemView.findViewById<TextView>(R.id.tv_item_game_detail_welfare_fl).text = item
    }
}
