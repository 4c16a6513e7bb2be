/*
 * Binds recycle record rows: a rounded game picture, five text fields, and a set of action buttons
 * chosen by the item's status string. Taps on the three action buttons are reported through the
 * base adapter's child click mechanism, so whoever sets that listener tells them apart by view id.
 * Every status branch sets the visibility of all four action and state views, so a recycled row
 * never keeps views from the item it showed before.
 */
package com.elmefen.btbox.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.RecycleRecordBean
import com.elmefen.btbox.utils.GlideUtils

class AccountRecycleRecordAdapter(data:MutableList<RecycleRecordBean.ListsDTO>) :
    BaseQuickAdapter<RecycleRecordBean.ListsDTO,BaseViewHolder>(R.layout.list_item__account_recycle_record,data){
    init {
        // Only these three ids fire child click events. The state label is not registered, so
        // tapping it does nothing.
        addChildClickViewIds(R.id.tv_item_account_recycle_record_down,R.id.tv_item_account_recycle_record_modify,R.id.tv_item_account_recycle_record_sh)
    }

    /**
     * Views are found by id on each bind rather than cached. The picture is loaded with a corner
     * value of 10, and default_img is used as the fallback image.
     */
    override fun convert(holder: BaseViewHolder, item: RecycleRecordBean.ListsDTO) {
        GlideUtils.loadImageViewRoundImg(context,item.gamepic,holder.itemView.findViewById<ImageView>(R.id.iv_item_account_recycle_record_pic),10,R.mipmap.default_img)
        holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_time).text = item.time
        holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_name).text = item.gamename
        holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_content).text = item.describe
        holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_account).text = item.nickname
        holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_price).text = item.prices
        // Status is compared as a string. For "2", all three buttons are hidden and only the state
        // label shows, with fixed text.
        if (item.status == "2"){
            holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_down).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_modify).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_sh).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_state).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_state).text = "已售出"
        }else if (item.status == "4"){
            holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_down).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_modify).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_sh).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_state).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_state).text = "已赎回"
        }else if (item.status == "3"){
            holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_down).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_modify).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_sh).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_state).visibility = View.GONE
        }else if (item.status == "0" || item.status == "-1" ){
            holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_down).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_modify).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_sh).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_state).visibility = View.GONE
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_down).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_modify).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_sh).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_item_account_recycle_record_state).visibility = View.GONE
        }
    }
}
