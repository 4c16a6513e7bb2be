/*
 * Submits a password reset for a phone number and reports back to its view. The fields are built
 * as a JSON body rather than added as form parameters. getForgetPwd gathers them and posts them
 * through Base64Http. A failure goes to onFail and success goes to onGetForgetPwd.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.mvp.view.Base64View
import com.elmefen.btbox.mvp.view.ForgetPwdView
import com.elmefen.btbox.utils.Base64Http

import org.json.JSONException
import org.json.JSONObject

class ForgetPwdPresenter(var forgetPwdView: ForgetPwdView) : BasePresenter<ForgetPwdView>() {

    fun getForgetPwd(phone: String, pwd: String, code: String) {
        try {
            //传参数json格式
            val jsonObject = JSONObject()
            jsonObject.put("appid", AppApplication.VHSDK_APPID)
            jsonObject.put("phone", phone)
            jsonObject.put("password", pwd)
            // The same pwd fills both password and repassword, so the confirmation always matches.
            jsonObject.put("repassword", pwd)
            jsonObject.put("yzm", code)
            jsonObject.put("cpsid", AppApplication.VHSDK_AGENT)

            Base64Http.postHttpNew("https://box.appvendor.example/cdcloud/user/forgetPassword", jsonObject.toString(), Any::class.java, object : Base64View<Any>() {
                override fun onFail(msg: String) {
                    forgetPwdView.onFail(msg)
                }

                // Only the message text reaches the view; result is not read.
                override fun onData(result: Any, msg: String) {
                    forgetPwdView.onGetForgetPwd(msg)
                }

            })
        } catch (e: JSONException) {
            // If building the JSON throws, the stack trace is printed and neither view callback
            // runs.
            e.printStackTrace()
        }
    }
}
