/*
 * Posts a user id and a gid to the appreciation endpoint and hands the view the b field of the
 * reply, not its d payload, or the failure message.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.mvp.view.VideoParseView
import com.vise.xsnow.http.ViseHttp

class VideoParsePresenter(var videoParseView: VideoParseView) : BasePresenter<VideoParseView>() {
    fun parseVideo(uid: String, gid: String) {
        val request = ViseHttp.POST("/cdcloud/video/appreciationinc")
                .addParam("uid", uid)
                .addParam("gid", gid)
        // The payload type is Any, since only b is read from the reply.
        request.request(object : CommonNewCallBack<CommonNewBean<Any>>() {
            override fun onData(t: CommonNewBean<Any>) {
                videoParseView.onParseVideo(t.b)

            }

            override fun onFail(msg: String) {
                videoParseView.onFail(msg)
            }

        })
    }
}
