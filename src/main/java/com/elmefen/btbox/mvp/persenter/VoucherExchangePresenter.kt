/*
 * Posts a voucher exchange as a JSON body through Base64Http.postHttpNew rather than ViseHttp, and
 * reports the returned message or the failure to the view.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.mvp.view.Base64View
import com.elmefen.btbox.mvp.view.VoucherExchangeView
import com.elmefen.btbox.utils.Base64Http
import org.json.JSONException
import org.json.JSONObject

class VoucherExchangePresenter(var voucherExchangeView: VoucherExchangeView) : BasePresenter<VoucherExchangeView>() {
    fun exchangeVoucher(uid: String, username: String, num: String, djq: String, gid: String) {
        try {
            val json = JSONObject()
            // appid comes from AppApplication; the other fields come from the caller, with num
            // going under the key "number".
            json.put("appid", AppApplication.VHSDK_APPID)
            json.put("uid", uid)
            json.put("username", username)
            json.put("number", num)
            json.put("djq", djq)
            json.put("gid", gid)
            Base64Http.postHttpNew("https://api.example/cdcloud/GoldCoin/exchangedjq", json.toString(), Any::class.java,
                    object : Base64View<Any>() {
                        override fun onFail(msg: String) {
                            voucherExchangeView.onFail(msg)
                        }

                        // The parsed value t is ignored; only the msg text reaches
                        // onExchangeVoucher.
                        override fun onData(t: Any?, msg: String) {
                            voucherExchangeView.onExchangeVoucher(msg)

                        }
                    })
        } catch (e: JSONException) {
            // If building the JSON throws, the exception is only printed and the view receives
            // neither onFail nor onExchangeVoucher.
            e.printStackTrace()
        }

    }
}
