/*
 * Requests one page of the user's reports from the my_alarm endpoint. It posts the uid and page
 * number, then forwards the callback's d payload or failure message to the view.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.MyReportBean
import com.elmefen.btbox.mvp.view.MyReportView
import com.vise.xsnow.http.ViseHttp

class MyReportPresenter(var myReportView:MyReportView) : BasePresenter<MyReportView>() {


    /**
     * 我的举报
     */
    fun getMyReport(uid:String,pageNum:Int){
        // pageNum 5 is sent as "5" under pagecode. Nothing checks its range, so 0 or negative
        // values go out as they are.
        ViseHttp.POST("/cdcloud/discountalarm/my_alarm")
            .addParam("uid", uid)
            .addParam("pagecode", pageNum.toString())
            .request(object : CommonNewCallBack<CommonNewBean<MyReportBean>>(){
                override fun onData(t: CommonNewBean<MyReportBean>) {
                    myReportView.onGetMyReport(t.d)
                }

                override fun onFail(msg: String) {
                    myReportView.onFail(msg)
                }

            })
    }

}
