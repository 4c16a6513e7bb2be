/*
 * Requests verification codes and reports to a CodeView. getCode sends a phone number under the
 * key val. getUnPhoneCode sends a user id under the same val key to a different endpoint. Both
 * pass type through and deliver the response's b field to onGetCode, so the view receives both
 * kinds of result through one callback.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonBean
import com.elmefen.btbox.bean.CommonCallBack
import com.elmefen.btbox.mvp.view.CodeView
import com.vise.xsnow.http.ViseHttp

class CodePresenter(codeView: CodeView) : BasePresenter<CodeView>() {

    var codeView: CodeView = codeView


    fun getCode(phone: String, type: String) {
        ViseHttp.POST("/cdcloud/user/yzm")
                .addParam("val", phone)
                .addParam("type", type)
                .request(object : CommonCallBack<CommonBean<Any>>() {
                    override fun onFail(msg: String) {
                        codeView.onFail(msg)
                    }

                    override fun onData(t: CommonBean<Any>) {
                        codeView.onGetCode(t.b)
                    }
                })
    }

    /**
     * The id is passed in rather than read from AppApplication, so the caller chooses which user
     * the code is requested for.
     */
    fun getUnPhoneCode(uid: String, type: String) {
        ViseHttp.POST("/cdcloud/user/yzm3")
                .addParam("val", uid)
                .addParam("type", type)
                .request(object : CommonCallBack<CommonBean<Any>>() {
                    override fun onFail(msg: String) {
                        codeView.onFail(msg)
                    }

                    override fun onData(t: CommonBean<Any>) {
                        codeView.onGetCode(t.b)
                    }
                })
    }
}
