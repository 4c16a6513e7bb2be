/*
 * Handles the four controls of the card purchase screen, one listener instance per control, and
 * picks its action from the index fixed at construction. Index 0 closes the screen, and 1 and 2
 * mark Alipay or WeChat as selected and write activity.payType. Index 3 starts a payment. It reads
 * price, days, payType and payTypeBean from the activity, builds one JSON payload and posts it
 * with Base64Http.postHttpZ to an endpoint chosen by the pay type and, for WeChat, by
 * payTypeBean.wx. The pay button is disabled before any request, and the activity's result methods
 * enable it again.
 */
package com.elmefen.btbox.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast

import app.image.DeviceUtils
import app.presenter.AliPayStringCallback2
import app.presenter.TertiaryCodeCallBack
import app.presenter.WxPayCallback2
import app.presenter.ShareStringCallback2

import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.WxPayBean
import com.elmefen.btbox.utils.Base64Http

import org.json.JSONException
import org.json.JSONObject

/**
 * The index stays fixed for the life of the listener; the activity wires 0 to back, 1 to the
 * Alipay row, 2 to the WeChat row and 3 to the pay button.
 */
class SpecialCardBuyButtonClickListener(private val index: Int, private val activity: SpecialCardBuyActivity) : View.OnClickListener {
    override fun onClick(v: View?) {


        when (index) {
            //返回按钮
            0 -> activity.finish()
            //支付宝支付
            1 -> {
                // Exactly one of the two pay-type labels is kept selected, and payType is set to
                // the matching string that the pay click later sends as "z".
                activity.findViewById<TextView>(R.id.tv_special_card_buy_zfb).isSelected = true
                activity.findViewById<TextView>(R.id.tv_special_card_buy_wx).isSelected = false
                activity.payType = "zfb"
            }
            //微信支付
            2 -> {
                activity.findViewById<TextView>(R.id.tv_special_card_buy_zfb).isSelected = false
                activity.findViewById<TextView>(R.id.tv_special_card_buy_wx).isSelected = true
                activity.payType = "wx"
            }
            //立即支付
            3 -> {
                // An empty days means no card has been set, either by the default first-card
                // selection or by a tap; the button stays enabled and only a toast appears.
                if (TextUtils.isEmpty(activity.days)) {
                    Toast.makeText(activity, "请选择一种卡", Toast.LENGTH_SHORT).show()
                } else {
                    // The button is disabled to block repeat submissions while a request is in
                    // flight; the activity's result methods enable it again.
                    activity.findViewById<TextView>(R.id.tv_special_card_buy_pay).isEnabled = false
                    if (activity.payType == "zfb") {
                        val presenter = activity.alipayPresenter
                        // The values are read at click time, so a change of card or pay type after
                        // this point does not alter the request already sent.
                        val username = AppApplication.username
                        val type = activity.payType
                        val money = activity.price
                        val pname = activity.days
                        val imei = DeviceUtils.getDeviceId(activity)
                        try {
                            // The payload keys stand as the server expects them: z is the pay
                            // type, b the price, c the username, j the channel id, k the promoter
                            // id, pr the days, os a fixed platform string and h the device id. All
                            // four branches send this same shape.
                            val jsonObject = JSONObject()
                            jsonObject.put("z", type)
                            jsonObject.put("b", money)
                            jsonObject.put("c", username)
                            jsonObject.put("j", AppApplication.channelId)
                            jsonObject.put("k", AppApplication.promoterId)
                            jsonObject.put("pr", pname)
                            jsonObject.put("os", "安卓")
                            jsonObject.put("h", imei)
                            // The Alipay response is read as a String and handled by
                            // AliPayStringCallback2.
                            Base64Http.postHttpZ(
                                "https://pay-server.example/cdcloud/monthcpay/alipay",
                                jsonObject.toString(), String::class.java, AliPayStringCallback2(presenter)
                            )
                        } catch (e: JSONException) {
                            // JSONObject.put can throw JSONException; it is only logged here, and
                            // no request is sent.
                            e.printStackTrace()
                        }
                    } else if (activity.payType == "wx") {
                        // The wx value from the pay-type request chooses the WeChat route. "1"
                        // parses the response into WxPayBean for WxPayCallback2, "2" reads a
                        // String for ShareStringCallback2, "3" goes to sd_pay, and any other value
                        // sends nothing.
                        if (activity.payTypeBean?.wx == "1") {
                            val presenter = activity.wxPayPresenter
                            val username = AppApplication.username
                            val type = activity.payType
                            val money = activity.price
                            val pname = activity.days
                            val imei = DeviceUtils.getDeviceId(activity)
                            try {
                                val jsonObject = JSONObject()
                                jsonObject.put("z", type)
                                jsonObject.put("b", money)
                                jsonObject.put("c", username)
                                jsonObject.put("j", AppApplication.channelId)
                                jsonObject.put("k", AppApplication.promoterId)
                                jsonObject.put("pr", pname)
                                jsonObject.put("os", "安卓")
                                jsonObject.put("h", imei)
                                // Unlike the other branches, this response is deserialized
                                // straight into WxPayBean rather than read as a String.
                                Base64Http.postHttpZ(
                                    "https://pay-server.example/cdcloud/monthcpay/wxapp_pay",
                                    jsonObject.toString(), WxPayBean::class.java, WxPayCallback2(presenter)
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        } else if (activity.payTypeBean?.wx == "2") {
                            val presenter = activity.wxPayPresenter
                            val username = AppApplication.username
                            val type = activity.payType
                            val money = activity.price
                            val pname = activity.days
                            val imei = DeviceUtils.getDeviceId(activity)
                            try {
                                val jsonObject = JSONObject()
                                jsonObject.put("z", type)
                                jsonObject.put("b", money)
                                jsonObject.put("c", username)
                                jsonObject.put("j", AppApplication.channelId)
                                jsonObject.put("k", AppApplication.promoterId)
                                jsonObject.put("pr", pname)
                                jsonObject.put("os", "安卓")
                                jsonObject.put("h", imei)
                                // The response is read as a plain String and handed to
                                // ShareStringCallback2 with the WeChat presenter.
                                Base64Http.postHttpZ(
                                    "https://pay-server.example/cdcloud/monthcpay/wx_hb_pay",
                                    jsonObject.toString(), String::class.java, ShareStringCallback2(presenter)
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        } else if (activity.payTypeBean?.wx == "3") {
                            // Same payload again, sent to sd_pay and handled by TertiaryCodeCallBack.
                            val presenter = activity.wxPayPresenter
                            val username = AppApplication.username
                            val type = activity.payType
                            val money = activity.price
                            val pname = activity.days
                            val imei = DeviceUtils.getDeviceId(activity)
                            try {
                                val jsonObject = JSONObject()
                                jsonObject.put("z", type)
                                jsonObject.put("b", money)
                                jsonObject.put("c", username)
                                jsonObject.put("j", AppApplication.channelId)
                                jsonObject.put("k", AppApplication.promoterId)
                                jsonObject.put("pr", pname)
                                jsonObject.put("os", "安卓")
                                jsonObject.put("h", imei)
                                Base64Http.postHttpZ(
                                    "https://pay-server.example/cdcloud/Monthcpay/sd_pay",
                                    jsonObject.toString(), String::class.java, TertiaryCodeCallBack(presenter)
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        } else {
                            // This branch is reached when payTypeBean is still null because the
                            // pay types have not loaded, or when wx has a value outside "1" to
                            // "3". No request is sent, so the button is enabled here or it would
                            // stay disabled.
                            activity.findViewById<TextView>(R.id.tv_special_card_buy_pay).isEnabled = true
                        }
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
