/*
 * Two trial-task actions, getting and achieving a trial by tid, each build the same JSON body of
 * username, app id and tid and send it through Base64Http.postHttpNew to a full address. Both
 * parse the reply against Any, ignore the returned object and report only the server message
 * through onGetMakeMoneyTry, so the view cannot tell from the callback which of the two requests
 * answered.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.mvp.view.Base64View
import com.elmefen.btbox.mvp.view.MakeMoneyTryGetView
import com.elmefen.btbox.utils.Base64Http

import org.json.JSONException
import org.json.JSONObject

class MakeMontyTryGetPresenter(var makeMoneyTryGetView: MakeMoneyTryGetView) : BasePresenter<MakeMoneyTryGetView>() {
    fun getMakeMoneyTryTask(username: String, tid: String) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("username", username)
            jsonObject.put("appid", AppApplication.VHSDK_APPID)
            jsonObject.put("tid", tid)
            Base64Http.postHttpNew("http://box.example/cdcloud/Task/getTrial", jsonObject.toString(), Any::class.java, object : Base64View<Any>() {
                override fun onFail(msg: String) {
                    makeMoneyTryGetView.onFail(msg)
                }

                override fun onData(t: Any?, msg: String) {
                    makeMoneyTryGetView.onGetMakeMoneyTry(msg)
                }

            })
        } catch (e: JSONException) {

            // A JSONException while building the body skips the request and leaves the view with
            // no callback.
            e.printStackTrace()
        }

    }


    /**
     * Differs from getMakeMoneyTryTask only in its endpoint.
     */
    fun getMakeMoneyTryGood(username: String, tid: String) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("username", username)
            jsonObject.put("appid", AppApplication.VHSDK_APPID)
            jsonObject.put("tid", tid)
            Base64Http.postHttpNew("http://box.example/cdcloud/Task/achieveTrial", jsonObject.toString(), Any::class.java, object : Base64View<Any>() {
                override fun onFail(msg: String) {
                    makeMoneyTryGetView.onFail(msg)
                }

                override fun onData(t: Any?, msg: String) {
                    makeMoneyTryGetView.onGetMakeMoneyTry(msg)
                }

            })
        } catch (e: JSONException) {

            e.printStackTrace()
        }

    }

}
