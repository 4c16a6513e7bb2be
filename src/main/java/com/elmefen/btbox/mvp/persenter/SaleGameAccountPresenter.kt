/*
 * Posts uid, username and gid to the transaction xiaohaolists endpoint and gives the returned
 * AccountListBean list to the constructor's SaleGameAccountView.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListBean
import com.elmefen.btbox.bean.CommonListCallBack
import com.elmefen.btbox.bean.AccountListBean
import com.elmefen.btbox.mvp.view.SaleGameAccountView
import com.vise.xsnow.http.ViseHttp

class SaleGameAccountPresenter(var saleGameAccountView: SaleGameAccountView) : BasePresenter<SaleGameAccountView>() {
    fun getSaleGameAccount(uid: String, username: String, gid: String) {
        ViseHttp.POST("/cdcloud/transaction/xiaohaolists")
            .addParam("uid", uid)
            .addParam("username", username)
            .addParam("gid", gid)
            .request(object : CommonListCallBack<CommonListBean<AccountListBean>>() {
                override fun onData(t: CommonListBean<AccountListBean>) {
                    saleGameAccountView.onGetSaleGameAccount(t.c)
                }

                override fun onFail(msg: String) {
                    saleGameAccountView.onFail(msg)
                }
            })
    }
}
