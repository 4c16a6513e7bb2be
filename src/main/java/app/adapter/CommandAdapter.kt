/*
 * Binds GameBean items into cards showing an icon, a name and a type line, and sends each tap to a
 * GameItemClickListener3 that holds the adapter and the item.
 */
package app.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.GameBean
import app.image.ImageLoader
import app.view.PayCallback.AppUtils
import kotlinx.android.synthetic.main.list_item_command_hbjp.view.*

class CommandAdapter(data: MutableList<GameBean>) : BaseQuickAdapter<GameBean, BaseViewHolder>(
    R.layout.list_item_command_hbjp, data){
    override fun convert(holder: BaseViewHolder, item: GameBean) {
        // Only the first card gets a 15dp left margin. Every other card is set back to 0 so that a
        // recycled first-card holder loses the extra margin.
        if (holder.layoutPosition == 0) (holder.itemView.ll_item_command_hbjp.layoutParams as LinearLayout.LayoutParams).leftMargin =
            AppUtils.dpToPx(context, 15) else (holder.itemView.ll_item_command_hbjp.layoutParams as LinearLayout.LayoutParams).leftMargin =
            0
        ImageLoader.loadSquareThumb100WithTransform(context,item.pic1,holder.itemView.iv_item_command_hbjp_head,10,R.mipmap.default_img)
        holder.itemView.tv_item_command_hbjp_name.text = item.gamename
        // The type line joins gametype and theme with a middle dot, so RPG and Fantasy show as
        // RPG·Fantasy.
        holder.itemView.tv_item_command_hbjp_type.text =
            StringBuilder()
                .append(item.gametype).append("·").append(item.theme)
                .toString()
        holder.itemView.setOnClickListener(GameItemClickListener3(this, item))
    }
}
