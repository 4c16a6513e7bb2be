/*
 * Binds each GameBean into a row. Only the first row gets a left margin. The tag, two images and
 * game name are then filled in from the item.
 */
package app.adapter

import android.widget.LinearLayout
import app.image.ImageLoader
import app.view.PayCallback.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.GameBean
import kotlinx.android.synthetic.main.list_item_command_qltj.view.*

class GameCommandAdapter2(data: MutableList<GameBean>) :
    BaseQuickAdapter<GameBean, BaseViewHolder>(R.layout.list_item_command_qltj, data) {
    override fun convert(holder: BaseViewHolder, item: GameBean) {
        // Both branches set the margin because holders are recycled. Without the else, a view
        // first bound at position 0 would keep its 15-unit left margin when reused at another
        // position.
        if(holder.layoutPosition == 0){
            (holder.itemView.ll_item_command_qltj.layoutParams as LinearLayout.LayoutParams).leftMargin = AppUtils.dpToPx(context,15)
        }else{
            (holder.itemView.ll_item_command_qltj.layoutParams as LinearLayout.LayoutParams).leftMargin = 0
        }
        holder.itemView.tv_item_command_qltj_tab.text = item.game_tag
        ImageLoader.loadTransformedImage(context,item.pic5,holder.itemView.iv_item_command_qltj_pic,10,R.mipmap.default_img)
        ImageLoader.loadSquareThumb100(context,item.pic1,holder.itemView.iv_item_command_qltj_head,R.mipmap.default_img)
        holder.itemView.tv_item_command_qltj_name.text = item.gamename
    }
}
