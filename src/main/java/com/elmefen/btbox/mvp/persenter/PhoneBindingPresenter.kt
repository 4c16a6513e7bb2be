/*
 * Binds or unbinds a phone number for a user by posting a JSON body through Base64Http, then
 * reports the server's message to the view. Each call builds a fresh JSONObject. Both methods
 * ignore the decoded data object and pass only msg to onBindingPhone, and both print and swallow
 * errors from building the body.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.mvp.view.Base64View
import com.elmefen.btbox.mvp.view.PhoneBindingView
import com.elmefen.btbox.utils.Base64Http

import org.json.JSONException
import org.json.JSONObject

class PhoneBindingPresenter(var phoneBindingView: PhoneBindingView) : BasePresenter<PhoneBindingView>() {

    /**
     * Binding sends appid, uid, the phone number and the code argument under the key yzm.
     */
    fun bindingPhone(uid: String, phone: String, code: String) {
        try {
            val paramsCode = JSONObject()
            paramsCode.put("appid", AppApplication.VHSDK_APPID)
            paramsCode.put("uid", uid)
            paramsCode.put("phone", phone)
            paramsCode.put("yzm", code)
            Base64Http.postHttpNew(
                "http://box.example/cdcloud/user/phoneBinding", paramsCode.toString(),
                Any::class.java,
                object : Base64View<Any>() {
                    override fun onFail(msg: String) {
                        phoneBindingView.onFail(msg)
                    }

                    // Any::class.java with a Base64View<Any> leaves the data untyped, and t is
                    // discarded here.
                    override fun onData(t: Any?, msg: String) {
                        phoneBindingView.onBindingPhone(msg)
                    }
                })
        } catch (e: JSONException) {
            // If building the body fails, no view method is called.
            e.printStackTrace()
        }

    }

    /**
     * Unbinding posts only uid and the code under yzm, with no appid or phone.
     */
    fun unBindingPhone(uid: String, code: String) {
        try {
            val paramsCode = JSONObject()
            paramsCode.put("uid", uid)
            paramsCode.put("yzm", code)
            Base64Http.postHttpNew(
                "http://box.example/cdcloud/user/jieBinding", paramsCode.toString(),
                Any::class.java, object : Base64View<Any>() {
                    override fun onFail(msg: String) {
                        phoneBindingView.onFail(msg)
                    }

                    override fun onData(t: Any?, msg: String) {
                        phoneBindingView.onBindingPhone(msg)
                    }
                })
        } catch (e: JSONException) {
            // As with binding, a JSONException leaves the view without any callback.
            e.printStackTrace()
        }

    }
}
