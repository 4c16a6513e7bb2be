/*
 * Builds a JSON body from the app id and the caller's uid and cid, and posts it through
 * Base64Http. The view then gets either the parsed WelfareLbGetCodeBean with its message or a
 * failure message. Unlike the ViseHttp presenters, this one sends a JSON string to a full address
 * instead of form parameters.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.bean.WelfareLbGetCodeBean
import com.elmefen.btbox.mvp.view.Base64View
import com.elmefen.btbox.mvp.view.WelfareLbGetView
import com.elmefen.btbox.utils.Base64Http

import org.json.JSONException
import org.json.JSONObject

class WelfareLbGetPresenter(var welfareLbGetView: WelfareLbGetView) : BasePresenter<WelfareLbGetView>() {

    fun getWelfareLb(uid: String, cid: String) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("appid", AppApplication.VHSDK_APPID)
            jsonObject.put("uid", uid)
            jsonObject.put("cid", cid)


            Base64Http.postHttp("http://host.example/cdcloud/gift/getCode", jsonObject.toString(), WelfareLbGetCodeBean::class.java, object : Base64View<WelfareLbGetCodeBean>() {
                override fun onFail(msg: String) {
                    welfareLbGetView.onFail(msg)
                }

                override fun onData(t: WelfareLbGetCodeBean?, msg: String) {
                    // The !! turns a null bean into a NullPointerException at this point, so
                    // onGetWelfareLb is only ever given a non-null result.
                    welfareLbGetView.onGetWelfareLb(t!!, msg)
                }

            })
        } catch (e: JSONException) {
            // This is reached only if building the JSON throws. The request is then never sent,
            // and the view gets neither callback.
            e.printStackTrace()
        }

    }
}
