/*
 * Changes a user's password by posting appid, uid, the old password and the new password as a JSON
 * body, and reports the server's message to onModifyPwd or the failure text to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.mvp.view.Base64View
import com.elmefen.btbox.mvp.view.PwdModifyView
import com.elmefen.btbox.utils.Base64Http

import org.json.JSONException
import org.json.JSONObject

class PwdModifyPresenter(var pwdModifyView: PwdModifyView) : BasePresenter<PwdModifyView>() {

    fun modifyPwd(uid: String, oldPwd: String, newPwd: String) {
        try {
            // The passwords go under oldPass and newPass exactly as given, and nothing is checked
            // before the request is sent.
            val paramsCode = JSONObject()
            paramsCode.put("appid", AppApplication.VHSDK_APPID)
            paramsCode.put("uid", uid)
            paramsCode.put("oldPass", oldPwd)
            paramsCode.put("newPass", newPwd)
            Base64Http.postHttpNew(
                "https://box.example/cdcloud/user/setPass", paramsCode.toString(),
                Any::class.java, object : Base64View<Any>() {
                    override fun onFail(msg: String) {
                        pwdModifyView.onFail(msg)
                    }

                    // t is ignored, and only msg reaches the view.
                    override fun onData(t: Any?, msg: String) {
                        pwdModifyView.onModifyPwd(msg)
                    }
                })
        } catch (e: JSONException) {
            // A JSONException from building the body is printed, and no view method is called.
            e.printStackTrace()
        }

    }
}
