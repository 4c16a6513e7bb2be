/*
 * Asks the server about a user's unread messages of a given type. It passes the response's d
 * field, parsed as MsgUnReadBean, to the view's onGetMsgUnRead, or the failure message to its
 * onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.MsgUnReadBean
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.mvp.view.MsgUnReadView
import com.vise.xsnow.http.ViseHttp

class MsgUnReadPresenter(var msgUnReadView: MsgUnReadView) : BasePresenter<MsgUnReadView>() {

    /**
     * Takes the same uid and msgType pair as MsgReadPresenter.readMsg, so the same values can
     * drive both calls.
     */
    fun getMsgUnRead(uid: String, msgType: String) {
        ViseHttp.POST("/cdcloud/platform/have_not_read")
                .addParam("msg_type", msgType)
                .addParam("uid", uid)
                .request(object : CommonNewCallBack<CommonNewBean<MsgUnReadBean>>() {
                    override fun onFail(msg: String) {
                        msgUnReadView.onFail(msg)
                    }

                    override fun onData(t: CommonNewBean<MsgUnReadBean>) {
                        msgUnReadView.onGetMsgUnRead(t.d)
                    }
                })
    }
}
