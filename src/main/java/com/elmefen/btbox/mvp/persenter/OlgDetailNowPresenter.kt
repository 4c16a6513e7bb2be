/*
 * Fetches one page of records for a pool by posting its id and the page number, then hands the
 * response's d payload to the view or reports the failure message.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.OlgDetailNowBean
import com.elmefen.btbox.mvp.view.OlgDetailNowView
import com.vise.xsnow.http.ViseHttp

class OlgDetailNowPresenter(var olgDetailNowView: OlgDetailNowView) : BasePresenter<OlgDetailNowView>() {

    fun getOlgDetailNow(id: String, pageNum: Int) {
        ViseHttp.POST("/cdcloud/luck/luck_gold_user")
                .addParam("pool_id", id)
                .addParam("pagecode", pageNum.toString())
                .request(object : CommonNewCallBack<CommonNewBean<OlgDetailNowBean>>() {
                    override fun onData(t: CommonNewBean<OlgDetailNowBean>) {
                        // The !! assertion throws NullPointerException if d is null, so
                        // onGetOlgDetailNow is only reached with a non-null bean.
                        olgDetailNowView.onGetOlgDetailNow(t.d!!)
                    }

                    override fun onFail(msg: String) {
                        olgDetailNowView.onFail(msg)
                    }
                })
    }
}
