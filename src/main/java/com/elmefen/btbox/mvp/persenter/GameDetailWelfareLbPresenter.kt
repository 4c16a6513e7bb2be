/*
 * Fetches the gift list for one game and user, and hands it to the view passed in at construction.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.GameDetailWelfareLbBean
import com.elmefen.btbox.mvp.view.GameDetailWelfareLbView
import com.vise.xsnow.http.ViseHttp

class GameDetailWelfareLbPresenter(var gameDetailWelfareLbView: GameDetailWelfareLbView) : BasePresenter<GameDetailWelfareLbView>() {

    fun getGameDetailWelfareLb(uid : String, gid:String) {
        ViseHttp.POST("/cdcloud/game/gameGift")
                .addParam("gid", gid)
                .addParam("type", "")
                .addParam("uid", uid)
                .request(object : CommonNewCallBack<CommonNewBean<GameDetailWelfareLbBean>>() {
                    override fun onFail(msg: String) {
                        gameDetailWelfareLbView.onFail(msg)
                    }

                    // Only the d member of the parsed response reaches the view; the response's
                    // other fields are dropped here.
                    override fun onData(c: CommonNewBean<GameDetailWelfareLbBean>) {
                        gameDetailWelfareLbView.onGetGameDetailWelfareLb(c.d)

                    }

                })

    }
}
