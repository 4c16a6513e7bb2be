/*
 * Requests a game's download information by game id and passes the parsed result or the error
 * message to the view. Unlike the other presenters here, it uses a plain ACallback, so the whole
 * GameDownloadUrlBean reaches the view. It also sets the read, write and connect timeouts to 60
 * each.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.bean.GameDownloadUrlBean
import com.elmefen.btbox.mvp.view.GameDownloadUrlView
import com.vise.xsnow.http.ViseHttp
import com.vise.xsnow.http.callback.ACallback

class GameDownloadUrlPresenter(var gameDownloadUrlView: GameDownloadUrlView) : BasePresenter<GameDownloadUrlView>() {

    fun getGameDownloadUrl(gid : String) {
        ViseHttp.POST("/cdcloud/one/game")
                .readTimeOut(60)
                .writeTimeOut(60)
                .connectTimeOut(60)
                .addParam("gid", gid)
                .addParam("cpsuser", AppApplication.VHSDK_AGENT)
                .request(object : ACallback<GameDownloadUrlBean>() {
                    override fun onSuccess(c: GameDownloadUrlBean) {
                        gameDownloadUrlView.onGetGameDownloadUrl(c)
                    }

                    // The numeric error code is dropped, and the view receives only the message.
                    override fun onFail(errCode: Int, errMsg: String) {
                        gameDownloadUrlView.onFail(errMsg)
                    }

                })

    }
}
