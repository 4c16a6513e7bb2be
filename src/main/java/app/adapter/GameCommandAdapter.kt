/*
 * Binds each game to a horizontal card showing its thumbnail, start time, server, name, type with
 * theme, and a day badge. Only the first and last cards get a 10dp outer margin. Every other card
 * has its side margins reset to 0, so a recycled view keeps no stale spacing. Each bind attaches a
 * fresh click listener built from this adapter and the item.
 */
package app.adapter

import android.widget.LinearLayout
import app.image.ImageLoader
import app.view.PayCallback.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.GameBean
import kotlinx.android.synthetic.main.list_item_command_jjkf.view.*

class GameCommandAdapter(data: MutableList<GameBean>) :
    BaseQuickAdapter<GameBean, BaseViewHolder>(R.layout.list_item_command_jjkf, data) {
    override fun convert(holder: BaseViewHolder, item: GameBean) {
        // Recycled holders may keep margins from an earlier position, so both branches set the
        // value explicitly.
        if (holder.layoutPosition == 0) {
            val params = holder.itemView.ll_item_command_jjkf.layoutParams as LinearLayout.LayoutParams
            params.leftMargin = AppUtils.dpToPx(context, 10)
        } else {
            val params = holder.itemView.ll_item_command_jjkf.layoutParams as LinearLayout.LayoutParams
            params.leftMargin = 0
        }
        // With a single item, position 0 is also the last one, so that card gets both the left and
        // the right 10dp margin.
        if (holder.layoutPosition == data.size - 1) {
            val params = holder.itemView.ll_item_command_jjkf.layoutParams as LinearLayout.LayoutParams
            params.rightMargin = AppUtils.dpToPx(context, 10)
        } else {
            val params = holder.itemView.ll_item_command_jjkf.layoutParams as LinearLayout.LayoutParams
            params.rightMargin = 0
        }
        // The image falls back to default_img when it cannot be shown.
        ImageLoader.loadSquareThumb100WithTransform(
            context,
            item.pic1,
            holder.itemView.iv_item_command_jjkf_head,
            10,
            R.mipmap.default_img
        )
        holder.itemView.tv_item_command_jjkf_time.text = item.start_time
        holder.itemView.tv_item_command_jjkf_add.text = item.servername
        holder.itemView.tv_item_command_jjkf_name.text = item.gamename
        // For example, gametype "RPG" and theme "Fantasy" display as "RPG·Fantasy".
        holder.itemView.tv_item_command_jjkf_type.text = "${item.gametype}·${item.theme}"
        holder.itemView.tv_item_command_jjkf_d.text = item.day
        // Only an exact match on "今日" selects the blue badge; any other day text, including null,
        // gets the red one.
        if ("今日" == item.day) {
            holder.itemView.tv_item_command_jjkf_d.background = context.getResources().getDrawable(
                R.drawable
                    .bg_blue_round5_shape
            )
        } else {
            holder.itemView.tv_item_command_jjkf_d.background = context.getResources().getDrawable(
                R.drawable
                    .bg_red_round5_shape
            )
        }
        holder.itemView.setOnClickListener(FreshGameClickListener(this, item))
    }
}
