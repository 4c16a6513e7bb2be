/*
 * Searches games by name through the transaction searchxiaohaogamelists endpoint and delivers the
 * matching SearchAccountTradeGameBean list to the constructor's SearchAccountTradeGameView.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListBean
import com.elmefen.btbox.bean.CommonListCallBack
import com.elmefen.btbox.bean.SearchAccountTradeGameBean
import com.elmefen.btbox.mvp.view.SearchAccountTradeGameView
import com.vise.xsnow.http.ViseHttp

class SearchAccountTradeGamePresenter(var searchAccountTradeGameView: SearchAccountTradeGameView) : BasePresenter<SearchAccountTradeGameView>() {
    fun searchAccountTradeGame(gamename: String) {
        ViseHttp.POST("/cdcloud/transaction/searchxiaohaogamelists")
            .addParam("gamename", gamename)
            .request(object : CommonListCallBack<CommonListBean<SearchAccountTradeGameBean>>() {
                override fun onData(t: CommonListBean<SearchAccountTradeGameBean>) {
                    searchAccountTradeGameView.onSearchAccountTradeGame(t.c)
                }

                override fun onFail(msg: String) {
                    searchAccountTradeGameView.onFail(msg)
                }
            })
    }
}
