/*
 * Loads the details of a single pool, posting only its id as pool_id, and passes the response's d
 * payload to onGetOlgDetail or the failure text to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.OlgDetailBean
import com.elmefen.btbox.mvp.view.OlgDetailView
import com.vise.xsnow.http.ViseHttp

class OlgDetailPresenter(var olgDetailView: OlgDetailView) : BasePresenter<OlgDetailView>() {

    fun getOlgDetail(id: String) {
        ViseHttp.POST("/cdcloud/luck/luck_gold_show")
                .addParam("pool_id", id)
                .request(object : CommonNewCallBack<CommonNewBean<OlgDetailBean>>() {
                    override fun onData(t: CommonNewBean<OlgDetailBean>) {
                        // If d is null, !! throws here and the view receives nothing.
                        olgDetailView.onGetOlgDetail(t.d!!)
                    }

                    override fun onFail(msg: String) {
                        olgDetailView.onFail(msg)
                    }
                })
    }
}
