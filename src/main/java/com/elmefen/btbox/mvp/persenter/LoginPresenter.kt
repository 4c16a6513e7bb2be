/*
 * Builds a JSON login body from the credentials, the device imei and the app's id and agent
 * values, then sends it through Base64Http.postHttpNew with UserDaoBean as the target type; the
 * parsed user and server message go to LoginView.onLogin, failures to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.bean.UserDaoBean
import com.elmefen.btbox.mvp.view.Base64View
import com.elmefen.btbox.mvp.view.LoginView
import com.elmefen.btbox.utils.Base64Http

import org.json.JSONException
import org.json.JSONObject

class LoginPresenter(var loginView: LoginView) : BasePresenter<LoginView>() {

    fun login(username: String, pwd: String, imei: String) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("appid", AppApplication.VHSDK_APPID)
            jsonObject.put("username", username)
            jsonObject.put("password", pwd)
            jsonObject.put("cpsid", AppApplication.VHSDK_AGENT)
            jsonObject.put("imei", imei)

            Base64Http.postHttpNew("https://box.example/cdcloud/user/login", jsonObject.toString(), UserDaoBean::class.java, object : Base64View<UserDaoBean>() {
                override fun onFail(msg: String) {
                    loginView.onFail(msg)
                }

                override fun onData(t: UserDaoBean?, msg: String) {
                    loginView.onLogin(t!!, msg)
                }
            })
        } catch (e: JSONException) {
            // If building the body throws, nothing is sent and the view gets neither onLogin nor
            // onFail.
            e.printStackTrace()
        }

    }
}
