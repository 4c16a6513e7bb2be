/*
 * Handles a tap on a comment row by sending a like request for that comment. It keeps the adapter,
 * item and holder so the result callback can update the same row.
 */
package com.elmefen.btbox.adapter

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.MyCommentBean
import com.elmefen.btbox.mvp.persenter.GameGoodPresenter

class MsgCommentClickListener(
    val adapter: MsgCommentAdapter,
    val item: MyCommentBean.ListsDTO,
    val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A fresh presenter and callback are built on every tap, and the comment's post_id and id
        // are passed.
        GameGoodPresenter(MsgCommentGoodView(this))
            .goodGame(AppApplication.uid, AppApplication.username, item.post_id, item.id)
    }

}
