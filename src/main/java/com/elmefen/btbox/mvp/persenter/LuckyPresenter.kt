/*
 * Opens a lottery draw for the given uid and passes the d and b fields of the
 * CommonNewBean<String> reply to LuckyView.onLucky, or the failure message to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.mvp.view.LuckyView
import com.vise.xsnow.http.ViseHttp

class LuckyPresenter(var luckyView: LuckyView) : BasePresenter<LuckyView>() {
    fun lucky(uid: String) {

        ViseHttp.POST("/cdcloud/luck/lottery_open")
                .addParam("uid", uid)
                .request(object : CommonNewCallBack<CommonNewBean<String>>() {
                    override fun onData(t: CommonNewBean<String>) {
                        // The view receives two values from one reply, d first and then b, in that
                        // argument order.
                        luckyView.onLucky(t.d, t.b)
                    }

                    override fun onFail(msg: String) {
                        luckyView.onFail(msg)
                    }
                })
    }
}
