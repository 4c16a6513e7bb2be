/*
 * Recharge screen where the user picks or types an amount, chooses between the "zfb" and "wx" pay
 * types, and submits a JSON payment request through Base64Http.postHttpZ. initData asks presenters
 * for the account balance and the allowed pay types, which come back through showPlatformMoney and
 * showPayTypes. The amount lives in rechargeMoney, which both the preset grid and the text field
 * write. The nested click listener reads it with payType and payTypeBean when submitting. The
 * submit button is disabled while a request is pending, and the result callbacks (showWxPay,
 * onMessage, showPayMessage, showToast, onResult) enable it again.
 */
package com.elmefen.btbox.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import app.adapter.RechargeNumAdapter
import app.base.BaseActivity
import app.image.DeviceUtils
import app.pay.alipay.PayCallback
import app.presenter.AliPayPresenter
import app.presenter.AliPayStringCallback
import app.presenter.PayTypePresenter
import app.presenter.PlatformMoneyPresenter
import app.presenter.SecondaryCodeCallBack
import app.presenter.ShareStringCallback
import app.presenter.WxPayPresenter
import app.presenter.WxPayResultCallback
import app.view.PayCallback.AppUtils
import app.view.MessageListener
import app.view.PayTypeView
import app.view.PlatformMoneyView
import app.view.WxPayView
import com.lxj.xpopup.core.PopupInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BasePopupView
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.PayTypeBean
import com.elmefen.btbox.bean.PlatformMoneyBean
import com.elmefen.btbox.bean.RechargeNumBean
import com.elmefen.btbox.bean.WxPayBean
import com.elmefen.btbox.utils.Base64Http
import com.elmefen.btbox.view.dialog.CardBindingDialog
import kotlinx.android.synthetic.main.activity_recharge.*
import java.util.Random
import androidx.core.content.ContextCompat
import org.json.JSONException
import org.json.JSONObject

/**
 * 充值界面
 */
class RechargeActivity : BaseActivity(), PlatformMoneyView, MessageListener, WxPayView, PayTypeView {

