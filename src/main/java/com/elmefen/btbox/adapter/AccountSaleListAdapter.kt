/*
 * Binds sale game rows, showing a rounded game picture and the game name for each
 * SaleGameListBean. It registers no click handling of its own.
 */
package com.elmefen.btbox.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.SaleGameListBean
import com.elmefen.btbox.utils.GlideUtils

class AccountSaleListAdapter(data:MutableList<SaleGameListBean>) :
    BaseQuickAdapter<SaleGameListBean,BaseViewHolder>(R.layout.list_item_account_list,data){
    override fun convert(holder: BaseViewHolder, item: SaleGameListBean) {
        // Uses the same rounding value of 10 and the same default_img fallback as the recycle
        // record adapter.
        GlideUtils.loadImageViewRoundImg(context,item.pic,holder.itemView.findViewById<ImageView>(R.id.iv_item_account_list_pic),10,R.mipmap.default_img)
        holder.itemView.findViewById<TextView>(R.id.tv_item_account_list_name).text = item.gamename
    }
}
