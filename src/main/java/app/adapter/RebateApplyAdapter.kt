/*
 * Binds each RebateApplyBean as a dated group whose lists entries are shown in a nested vertical
 * list driven by RebateApplyAdapter2.
 */
package app.adapter

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.PayCallback.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.RebateApplyBean
import kotlinx.android.synthetic.main.list_item_rebate_apply.view.*

class RebateApplyAdapter(data: MutableList<RebateApplyBean>) :
    BaseQuickAdapter<RebateApplyBean, BaseViewHolder>(R.layout.list_item_rebate_apply, data) {

    override fun convert(holder: BaseViewHolder, item: RebateApplyBean) {
        // A fresh layout manager and RebateApplyAdapter2 are built on every bind, so a recycled
        // row never shows the previous item's entries.
        holder.itemView.rv_item_rebate_apply_list.layoutManager = LinearLayoutManager(context)
        val listAdapter = RebateApplyAdapter2(item.lists)
        holder.itemView.rv_item_rebate_apply_list.adapter = listAdapter
        holder.itemView.tv_item_rebate_apply_time.text = item.date
        // Only the last row gets a 15-unit bottom margin; with three items, position 2 matches
        // data.size - 1. Other rows are reset to 0.
        if (holder.layoutPosition == (data.size - 1)) {
            (holder.itemView.ll_item_rebate_apply.layoutParams as LinearLayout.LayoutParams).bottomMargin = AppUtils.dpToPx(context, 15)
        } else {
            (holder.itemView.ll_item_rebate_apply.layoutParams as LinearLayout.LayoutParams).bottomMargin = 0
        }

    }
}
