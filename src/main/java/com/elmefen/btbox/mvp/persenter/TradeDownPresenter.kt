/*
 * Asks the server to take a transaction off for a user and reports the outcome to TradeDownView.
 * The response data is typed Any, and only its b field is passed on, through onDownTrade.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonBean
import com.elmefen.btbox.bean.CommonCallBack
import com.elmefen.btbox.mvp.view.TradeDownView
import com.vise.xsnow.http.ViseHttp

class TradeDownPresenter(var tradeDownView: TradeDownView) : BasePresenter<TradeDownView>() {

    /**
     * Both ids come from the caller rather than AppApplication.uid; failures reach onFail with the
     * callback's message.
     */
    fun downTrade(uid: String, tid: String) {
        ViseHttp.POST("/cdcloud/transaction/off")
                .addParam("uid", uid)
                .addParam("transaction_id", tid)
                .request(object : CommonCallBack<CommonBean<Any>>() {
                    override fun onData(t: CommonBean<Any>) {
                        tradeDownView.onDownTrade(t.b)
                    }

                    override fun onFail(msg: String) {
                        tradeDownView.onFail(msg)
                    }
                })
    }
}
