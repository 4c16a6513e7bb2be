/*
 * Shows the super membership purchase screen: a grid of five fixed plans, a choice between two
 * payment methods, and a pay button that posts an order to one of four server endpoints. Tapping a
 * plan updates selectedMoney and selectedIndex, and the payment tiles update payMethod. initData
 * fetches the pay types, and their wx field decides which WeChat endpoint is used. The pay button
 * disables itself on each tap, and each view callback this activity implements (showToast,
 * showWxPay, showPayMessage, onResult, onMessage) enables it again. Because payTypeBean arrives
 * asynchronously, a WeChat tap before it is stored falls through to the branch that only
 * re-enables the button.
 */
package com.elmefen.btbox.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.SuperUContentAdapter
import app.base.BaseActivity
import app.image.DeviceUtils
import app.image.ImageLoader
import app.pay.alipay.PayCallback
import app.presenter.AliPayStringCallback2
import app.presenter.AliPayPresenter
import app.presenter.PayTypePresenter
import app.presenter.WxPayCallback
import app.presenter.WxPayPresenter
import app.presenter.WorkOrderCallBackAlt
import app.presenter.PrimaryCodeCallBack
import app.view.PayCallback.AppUtils
import app.view.MessageListener
import app.view.PayTypeView
import app.view.WxPayView
import com.lxj.xpopup.core.PopupInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.PayTypeBean
import com.elmefen.btbox.bean.SuperUContentBean
import com.elmefen.btbox.bean.WxPayBean
import com.elmefen.btbox.utils.Base64Http
import com.elmefen.btbox.view.dialog.CardBindingDialog
import kotlinx.android.synthetic.main.activity_super_u.*
import org.json.JSONException
import org.json.JSONObject
import java.util.Random

class SuperUActivity : BaseActivity(), MessageListener, WxPayView, PayTypeView {
    /**
     * Amount of the chosen plan. It starts as "98" to match the first plan, which initView adds
     * with its selected flag set to true.
     */
    var selectedMoney: String = "98"
    /**
     * Holds either "zfb" or "wx", and is set only by the two payment tiles. The pay button
     * branches on it.
     */
    var payMethod: String = "zfb"
    /**
     * Null until showPayTypes stores the result of the request made in initData.
     */
    var payTypeBean: PayTypeBean? = null
    var contentData = ArrayList<SuperUContentBean>()
    /**
     * Zero-based grid position of the chosen plan as a string, sent as the "pr" field of every
     * order.
     */
    var selectedIndex: String = "0"

    override fun getLayoutId(): Int {
        return R.layout.activity_super_u
    }

    override fun initView() {
        tv_title.text = "超级会员"
        tv_right.text = "会员说明"
        tv_right.visibility = View.VISIBLE
        tv_super_u_username.text = "账号：" + AppApplication.username
        val currentUser = AppApplication.getCurrentUser()
        ImageLoader.loadCircleImage(
            this,
            currentUser?.avatar,
            iv_super_u_pic,
            R.mipmap.default_head_boy
        )
        // Five fixed plans. Only the first is created selected, so it agrees with the defaults of
        // selectedMoney and selectedIndex.
        contentData.add(SuperUContentBean("1个月", "98", "白银", "980", true))
        contentData.add(SuperUContentBean("3个月", "288", "黄金", "2880", false))
        contentData.add(SuperUContentBean("6个月", "499", "铂金", "4990", false))
        contentData.add(SuperUContentBean("一年", "999", "钻石", "9990", false))
        contentData.add(SuperUContentBean("终身会员", "9999", "王者", "99990", false))
        // Three columns, so the five plans fill one row of three and a second row of two.
        rv_super_u_content.layoutManager = GridLayoutManager(this, 3)
        rv_super_u_content.adapter = SuperUContentAdapter(contentData)
        (rv_super_u_content.adapter as BaseQuickAdapter<*, *>).setOnItemClickListener { _, _, p ->
            for (i in contentData.indices) {
                // Clears every selected flag except the tapped position p, so exactly one plan is
                // marked. notifyDataSetChanged then redraws all items.
                contentData[i].select = i == p
            }
            rv_super_u_content.adapter?.notifyDataSetChanged()
            val item = contentData[p]
            // For example, tapping position 2 sets selectedMoney to "499" and selectedIndex to
            // "2".
            selectedMoney = item.num
            selectedIndex = p.toString()

        }
    }


