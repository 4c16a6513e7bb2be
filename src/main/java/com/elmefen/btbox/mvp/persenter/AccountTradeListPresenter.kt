/*
 * Loads one page of account-trade listings for a game and passes it to the view. The request mixes
 * the caller's arguments with the uid read from AppApplication at call time. The callback then
 * delivers the response's d field or the error message.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.bean.AccountTradeListBean
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.mvp.view.AccountTradeListView
import com.vise.xsnow.http.ViseHttp

class AccountTradeListPresenter(var accountTradeListView: AccountTradeListView):BasePresenter<AccountTradeListView>() {


    fun getAccountTradeList(gid:String,order:String,sell:String,pageNum:Int) {
        ViseHttp.POST("/cdcloud/transaction/transactionlists")
            .addParam("gid",gid)
            .addParam("uid", AppApplication.uid)
            .addParam("pagecode",pageNum.toString())
            .addParam("order",order)
            .addParam("sell",sell)
            .request(object :CommonNewCallBack<CommonNewBean<AccountTradeListBean>>(){
                override fun onFail(msg: String) {
                    accountTradeListView.onFail(msg)
                }

                override fun onData(t: CommonNewBean<AccountTradeListBean>) {
                    accountTradeListView.onGetAccountTradeList(t.d)
                }
            })
    }


}
