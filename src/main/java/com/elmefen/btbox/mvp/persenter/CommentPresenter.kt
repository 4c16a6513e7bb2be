/*
 * Posts a new comment: the six form fields are collected into one map and sent with addParams, and
 * on success the b field of the parsed CommonBean is handed to onComment.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonBean
import com.elmefen.btbox.bean.CommonCallBack
import com.elmefen.btbox.mvp.view.CommentView
import com.vise.xsnow.http.ViseHttp

class CommentPresenter(var commentView: CommentView) : BasePresenter<CommentView>() {

    /**
     * No argument is checked here, so empty strings are posted as they are.
     */
    fun comment(uid: String, username: String, gid: String, pid: String, content: String) {

        val commonParams = HashMap<String, String>()
        commonParams["uid"] = uid
        commonParams["username"] = username
        commonParams["gid"] = gid
        commonParams["appid"] = AppApplication.VHSDK_APPID
        commonParams["pid"] = pid
        commonParams["content"] = content

        ViseHttp.POST("/cdcloud/Comments/commit")
            .addParams(commonParams)
            .request(object : CommonCallBack<CommonBean<Any>>() {

                override fun onData(t: CommonBean<Any>) {
                    // Because of !!, a success reply whose b is null throws inside onData instead
                    // of reaching onComment.
                    commentView.onComment(t.b!!)
                }

                override fun onFail(msg: String) {
                    commentView.onFail(msg)
                }
            })
    }
}
