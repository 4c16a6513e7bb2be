/*
 * Loads one page of invitation income for a user and passes either the d member of the response or
 * the failure message to the view.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.InviteDetailBean
import com.elmefen.btbox.mvp.view.InviteDetailView
import com.vise.xsnow.http.ViseHttp

class InviteDetailPresenter(var inviteDetailView: InviteDetailView) : BasePresenter<InviteDetailView>() {

    fun getInviteDetail(uid : String, pageNum:Int) {
        ViseHttp.POST("/cdcloud/invited/income")
                .addParam("uid", uid)
                .addParam("pagecode", pageNum.toString())
                .request(object : CommonNewCallBack<CommonNewBean<InviteDetailBean>>() {
                    override fun onFail(msg: String) {
                        inviteDetailView.onFail(msg)
                    }


                    override fun onData(c: CommonNewBean<InviteDetailBean>) {
                        inviteDetailView.onGetInviteDetail(c.d)

                    }

                })

    }

}
