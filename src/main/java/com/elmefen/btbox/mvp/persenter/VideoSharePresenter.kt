/*
 * Posts a video id to the share endpoint and passes the b field of the CommonBean<Any> reply to
 * onShareVideo, or the message to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonBean
import com.elmefen.btbox.bean.CommonCallBack
import com.elmefen.btbox.mvp.view.VideoShareView
import com.vise.xsnow.http.ViseHttp

class VideoSharePresenter(var videoShareView: VideoShareView) : BasePresenter<VideoShareView>() {
    fun shareVideo(vid: String) {
        val request = ViseHttp.POST("/cdcloud/video/shareinc")
                .addParam("gid", vid)
        request.request(object : CommonCallBack<CommonBean<Any>>() {
            override fun onData(t: CommonBean<Any>) {
                videoShareView.onShareVideo(t.b)
            }

            override fun onFail(msg: String) {
                videoShareView.onFail(msg)
            }

        })
    }
}
