/*
 * Handles a tap on a game detail comment's like control by sending a like request for that
 * comment.
 */
package com.elmefen.btbox.adapter

import android.view.View
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.CommentBean
import com.elmefen.btbox.mvp.persenter.GameGoodPresenter
import com.elmefen.btbox.utils.UserManager

class GameDetailCommentLikeClickListener(val adapter: GameDetailCommentAdapter, val item: CommentBean.CDTO.ListsDTO) : View.OnClickListener{
    override fun onClick(view: View) {
        // The request is sent only when UserManager reports a logged-in user. Otherwise the tap
        // does nothing here.
        if (UserManager.isUserLogin(adapter.context)){
            val gameGoodPresenter = GameGoodPresenter(GameDetailCommentGoodCallback(this))
            gameGoodPresenter.goodGame(AppApplication.uid, AppApplication.username, adapter.gid, item.id)
        }
    }
}
