/*
 * Binds a deduction coupon into a list cell that shows reduce_number and a "满X元可用" line from
 * fit_number. The first cell gets a larger leading gap than the rest.
 */
package app.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.view.PayCallback.AppUtils
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.CouponFreeListBean.ListsDTO.DeductionsDTO

class CouponFreeAdapter2(data: MutableList<DeductionsDTO>) :
    BaseQuickAdapter<DeductionsDTO, BaseViewHolder>(R.layout.list_item_coupon_free_list, data) {
    override fun convert(holder: BaseViewHolder, dto: DeductionsDTO) {
        // The params are cast to RelativeLayout.LayoutParams, so ll_item_coupon_free_list must sit
        // directly inside a RelativeLayout or the cast throws. With three items the leading gaps
        // are AppUtils.dpToPx(context, 7), then the dpToPx(3) value twice. Setting both branches
        // keeps recycled holders consistent.
        if (holder.getLayoutPosition() == 0) {
            (holder.itemView.findViewById<LinearLayout>(R.id.ll_item_coupon_free_list)
                .getLayoutParams() as RelativeLayout.LayoutParams).leftMargin =
                AppUtils.dpToPx(
                    context,
                    7
                )
        } else {
            (holder.itemView.findViewById<LinearLayout>(R.id.ll_item_coupon_free_list)
                .getLayoutParams() as RelativeLayout.LayoutParams).leftMargin =
                AppUtils.dpToPx(
                    context,
                    3
                )
        }

        (holder.itemView.findViewById<View?>(R.id.tv_item_coupon_free_list_money) as TextView).setText(
            dto.reduce_number
        )
        (holder.itemView.findViewById<View?>(R.id.tv_item_coupon_free_list_all) as TextView).setText(
            StringBuilder().append("满").append(dto.fit_number).append("元可用").toString()
        )
    }
}
