/*
 * Binds a coupon entry into a horizontal list cell that shows reduce_number and a condition line
 * built from fit_number. For example, fit_number 100 gives "满100元可用".
 */
package app.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.CommandGiftBean.ListsDTO

class CommandGiftAdapter(data: MutableList<ListsDTO>) :
    BaseQuickAdapter<ListsDTO, BaseViewHolder>(R.layout.list_item_command_gift, data) {
    override fun convert(holder: BaseViewHolder, dto: ListsDTO) {
        // Only the first cell gets a left margin, here a fixed 50 pixels with no AppUtils.dpToPx
        // conversion. The else branch resets recycled holders to 0.
        if (holder.getLayoutPosition() == 0) {
            (holder.itemView.findViewById<LinearLayout>(R.id.ll_item_command_gift)
                .getLayoutParams() as LinearLayout.LayoutParams).leftMargin = 50
        } else {
            (holder.itemView.findViewById<LinearLayout>(R.id.ll_item_command_gift)
                .getLayoutParams() as LinearLayout.LayoutParams).leftMargin = 0
        }

        (holder.itemView.findViewById<View?>(R.id.tv_item_command_gift_money) as TextView).setText(
            dto.reduce_number
        )
        (holder.itemView.findViewById<View?>(R.id.tv_item_command_gift_full) as TextView).setText(
            StringBuilder().append("满").append(dto.fit_number).append("元可用").toString()
        )
    }
}
