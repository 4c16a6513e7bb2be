/*
 * Binds each reply under a video comment to a row showing the replier's name, the reply text and a
 * circular avatar. VideoCommentAdapter creates one of these for each comment that has replies.
 */
package com.elmefen.btbox.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.CommentBean
import com.elmefen.btbox.utils.GlideUtils

class VideoCommentReplyAdapter(data: MutableList<CommentBean.CDTO.ListsDTO.listscomments>) :
    BaseQuickAdapter<CommentBean.CDTO.ListsDTO.listscomments, BaseViewHolder>(
        R.layout.list_item_video_comment_reply,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: CommentBean.CDTO.ListsDTO.listscomments) {
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.tv_item_video_comment_reply_name).text = item.full_name
        itemView.findViewById<TextView>(R.id.tv_item_video_comment_reply_content).text = item.content
        // default_head_boy is passed to the circle-image loader as its default resource for the
        // avatar.
        GlideUtils.loadImageViewCircleImg(context,item.avatar,itemView.findViewById(R.id.iv_item_video_comment_reply_head),R.mipmap.default_head_boy)
    }
}
