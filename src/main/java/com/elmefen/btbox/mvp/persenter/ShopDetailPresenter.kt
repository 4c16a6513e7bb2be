/*
 * Loads the details of a single transaction for the user in AppApplication.uid and passes the c
 * field of the CommonBean response to ShopDetailView, or the failure message to its onFail.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonBean
import com.elmefen.btbox.bean.CommonCallBack
import com.elmefen.btbox.bean.ShopDetailBean
import com.elmefen.btbox.mvp.view.ShopDetailView
import com.vise.xsnow.http.ViseHttp

class ShopDetailPresenter(var shopDetailView: ShopDetailView) : BasePresenter<ShopDetailView>() {

    /**
     * tid is posted under the key transaction_id, the same key TradeDownPresenter uses when taking
     * a transaction off.
     */
    fun getShopDetail(tid: String) {
        ViseHttp.POST("/cdcloud/transaction/details")
                .addParam("uid", AppApplication.uid)
                .addParam("transaction_id", tid)
                .request(object : CommonCallBack<CommonBean<ShopDetailBean>>() {
                    override fun onData(t: CommonBean<ShopDetailBean>) {
                        shopDetailView.onGetShopDetail(t.c)
                    }

                    override fun onFail(msg: String) {
                        shopDetailView.onFail(msg)
                    }
                })
    }
}
