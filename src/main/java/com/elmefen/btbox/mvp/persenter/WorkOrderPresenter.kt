/*
 * Submits a work order to the same endpoint in one of two ways: a plain form POST, or a multipart
 * UPLOAD that carries files. The two methods differ only in how the request is built. Their
 * callbacks match: the response's b field goes to onPostWorkOrder, and any failure text goes to
 * onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.mvp.view.WorkOrderView
import com.vise.xsnow.http.ViseHttp

import java.io.File

class WorkOrderPresenter(var workOrderView: WorkOrderView) : BasePresenter<WorkOrderView>() {


    /**
     * Each entry in map becomes a request parameter as given. Nothing is added here, so the caller
     * must supply every field the endpoint expects.
     */
    fun postWorkOrder(map: Map<String, String>) {
        ViseHttp.POST("/cdcloud/workorder/submit_order")
                .addParams(map)
                .request(object : CommonNewCallBack<CommonNewBean<Any>>() {
                    override fun onData(t: CommonNewBean<Any>) {
                        workOrderView.onPostWorkOrder(t.b)
                    }

                    override fun onFail(msg: String) {
                        workOrderView.onFail(msg)
                    }


                })

    }

    /**
     * Use this variant when files are attached. The form fields in map go out in the same UPLOAD
     * request as the files in fileMap.
     */
    fun postWorkOrderWithFile(map: Map<String, String>, fileMap: Map<String, File>) {
        ViseHttp.UPLOAD("/cdcloud/workorder/submit_order")
                .addParams(map)
                .addFiles(fileMap)
                .request(object : CommonNewCallBack<CommonNewBean<Any>>() {
                    override fun onData(t: CommonNewBean<Any>) {
                        workOrderView.onPostWorkOrder(t.b)
                    }

                    override fun onFail(msg: String) {
                        workOrderView.onFail(msg)
                    }


                })

    }
}
