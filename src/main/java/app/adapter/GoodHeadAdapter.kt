/*
 * Binds a GoodHeadBean into a horizontal cell that shows pic5 loaded with a transform argument of
 * 12. Any bean whose isSelected() returns true is marked with a blue rounded background.
 */
package app.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.view.PayCallback.AppUtils
import app.image.ImageLoader
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.GoodHeadBean

class GoodHeadAdapter(data: MutableList<GoodHeadBean>) :
    BaseQuickAdapter<GoodHeadBean, BaseViewHolder>(R.layout.list_item_good_head, data) {
    override fun convert(holder: BaseViewHolder, bean: GoodHeadBean) {
        // Only the first cell is indented. The else branch undoes the indent when that holder is
        // recycled to a later position.
        if (holder.getLayoutPosition() == 0) {
            (holder.itemView.findViewById<LinearLayout>(R.id.ll_item_good_head)
                .getLayoutParams() as LinearLayout.LayoutParams).leftMargin =
                AppUtils.dpToPx(
                    context,
                    15
                )
        } else {
            (holder.itemView.findViewById<LinearLayout>(R.id.ll_item_good_head)
                .getLayoutParams() as LinearLayout.LayoutParams).leftMargin = 0
        }


        ImageLoader.loadTransformedImage(context, bean.getPic5(),
            holder.itemView.findViewById(R.id.iv_item_good_head), 12, R.mipmap.default_img)

        // The adapter only reads the flag, so to move the highlight the owner must update the
        // beans and notify the adapter. Clearing the background in the else branch stops a
        // recycled, formerly selected cell from keeping the blue shape.
        if (bean.isSelected()) {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_item_good_head).background =
                context.resources.getDrawable(R.drawable.bg_blue_round12_shape)
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_item_good_head).setBackground(null)
        }
    }
}
