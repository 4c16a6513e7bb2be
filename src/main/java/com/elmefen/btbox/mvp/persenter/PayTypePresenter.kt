/*
 * Asks the server for the available payment methods by posting a JSON body that carries the agent
 * value under bb, and gives the resulting PayTypeBean to the view.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.bean.PayTypeBean
import com.elmefen.btbox.mvp.view.Base64View
import com.elmefen.btbox.mvp.view.PayTypeView
import com.elmefen.btbox.utils.Base64Http

import org.json.JSONException
import org.json.JSONObject

class PayTypePresenter(var payTypeView: PayTypeView) : BasePresenter<PayTypeView>() {

    fun getPayType() {
        try {
            val paramsPay = JSONObject()
            paramsPay.put("bb", AppApplication.VHSDK_AGENT)
            // The body is the JSON object's string form, and PayTypeBean::class.java is passed
            // alongside a callback typed with the same class.
            Base64Http.postHttpCode(
                "http://box.example/cdcloud/pay/getPayWay", paramsPay.toString(),
                PayTypeBean::class.java,
                object : Base64View<PayTypeBean>() {
                    override fun onFail(msg: String) {
                        payTypeView.onFail(msg)
                    }

                    override fun onData(t: PayTypeBean?, msg: String) {
                        // A null bean makes !! throw before onGetPayType is called.
                        payTypeView.onGetPayType(t!!)
                    }

                })
        } catch (e: JSONException) {
            // A JSONException while building the body is only printed, so the view gets neither
            // callback.
            e.printStackTrace()
        }

    }
}
