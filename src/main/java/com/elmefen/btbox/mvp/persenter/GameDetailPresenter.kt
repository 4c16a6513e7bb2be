/*
 * Loads full details for one game and passes the d payload to onGetGameDetail, or a failure
 * message to onFail. Unlike the other presenters here, it needs a Context. That Context is used
 * only to read the device id, which is sent as imei.
 */
package com.elmefen.btbox.mvp.persenter

import android.content.Context

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.GameDetailBean
import com.elmefen.btbox.mvp.view.GameDetailView
import app.image.DeviceUtils
import com.vise.xsnow.http.ViseHttp
import com.vise.xsnow.http.request.PostRequest

class GameDetailPresenter(var gameDetailView: GameDetailView) : BasePresenter<GameDetailView>() {

    fun getGameDetail(context: Context, uid: String, gid: String, from: String) {
        //添加请求网址
        val postRequest: PostRequest = ViseHttp.POST("/cdcloud/game/gameDetails")
                //添加请求参数
                .addParam("uid", uid)
                .addParam("gid", gid)
                .addParam("imei", DeviceUtils.getDeviceId(context))
                .addParam("form", from)


        postRequest.request(object : CommonNewCallBack<CommonNewBean<GameDetailBean>>() {
            override fun onData(t: CommonNewBean<GameDetailBean>) {
                gameDetailView.onGetGameDetail(t.d)
            }


            override fun onFail(msg: String) {
                gameDetailView.onFail(msg)
            }
        })
    }
}
