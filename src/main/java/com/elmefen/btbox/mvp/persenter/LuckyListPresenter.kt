/*
 * Requests the lottery list with no parameters and hands the d field of the parsed
 * CommonNewBean<LuckyLuckBean> to LuckyListView, or the failure message to its onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.LuckyLuckBean
import com.elmefen.btbox.mvp.view.LuckyListView
import com.vise.xsnow.http.ViseHttp

class LuckyListPresenter(var luckyListView: LuckyListView) : BasePresenter<LuckyListView>() {
    fun getLuckyList() {
        // Unlike LoginPresenter, this gives a relative path, so it depends on ViseHttp's base URL
        // rather than a full address.
        ViseHttp.POST("/cdcloud/luck/lottery")
                .request(object : CommonNewCallBack<CommonNewBean<LuckyLuckBean>>() {
                    override fun onData(t: CommonNewBean<LuckyLuckBean>) {
                        luckyListView.onGetLuckyList(t.d)
                    }

                    override fun onFail(msg: String) {
                        luckyListView.onFail(msg)
                    }
                })
    }

}
