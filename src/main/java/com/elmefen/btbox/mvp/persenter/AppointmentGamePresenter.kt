/*
 * Books or cancels a game appointment for the current user through ViseHttp form posts and reports
 * the result to an AppointmentGameView. Both methods send the global AppApplication.uid with the
 * given gid and differ only in endpoint. On success both call onAppointmentGame with the
 * response's b field, so the callback alone does not tell the view which action completed.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonBean
import com.elmefen.btbox.bean.CommonCallBack
import com.elmefen.btbox.mvp.view.AppointmentGameView
import com.vise.xsnow.http.ViseHttp

class AppointmentGamePresenter(appointmentGameView: AppointmentGameView) : BasePresenter<AppointmentGameView>() {

    var appointmentGameView: AppointmentGameView = appointmentGameView

    fun appointmentGame(gid: String) {
        // uid is read from AppApplication while the request is built, so whatever value is stored
        // at call time is the one sent.
        ViseHttp.POST("/cdcloud/gamehall/appointment")
                .addParam("uid", AppApplication.uid)
                .addParam("gid", gid)
                .request(object : CommonCallBack<CommonBean<Any>>() {
                    override fun onFail(msg: String) {
                        appointmentGameView.onFail(msg)
                    }

                    override fun onData(t: CommonBean<Any>) {
                        appointmentGameView.onAppointmentGame(t.b)
                    }
                })
    }

    /**
     * Cancels an appointment; the result comes through the same onAppointmentGame callback that
     * booking uses.
     */
    fun unAppointmentGame(gid: String) {
        ViseHttp.POST("/cdcloud/gamehall/re_appointment")
                .addParam("uid", AppApplication.uid)
                .addParam("gid", gid)
                .request(object : CommonCallBack<CommonBean<Any>>() {
                    override fun onFail(msg: String) {
                        appointmentGameView.onFail(msg)
                    }

                    override fun onData(t: CommonBean<Any>) {
                        appointmentGameView.onAppointmentGame(t.b)
                    }
                })
    }
}
