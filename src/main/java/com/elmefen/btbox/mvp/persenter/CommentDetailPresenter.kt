/*
 * Loads one page of replies under a given comment: getCommentDetail posts the game, user, comment
 * id and page number along with the app id, and passes the c field of the parsed CommonBean to the
 * view, or the failure message.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonBean
import com.elmefen.btbox.bean.CommonCallBack
import com.elmefen.btbox.bean.CommentDetailBean
import com.elmefen.btbox.mvp.view.CommentDetailView
import com.vise.xsnow.http.ViseHttp

class CommentDetailPresenter(
    var commentDetailView: CommentDetailView
) : BasePresenter<CommentDetailView>() {


    /**
     * pageNum is sent as its decimal string, so page 2 is posted as pagecode "2"; which number
     * counts as the first page is up to the caller.
     */
    fun getCommentDetail(uid: String, gid: String, commentId: String, pageNum: Int) {
        ViseHttp.POST("/cdcloud/comments/listscomments")

            .addParam("type1", "1")
            .addParam("appid", AppApplication.VHSDK_APPID)
            .addParam("gid", gid)
            .addParam("uid", uid)
            .addParam("pagecode", pageNum.toString())
            .addParam("comments_id", commentId)
            .request(object : CommonCallBack<CommonBean<CommentDetailBean>>() {
                override fun onData(t: CommonBean<CommentDetailBean>) {
                    commentDetailView.onGetCommentDetail(t.c)
                }

                override fun onFail(msg: String) {
                    commentDetailView.onFail(msg)
                }
            })
    }
}
