/*
 * Loads one page of comments for a game by POST with the game id, user id, page number and app id.
 * Unlike the CommonCallBack presenters, it uses the library's ACallback directly, so the whole
 * CommentBean reaches onGetComment.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.bean.CommentBean
import com.elmefen.btbox.mvp.view.CommentListView
import com.vise.xsnow.http.ViseHttp
import com.vise.xsnow.http.callback.ACallback

/**
 * 评论列表
 */
class CommentListPresenter(var commentView: CommentListView) :
    BasePresenter<CommentListView>() {

    fun getCommentList(uid: String, gid: String, pageNum: Int) {
        ViseHttp.POST("/cdcloud/comments/get")
            .addParam("type1", "1")
            .addParam("appid", AppApplication.VHSDK_APPID)
            .addParam("gid", gid)
            .addParam("uid", uid)
            .addParam("pagecode", pageNum.toString())
            .request(object : ACallback<CommentBean>() {
                override fun onSuccess(data: CommentBean) {
                    commentView.onGetComment(data)
                }

                // The error code is dropped; the view only receives errMsg.
                override fun onFail(errCode: Int, errMsg: String) {
                    commentView.onFail(errMsg)
                }
            })
    }
}