    override fun initListener() {
        iv_back.setOnClickListener {
            finish()
        }
        tv_right.setOnClickListener {
            WebUrlActivity.launch(this,
                "http://api.example/cdcloud/welcome/vip","会员说明"
            )
        }
        ll_super_u_pay_type_zfb.setOnClickListener {
            // Each tile sets its own selected background and resets the other one, so only one
            // tile looks chosen at a time.
            ll_super_u_pay_type_zfb.setBackgroundResource(R.mipmap.bg_pay_selected)
            ll_super_u_pay_type_wx.setBackgroundResource(R.drawable.bg_recharge_pay_type_shape)
            payMethod = "zfb"
        }
        ll_super_u_pay_type_wx.setOnClickListener {
            ll_super_u_pay_type_wx.setBackgroundResource(R.mipmap.bg_pay_selected)
            ll_super_u_pay_type_zfb.setBackgroundResource(R.drawable.bg_recharge_pay_type_shape)
            payMethod = "wx"
        }
        tv_super_u_recharge.setOnClickListener {
            // Disabled first to block repeat taps while an order is in flight. The view callbacks
            // re-enable it, and the unmatched WeChat case re-enables it directly.
            tv_super_u_recharge.isEnabled = false
            if (payMethod == "zfb"){
                val presenter = AliPayPresenter(this)
                val username = AppApplication.username
                val type = payMethod
                val money = selectedMoney
                // A fresh order number is built for each tap by generateOrderNo.
                val orderNo = generateOrderNo(this)
                val imei = DeviceUtils.getDeviceId(this)
                val productTitle = selectedIndex
                try {
                    // Same request fields as the WeChat branches, except that the type is taken
                    // from payMethod, which is "zfb" here.
                    val json = JSONObject()
                    json.put("z", type)
                    json.put("b", money)
                    json.put("c", username)
                    json.put("os", "an")
                    json.put("x", orderNo)
                    json.put("k", AppApplication.payParamK)
                    json.put("j", AppApplication.payParamJ)
                    json.put("h", imei)
                    json.put("pr", productTitle)
                    // The response is requested as a plain String and handed to
                    // AliPayStringCallback2 together with the Alipay presenter.
                    Base64Http.postHttpZ(
                        "http://api.example/cdcloud/Vippay/alipay",
                        json.toString(),
                        String::class.java,
                        AliPayStringCallback2(presenter)
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }else if (payMethod == "wx"){
                // payTypeBean.wx picks the endpoint. "1" expects a WxPayBean response, while "2"
                // and "3" post the same fields to other endpoints and read a String through
                // different callbacks.
                if (payTypeBean?.wx == "1"){
                    val presenter = WxPayPresenter(this)
                    val username = AppApplication.username
                    val money = selectedMoney
                    val orderNo = generateOrderNo(this)
                    val imei = DeviceUtils.getDeviceId(this)
                    val productTitle = selectedIndex
                    try {
                        val json = JSONObject()
                        json.put("z", "wx")
                        json.put("b", money)
                        json.put("c", username)
                        json.put("os", "an")
                        json.put("h", imei)
                        json.put("j", AppApplication.payParamJ)
                        json.put("x", orderNo)
                        json.put("k", AppApplication.payParamK)
                        json.put("pr", productTitle)
                        Base64Http.postHttpZ(
                            "http://api.example/cdcloud/Vippay/wxpay",
                            json.toString(),
                            WxPayBean::class.java,
                            WxPayCallback(presenter)
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }else if (payTypeBean?.wx == "2"){
                    val presenter = WxPayPresenter(this)
                    val username = AppApplication.username
                    val money = selectedMoney
                    val orderNo = generateOrderNo(this)
                    val imei = DeviceUtils.getDeviceId(this)
                    val productTitle = selectedIndex
                    try {
                        val json = JSONObject()
                        json.put("z", "wx")
                        json.put("b", money)
                        json.put("c", username)
                        json.put("os", "an")
                        json.put("h", imei)
                        json.put("j", AppApplication.payParamJ)
                        json.put("x", orderNo)
                        json.put("k", AppApplication.payParamK)
                        json.put("pr", productTitle)
                        Base64Http.postHttpZ(
                            "http://api.example/cdcloud/haibei/pay_hy",
                            json.toString(),
                            String::class.java,
                            WorkOrderCallBackAlt(presenter)
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }else if (payTypeBean?.wx == "3") {
                    val presenter = WxPayPresenter(this)
                    val username = AppApplication.username
                    val money = selectedMoney
                    val orderNo = generateOrderNo(this)
                    val imei = DeviceUtils.getDeviceId(this)
                    val productTitle = selectedIndex
                    try {
                        val json = JSONObject()
                        json.put("z", "wx")
                        json.put("b", money)
                        json.put("c", username)
                        json.put("os", "an")
                        json.put("h", imei)
                        json.put("j", AppApplication.payParamJ)
                        json.put("x", orderNo)
                        json.put("k", AppApplication.payParamK)
                        json.put("pr", productTitle)
                        Base64Http.postHttpZ(
                            "http://api.example/cdcloud/sd/pay_hy",
                            json.toString(),
                            String::class.java,
                            PrimaryCodeCallBack(presenter)
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }else{
                    // Reached when payTypeBean is still null or wx holds any other value. Nothing
                    // is sent, so the button is enabled again here.
                    tv_super_u_recharge.isEnabled = true
                }

                }
            }

        }

    override fun initData() {
        // The result arrives through showPayTypes, which stores it in payTypeBean.
        val presenter = PayTypePresenter(this)
        presenter.getPayTypes()
    }

    override fun showToast(msg: String) {
        // Besides showing the message, this makes the pay button usable again.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        tv_super_u_recharge.isEnabled = true
    }

    override fun showWxPay(wxPayBean: WxPayBean?) {
        // Passes the server's order data to AppUtils.payWithWechat, then re-enables the button.
        AppUtils.payWithWechat(this, wxPayBean)
        tv_super_u_recharge.isEnabled = true
    }

    override fun showPayMessage(url: String) {
        // Opens the returned url in the payment web page and closes this screen, so the user does
        // not come back to the plan list.
        WebUrlPayActivity.launch(this,url,"支付")
        tv_super_u_recharge.isEnabled = true
        finish()
    }

    override fun onResult(msg: String, code: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        tv_super_u_recharge.isEnabled = true
        // Code "-66" additionally shows CardBindingDialog after the toast. Its confirm handler
        // does nothing.
        if (code == "-66"){
            PopupInfo().apply {
                // The popup's navigation bar color is set to black before the dialog is shown.
                navigationBarColor = this@SuperUActivity.resources.getColor(R.color.black)
            }.let {
                CardBindingDialog(this, object : CardBindingDialog.CardBindingConfirmListener {
                    override fun onConfirm() {
                    }

                }).apply {
                    popupInfo = it
                }.show()
            }
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun showPayTypes(bean: PayTypeBean) {
        payTypeBean = bean
    }

    override fun onMessage(str: String) {
        // Hands the message string to AppUtils.requestStoragePermission with a callback that
        // toasts either success or the error text. The button is re-enabled right away, not when
        // the callback fires.
        AppUtils.requestStoragePermission(this, str, object : PayCallback{
            override fun onPaySuccess() {
                Toast.makeText(this@SuperUActivity,"支付成功",Toast.LENGTH_SHORT).show()
            }
            override fun onPayFailed(errorMessage: String?) {
                Toast.makeText(this@SuperUActivity,errorMessage,Toast.LENGTH_SHORT).show()
            }
        })
        tv_super_u_recharge.isEnabled = true

    }

    companion object {
        @JvmStatic
        private fun generateOrderNo(activity: SuperUActivity): String {
            val timeStamp = System.currentTimeMillis()
            val randomNumber =
                Random().nextInt(9999)
            // nextInt(9999) gives 0..9998, and % 9000 + 1000 maps that into 1000..9999. For
            // example, 9500 becomes 500 and then 1500, so the suffix always has four digits.
            val length = randomNumber % 9000 + 1000 //生成4位随机数
            // The result is "yx" followed by the millisecond timestamp and then the four-digit
            // suffix, with no separator between them.
            return "yx" + timeStamp + length
        }
    }
}
