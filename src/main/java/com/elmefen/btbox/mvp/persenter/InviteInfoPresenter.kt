/*
 * Fetches invitation info for a user, sending the app id from AppApplication with the user id, and
 * reports the result or the failure message to the view passed in at construction.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonBean
import com.elmefen.btbox.bean.CommonCallBack
import com.elmefen.btbox.bean.InviteInfoBean
import com.elmefen.btbox.mvp.view.InviteInfoView
import com.vise.xsnow.http.ViseHttp

class InviteInfoPresenter(var inviteInfoView: InviteInfoView) : BasePresenter<InviteInfoView>() {

    fun getInviteInfo(uid : String) {
        ViseHttp.POST("/cdcloud/Invited/getlist")
                .addParam("uid", uid)
                .addParam("appid", AppApplication.VHSDK_APPID)
                .request(object : CommonCallBack<CommonBean<InviteInfoBean>>() {
                    override fun onFail(msg: String) {
                        inviteInfoView.onFail(msg)
                    }


                    override fun onData(c: CommonBean<InviteInfoBean>) {
                        inviteInfoView.onGetInviteInfo(c.c)

                    }

                })

    }

}