    /**
     * Current pay type, either "zfb" or "wx". Only click listener kinds 1 and 2 change it, and the
     * submit branch compares against these exact strings.
     */
    private var payType: String = "zfb"
    /**
     * Preset amounts backing the grid. Each entry's isSelect drives its highlight, and after a
     * grid click exactly one entry is selected.
     */
    private var rechargeNumData: ArrayList<RechargeNumBean> = arrayListOf<RechargeNumBean>()
    /**
     * Amount to charge, as a string of whole units. An empty string or "0" blocks submission in
     * the click listener.
     */
    private var rechargeMoney: String = ""
    /**
     * Stays null until showPayTypes runs. While it is null, choosing "wx" falls into the final
     * else branch, which only re-enables the button.
     */
    private var payTypeBean: PayTypeBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recharge
    }

    /**
     * Both presenters receive this activity as their view, so balance and pay-type results return
     * through showPlatformMoney and showPayTypes.
     */
    override fun initData() {
        val presenter = PlatformMoneyPresenter(this)
        presenter.fetchMoney(AppApplication.username)
        //获取支付方式
        val bean = PayTypePresenter(this@RechargeActivity)
        bean.getPayTypes()
    }

    /**
     * Hands the bean to AppUtils.payWithWechat and re-enables the submit button that the kind 3
     * branch disabled.
     */
    override fun showWxPay(bean: WxPayBean?) {
        AppUtils.payWithWechat(this@RechargeActivity, bean)
        tv_recharge_recharge.isEnabled = true
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        tv_title.text = "充值中心"
        tv_recharge_username.text = "充值账号：${AppApplication.username}"
        // The first preset starts selected, matching the 100-coin label and the rechargeMoney of
        // "10" set at the end of this method.
        rechargeNumData.add(RechargeNumBean(num = 10, isSelect = true))
        rechargeNumData.add(RechargeNumBean(num = 100, isSelect = false))
        rechargeNumData.add(RechargeNumBean(num = 300, isSelect = false))
        rechargeNumData.add(RechargeNumBean(num = 500, isSelect = false))
        rechargeNumData.add(RechargeNumBean(num = 1000, isSelect = false))
        rechargeNumData.add(RechargeNumBean(num = 2000, isSelect = false))
        // Three columns, so the six presets form two rows.
        rv_recharge_num.layoutManager = androidx.recyclerview.widget.GridLayoutManager(this, 3)
        rv_recharge_num.adapter = RechargeNumAdapter(rechargeNumData)
        (rv_recharge_num.adapter as BaseQuickAdapter<*, *>).setOnItemClickListener { adapter, _, position ->
            for ((index, value) in rechargeNumData.withIndex()) {
                // Marks only the tapped entry as selected and clears every other one.
                value.isSelect = position == index
            }
            rv_recharge_num.adapter?.notifyDataSetChanged()
            // Dropping focus makes a later tap on the field a fresh focus gain, and that focus
            // listener clears the grid highlight.
            if (et_recharge_num.hasFocus()) {
                et_recharge_num.clearFocus()
            }
            // Clearing the text fires afterTextChanged, which sets rechargeMoney to "0". The
            // assignment below must come after this call so the preset amount wins.
            et_recharge_num.setText("")
            // One unit buys 10 platform coins; for example, tapping 300 shows 3000 and stores
            // "300".
            tv_recharge_exchange_num.text = "可兑换平台币: ${rechargeNumData[position].num * 10}"
            rechargeMoney = rechargeNumData[position].num.toString()
        }
        tv_recharge_exchange_num.text = "可兑换平台币: 100"
        rechargeMoney = "10"
    }

    override fun showPlatformMoney(platformMoneyBean: PlatformMoneyBean) {
        tv_recharge_platform_money.text = platformMoneyBean.money
    }

    /**
     * Passes the received string and a result callback to AppUtils.requestStoragePermission. The
     * callback toasts success or the error message, while the button is re-enabled here, right
     * after the call.
     */
    override fun onMessage(str: String) {
        AppUtils.requestStoragePermission(this, str, object : PayCallback {
            override fun onPaySuccess() {
                Toast.makeText(this@RechargeActivity, "支付成功", Toast.LENGTH_SHORT).show()
            }

            override fun onPayFailed(errorMsg: String?) {
                Toast.makeText(this@RechargeActivity, errorMsg, Toast.LENGTH_SHORT).show()
            }
        })
        tv_recharge_recharge.isEnabled = true
    }

    override fun initListener() {
        // Kind codes used by RechargeButtonClickListener: 0 goes back, 1 selects "zfb", 2 selects
        // "wx", and 3 submits.
        iv_back.setOnClickListener(RechargeButtonClickListener(0, this))
        et_recharge_num.addTextChangedListener(object : TextWatcher {
            // Every edit, including setText("") from a grid click, recomputes the exchange label
            // and rechargeMoney.
            override fun afterTextChanged(editable: Editable?) {
                updateExchangeNum(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        et_recharge_num.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                for (value in rechargeNumData) {
                    value.isSelect = false
                }
                rv_recharge_num.adapter?.notifyDataSetChanged()
                updateExchangeNum(et_recharge_num.text.toString().trim())
            }
        }
        ll_recharge_pay_type_zfb.setOnClickListener(RechargeButtonClickListener(1, this))
        ll_recharge_pay_type_wx.setOnClickListener(RechargeButtonClickListener(2, this))
        tv_recharge_recharge.setOnClickListener(RechargeButtonClickListener(3, this))
    }

    /**
     * Opens the returned url in WebUrlPayActivity titled "支付" and then closes this screen.
     */
    override fun showPayMessage(url: String) {
        WebUrlPayActivity.start(this, url, "支付")
        tv_recharge_recharge.isEnabled = true
        finish()
    }

    /**
     * Empty or non-integer text, such as letters or a value beyond Int range, shows 0 coins and
     * stores "0", which makes submit show the "请输入或选择充值金额" toast. Typing "50" shows 500 and stores
     * "50".
     */
    fun updateExchangeNum(str: String) {
        var s = str
        if (TextUtils.isEmpty(s) || s.toIntOrNull() == null) {
            tv_recharge_exchange_num.text = "可兑换平台币: 0"
            s = "0"
        } else {
            tv_recharge_exchange_num.text = "可兑换平台币: ${s.toInt() * 10}"
        }
        rechargeMoney = s
    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        tv_recharge_recharge.isEnabled = true
    }

    /**
     * Always toasts msg and re-enables the button. Only the code "-66" also opens a
     * CardBindingDialog with a black navigation bar, and its confirm handler does nothing.
     */
    override fun onResult(msg: String, code: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        tv_recharge_recharge.isEnabled = true
        if ("-66" == code) {
            val options = PopupInfo()
            options.navigationBarColor = ContextCompat.getColor(this, R.color.black)
            val dialog: BasePopupView = CardBindingDialog(this, object : CardBindingDialog.CardBindingConfirmListener {
                override fun onConfirm() {
                }
            })
            dialog.popupInfo = options
            dialog.show()
        }
    }

    /**
     * Reaches the activity's private fields through the passed reference. kind selects the
     * behaviour for the view the listener is attached to.
     */
    private class RechargeButtonClickListener internal constructor(private val kind: Int, private val activity: RechargeActivity) : View.OnClickListener {

        override fun onClick(v: View) {
            when (kind) {
                0 -> {
                    AppUtils.hideKeyboard(activity)
                    activity.finish()
                }
                1 -> {
                    // The chosen option gets the selected background and the other gets the plain
                    // shape, so only one pay type appears highlighted.
                    activity.ll_recharge_pay_type_zfb.setBackgroundResource(R.mipmap.bg_pay_selected)
                    activity.ll_recharge_pay_type_wx.setBackgroundResource(R.drawable.bg_recharge_pay_type_shape)
                    activity.payType = "zfb"
                }
                2 -> {
                    activity.ll_recharge_pay_type_wx.setBackgroundResource(R.mipmap.bg_pay_selected)
                    activity.ll_recharge_pay_type_zfb.setBackgroundResource(R.drawable.bg_recharge_pay_type_shape)
                    activity.payType = "wx"
                }
                // Submission needs a non-empty amount other than "0". The button is disabled
                // first, so repeated taps send no second request until a callback re-enables it.
                3 -> if (!TextUtils.isEmpty(activity.rechargeMoney) && "0" != activity.rechargeMoney) {
                    activity.tv_recharge_recharge.isEnabled = false
                    if (activity.payType == "zfb") {
                        val presenter = AliPayPresenter(activity)
                        val username = AppApplication.username
                        val type = activity.payType
                        val money = activity.rechargeMoney
                        // order number: "yx" + timestamp + four-digit random suffix
                        val orderNo = "yx" + System.currentTimeMillis() + (Random().nextInt(9999) % 9000 + 1000)
                        val imei: String = DeviceUtils.getDeviceId(activity)
                        try {
                            // The "zfb" payload carries the order number and the device id from
                            // DeviceUtils, neither of which the "wx" payloads send.
                            val json = JSONObject()
                            json.put("z", type)
                            json.put("b", money)
                            json.put("c", username)
                            json.put("x", orderNo)
                            json.put("k", AppApplication.agentId)
                            json.put("j", AppApplication.channelId)
                            json.put("h", imei)
                            // The response is requested as a String and handed to
                            // AliPayStringCallback, which wraps the presenter built on this
                            // activity.
                            Base64Http.postHttpZ(
                                "https://pay.example/cdcloud/Alipay/alipay",
                                json.toString(),
                                String::class.java,
                                AliPayStringCallback(presenter)
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else if (activity.payType == "wx") {
                        // payTypeBean.wx picks the request: "1", "2" and "3" each post the same
                        // payload to a different endpoint with a different callback. Any other
                        // value, or a null bean, only re-enables the button.
                        if (activity.payTypeBean?.wx == "1") {
                            val wxPayPresenter = WxPayPresenter(activity)
                            val username = AppApplication.username
                            val money = activity.rechargeMoney
                            // The product title is the coin count followed by "平台币", so an amount
                            // of "100" gives "1000平台币".
                            val productTitle = "${activity.rechargeMoney.toInt() * 10}平台币"
                            try {
                                val json = JSONObject()
                                json.put("z", "wx")
                                json.put("b", money)
                                json.put("c", username)
                                json.put("j", AppApplication.channelId)
                                json.put("e", "")
                                json.put("k", AppApplication.agentId)
                                json.put("l", productTitle)
                                // Only this variant parses the response into WxPayBean for
                                // WxPayResultCallback; the other two variants request a String.
                                Base64Http.postHttpZ(
                                    "https://pay.example/cdcloud/Wxpay/wxpay",
                                    json.toString(),
                                    WxPayBean::class.java,
                                    WxPayResultCallback(wxPayPresenter)
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        } else if (activity.payTypeBean?.wx == "2") {
                            // 海贝支付
                            val wxPayPresenter = WxPayPresenter(activity)
                            val username = AppApplication.username
                            val money = activity.rechargeMoney
                            val productTitle = "${activity.rechargeMoney.toInt() * 10}平台币"
                            try {
                                val json = JSONObject()
                                json.put("z", "wx")
                                json.put("b", money)
                                json.put("c", username)
                                json.put("j", AppApplication.channelId)
                                json.put("e", "")
                                json.put("k", AppApplication.agentId)
                                json.put("l", productTitle)
                                // Same payload as the "1" branch, but the String response goes to
                                // ShareStringCallback.
                                Base64Http.postHttpZ(
                                    "https://pay.example/cdcloud/haibei/pay_ptb",
                                    json.toString(),
                                    String::class.java,
                                    ShareStringCallback(wxPayPresenter)
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        } else if (activity.payTypeBean?.wx == "3") {
                            val wxPayPresenter = WxPayPresenter(activity)
                            val username = AppApplication.username
                            val money = activity.rechargeMoney
                            val productTitle = "${activity.rechargeMoney.toInt() * 10}平台币"
                            try {
                                val json = JSONObject()
                                json.put("z", "wx")
                                json.put("b", money)
                                json.put("c", username)
                                json.put("j", AppApplication.channelId)
                                json.put("e", "")
                                json.put("k", AppApplication.agentId)
                                json.put("l", productTitle)
                                // Same payload again, with the String response going to
                                // SecondaryCodeCallBack.
                                Base64Http.postHttpZ(
                                    "https://pay.example/cdcloud/sd/pay_ptb",
                                    json.toString(),
                                    String::class.java,
                                    SecondaryCodeCallBack(wxPayPresenter)
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        } else {
                            activity.tv_recharge_recharge.isEnabled = true
                        }
                    }
                } else {
                    Toast.makeText(activity, "请输入或选择充值金额", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Only caches the bean for the next submit tap; nothing on screen changes when the pay types
     * arrive.
     */
    override fun showPayTypes(payTypeBean: PayTypeBean) {
        this.payTypeBean = payTypeBean
    }
}
