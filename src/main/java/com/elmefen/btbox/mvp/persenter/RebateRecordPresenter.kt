/*
 * Fetches the rebate record list for a username from the listFanli endpoint and passes it to the
 * constructor's RebateRecordView; success and failure each go to one view method.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListBean
import com.elmefen.btbox.bean.CommonListCallBack
import com.elmefen.btbox.bean.RebateRecordBean
import com.elmefen.btbox.mvp.view.RebateRecordView
import com.vise.xsnow.http.ViseHttp

class RebateRecordPresenter(var rebateRecordView: RebateRecordView) : BasePresenter<RebateRecordView>() {
    fun getRebateRecord(username: String) {
        ViseHttp.POST("/cdcloud/gm/listFanli")
            .addParam("username", username)
            .request(object : CommonListCallBack<CommonListBean<RebateRecordBean>>() {
                override fun onData(t: CommonListBean<RebateRecordBean>) {
                    rebateRecordView.onGetRebateRecord(t.c)
                }

                override fun onFail(msg: String) {
                    rebateRecordView.onFail(msg)
                }
            })
    }
}
