/*
 * Asks the server for one game's welfare details by game id and type, then reports the outcome to
 * the view given at construction. Results arrive through the callback, not a return value: failure
 * text goes to onFail, and the d member of the parsed response goes to onGetGameDetailWelfareHd.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.GameDetailWelfareHdBean
import com.elmefen.btbox.mvp.view.GameDetailWelfareHdView
import com.vise.xsnow.http.ViseHttp

class GameDetailWelfareHdPresenter(var gameDetailWelfareHdView: GameDetailWelfareHdView) : BasePresenter<GameDetailWelfareHdView>() {

    fun getGameDetailWelfareHd(gid : String, type :String) {
        ViseHttp.POST("/cdcloud/game/getInfomation")
                .addParam("gid", gid)
                .addParam("type", type)
                .request(object : CommonNewCallBack<CommonNewBean<GameDetailWelfareHdBean>>() {
                    override fun onFail(msg: String) {
                        gameDetailWelfareHdView.onFail(msg)

                    }

                    override fun onData(c: CommonNewBean<GameDetailWelfareHdBean>) {
                        gameDetailWelfareHdView.onGetGameDetailWelfareHd(c.d)

                    }

                })

    }
}
