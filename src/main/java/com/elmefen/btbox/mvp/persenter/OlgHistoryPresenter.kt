/*
 * Retrieves one page of a user's records filtered by a status, posting uid, status and pagecode,
 * and returns the d payload to onGetOlgHistory or the failure message to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.OlgHistoryBean
import com.elmefen.btbox.mvp.view.OlgHistoryView
import com.vise.xsnow.http.ViseHttp

class OlgHistoryPresenter(var olgHistoryView: OlgHistoryView) : BasePresenter<OlgHistoryView>() {

    fun getOlgHistory(uid: String, type: String, pageNum: Int) {
        // The type argument goes out under the key status and pageNum as decimal text, so type 1
        // with page 3 posts status=1 and pagecode=3.
        ViseHttp.POST("/cdcloud/luck/my_luck_list")
                .addParam("uid", uid)
                .addParam("status", type.toString())
                .addParam("pagecode", pageNum.toString())
                .request(object : CommonNewCallBack<CommonNewBean<OlgHistoryBean>>() {
                    override fun onData(t: CommonNewBean<OlgHistoryBean>) {
                        olgHistoryView.onGetOlgHistory(t.d!!)
                    }

                    override fun onFail(msg: String) {
                        olgHistoryView.onFail(msg)
                    }
                })
    }
}
