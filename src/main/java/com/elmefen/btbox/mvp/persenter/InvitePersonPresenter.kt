/*
 * Loads one page of invited friends for a user and hands either the response's d member or the
 * failure message to the view.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.InvitePersonBean
import com.elmefen.btbox.mvp.view.InvitePersonView
import com.vise.xsnow.http.ViseHttp

class InvitePersonPresenter(var invitePersonView: InvitePersonView) : BasePresenter<InvitePersonView>() {

    fun getInvitePerson(uid : String, pageNum:Int) {
        ViseHttp.POST("/cdcloud/invited/invited_friend")
                .addParam("uid", uid)
                .addParam("pagecode", pageNum.toString())
                .request(object : CommonNewCallBack<CommonNewBean<InvitePersonBean>>() {
                    override fun onFail(msg: String) {
                        invitePersonView.onFail(msg)
                    }


                    override fun onData(c: CommonNewBean<InvitePersonBean>) {
                        invitePersonView.onGetInvitePerson(c.d)

                    }

                })

    }

}
