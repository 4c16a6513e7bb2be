/*
 * Fills one message row per MsgBean.ListsDTO with its title, send time and content, an icon chosen
 * by msg_type, a more indicator shown unless more_type is "9", and a 15dp top margin on the first
 * row only. Each bind also attaches a new MsgItemClickListener that carries the adapter and that
 * item.
 */
package app.adapter

import android.view.View
import android.widget.LinearLayout
import app.view.PayCallback.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.MsgBean
import kotlinx.android.synthetic.main.list_item_msg.view.*

class MsgListAdapter(data: MutableList<MsgBean.ListsDTO>):
    BaseQuickAdapter<MsgBean.ListsDTO, BaseViewHolder>(R.layout.list_item_msg,data){
    // Rows are recycled, so the margin is set on every bind. A holder that once sat at position 0
    // gets its 15dp set back to 0 when it shows any later row.
    override fun convert(holder: BaseViewHolder, item: MsgBean.ListsDTO) {
        val itemBean:MsgBean.ListsDTO=item

        //第一项设置顶部margin
        if (holder.layoutPosition==0){
            (holder.itemView.ll_item_msg.layoutParams as LinearLayout.LayoutParams).topMargin= AppUtils.dpToPx(context,15)
        }else{
            (holder.itemView.ll_item_msg.layoutParams as LinearLayout.LayoutParams).topMargin= 0
        }
        holder.itemView.tv_item_msg_title.text=itemBean.title
        holder.itemView.tv_item_msg_time.text=itemBean.send_time
        holder.itemView.tv_item_msg_content.text=itemBean.content

        // A msg_type other than "1", "2" or "3" sets no image, so the row keeps whatever icon its
        // view showed before.
        when {
            itemBean.msg_type=="1" -> holder.itemView.iv_item_msg.setImageResource(R.mipmap.icon_msg_service)
            itemBean.msg_type=="2" -> holder.itemView.iv_item_msg.setImageResource(R.mipmap.icon_msg_system)
            itemBean.msg_type=="3" -> holder.itemView.iv_item_msg.setImageResource(R.mipmap.icon_msg_comment)
        }
        //more_type  9-不显示more
        holder.itemView.view_item_msg_more.visibility=if (itemBean.more_type=="9") View.GONE else View.VISIBLE
        holder.itemView.tv_item_msg_more.visibility=if (itemBean.more_type=="9") View.GONE else View.VISIBLE

        holder.itemView.setOnClickListener(MsgItemClickListener(this,itemBean))

    }
}
