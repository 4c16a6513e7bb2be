/*
 * Sends an oid to the video endpoint and passes the String in the d field of the reply to
 * onGetVideoOid, or the failure message to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.mvp.view.VideoOidView
import com.vise.xsnow.http.ViseHttp

class VideoOidPresenter(var videoOidView: VideoOidView) : BasePresenter<VideoOidView>() {
    fun getVideoOid(oid: String) {
        val request = ViseHttp.POST("/cdcloud/video/sgvofdeverytime")
                .addParam("oid", oid)
        // The reply type is CommonNewBean<String>, so the view gets a String from d, not a bean.
        request.request(object : CommonNewCallBack<CommonNewBean<String>>() {
            override fun onData(t: CommonNewBean<String>) {
                videoOidView.onGetVideoOid(t.d)
            }

            override fun onFail(msg: String) {
                videoOidView.onFail(msg)
            }

        })
    }
}
