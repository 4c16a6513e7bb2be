/*
 * Loads the new-game appointment list for the current user. The uid is read from AppApplication
 * when the request is built, and the list callback passes the d payload or failure text to the
 * view.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.bean.NewGameAppointmentBean
import com.elmefen.btbox.mvp.view.NewGameAppointmentView
import com.vise.xsnow.http.ViseHttp

class NewGameAppointmentPresenter(var newGameAppointmentView: NewGameAppointmentView) : BasePresenter<NewGameAppointmentView>() {

    /**
     * 新游预约
     */
    fun getNewGameAppointment(){
        ViseHttp.POST("/cdcloud/gamehall/appointment_l")
            .addParam("uid", AppApplication.uid)
            .request(object : CommonListNewCallBack<CommonListNewBean<NewGameAppointmentBean>>(){
                override fun onData(t: CommonListNewBean<NewGameAppointmentBean>) {
                    newGameAppointmentView.onGetNewGameAppointment(t.d)
                }

                override fun onFail(msg: String) {
                    newGameAppointmentView.onFail(msg)
                }

            })
    }
}
