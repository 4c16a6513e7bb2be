/*
 * Builds payment-order requests for four kinds of purchase and forwards each server reply to the
 * AliPayView held by the presenter. Every method follows the same path. It copies its arguments,
 * plus the VHSDK constants from AppApplication, into a JSONObject under short fixed keys. It then
 * serializes the object and hands the string to Base64Http.postHttpZ with String as the expected
 * result type. The callback routes a failure message to onFail and a payload to onGetAliPay, so
 * the view gets one success callback whichever method started the request.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.mvp.view.AliPayView
import com.elmefen.btbox.mvp.view.Base64View
import com.elmefen.btbox.utils.Base64Http

import org.json.JSONException
import org.json.JSONObject

class AliPayPresenter(aliPayView: AliPayView) : BasePresenter<AliPayView>() {

    /**
     * Every callback reads this property when the reply arrives, not when the request was sent,
     * because inside member functions the name resolves to the property rather than the
     * constructor argument.
     */
    var aliPayView: AliPayView = aliPayView

    /**
     * Sends an order identified by orderNo and tid, with title and description text; it adds the
     * agent constant but, unlike the other three methods, not the app id.
     */
    fun getAliPay(username: String, type: String, money: String, orderNo: String, tid: String, title: String, des: String) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("z", type)
            jsonObject.put("b", money)
            jsonObject.put("c", username)
            jsonObject.put("x", orderNo)
            jsonObject.put("k", AppApplication.VHSDK_AGENT)
            jsonObject.put("l", title)
            jsonObject.put("y", des)
            jsonObject.put("tt", tid)
            // The serialized JSON string is the whole request body; the key names are fixed and
            // must match what the server reads.
            Base64Http.postHttpZ("https://api.example/cdcloud/xxpay/alipay", jsonObject.toString(), String::class.java, object : Base64View<String>() {
                override fun onFail(msg: String) {
                    aliPayView.onFail(msg)
                }

                override fun onData(t: String?, msg: String) {
                    // The msg argument is ignored; only the payload string reaches the view.
                    aliPayView.onGetAliPay(t!!)
                }
            })
        } catch (e: JSONException) {
            // A JSONException while building the body is only printed, so neither onFail nor
            // onGetAliPay is called and the view hears nothing.
            e.printStackTrace()
        }

    }

    /**
     * Card purchase variant: it carries product name, device type and imei instead of an order
     * number, and includes the app id.
     */
    fun getAliPayCard(username: String, type: String, money: String, pname: String, deviceType: String, imei: String) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("z", type)
            jsonObject.put("b", money)
            jsonObject.put("c", username)
            jsonObject.put("j", AppApplication.VHSDK_APPID)
            jsonObject.put("k", AppApplication.VHSDK_AGENT)
            jsonObject.put("pr", pname)
            jsonObject.put("os", deviceType)
            jsonObject.put("h", imei)
            Base64Http.postHttpZ("https://api.example/cdcloud/monthcpay/alipay", jsonObject.toString(), String::class.java, object : Base64View<String>() {
                override fun onFail(msg: String) {
                    aliPayView.onFail(msg)
                }

                override fun onData(t: String?, msg: String) {
                    aliPayView.onGetAliPay(t!!)
                }
            })
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Recharge variant: the same keys as getAliPay without title, description and tid, plus the
     * app id and imei.
     */
    fun getAliPayRecharge(username: String, type: String, money: String, orderNo: String, imei: String) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("z", type)
            jsonObject.put("b", money)
            jsonObject.put("c", username)
            jsonObject.put("x", orderNo)
            jsonObject.put("k", AppApplication.VHSDK_AGENT)
            jsonObject.put("j", AppApplication.VHSDK_APPID)
            jsonObject.put("h", imei)
            Base64Http.postHttpZ("https://api.example/cdcloud/Alipay/alipay", jsonObject.toString(), String::class.java, object : Base64View<String>() {
                override fun onFail(msg: String) {
                    aliPayView.onFail(msg)
                }

                override fun onData(t: String?, msg: String) {
                    aliPayView.onGetAliPay(t!!)
                }
            })
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Like getAliPayCard it sends os and pr, but os is fixed to "an" here instead of coming from
     * the caller.
     */
    fun getAliPaySuperU(username: String, type: String, money: String, orderNo: String, imei: String, productTitle: String) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("z", type)
            jsonObject.put("b", money)
            jsonObject.put("c", username)
            jsonObject.put("os", "an")
            jsonObject.put("x", orderNo)
            jsonObject.put("k", AppApplication.VHSDK_AGENT)
            jsonObject.put("j", AppApplication.VHSDK_APPID)
            jsonObject.put("h", imei)
            jsonObject.put("pr", productTitle)
            Base64Http.postHttpZ("https://api.example/cdcloud/Vippay/alipay", jsonObject.toString(), String::class.java, object : Base64View<String>() {
                override fun onFail(msg: String) {
                    aliPayView.onFail(msg)
                }

                override fun onData(t: String?, msg: String) {
                    aliPayView.onGetAliPay(t!!)
                }
            })
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

}
