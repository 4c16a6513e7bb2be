/*
 * Fetches customer service QQ details through Base64Http instead of ViseHttp, posting a JSON body
 * built from the app id and agent values in AppApplication. On success the parsed ServerQQBean
 * goes to showServerQq, and on failure the message is shown as a toast.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.bean.ServerQQBean
import com.elmefen.btbox.mvp.view.Base64View
import app.view.ServerQQView
import com.elmefen.btbox.utils.Base64Http
import org.json.JSONException
import org.json.JSONObject

class ServerQQPresenter(var serverQQView: ServerQQView) : BasePresenter<ServerQQView>() {

    //客服QQ
    fun getServerQQ() {
        try {
            val params = JSONObject()
            params.put("z", AppApplication.VHSDK_APPID)
            params.put("f", AppApplication.VHSDK_AGENT)
            // ServerQQBean::class.java tells Base64Http which type to parse the response into
            // before onData receives it.
            Base64Http.postHttpNew("http://api.example/cdcloud/workorder/getkefu", params.toString(), ServerQQBean::class.java,
                    object : Base64View<ServerQQBean>() {
                        override fun onFail(msg: String) {
                            serverQQView.showToast(msg)
                        }

                        override fun onData(t: ServerQQBean?, msg: String) {
                            serverQQView.showServerQq(t!!)
                        }
                    })
        } catch (e: JSONException) {
            // If building the JSON body fails, the error is only printed and neither view callback
            // runs, so the view gets no result.
            e.printStackTrace()
        }
    }
}
