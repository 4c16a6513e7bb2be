/*
 * Requests one page of trial tasks for a user, sending the username, app id, page number and a
 * fixed type of an; the CommonBean reply's c field goes to MakeMoneyTryView.onGetMakeMoneyTry,
 * failures to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonBean
import com.elmefen.btbox.bean.CommonCallBack
import com.elmefen.btbox.bean.MakeMoneyTryBean
import com.elmefen.btbox.mvp.view.MakeMoneyTryView
import com.vise.xsnow.http.ViseHttp

class MakeMoneyTryPresenter(var makeMoneyTryView: MakeMoneyTryView) : BasePresenter<MakeMoneyTryBean>() {

    fun getMakeMoneyTry(username: String, pageNum: Int) {
        ViseHttp.POST("/cdcloud/Task/Trial")
                .addParam("username", username)
                .addParam("appid",AppApplication.VHSDK_APPID)
                .addParam("page",pageNum.toString())
                .addParam("type","an")
                .request(object : CommonCallBack<CommonBean<MakeMoneyTryBean>>() {
                    override fun onData(t: CommonBean<MakeMoneyTryBean>) {
                        makeMoneyTryView.onGetMakeMoneyTry(t.c)
                    }

                    override fun onFail(msg: String) {
                        makeMoneyTryView.onFail(msg)
                    }
                })
    }

}
