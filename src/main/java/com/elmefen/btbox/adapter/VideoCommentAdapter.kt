/*
 * Binds each top-level video comment row with the author name, text, circular avatar, time and
 * like count. It also shows a nested reply list, but only when the comment has replies. Tapping
 * the like count sends a like request for game gid and the comment's id. On success the row's
 * count and liked state are updated locally and the whole list is redrawn.
 */
package com.elmefen.btbox.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.CommentBean
import com.elmefen.btbox.mvp.persenter.GameGoodPresenter
import com.elmefen.btbox.mvp.view.GameGoodView
import com.elmefen.btbox.utils.GlideUtils

/**
 * gid is sent with every like request made from any row of this adapter.
 */
class VideoCommentAdapter(data: MutableList<CommentBean.CDTO.ListsDTO>,var gid:String) :
    BaseQuickAdapter<CommentBean.CDTO.ListsDTO, BaseViewHolder>(
        R.layout.list_item_video_comment,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: CommentBean.CDTO.ListsDTO) {
        val itemView = holder.itemView
        // Rows are recycled, so both branches set the reply list's visibility explicitly;
        // otherwise a reused row could keep showing replies from an earlier comment.
        if (item.listscomments.isNullOrEmpty()){
            itemView.findViewById<RecyclerView>(R.id.rv_item_video_comment_reply).visibility = View.GONE
        }else{
            itemView.findViewById<RecyclerView>(R.id.rv_item_video_comment_reply).visibility = View.VISIBLE
            // A new layout manager and reply adapter are created on every bind, wrapping
            // item.listscomments directly.
            itemView.findViewById<RecyclerView>(R.id.rv_item_video_comment_reply).layoutManager = LinearLayoutManager(context)
            itemView.findViewById<RecyclerView>(R.id.rv_item_video_comment_reply).adapter = VideoCommentReplyAdapter(item.listscomments)
        }
        itemView.findViewById<TextView>(R.id.tv_item_video_comment_name).text = item.full_name
        itemView.findViewById<TextView>(R.id.tv_item_video_comment_content).text = item.content
        GlideUtils.loadImageViewCircleImg(context,item.avatar,itemView.findViewById(R.id.iv_item_video_comment_head),R.mipmap.default_head_boy)
        itemView.findViewById<TextView>(R.id.tv_item_video_comment_time).text =  "${item.createtime}     回复"
        itemView.findViewById<TextView>(R.id.tv_item_video_comment_num).text =  item.good
        // An isgood of 1 marks the count as selected; any other value clears the selection.
        itemView.findViewById<TextView>(R.id.tv_item_video_comment_num).isSelected =  item.isgood == 1
        itemView.findViewById<TextView>(R.id.tv_item_video_comment_num).setOnClickListener {
            var gameGoodPresenter = GameGoodPresenter(object : GameGoodView{
                override fun onGoodGame(msg: String) {
                    // item.good must hold an integer string: "12" becomes "13", while a
                    // non-numeric value makes toInt throw. notifyDataSetChanged then rebinds every
                    // row so the new count and selected state appear.
                    item.good = (item.good.toInt() + 1).toString()
                    item.isgood = 1
                    notifyDataSetChanged()
                }

                // On failure the item is left untouched, so the count and selection stay as they
                // were.
                override fun onFail(msg: String) {
                }

            })
            // The user id and name come from AppApplication, and the presenter reports the result
            // back through the view object above.
            gameGoodPresenter.goodGame(AppApplication.uid,AppApplication.username,gid,item.id)
        }
    }


}
