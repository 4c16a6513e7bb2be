package com.elmefen.btbox.view.dialog

import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import b.m.b.d.d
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

/**
 * Payment picker: shows the amount, loads the available pay types, then starts an Alipay or WeChat
 * order for the chosen type.
 */
class BuyTypeDialog(context: Context,var money:String,var tid:String, var title:String, var des:String) : CenterPopupView(context),MessageListener,WxPayView,PayTypeView {
    @JvmField var orderPresenter = AliPayPresenter(this)
    @JvmField var payPresenter = WxPayPresenter(this)
    private var dataPresenter = PayTypePresenter(this)
    @JvmField var payType:PayTypeBean?=null
    override fun W1() {
        findViewById<TextView>(R.id.tv_buy_type_money).text = "支付金额：" + money + "元"
        findViewById<LinearLayout>(R.id.ll_buy_type_zfb).setOnClickListener {
            // The cast needs payType to have been set by showPayTypes; a tap before the pay types
            // arrive throws.
            orderPresenter.pay((payType as PayTypeBean).alipay.type,money,tid,title,des,getOutTradeNo())
        }
        findViewById<LinearLayout>(R.id.ll_buy_type_wx).setOnClickListener {

            payPresenter.pay((payType as PayTypeBean).wepay.type,money,tid,title,des,getOutTradeNo())

        }
        // Runs after both click listeners are set; the result comes back through showPayTypes.
        getData()
    }

    private fun getData() {
        dataPresenter.getPayTypes()
    }

    /**
     * Order number: the current time in millis followed by a four-digit suffix.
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

    override fun showPayMessage(url: String) {
        WebUrlPayActivity.start(context,url,"支付")
        (context as Activity).finish()
        U0()
    }

    override fun showWxPay(wxBean: WxPayBean?) {
        AppUtils.payWithWechat(context, wxBean)
        U0()

    }

    override fun showToast(msg: String) {
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show()
    }


    override fun onMessage(str: String) {
        U0()
        // The context must be an AppCompatActivity, or the cast throws.
        AppUtils.requestStoragePermission(context as AppCompatActivity, str,object :PayCallback{
            override fun onPaySuccess() {
                Toast.makeText(context,"支付成功",Toast.LENGTH_SHORT).show()

            }

            override fun onPayFailed(errorMessage: String?) {
                Toast.makeText(context,errorMessage,Toast.LENGTH_SHORT).show()

            }

        })

    }

    override fun onResult(msg: String, code: String) {
        Toast.makeText(context,msg, Toast.LENGTH_SHORT).show()
        // Every code shows the toast; only "-66" also opens the card binding dialog.
        when(code){
            "-66"->{
                U0()
                val poupOptions = d()
                poupOptions.apply {
                    g = true
                    k = R.color.black
                }
                val cardBindingView: BasePopupView = CardBindingDialog(context, object : CardBindingDialog.CardBindingConfirmListener{
                    override fun onConfirm() {

                    }

                })
                cardBindingView.a_4 = poupOptions
                cardBindingView.b2()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_buy_type
    }

    companion object {
        @JvmStatic
        fun fetchOutTradeNo(dialog: BuyTypeDialog): String = dialog.getOutTradeNo()
    }
}
