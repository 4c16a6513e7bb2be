/*
 * Shows a rounded cover image for each item and sets the image's left margin by position. Position
 * 1 gets a 15dp inset, and every other position, including 0, gets 55dp. dp2px converts both
 * values to pixels for the current context.
 */
package com.elmefen.btbox.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.CommandNewBean
import com.elmefen.btbox.utils.dp2px
import com.elmefen.btbox.utils.GlideUtils

class CommandNew1Adapter(data: MutableList<CommandNewBean>) : BaseQuickAdapter<CommandNewBean, BaseViewHolder>(R.layout.list_item_command_new1, data) {
    override fun convert(helper: BaseViewHolder, item: CommandNewBean) {
        // Both branches assign the margin because a recycled holder keeps whatever margin was last
        // written to its shared layout params.
        if (helper.layoutPosition == 1) {
            val layoutParams: LinearLayout.LayoutParams =
                helper.itemView.findViewById<ImageView>(R.id.iv_item_command_new1_iv).layoutParams as LinearLayout.LayoutParams
            layoutParams.leftMargin = dp2px(context, 15)
        } else {
            val layoutParams: LinearLayout.LayoutParams =
                helper.itemView.findViewById<ImageView>(R.id.iv_item_command_new1_iv).layoutParams as LinearLayout.LayoutParams
            layoutParams.leftMargin = dp2px(context, 55)
        }
        // Loads the cover with a corner value of 20 and shows default_img as the placeholder.
        GlideUtils.loadImageViewRoundImg(
            context,
            item.pic1,
            helper.itemView.findViewById(R.id.iv_item_command_new1_iv),
            20,
            R.mipmap.default_img
        )
    }
}
