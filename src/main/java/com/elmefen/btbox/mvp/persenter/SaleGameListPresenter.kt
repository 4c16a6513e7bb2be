/*
 * Fetches the game list for a uid from the transaction gamelists endpoint and forwards it to the
 * constructor's SaleGameListView.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListBean
import com.elmefen.btbox.bean.CommonListCallBack
import com.elmefen.btbox.bean.SaleGameListBean
import com.elmefen.btbox.mvp.view.SaleGameListView
import com.vise.xsnow.http.ViseHttp

class SaleGameListPresenter(var saleGameListView: SaleGameListView) : BasePresenter<SaleGameListView>() {
    fun getSaleGameList(uid: String) {
        ViseHttp.POST("/cdcloud/transaction/gamelists")
            .addParam("uid", uid)
            .request(object : CommonListCallBack<CommonListBean<SaleGameListBean>>() {
                override fun onData(t: CommonListBean<SaleGameListBean>) {
                    saleGameListView.onGetSaleGameList(t.c)
                }

                override fun onFail(msg: String) {
                    saleGameListView.onFail(msg)
                }
            })
    }
}
