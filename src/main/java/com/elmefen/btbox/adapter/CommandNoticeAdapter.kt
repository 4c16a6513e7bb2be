/*
 * Binds notice cards showing a rounded thumbnail, a title and an excerpt. Only the first position
 * gets a left inset. Margins are written directly to the card's LinearLayout params, so the
 * container is assumed to be a LinearLayout.
 */
package com.elmefen.btbox.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.CommandNoticeBean
import com.elmefen.btbox.utils.GlideUtils

class CommandNoticeAdapter(data: MutableList<CommandNoticeBean>) :
    BaseQuickAdapter<CommandNoticeBean, BaseViewHolder>(R.layout.list_item_command_notice, data) {
    override fun convert(helper: BaseViewHolder, item: CommandNoticeBean) {
        // Position 0 gets a 50 pixel left margin, and all other positions are reset to 0. Layout
        // param margins are in pixels and this value is not passed through dp2px.
        if (helper.layoutPosition == 0) {
            val layoutParams: LinearLayout.LayoutParams = helper.itemView.findViewById<LinearLayout>(R.id.ll_item_command_notice).layoutParams as LinearLayout.LayoutParams
            layoutParams.leftMargin = 50
        } else {
            val layoutParams: LinearLayout.LayoutParams = helper.itemView.findViewById<LinearLayout>(R.id.ll_item_command_notice).layoutParams as LinearLayout.LayoutParams
            layoutParams.leftMargin = 0
        }
        // Loads the thumbnail with a corner value of 8 and shows default_img as the placeholder.
        GlideUtils.loadImageViewRoundImg(
            context,
            item.thumb,
            helper.itemView.findViewById(R.id.iv_item_notice),
            8,
            R.mipmap.default_img
        )
        // Title and excerpt are rewritten on every bind, so recycled rows never keep old text.
        helper.itemView.findViewById<TextView>(R.id.tv_item_command_notice_title).text = item.post_title
        helper.itemView.findViewById<TextView>(R.id.tv_item_command_notice_sub).text = item.post_excerpt
    }
}
