/*
 * Fetches one page of messages of a given type for a user and hands the response's d field, parsed
 * as MsgBean, to the view. Errors reach the view's onFail instead.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.MsgBean
import com.elmefen.btbox.mvp.view.MsgView
import com.vise.xsnow.http.ViseHttp

class MsgPresenter(var msgView: MsgView) : BasePresenter<MsgView>() {

    /**
     * The presenter keeps no page state, so the caller must track paging. pageNum is sent as a
     * decimal string under pagecode, so page 2 goes out as "2".
     */
    fun getMsg(uid: String, type: String, pageNum: Int) {
        ViseHttp.POST("/cdcloud/platform/index")
                .addParam("uid", uid)
                .addParam("msg_type", type)
                .addParam("pagecode", pageNum.toString())
                .request(object : CommonNewCallBack<CommonNewBean<MsgBean>>() {
                    override fun onFail(msg: String) {
                        msgView.onFail(msg)
                    }

                    override fun onData(t: CommonNewBean<MsgBean>) {
                        msgView.onGetMsg(t.d)
                    }
                })
    }
}
