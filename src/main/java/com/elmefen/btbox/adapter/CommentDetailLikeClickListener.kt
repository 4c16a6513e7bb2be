/*
 * Handles a tap on a comment's like control in the comment detail list by sending a like request
 * through GameGoodPresenter for that comment.
 */
package com.elmefen.btbox.adapter

import android.view.View
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.CommentDetailBean
import com.elmefen.btbox.mvp.persenter.GameGoodPresenter

class CommentDetailLikeClickListener(
    val adapter: CommentDetailAdapter,
    val item: CommentDetailBean.ListsDTO
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A comment already marked liked sends no request, so repeated taps cannot count twice.
        if (item.isgood == 1) {
            return
        }
        // A new presenter is made per tap, and its callback keeps this listener so it can reach
        // the item and the adapter.
        val gameGoodPresenter = GameGoodPresenter(CommentDetailGoodCallback(this))
        gameGoodPresenter.goodGame(
            AppApplication.uid,
            AppApplication.username,
            adapter.gid,
            item.id
        )
    }
}
