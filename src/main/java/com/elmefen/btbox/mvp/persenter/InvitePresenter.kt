/*
 * Posts the app id to the about endpoint through ViseHttp and relays the outcome to the InviteView
 * given at construction: the parsed CommonBean's c field goes to onInvite, a failure message to
 * onFail.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonBean
import com.elmefen.btbox.bean.CommonCallBack
import com.elmefen.btbox.bean.InviteBean
import com.elmefen.btbox.mvp.view.InviteView
import com.vise.xsnow.http.ViseHttp

class InvitePresenter(var inviteView: InviteView) : BasePresenter<InviteView>() {
    /**
     * Returns at once; the result arrives later through the callback, not as a return value.
     */
    fun invite() {

        ViseHttp.POST("/cdcloud/welcome/about")
            .addParam("appid", AppApplication.VHSDK_APPID)
            .request(object : CommonCallBack<CommonBean<InviteBean>>() {
                override fun onFail(msg: String) {
                    inviteView.onFail(msg)
                }

                override fun onData(t: CommonBean<InviteBean>) {
                    inviteView.onInvite(t.c)
                }
            })
    }
}
