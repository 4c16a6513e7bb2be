/*
 * Runs the screen for buying a special card. On start it requests the card list and the enabled
 * pay types, and it shows the current user's avatar, nickname and username. Cards arrive through
 * showSpecialCardList, and tapping a row moves the single selection and copies that card's price
 * and days into fields. SpecialCardBuyButtonClickListener reads price, days, payType, payTypeBean
 * and the two pay presenters straight from this activity to build the payment request. The
 * listener disables the pay button before sending, and the result methods below each enable it
 * again.
 */
package com.elmefen.btbox.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.SpecialCardAdapter
import app.base.BaseActivity
import app.image.ImageLoader
import app.pay.alipay.PayCallback
import app.presenter.AliPayPresenter
import app.presenter.PayTypePresenter
import app.presenter.SpecialCardCallBack
import app.presenter.SpecialCardListPresenter
import app.presenter.WxPayPresenter
import app.view.MessageListener
import app.view.PayCallback.AppUtils
import app.view.PayTypeView
import app.view.SpecialCardListView
import app.view.WxPayView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.PayTypeBean
import com.elmefen.btbox.bean.SpecialCardListBean
import com.elmefen.btbox.bean.WxPayBean
import com.elmefen.btbox.view.dialog.CardBindingDialog

class SpecialCardBuyActivity() : BaseActivity(), SpecialCardListView, MessageListener, WxPayView, PayTypeView {

    /**
     * Stays null until showPayTypes stores the server's answer, and the WeChat branch of the pay
     * click depends on its wx value.
     */
    var payTypeBean: PayTypeBean? = null

