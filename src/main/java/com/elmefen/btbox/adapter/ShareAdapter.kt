/*
 * Binds share targets, each row showing a name string and an icon picked by row position rather
 * than by the string.
 */
package com.elmefen.btbox.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R

class ShareAdapter(data:MutableList<String>)
    : BaseQuickAdapter<String,BaseViewHolder>(R.layout.list_item_share,data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.itemView.findViewById<TextView>(R.id.tv_item_share_name).text = item
        // Data order must match the icons: positions 0-3 get four fixed icons, and position 4 or
        // later reuses the QQ icon.
        holder.itemView.findViewById<ImageView>(R.id.iv_item_share).setImageResource(when(holder.layoutPosition){
            0 -> R.mipmap.icon_share_wx
            1 -> R.mipmap.icon_share_wx_circle
            2 -> R.mipmap.icon_share_qq
            3 -> R.mipmap.icon_share_qq_zone
            else -> R.mipmap.icon_share_qq
        })
    }
}
