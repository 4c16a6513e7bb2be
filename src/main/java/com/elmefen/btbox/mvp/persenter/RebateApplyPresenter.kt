/*
 * Looks up rebate applications for one username and delivers the list part of the response to the
 * constructor's RebateApplyView, or the failure message to its onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListBean
import com.elmefen.btbox.bean.CommonListCallBack
import com.elmefen.btbox.bean.RebateApplyBean
import com.elmefen.btbox.mvp.view.RebateApplyView
import com.vise.xsnow.http.ViseHttp

class RebateApplyPresenter(var rebateApplyView: RebateApplyView) : BasePresenter<RebateApplyView>() {
    fun getRebateApply(username: String) {
        ViseHttp.POST("/cdcloud/gm/checkFanli")
            .addParam("username", username)
            .request(object : CommonListCallBack<CommonListBean<RebateApplyBean>>() {
                override fun onData(t: CommonListBean<RebateApplyBean>) {
                    rebateApplyView.onGetRebateApply(t.c)
                }

                override fun onFail(msg: String) {
                    rebateApplyView.onFail(msg)
                }
            })
    }
}
