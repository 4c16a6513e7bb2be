/*
 * Fetches details for one game account and hands the outcome to the view. getAccountDetail posts
 * the game id and username, and the callback forwards either the failure message to onFail or the
 * response's c field to onGetAccountDetail. The presenter keeps no state beyond its view
 * reference.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonBean
import com.elmefen.btbox.bean.CommonCallBack
import com.elmefen.btbox.bean.AccountDetailBean
import com.elmefen.btbox.mvp.view.AccountDetailView
import com.vise.xsnow.http.ViseHttp

class AccountDetailPresenter(var accountDetailView: AccountDetailView) :BasePresenter<AccountDetailView>(){

    fun getAccountDetail(gid: String,gameUsername: String) {
        ViseHttp.POST("/cdcloud/OfficialTrans/xiaohaoInfo")
            .addParam("gid", gid)
            .addParam("username", gameUsername)
            .request(object : CommonCallBack<CommonBean<AccountDetailBean>>() {
                override fun onFail(msg: String) {
                    accountDetailView.onFail(msg)
                }

                override fun onData(t: CommonBean<AccountDetailBean>) {
                    accountDetailView.onGetAccountDetail(t.c)
                }
            })
    }

}
