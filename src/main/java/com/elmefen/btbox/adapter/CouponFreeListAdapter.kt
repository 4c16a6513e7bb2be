/*
 * Binds coupon deduction entries to a row layout, showing the reduction amount and the minimum
 * spend needed.
 */
package com.elmefen.btbox.adapter

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.CouponFreeListBean
import com.elmefen.btbox.utils.dp2px

class CouponFreeListAdapter(data: MutableList<CouponFreeListBean.ListsDTO.DeductionsDTO>) : BaseQuickAdapter<CouponFreeListBean.ListsDTO.DeductionsDTO, BaseViewHolder> (
    R.layout.list_item_coupon_free_list, data){
    override fun convert(holder: BaseViewHolder, item: CouponFreeListBean.ListsDTO.DeductionsDTO) {
        // The first row gets a 7dp left margin and every later row gets 3dp. Both branches set the
        // margin because holders are reused, so a recycled first-row view must be reset. The cast
        // requires the row's parent to be a RelativeLayout.
        if(holder.layoutPosition ==0){
            holder.itemView.findViewById<LinearLayout>(R.id.ll_item_coupon_free_list).layoutParams.apply {
                (this as RelativeLayout.LayoutParams).leftMargin = context.dp2px(7)
            }
        }else{
            holder.itemView.findViewById<LinearLayout>(R.id.ll_item_coupon_free_list).layoutParams.apply {
                (this as RelativeLayout.LayoutParams).leftMargin = context.dp2px(3)
            }
        }
        holder.itemView.findViewById<TextView>(R.id.tv_item_coupon_free_list_money).text = item.reduce_number
        // The minimum spend comes from fit_number; for example, fit_number "100" displays as
        // "满100元可用".
        holder.itemView.findViewById<TextView>(R.id.tv_item_coupon_free_list_all).text = "满${item.fit_number}元可用"
    }

}
