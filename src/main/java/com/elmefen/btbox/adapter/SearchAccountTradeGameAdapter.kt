/*
 * Binds account-trade search hits into list_item_search_result, showing each game's name and a
 * rounded image loaded from pic through GlideUtils.
 */
package com.elmefen.btbox.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.SearchAccountTradeGameBean
import com.elmefen.btbox.utils.GlideUtils

class SearchAccountTradeGameAdapter (data:MutableList<SearchAccountTradeGameBean>) :
    BaseQuickAdapter<SearchAccountTradeGameBean,BaseViewHolder>(R.layout.list_item_search_result,data){
    override fun convert(holder: BaseViewHolder, item: SearchAccountTradeGameBean) {
        // The other search adapters that share this layout read pic1, but this one reads pic;
        // R.mipmap.default_img is passed along with it.
        GlideUtils.loadImageViewRoundImg(context,item.pic,
            holder.itemView.findViewById<ImageView>(R.id.iv_item_search_result_head),10,R.mipmap.default_img)
        holder.itemView.findViewById<TextView>(R.id.tv_item_search_result_name).text = item.gamename
    }
}
