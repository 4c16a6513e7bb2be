/*
 * Binds each GoodHeadBean to a list_item_good_head row: the first row gets a 15dp left margin,
 * pic5 is loaded as a rounded image with default_img passed as the placeholder, and the
 * ll_item_good_head container gets a blue rounded background when the item is selected.
 */
package com.elmefen.btbox.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.GoodHeadBean
import com.elmefen.btbox.utils.dp2px
import com.elmefen.btbox.utils.GlideUtils

class GoodHeadAdapter(data: MutableList<GoodHeadBean>) : BaseQuickAdapter<GoodHeadBean, BaseViewHolder>(R.layout.list_item_good_head, data) {
    override fun convert(holder: BaseViewHolder, item: GoodHeadBean) {
        // Both branches write the margin because a reused holder keeps its old margin, so a view
        // first bound at position 0 with 15dp would keep that margin at position 5.
        if (holder.layoutPosition == 0) {
            val layoutParams =  holder.itemView.findViewById<LinearLayout>(R.id.ll_item_good_head).layoutParams as LinearLayout.LayoutParams
                    layoutParams.leftMargin = dp2px(context, 15)
        } else {
            val layoutParams =  holder.itemView.findViewById<LinearLayout>(R.id.ll_item_good_head).layoutParams as LinearLayout.LayoutParams
                    layoutParams.leftMargin = 0
        }
        GlideUtils.loadImageViewRoundImg(context, item.pic5, holder.itemView.findViewById(R.id.iv_item_good_head), 12,R.mipmap.default_img)
        // The background is cleared to null when the item is not selected, so a reused row does
        // not keep another item's highlight.
        if (item.isSelected) {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_item_good_head).background = context.resources.getDrawable(R.drawable.bg_blue_round12_shape)
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_item_good_head).background = null
        }
    }
}
