/*
 * Posts a paged trade-record query to the trades endpoint and passes the c field of the CommonBean
 * reply to the view, or the failure message to its onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonBean
import com.elmefen.btbox.bean.CommonCallBack
import com.elmefen.btbox.bean.TradeRecordBean
import com.elmefen.btbox.mvp.view.TradeRecordView
import com.vise.xsnow.http.ViseHttp

class TradeRecordPresenter(var tradeRecordView: TradeRecordView) : BasePresenter<TradeRecordView>() {
    fun getTradeRecord(uid: String, type: String, pageNum: Int) {
        val request = ViseHttp.POST("/cdcloud/transaction/trades")
                .addParam("uid", uid)
                .addParam("model", type)
                .addParam("type", "an")
                .addParam("pagecode", pageNum.toString())
        request.request(object : CommonCallBack<CommonBean<TradeRecordBean>>() {
            override fun onData(t: CommonBean<TradeRecordBean>) {
                tradeRecordView.onGetTradeRecord(t.c)
            }

            override fun onFail(msg: String) {
                tradeRecordView.onFail(msg)
            }

        })
    }
}
