/*
 * Binds SearchBean results into list_item_search_result, one row per game with its name and a
 * rounded image from pic1 loaded through GlideUtils.
 */
package com.elmefen.btbox.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.SearchBean
import com.elmefen.btbox.utils.GlideUtils

class SearchGameAdapter(data:MutableList<SearchBean>) : BaseQuickAdapter<SearchBean, BaseViewHolder>(R.layout.list_item_search_result,data) {
    override fun convert(holder: BaseViewHolder, item: SearchBean) {
        // This is the same binding as SearchResultAdapter, which takes the same bean type and
        // layout.
        GlideUtils.loadImageViewRoundImg(context,item.pic1,
            holder.itemView.findViewById<ImageView>(R.id.iv_item_search_result_head),10,R.mipmap.default_img)
        holder.itemView.findViewById<TextView>(R.id.tv_item_search_result_name).text = item.gamename
    }
}
