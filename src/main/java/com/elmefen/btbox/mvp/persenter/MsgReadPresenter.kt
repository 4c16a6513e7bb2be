/*
 * Tells the server that a user's messages of a given type have been read. The response is not
 * passed on anywhere.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.mvp.view.MsgReadView
import com.vise.xsnow.http.ViseHttp

/**
 * 消息已读
 */
class MsgReadPresenter : BasePresenter<MsgReadView>() {

    fun readMsg(uid: String, msgType: String) {
        ViseHttp.POST("/cdcloud/platform/add_time")
                .addParam("msg_type", msgType)
                .addParam("uid", uid)
                .request(object : CommonNewCallBack<CommonNewBean<Any>>() {
                    override fun onFail(msg: String) {

                    }

                    override fun onData(t: CommonNewBean<Any>) {

                    }
                })
    }
}