    companion object {

        /**
         * 启动当前Activity
         *
         * @param context 上下文
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SpecialCardBuyActivity::class.java))
        }
    }

    /**
     * The presenters are built with this activity as their view while the object is constructed,
     * so they exist before onCreate; the click listener reaches alipayPresenter and wxPayPresenter
     * through these fields.
     */
    var cardPresenter = SpecialCardListPresenter(this)
    var specialCardList = arrayListOf<SpecialCardListBean.CDTO>()
    var cardPayPresenter = PayTypePresenter(this)
    var alipayPresenter = AliPayPresenter(this)
    var wxPayPresenter = WxPayPresenter(this)
    /**
     * The default "zfb" matches the Alipay row marked selected in initView; the click listener
     * switches it between "zfb" and "wx".
     */
    var payType = "zfb"
    /**
     * Both are empty until a card is chosen, and the pay click refuses to send anything while days
     * is still empty.
     */
    var price = ""
    var days = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initStatusBar() {
        com.gyf.immersionbar.ImmersionBar.with(this).apply {
            statusBarDarkFont(false, 1.0f)
            init()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_special_card_buy
    }

    override fun initData() {
        // Both requests go out at once. A pay click made before showPayTypes has run finds
        // payTypeBean null, and for WeChat that sends nothing.
        app.http.request.ApiRequest("/cdcloud/moneysavingcard/get_shq_card").execute(SpecialCardCallBack(cardPresenter))
        cardPayPresenter.getPayTypes()
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title_special_card_buy).text = "购买省钱黑卡"
        ImageLoader.loadCircleImage(this, AppApplication.getCurrentUser()?.avatar, findViewById(R.id.iv_special_card_buy_pic), R.mipmap.default_head_boy)
        findViewById<TextView>(R.id.tv_special_card_buy_nickname).text = AppApplication.getCurrentUser()?.nicename
        findViewById<TextView>(R.id.tv_special_card_buy_username).text = "账号：${AppApplication.username}"
        findViewById<RecyclerView>(R.id.rv_special_card_buy).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter wraps this same list object, so updates work by changing specialCardList in
        // place and then calling notifyDataSetChanged; assigning a new list to the field would
        // leave the adapter showing the old one.
        findViewById<RecyclerView>(R.id.rv_special_card_buy).adapter = SpecialCardAdapter(specialCardList)
        findViewById<TextView>(R.id.tv_special_card_buy_zfb).isSelected = true
    }

    override fun initListener() {
        findViewById<ImageButton>(R.id.iv_back_special_card_buy).setOnClickListener(SpecialCardBuyButtonClickListener(0, this))
        findViewById<LinearLayout>(R.id.ll_special_card_buy_zfb).setOnClickListener(SpecialCardBuyButtonClickListener(1, this))
        findViewById<LinearLayout>(R.id.ll_special_card_buy_wx).setOnClickListener(SpecialCardBuyButtonClickListener(2, this))
        (findViewById<RecyclerView>(R.id.rv_special_card_buy).adapter as BaseQuickAdapter<*, *>).setOnItemClickListener { _, _, position ->
            specialCardList.forEachIndexed { index, cdto ->
                cdto.select = index == position
            }
            // Every row is refreshed so the row that was selected before loses its highlight.
            // Example: tapping position 2 sets select to true only for index 2.
            findViewById<RecyclerView>(R.id.rv_special_card_buy).adapter?.notifyDataSetChanged()
            val cdto = specialCardList[position]
            price = cdto.price
            days = cdto.days
        }
        findViewById<TextView>(R.id.tv_special_card_buy_pay).setOnClickListener(SpecialCardBuyButtonClickListener(3, this))
    }

    override fun showSpecialCardList(specialCardListBean: SpecialCardListBean) {
        // The list is cleared and refilled in place so the adapter keeps its reference, and a
        // reload never duplicates rows.
        specialCardList.clear()

        //黑卡默认选中第一张
        if (specialCardListBean.c.isNotEmpty()) {
            // The first card is preselected and its days and price are copied, so paying works
            // without a tap. With an empty list, days and price keep their earlier values.
            specialCardListBean.c.first().let {
                it.select = true
                days = it.days
                price = it.price
            }
        }
        specialCardList.addAll(specialCardListBean.c)
        findViewById<RecyclerView>(R.id.rv_special_card_buy).adapter?.notifyDataSetChanged()
    }

    override fun onMessage(message: String) {
        // The message is passed to AppUtils.requestStoragePermission together with a callback that
        // shows a toast on success or failure.
        AppUtils.requestStoragePermission(this, message, object : PayCallback {
            override fun onPaySuccess() {
                Toast.makeText(this@SpecialCardBuyActivity, "支付成功", Toast.LENGTH_SHORT).show()
            }

            override fun onPayFailed(message: String) {
                Toast.makeText(this@SpecialCardBuyActivity, message, Toast.LENGTH_SHORT).show()
            }

        })
        findViewById<TextView>(R.id.tv_special_card_buy_pay).isEnabled = true
    }

    override fun showPayMessage(url: String) {
        WebUrlPayActivity.start(this, url, "支付")
        // The screen closes after the web pay page opens, so going back does not return here.
        finish()
    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        findViewById<TextView>(R.id.tv_special_card_buy_pay).isEnabled = true
    }

    override fun showWxPay(bean: WxPayBean) {
        AppUtils.payWithWechat(this, bean)
        findViewById<TextView>(R.id.tv_special_card_buy_pay).isEnabled = true
    }

    override fun onResult(msg: String, code: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        findViewById<TextView>(R.id.tv_special_card_buy_pay).isEnabled = true
        // Every result shows its message and enables the button again; only the code "-66" also
        // opens a CardBindingDialog with a black navigation bar.
        if (code.equals("-66")) {

            val popupOptions = com.lxj.xpopup.core.PopupInfo().apply {
                navigationBarColor = this@SpecialCardBuyActivity.resources.getColor(R.color.black)
            }
            CardBindingDialog(this, object : CardBindingDialog.CardBindingConfirmListener {
                override fun onConfirm() {
                }
            }).let {
                it.popupInfo = popupOptions
                it.show()
            }
        }

    }

    override fun showPayTypes(payTypeBean: PayTypeBean) {
        this@SpecialCardBuyActivity.payTypeBean = payTypeBean
    }


}
