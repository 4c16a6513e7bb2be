/*
 * Renders tab entries where one entry is marked selected: the title's selected state and a marker
 * view both follow each entry's isSelected flag. A tap rewrites that flag across the whole list so
 * only the tapped position stays selected, redraws every row, then reports the position to the
 * listener given to the setter.
 */
package com.elmefen.btbox.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.ClassificationTabBean

class ClassificationAdapter(data: MutableList<ClassificationTabBean>) :
    BaseQuickAdapter<ClassificationTabBean, BaseViewHolder>(R.layout.list_item_classification, data) {
    private var onClassificationItemClickListener: OnClassificationItemClickListener? = null
    override fun convert(helper: BaseViewHolder, item: ClassificationTabBean) {
        helper.itemView.findViewById<TextView>(R.id.tv_item_classification_title).text = item.name
        helper.itemView.findViewById<TextView>(R.id.tv_item_classification_title).isSelected = item.isSelected
        if (item.isSelected) {
            // INVISIBLE rather than GONE keeps the marker's space, so rows do not change height
            // when the selection moves.
            helper.itemView.findViewById<View>(R.id.view_item_classification_tab).visibility = View.VISIBLE
        } else {
            helper.itemView.findViewById<View>(R.id.view_item_classification_tab).visibility = View.INVISIBLE
        }
        helper.itemView.setOnClickListener {
            // For example, tapping position 2 of 4 leaves only entry 2 selected. The full refresh
            // is needed because the previously selected row elsewhere must redraw too.
            for (i in data.indices) {
                data[i].isSelected = i == helper.layoutPosition
            }
            notifyDataSetChanged()
            // Called after the data is updated; without a registered listener the tap only moves
            // the selection.
            onClassificationItemClickListener?.onClassificationItemClick(helper.layoutPosition)
        }
    }

    interface OnClassificationItemClickListener {
        fun onClassificationItemClick(position: Int)
    }

    fun setOnClassificationItemClickListener(onClassificationItemClickListener: OnClassificationItemClickListener) {
        this.onClassificationItemClickListener = onClassificationItemClickListener
    }
}
