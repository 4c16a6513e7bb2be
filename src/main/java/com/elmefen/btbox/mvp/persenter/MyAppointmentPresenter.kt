/*
 * Loads a user's appointments and forwards the response's d field to the view's
 * onGetMyAppointment. A failure message goes to its onFail instead.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.bean.MyAppointmentBean
import com.elmefen.btbox.mvp.view.MyAppointmentView
import com.vise.xsnow.http.ViseHttp

/**
 * 我的预约
 */
class MyAppointmentPresenter(var myAppointmentView: MyAppointmentView) : BasePresenter<MyAppointmentView>() {

    fun getMyAppointment(uid: String) {
        ViseHttp.POST("/cdcloud/mycenter/my_appointment")
                .addParam("uid", uid)
                .request(object : CommonListNewCallBack<CommonListNewBean<MyAppointmentBean>>() {
                    override fun onFail(msg: String) {
                        myAppointmentView.onFail(msg)
                    }

                    override fun onData(t: CommonListNewBean<MyAppointmentBean>) {
                        myAppointmentView.onGetMyAppointment(t.d)
                    }
                })
    }
}
