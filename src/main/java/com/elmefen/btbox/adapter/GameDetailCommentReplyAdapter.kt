/*
 * Binds replies under a game detail comment, showing the replier's name and the reply text in one
 * of two colour schemes.
 */
package com.elmefen.btbox.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.CommentBean

class GameDetailCommentReplyAdapter(data: MutableList<CommentBean.CDTO.ListsDTO.listscomments>, var type: Int) : BaseQuickAdapter<CommentBean.CDTO.ListsDTO.listscomments, BaseViewHolder>(R.layout.list_item_game_detail_comment_reply, data){
    override fun convert(holder: BaseViewHolder, item: CommentBean.CDTO.ListsDTO.listscomments) {
        holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_comment_reply_name).text = item.full_name
        // The content is prefixed with a colon and spaces so that it reads as following the name.
        holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_comment_reply_content).text = ":  ${item.content}"
        // type 1 draws both name and content in white. Any other value uses dark text with a blue
        // name. Both branches set colours because recycled rows would otherwise keep the previous
        // scheme.
        if (type == 1){
            holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_comment_reply_content).setTextColor(context.resources.getColor(R.color.white))
            holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_comment_reply_name).setTextColor(context.resources.getColor(R.color.white))
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_comment_reply_content).setTextColor(context.resources.getColor(R.color.color_1b1b1b))
            holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_comment_reply_name).setTextColor(context.resources.getColor(R.color.color_336BA7))
        }
    }

}
