/*
 * Builds payment order requests for several endpoints and passes each server reply to a WxPayView.
 * Every public method takes the same path: it puts its arguments, along with the application id
 * and agent from AppApplication, into a JSONObject under short keys. It then posts the JSON text
 * through Base64Http.postHttpZ to a fixed address and answers through an anonymous Base64View.
 * Replies read as WxPayBean go to onGetWxPay, replies read as String go to onGetWxHbPay, and
 * failures reported to the Base64View go to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.bean.WxPayBean
import com.elmefen.btbox.mvp.view.Base64View
import com.elmefen.btbox.mvp.view.WxPayView
import com.elmefen.btbox.utils.Base64Http

import org.json.JSONException
import org.json.JSONObject

/**
 * The view arrives through the constructor and is kept in a var. Each callback reads wxPayView
 * when it runs, not when the request starts. If the field is reassigned while a request is
 * pending, the later reply goes to the new view.
 */
class WxPayPresenter(var wxPayView: WxPayView) : BasePresenter<WxPayView>() {


    /**
     * 默认充值微信接口
     *
     * @param username    用户名
     * @param type        充值类型
     * @param money       充值金额 （元）
     * @param orderNo     订单号
     * @param tid         角色区服号
     * @param title       产品名称
     * @param des         产品描述
     */
    fun getWxPay(username: String, type: String, money: String, orderNo: String,
                 tid: String, title: String, des: String) {
        // JSONObject.put is declared to throw JSONException. If it does, the catch below only
        // prints the stack trace, so no request is sent and the view gets no callback at all.
        try {
            val json = JSONObject()
            // Order requests send type under z, money under b, username under c, orderNo under x,
            // title under l, des under y and tid under tt. Money is passed on as the caller's
            // string with no conversion, so "6.00" goes out as "6.00".
            json.put("z", type)
            json.put("b", money)
            json.put("c", username)
            // j and k are read from AppApplication statics when the call runs, not from the
            // arguments. Every request built in this class therefore carries the same id and agent
            // pair.
            json.put("j", AppApplication.VHSDK_APPID)
            json.put("x", orderNo)
            json.put("k", AppApplication.VHSDK_AGENT)
            json.put("l", title)
            json.put("y", des)
            json.put("tt", tid)
            // WxPayBean is both the class passed here and the Base64View type argument, so onData
            // receives the parsed bean and not raw text.
            Base64Http.postHttpZ("http://box.example/cdcloud/xxpay/wxpay", json.toString(), WxPayBean::class.java,
                    object : Base64View<WxPayBean>() {
                        override fun onData(t: WxPayBean?, msg: String) {
                            // t!! throws NullPointerException if onData is called with a null
                            // bean, so a null never reaches onGetWxPay from this callback. The msg
                            // argument is ignored.
                            wxPayView.onGetWxPay(t!!)
                        }

                        override fun onFail(msg: String) {
                            // The failure text is passed on unchanged, with nothing added or
                            // mapped.
                            wxPayView.onFail(msg)
                        }
                    })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 充值微信接口
     *
     * @param username    用户名
     * @param type        充值类型
     * @param money       充值金额（元）
     * @param orderNo     订单号
     * @param tid         角色区服号
     * @param title       产品名称
     * @param des         产品描述
     */
    fun getWxHBPay(username: String, type: String, money: String, orderNo: String,
                   tid: String, title: String,des: String) {
        try {
            // The body matches getWxPay key for key. Only the address and the reply type differ.
            val json = JSONObject()
            json.put("z", type)
            json.put("b", money)
            json.put("c", username)
            json.put("j", AppApplication.VHSDK_APPID)
            json.put("x", orderNo)
            json.put("k", AppApplication.VHSDK_AGENT)
            json.put("l", title)
            json.put("y", des)
            json.put("tt", tid)
            // Passing String::class.java makes the reply arrive as text, so the result goes to
            // onGetWxHbPay instead of onGetWxPay.
            Base64Http.postHttpZ("http://box.example/cdcloud/haibei/pay_xx", json.toString(), String::class.java,
                    object : Base64View<String>() {
                        override fun onData(t: String?, msg: String) {
                            // As in the other callbacks, t!! keeps a null reply from reaching the
                            // view and throws NullPointerException instead.
                            wxPayView.onGetWxHbPay(t!!)
                        }

                        override fun onFail(msg: String) {
                            wxPayView.onFail(msg)
                        }
                    })
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 闪电充值微信接口
     *
     * @param username    用户名
     * @param type        充值类型
     * @param money       充值金额（元）
     * @param orderNo     订单号
     * @param tid         角色区服号
     * @param title       产品名称
     * @param des         产品描述
     */
    fun getWxSDPay(username: String, type: String, money: String, orderNo: String,
                   tid: String, title: String,des: String) {
        try {
            // The body is built exactly as in getWxPay and getWxHBPay. Only the address below
            // distinguishes this request.
            val json = JSONObject()
            json.put("z", type)
            json.put("b", money)
            json.put("c", username)
            json.put("j", AppApplication.VHSDK_APPID)
            json.put("x", orderNo)
            json.put("k", AppApplication.VHSDK_AGENT)
            json.put("l", title)
            json.put("y", des)
            json.put("tt", tid)
            Base64Http.postHttpZ("http://box.example/cdcloud/sd/pay_xx", json.toString(), String::class.java,
                    object : Base64View<String>() {
                        override fun onData(t: String?, msg: String) {
                            // This endpoint's reply also goes to onGetWxHbPay, the same callback
                            // getWxHBPay uses. The view cannot tell from the callback alone which
                            // of these requests answered.
                            wxPayView.onGetWxHbPay(t!!)
                        }

                        override fun onFail(msg: String) {
                            wxPayView.onFail(msg)
                        }
                    })
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 默认月卡充值微信接口
     *
     * @param username    用户名
     * @param type        充值类型
     * @param money       充值金额 （元）
     * @param pname       游戏名称
     * @param deviceType  设备类型
     * @param imei        用户IMEI
     */
    fun getWxPayCard(username: String, type: String, money: String, pname: String,
                     deviceType: String, imei: String) {
        try {
            // Card requests send no order number, tid, title or description. Instead pname goes
            // under pr, deviceType under os and imei under h, next to the shared z, b, c, j and k
            // keys.
            val json = JSONObject()
            json.put("z", type)
            json.put("b", money)
            json.put("c", username)
            json.put("j", AppApplication.VHSDK_APPID)
            json.put("k", AppApplication.VHSDK_AGENT)
            json.put("pr", pname)
            json.put("os", deviceType)
            json.put("h", imei)
            // The reply is parsed as WxPayBean, as in getWxPay, so success is reported through
            // onGetWxPay.
            Base64Http.postHttpZ("http://box.example/cdcloud/monthcpay/wxapp_pay", json.toString(), WxPayBean::class.java,
                    object : Base64View<WxPayBean>() {
                        override fun onData(t: WxPayBean?, msg: String) {
                            // Unlike the other bean callbacks, t is passed without !!. onGetWxPay
                            // therefore accepts a nullable bean, and a null reply reaches the view
                            // as null here.
                            wxPayView.onGetWxPay(t)
                        }

                        override fun onFail(msg: String) {
                            wxPayView.onFail(msg)
                        }
                    })
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 月卡充值微信接口
     *
     * @param username    用户名
     * @param type        充值类型
     * @param money       充值金额（元）
     * @param pname       游戏名称
     * @param deviceType  设备类型
     * @param imei        用户imei
     */
    fun getWxHBPayCard(username: String, type: String, money: String, pname: String,
                       deviceType: String, imei: String) {
        try {
            // The body is identical to getWxPayCard. Only the address and the String reply type
            // change.
            val json = JSONObject()
            json.put("z", type)
            json.put("b", money)
            json.put("c", username)
            json.put("j", AppApplication.VHSDK_APPID)
            json.put("k", AppApplication.VHSDK_AGENT)
            json.put("pr", pname)
            json.put("os", deviceType)
            json.put("h", imei)
            // Reading the reply as String routes it to onGetWxHbPay, not to the bean callback used
            // by getWxPayCard.
            Base64Http.postHttpZ("http://box.example/cdcloud/monthcpay/wx_hb_pay", json.toString(), String::class.java,
                    object : Base64View<String>() {
                        override fun onData(t: String?, msg: String) {
                            wxPayView.onGetWxHbPay(t!!)
                        }

                        override fun onFail(msg: String) {
                            wxPayView.onFail(msg)
                        }
                    })
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 闪电充值微信接口
     *
     * @param username    用户名
     * @param type        充值类型
     * @param money       充值金额（元）
     * @param pname       游戏名称
     * @param deviceType  设备类型
     * @param imei        用户imei
     */
    fun getWxSDPayCard(username: String, type: String, money: String, pname: String,
                       deviceType: String, imei: String) {
        try {
            // The body is again the card layout: pname under pr, deviceType under os, imei under
            // h.
            val json = JSONObject()
            json.put("z", type)
            json.put("b", money)
            json.put("c", username)
            json.put("j", AppApplication.VHSDK_APPID)
            json.put("k", AppApplication.VHSDK_AGENT)
            json.put("pr", pname)
            json.put("os", deviceType)
            json.put("h", imei)
            // The address is passed exactly as written, including the capital M in its path, and
            // differs from the other card addresses only in its path.
            Base64Http.postHttpZ("http://box.example/cdcloud/Monthcpay/sd_pay", json.toString(), String::class.java,
                    object : Base64View<String>() {
                        override fun onData(t: String?, msg: String) {
                            wxPayView.onGetWxHbPay(t!!)
                        }

                        override fun onFail(msg: String) {
                            wxPayView.onFail(msg)
                        }
                    })
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 默认充值微信接口
     *
     * @param username    用户名
     * @param type        充值类型
     * @param money       充值金额 （元）
     * @param serverId    服务器ID
     * @param produceTitle  产品Title
     */
    fun getWxPayRecharge(username: String, type: String, money: String,
                         serverId: String, produceTitle: String) {
        try {
            // Recharge requests carry no order number. serverId goes under e, and produceTitle
            // goes under l, the key that title uses in the order methods.
            val json = JSONObject()
            json.put("z", type)
            json.put("b", money)
            json.put("c", username)
            json.put("j", AppApplication.VHSDK_APPID)
            json.put("e", serverId)
            json.put("k", AppApplication.VHSDK_AGENT)
            json.put("l", produceTitle)
            // The reply is parsed as WxPayBean, so success goes to onGetWxPay after the !! null
            // check below.
            Base64Http.postHttpZ("http://box.example/cdcloud/Wxpay/wxpay", json.toString(), WxPayBean::class.java,
                    object : Base64View<WxPayBean>() {
                        override fun onData(t: WxPayBean?, msg: String) {
                            wxPayView.onGetWxPay(t!!)
                        }

                        override fun onFail(msg: String) {
                            wxPayView.onFail(msg)
                        }
                    })
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 海贝充值接口
     * @param username
     * @param type
     * @param money
     * @param serverId
     * @param productTitle
     */
    fun getWxHBPayRecharge(username: String, type: String, money: String,
                           serverId: String, productTitle: String) {
        try {
            // The body matches getWxPayRecharge: serverId under e, productTitle under l.
            val json = JSONObject()
            json.put("z", type)
            json.put("b", money)
            json.put("c", username)
            json.put("j", AppApplication.VHSDK_APPID)
            json.put("e", serverId)
            json.put("k", AppApplication.VHSDK_AGENT)
            json.put("l", productTitle)
            // The reply is read as String and goes to onGetWxHbPay.
            Base64Http.postHttpZ("http://box.example/cdcloud/haibei/pay_ptb", json.toString(), String::class.java,
                    object : Base64View<String>() {
                        override fun onData(t: String?, msg: String) {
                            wxPayView.onGetWxHbPay(t!!)
                        }

                        override fun onFail(msg: String) {
                            wxPayView.onFail(msg)
                        }
                    })
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 闪电充值微信接口
     * @param username
     * @param type
     * @param money
     * @param serverId
     * @param productTitle
     */
    fun getWxSDPayRecharge(username: String, type: String, money: String,
                           serverId: String, productTitle: String) {
        try {
            // The body is the same recharge layout. Only the address separates it from
            // getWxHBPayRecharge.
            val json = JSONObject()
            json.put("z", type)
            json.put("b", money)
            json.put("c", username)
            json.put("j", AppApplication.VHSDK_APPID)
            json.put("e", serverId)
            json.put("k", AppApplication.VHSDK_AGENT)
            json.put("l", productTitle)
            Base64Http.postHttpZ("http://box.example/cdcloud/sd/pay_ptb", json.toString(), String::class.java,
                    object : Base64View<String>() {
                        override fun onData(t: String?, msg: String) {
                            // This reply also lands in onGetWxHbPay, shared with
                            // getWxHBPayRecharge and the other String-reply methods.
                            wxPayView.onGetWxHbPay(t!!)
                        }

                        override fun onFail(msg: String) {
                            wxPayView.onFail(msg)
                        }
                    })
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 特权卡用户微信充值接口
     * @param username
     * @param type
     * @param money
     * @param orderNo
     * @param imei
     * @param produceTitle
     */
    fun getWxPaySuperU(username: String, type: String, money: String,
                       orderNo: String,imei:String, produceTitle: String) {
        try {
            // The body here mixes the other layouts. It carries orderNo under x like the order
            // methods and imei under h like the card methods, with produceTitle under pr rather
            // than l.
            val json = JSONObject()
            json.put("z", type)
            json.put("b", money)
            json.put("c", username)
            // os is the fixed string "an" here, while the card methods take it from their
            // deviceType argument.
            json.put("os","an")
            json.put("h",imei)
            json.put("j", AppApplication.VHSDK_APPID)
            json.put("x", orderNo)
            json.put("k", AppApplication.VHSDK_AGENT)
            json.put("pr", produceTitle)
            // The reply is parsed as WxPayBean and reaches onGetWxPay only when it is not null.
            Base64Http.postHttpZ("http://box.example/cdcloud/Vippay/wxpay", json.toString(), WxPayBean::class.java,
                    object : Base64View<WxPayBean>() {
                        override fun onData(t: WxPayBean?, msg: String) {
                            wxPayView.onGetWxPay(t!!)
                        }

                        override fun onFail(msg: String) {
                            wxPayView.onFail(msg)
                        }
                    })
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 特权卡用户海贝充值接口
     * @param username
     * @param type
     * @param money
     * @param orderNo
     * @param imei
     * @param productTitle
     */
    fun getWxHBPaySuperU(username: String, type: String, money: String,
                         orderNo: String,imei:String, productTitle: String) {
        try {
            // The body matches getWxPaySuperU key for key, including the fixed os value "an".
            val json = JSONObject()
            json.put("z", type)
            json.put("b", money)
            json.put("c", username)
            json.put("os","an")
            json.put("h",imei)
            json.put("j", AppApplication.VHSDK_APPID)
            json.put("x", orderNo)
            json.put("k", AppApplication.VHSDK_AGENT)
            json.put("pr", productTitle)
            // The reply is read as String, so success goes to onGetWxHbPay.
            Base64Http.postHttpZ("http://box.example/cdcloud/haibei/pay_hy", json.toString(), String::class.java,
                    object : Base64View<String>() {
                        override fun onData(t: String?, msg: String) {
                            wxPayView.onGetWxHbPay(t!!)
                        }

                        override fun onFail(msg: String) {
                            wxPayView.onFail(msg)
                        }
                    })
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 特权卡用户闪电充值接口
     * @param username
     * @param type
     * @param money
     * @param orderNo
     * @param imei
     * @param productTitle
     */
    fun getWxSDPaySuperU(username: String, type: String, money: String,
                         orderNo: String,imei:String, productTitle: String) {
        try {
            // The body is identical to the other two methods in this group. Only the address
            // differs.
            val json = JSONObject()
            json.put("z", type)
            json.put("b", money)
            json.put("c", username)
            json.put("os","an")
            json.put("h",imei)
            json.put("j", AppApplication.VHSDK_APPID)
            json.put("x", orderNo)
            json.put("k", AppApplication.VHSDK_AGENT)
            json.put("pr", productTitle)
            // The reply is read as String and goes to onGetWxHbPay, and any failure goes to onFail
            // as in every method above.
            Base64Http.postHttpZ("http://box.example/cdcloud/sd/pay_hy", json.toString(), String::class.java,
                    object : Base64View<String>() {
                        override fun onData(t: String?, msg: String) {
                            wxPayView.onGetWxHbPay(t!!)
                        }

                        override fun onFail(msg: String) {
                            wxPayView.onFail(msg)
                        }
                    })
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

}
