/*
 * Loads one page of a user's appreciation records and forwards the d field of the
 * CommonNewBean<VideoRecordBean> reply to onGetVideoRecord, or the message to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.VideoRecordBean
import com.elmefen.btbox.mvp.view.VideoRecordView
import com.vise.xsnow.http.ViseHttp

class VideoRecordPresenter(var videoRecordView: VideoRecordView) : BasePresenter<VideoRecordView>() {
    fun getVideoRecord(uid: String, pageNum: Int) {
        val request = ViseHttp.POST("/cdcloud/video/appreciation_list")
                .addParam("uid", uid)
                .addParam("pagecode", pageNum.toString())
        request.request(object : CommonNewCallBack<CommonNewBean<VideoRecordBean>>() {
            override fun onData(t: CommonNewBean<VideoRecordBean>) {
                videoRecordView.onGetVideoRecord(t.d)
            }

            override fun onFail(msg: String) {
                videoRecordView.onFail(msg)
            }
        })
    }
}
