/*
 * Posts a purchase with a user id, a quantity and a pool id, then passes the response's b field to
 * the view's onBuyOlg, or the failure text to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.mvp.view.OlgBuyView
import com.vise.xsnow.http.ViseHttp

class OlgBuyPresenter(var olgBuyView: OlgBuyView) : BasePresenter<OlgBuyView>() {

    fun buyOlg(uid: String, num: String, pid: String) {
        // The server keys are number and pool_id, not the parameter names num and pid.
        ViseHttp.POST("/cdcloud/luck/gold_buy")
                .addParam("uid", uid)
                .addParam("number", num)
                .addParam("pool_id", pid)
                .request(object : CommonNewCallBack<CommonNewBean<String>>() {
                    override fun onData(t: CommonNewBean<String>) {
                        olgBuyView.onBuyOlg(t.b)
                    }

                    override fun onFail(msg: String) {
                        olgBuyView.onFail(msg)
                    }
                })
    }
}
