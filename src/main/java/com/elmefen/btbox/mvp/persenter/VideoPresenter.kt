/*
 * Requests one page of the video list for a user and a play_id and passes the d field of the
 * CommonNewBean<VideoBean> reply to onGetVideo, or the message to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.VideoBean
import com.elmefen.btbox.mvp.view.VideoView
import com.vise.xsnow.http.ViseHttp

class VideoPresenter(var videoView: VideoView) : BasePresenter<VideoView>() {
    fun getVideo(uid: String, play_id: String, pageNum: Int) {
        val request = ViseHttp.POST("/cdcloud/video/v_list")
                .addParam("uid", uid)
                .addParam("play_id", play_id)
                .addParam("pagecode", pageNum.toString())
        request.request(object : CommonNewCallBack<CommonNewBean<VideoBean>>() {
            override fun onData(t: CommonNewBean<VideoBean>) {
                videoView.onGetVideo(t.d)
            }

            override fun onFail(msg: String) {
                videoView.onFail(msg)
            }
        })
    }
}
