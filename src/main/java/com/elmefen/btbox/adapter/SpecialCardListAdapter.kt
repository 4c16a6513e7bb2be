/*
 * Binds each special-card entry to a row of list_item_special_card_list. The first row gets a 14dp
 * left margin. Text views show the card name, the two coin amounts wrapped in fixed phrases, and
 * the price. The row background is picked from the days value.
 */
package com.elmefen.btbox.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.SpecialCardListBean
import com.elmefen.btbox.utils.dp2px

class SpecialCardListAdapter(data: MutableList<SpecialCardListBean.CDTO>) :
    BaseQuickAdapter<SpecialCardListBean.CDTO, BaseViewHolder>(
        R.layout.list_item_special_card_list,
        data
    ) {

    /**
     * This runs for every bound row, including recycled ones, so both the margin and the
     * background are set in every case; otherwise a value from an earlier item would stay on the
     * reused view.
     */
    override fun convert(holder: BaseViewHolder, item: SpecialCardListBean.CDTO) {
        // Only the first card gets a left margin
        if (holder.layoutPosition == 0) {
            val lp = (holder.itemView.findViewById(R.id.ll_item_special_card_list) as LinearLayout).layoutParams as LinearLayout.LayoutParams
            lp.leftMargin = context.dp2px(14)
        } else {
            // The margin is reset to zero so that a recycled view that once sat at position 0
            // loses its 14dp margin.
            val lp = (holder.itemView.findViewById(R.id.ll_item_special_card_list) as LinearLayout).layoutParams as LinearLayout.LayoutParams
            lp.leftMargin = context.dp2px(0)
        }

        (holder.itemView.findViewById(R.id.tv_item_special_card_list_name) as TextView).text =
            item.card_name
        (holder.itemView.findViewById(R.id.tv_item_special_card_list_1) as TextView).text =
            "开卡当天自动发放" + item.first_jinbi + "金币"
        (holder.itemView.findViewById(R.id.tv_item_special_card_list_2) as TextView).text =
            "每天可领" + item.second_jinbi + "金币"
        (holder.itemView.findViewById(R.id.tv_item_special_card_list_price) as TextView).text =
            item.price


        // days is compared as a string. "7" picks bg_card_zk and "30" picks bg_card_yk. Any other
        // value, such as null or "07", clears the background with resource id 0.
        if (item.days == "7") {
            (holder.itemView.findViewById(R.id.ll_item_special_card_list) as LinearLayout).setBackgroundResource(
                R.mipmap.bg_card_zk
            )
        } else if (item.days == "30") {
            (holder.itemView.findViewById(R.id.ll_item_special_card_list) as LinearLayout).setBackgroundResource(
                R.mipmap.bg_card_yk
            )
        } else {
            (holder.itemView.findViewById(R.id.ll_item_special_card_list) as LinearLayout).setBackgroundResource(0)
        }
    }
}
