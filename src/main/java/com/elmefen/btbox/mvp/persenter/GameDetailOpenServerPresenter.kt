/*
 * Fetches a game's server listing for a user and device. The list-shaped response's d payload goes
 * to onGetGameDetailOpenServer, or a failure message goes to onFail. The caller supplies uid, gid
 * and imei. Nothing is cached, so each call sends a new request.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.bean.GameDetailOpenServerBean
import com.elmefen.btbox.mvp.view.GameDetailOpenServerView
import com.vise.xsnow.http.ViseHttp
import com.vise.xsnow.http.request.PostRequest

class GameDetailOpenServerPresenter(var gameDetailOpenServerView: GameDetailOpenServerView) : BasePresenter<GameDetailOpenServerView>() {

    fun getGameDetailOpenServer(uid: String, gid: String, imei: String) {
        //添加请求网址
        val postRequest: PostRequest = ViseHttp.POST("/cdcloud/game/detailserver")
                //添加请求参数
                .addParam("uid", uid)
                .addParam("gid", gid)
                .addParam("imei", imei)


        postRequest.request(object : CommonListNewCallBack<CommonListNewBean<GameDetailOpenServerBean>>() {
            override fun onData(t: CommonListNewBean<GameDetailOpenServerBean>) {
                gameDetailOpenServerView.onGetGameDetailOpenServer(t.d)
            }

            override fun onFail(msg: String) {

                gameDetailOpenServerView.onFail(msg)
            }
        })
    }
}
