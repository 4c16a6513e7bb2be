/*
 * Requests the list for the account-recycle screen for one uid and reports back through the view.
 * The POST carries only the uid. The list callback then sends either the error message to onFail
 * or the response's c field to onGetAccountRecycle.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListBean
import com.elmefen.btbox.bean.CommonListCallBack
import com.elmefen.btbox.bean.AccountRecycleBean
import com.elmefen.btbox.mvp.view.AccountRecycleView
import com.vise.xsnow.http.ViseHttp

class AccountRecyclePresenter(var accountRecycleView: AccountRecycleView):BasePresenter<AccountRecycleView>(){


    fun getAccountRecycle(uid:String) {
        ViseHttp.POST("/cdcloud/OfficialTrans/gamelists")
            .addParam("uid",uid)
            .request(object : CommonListCallBack<CommonListBean<AccountRecycleBean>>(){
                override fun onFail(msg: String) {
                    accountRecycleView.onFail(msg)
                }

                override fun onData(t: CommonListBean<AccountRecycleBean>) {
                    accountRecycleView.onGetAccountRecycle(t.c)
                }
            })
    }


}
