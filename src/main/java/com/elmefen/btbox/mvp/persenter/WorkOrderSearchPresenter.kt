/*
 * Fetches one page of work orders for the uid held by AppApplication. The response's d field goes
 * to onGetWorkOrderSearch, and any failure message goes to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.WorkOrderSearchBean
import com.elmefen.btbox.mvp.view.WorkOrderSearchView
import com.vise.xsnow.http.ViseHttp

class WorkOrderSearchPresenter(var workOrderSearchView: WorkOrderSearchView) : BasePresenter<WorkOrderSearchView>() {

    fun getWorkOrderSearch(pageNum: Int) {
        ViseHttp.POST("/cdcloud/workorder/my_order")
                .addParam("uid",AppApplication.getUid())
                .addParam("pagecode", pageNum.toString())
                .request(object : CommonNewCallBack<CommonNewBean<WorkOrderSearchBean>>() {
                    override fun onFail(msg: String) {
                        workOrderSearchView.onFail(msg)
                    }

                    override fun onData(t: CommonNewBean<WorkOrderSearchBean>) {
                        workOrderSearchView.onGetWorkOrderSearch(t.d)
                    }


                })

    }
}
