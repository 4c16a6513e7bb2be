/*
 * Fetches a list with no request parameters and passes the list response's d field to onGetOlg, or
 * the failure text to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.bean.OlgBean
import com.elmefen.btbox.mvp.view.OlgView
import com.vise.xsnow.http.ViseHttp

class OlgPresenter(var olgView: OlgView) : BasePresenter<OlgView>() {

    fun getOlg() {
        ViseHttp.POST("/cdcloud/luck/luck_gold")
                .request(object : CommonListNewCallBack<CommonListNewBean<OlgBean>>() {
                    override fun onData(t: CommonListNewBean<OlgBean>) {
                        // d is forwarded as it is, with no !! assertion, so no null check happens
                        // before the view gets it.
                        olgView.onGetOlg(t.d)
                    }

                    override fun onFail(msg: String) {
                        olgView.onFail(msg)
                    }
                })
    }

}
