/*
 * Binds each QwbkBean.ListDTO into a row. Only the first row gets a left margin. The two cover
 * images load into the head and picture views, and the name is set.
 */
package app.adapter

import android.widget.LinearLayout
import app.image.ImageLoader
import app.view.PayCallback.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.QwbkBean
import kotlinx.android.synthetic.main.list_item_command_qwbk.view.*

class QwbkCommandAdapter(data: MutableList<QwbkBean.ListDTO>) :
    BaseQuickAdapter<QwbkBean.ListDTO, BaseViewHolder>(R.layout.list_item_command_qwbk, data) {


    override fun convert(holder: BaseViewHolder, item: QwbkBean.ListDTO) {
        // The else branch resets the margin, so a recycled view first bound at position 0 does not
        // carry its 15-unit margin to another position.
        if(holder.layoutPosition == 0){
            (holder.itemView.ll_item_command_qwbk.layoutParams as LinearLayout.LayoutParams).leftMargin = AppUtils.dpToPx(context,15)
        }else{
            (holder.itemView.ll_item_command_qwbk.layoutParams as LinearLayout.LayoutParams).leftMargin = 0
        }
        ImageLoader.loadTransformedImage(context,item.cover,holder.itemView.iv_item_command_qwbk_head,5,R.mipmap.default_img)
        ImageLoader.loadPlaceholderImage(context,item.cover2,holder.itemView.iv_item_command_qwbk_pic,R.mipmap.default_img)
        holder.itemView.tv_item_command_qwbk_name.text = item.name
    }
}
