/*
 * Shows a centered payment popup for a given amount and lets the user choose between two pay rows,
 * which hand off to PayClickListener with index 0 or 1. On creation it asks PayTypePresenter for
 * the available pay types and keeps the answer in payType. The presenters report back through the
 * view callbacks below. A web pay URL opens WebUrlPayActivity and closes the host Activity. A
 * WeChat bean goes to AppUtils. A message string goes to AppUtils with a success or failure toast
 * callback. Result code "-66" swaps this popup for a card binding popup.
 */
package com.elmefen.btbox.view.dialog

import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.PayTypeBean
import com.elmefen.btbox.bean.WxPayBean
import app.presenter.AliPayPresenter
import app.presenter.PayTypePresenter
import app.presenter.WxPayPresenter
import app.view.MessageListener
import app.view.PayCallback.AppUtils
import app.view.PayTypeView
import app.view.WxPayView
import com.elmefen.btbox.ui.activity.WebUrlPayActivity
import app.pay.alipay.PayCallback
import java.util.Random
import unnamed.PayClickListener

class BuyTypeDialog(context: Context,var money:String,var tid:String, var title:String, var des:String) : CenterPopupView(context),MessageListener,WxPayView,PayTypeView {
    @JvmField var orderPresenter = AliPayPresenter(this)
    @JvmField var payPresenter = WxPayPresenter(this)
    private var dataPresenter = PayTypePresenter(this)
    @JvmField var payType:PayTypeBean?=null
    /**
     * Runs once the popup layout is inflated, so the view lookups here and the pay type request
     * all follow getImplLayoutId.
     */
    override fun onCreate() {
        findViewById<TextView>(R.id.tv_buy_type_money).text = "支付金额：" + money + "元"
        findViewById<LinearLayout>(R.id.ll_buy_type_zfb).setOnClickListener(PayClickListener(0, this))
        findViewById<LinearLayout>(R.id.ll_buy_type_wx).setOnClickListener(PayClickListener(1, this))
        getData()
    }

    private fun getData() {
        dataPresenter.getPayTypes()
    }

    /**
     * Builds a trade number by appending a four-digit suffix to the current epoch milliseconds;
     * nextInt(9999) gives 0..9998, and % 9000 + 1000 maps that into 1000..9999, e.g. 9500 becomes
     * 1500 and 3 becomes 1003.
     */
    private fun getOutTradeNo(): String{
        var ran = Random();
        //生成最大四位数
        var num = ran.nextInt(9999);
        //生成最小四位数
        val s = num % 9000 + 1000;
        return StringBuilder("").append(System.currentTimeMillis()).append(s).toString()
    }

    override  fun showPayTypes(payTypeBean: PayTypeBean) {
        payType = payTypeBean

    }

    /**
     * The context must be an Activity, since the cast on the next line fails otherwise; the pay
     * page is started before the host Activity is finished.
     */
    override fun showPayMessage(url: String) {
        WebUrlPayActivity.start(context,url,"支付")
        (context as Activity).finish()
        dismiss()
    }

    override fun showWxPay(wxBean: WxPayBean?) {
        AppUtils.payWithWechat(context, wxBean)
        dismiss()

    }

    override fun showToast(msg: String) {
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show()
    }


    override fun onMessage(str: String) {
        dismiss()
        AppUtils.requestStoragePermission(context as AppCompatActivity, str,object :PayCallback{
            override fun onPaySuccess() {
                Toast.makeText(context,"支付成功",Toast.LENGTH_SHORT).show()

            }

            override fun onPayFailed(errorMessage: String?) {
                Toast.makeText(context,errorMessage,Toast.LENGTH_SHORT).show()

            }

        })

    }

    /**
     * The toast is shown for every code, and only "-66" takes further action: this popup is
     * dismissed and a CardBindingDialog is opened with a black navigation bar and soft input
     * opened automatically; its confirm callback does nothing.
     */
    override fun onResult(msg: String, code: String) {
        Toast.makeText(context,msg, Toast.LENGTH_SHORT).show()
        when(code){
            "-66"->{
                dismiss()
                val poupOptions = PopupInfo()
                poupOptions.apply {
                    autoOpenSoftInput = true
                    navigationBarColor = this@BuyTypeDialog.context.resources.getColor(R.color.black)
                }
                val cardBindingView: BasePopupView = CardBindingDialog(context, object : CardBindingDialog.CardBindingConfirmListener{
                    override fun onConfirm() {

                    }

                })
                cardBindingView.popupInfo = poupOptions
                cardBindingView.show()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_buy_type
    }

    companion object {
        /**
         * Exposes the private getOutTradeNo to callers outside the class, each call giving a fresh
         * timestamp-based number.
         */
        @JvmStatic
        fun fetchOutTradeNo(dialog: BuyTypeDialog): String = dialog.getOutTradeNo()
    }
}
