/*
 * Posts a transaction id to the OfficialTrans off endpoint for the current user and reports the
 * response or failure message to the constructor's TradeDownView.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonBean
import com.elmefen.btbox.bean.CommonCallBack
import com.elmefen.btbox.mvp.view.TradeDownView
import com.vise.xsnow.http.ViseHttp

class RecycleDownPresenter(var tradeDownView: TradeDownView) : BasePresenter<TradeDownView>() {
    fun downRecycle(tid: String) {
        ViseHttp.POST("/cdcloud/OfficialTrans/off")
            .addParam("uid", AppApplication.uid)
            .addParam("transaction_id",tid)
            .request(object : CommonCallBack<CommonBean<Any>>(){
                override fun onData(t: CommonBean<Any>) {
                    tradeDownView.onDownTrade(t.b)
                }

                override fun onFail(msg: String) {
                    tradeDownView.onFail(msg)

                }

            })
    }
}
