/*
 * Binds a GameBean into a horizontal H5 game cell with a pic1 thumbnail, the game name and a
 * "type·theme" line. GameItemClickListener2 is attached as the click handler. The first and last
 * cells get extra outer margins, so the row is padded at both ends.
 */
package app.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.view.PayCallback.AppUtils
import app.image.ImageLoader
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.GameBean

class CommandH5Adapter(data: MutableList<GameBean>) :
    BaseQuickAdapter<GameBean, BaseViewHolder>(R.layout.list_item_command_h5, data) {
    override fun convert(holder: BaseViewHolder, bean: GameBean) {
        // Left margin goes only on position 0. The reset in the else branch keeps a recycled first
        // cell from carrying the margin elsewhere.
        if (holder.getLayoutPosition() == 0) {
            (holder.itemView.findViewById<LinearLayout>(R.id.ll_item_command_h5)
                .getLayoutParams() as LinearLayout.LayoutParams).leftMargin =
                AppUtils.dpToPx(
                    context,
                    10
                )
        } else {
            (holder.itemView.findViewById<LinearLayout>(R.id.ll_item_command_h5)
                .getLayoutParams() as LinearLayout.LayoutParams).leftMargin = 0
        }
        // With three items, position 0 gets only the left margin, position 1 gets neither and
        // position 2 gets only the right. With one item, position 0 takes both margins.
        if (holder.getLayoutPosition() == (data.size - 1)) {
            (holder.itemView.findViewById<LinearLayout>(R.id.ll_item_command_h5)
                .getLayoutParams() as LinearLayout.LayoutParams).rightMargin =
                AppUtils.dpToPx(
                    context,
                    10
                )
        } else {
            (holder.itemView.findViewById<LinearLayout>(R.id.ll_item_command_h5)
                .getLayoutParams() as LinearLayout.LayoutParams).rightMargin = 0
        }
        ImageLoader.loadSquareThumb100WithTransform(context,
            bean.getPic1(),
            holder.itemView.findViewById(R.id.iv_item_command_h5_head),
            10,
            R.mipmap.default_img)
        (holder.itemView.findViewById<View?>(R.id.tv_item_command_h5_name) as TextView).setText(
            bean.getGamename()
        )
        (holder.itemView.findViewById<View?>(R.id.tv_item_command_h5_type) as TextView).setText(
            StringBuilder().append(bean.getGametype()).append("·").append(
                bean.getTheme()
            ).toString()
        )
        // Each bind replaces the recycled row's listener with one tied to the current bean.
        holder.itemView.setOnClickListener(GameItemClickListener2(this, bean))
    }
}
