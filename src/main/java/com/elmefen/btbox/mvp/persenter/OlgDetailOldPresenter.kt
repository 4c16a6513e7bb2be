/*
 * Requests one page of a pool's listing, sending pool_id and the page number as pagecode, and
 * delivers the d payload to onGetOlgDetailOld or the error text to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.OlgDetailOldBean
import com.elmefen.btbox.mvp.view.OlgDetailOldView
import com.vise.xsnow.http.ViseHttp

class OlgDetailOldPresenter(var olgDetailOldView: OlgDetailOldView) : BasePresenter<OlgDetailOldView>() {

    fun getOlgDetailOld(id: String, pageNum: Int) {
        // The Int page number is sent as its decimal text, so page 2 goes out as pagecode 2.
        ViseHttp.POST("/cdcloud/luck/luck_gold_win")
                .addParam("pool_id", id)
                .addParam("pagecode", pageNum.toString())
                .request(object : CommonNewCallBack<CommonNewBean<OlgDetailOldBean>>() {
                    override fun onData(t: CommonNewBean<OlgDetailOldBean>) {
                        // A null d makes !! throw here, and neither view callback runs.
                        olgDetailOldView.onGetOlgDetailOld(t.d!!)
                    }

                    override fun onFail(msg: String) {
                        olgDetailOldView.onFail(msg)
                    }
                })
    }
}
