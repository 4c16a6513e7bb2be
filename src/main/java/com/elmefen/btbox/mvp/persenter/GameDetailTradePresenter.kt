/*
 * Fetches one page of trade listings for a game and hands the d payload to onGetGameDetailTrade,
 * or a failure message to onFail. The caller chooses the sort order, the status filter and the
 * page. All of them are sent as strings along with uid and gid.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.GameDetailTradeBean
import com.elmefen.btbox.mvp.view.GameDetailTradeView
import com.vise.xsnow.http.ViseHttp
import com.vise.xsnow.http.request.PostRequest

class GameDetailTradePresenter(var gameDetailTradeView: GameDetailTradeView) : BasePresenter<GameDetailTradeView>() {
    fun getGameDetailTrade(uid: String, gid: String, order: String, status: String, pageNum: Int) {
        //添加请求网址
        val postRequest: PostRequest = ViseHttp.POST("/cdcloud/transaction/transactionlists")
                //添加请求参数
                .addParam("uid", uid)
                .addParam("gid", gid)
                .addParam("order", order)
                .addParam("status", status)
                .addParam("pagecode", pageNum.toString())


        postRequest.request(object : CommonNewCallBack<CommonNewBean<GameDetailTradeBean>>() {
            override fun onData(t: CommonNewBean<GameDetailTradeBean>) {
                gameDetailTradeView.onGetGameDetailTrade(t.d)
            }


            override fun onFail(msg: String) {
                gameDetailTradeView.onFail(msg)
            }
        })


    }
}
