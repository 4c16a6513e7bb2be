/*
 * Binds a list of BuyNumBean choices as a single-choice row of labels. Each label shows the item's
 * num text and its selected state. A tap marks only that row as selected, redraws the whole list,
 * then reports the tapped position to the listener set through setOnOlgBuyNumItemClickListener.
 */
package com.elmefen.btbox.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.BuyNumBean

class OlgBuyNumAdapter(data: MutableList<BuyNumBean>) :
    BaseQuickAdapter<BuyNumBean, BaseViewHolder>(R.layout.list_item_olg_buy_num, data) {
    override fun convert(holder: BaseViewHolder, item: BuyNumBean) {
        holder.itemView
            .findViewById<TextView>(R.id.tv_item_olg_buy_num)
            .apply {
                text = item.num
            }.isSelected = item.isSelected

        holder.itemView
            .findViewById<TextView>(R.id.tv_item_olg_buy_num)
            .apply {
                setOnClickListener {
                    // Rewrites the flag on every item so that exactly one, the tapped row, stays
                    // selected. notifyDataSetChanged is needed so convert reapplies isSelected to
                    // rows already on screen.
                    for (i in 0 until data.size) {
                        data[i].isSelected = i == holder.layoutPosition
                    }
                    notifyDataSetChanged()
                    if (onOlgBuyNumItemClickListener != null) {
                        onOlgBuyNumItemClickListener?.onOlgBuyNumItemClick(holder.layoutPosition)
                    }
                }
            }
    }

    interface OnOlgBuyNumItemClickListener {
        fun onOlgBuyNumItemClick(position: Int)
    }

    private var onOlgBuyNumItemClickListener: OnOlgBuyNumItemClickListener? = null
    fun setOnOlgBuyNumItemClickListener(onOlgBuyNumItemClickListener: OnOlgBuyNumItemClickListener) {
        this.onOlgBuyNumItemClickListener = onOlgBuyNumItemClickListener
    }
}
