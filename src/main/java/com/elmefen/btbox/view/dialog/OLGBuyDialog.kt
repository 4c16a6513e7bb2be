/*
 * Shows a bottom purchase sheet where the user picks how many codes to buy with gold for one
 * OlgDetailBean. A preset picked from the four-column grid writes its count into the quantity
 * text. The plus, minus and buy buttons go to OlgBuyClickListener with indexes 0 to 2.
 * OlgBuyTotalWatcher reacts to every later quantity change. On creation it also requests the
 * user's gold balance, which arrives in showPlatformMoney. A successful purchase arrives in
 * showText, which opens the success screen and broadcasts EventOlgBuySuccessMsg on EventBus.
 */
package com.elmefen.btbox.view.dialog

import android.content.Context
import android.content.Intent
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.OlgBuyNumAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.BuyNumBean
import com.elmefen.btbox.bean.EventOlgBuySuccessMsg
import com.elmefen.btbox.bean.OlgDetailBean
import com.elmefen.btbox.bean.PlatformMoneyBean
import app.presenter.OlgBuyPresenter
import app.presenter.PlatformMoneyPresenter
import app.view.PlatformMoneyView
import app.view.TextResultView
import com.elmefen.btbox.ui.activity.OLGBuySuccessActivity
import app.image.ImageLoader
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import unnamed.OlgBuyClickListener

class OLGBuyDialog(context: Context, var olgDetailBean:OlgDetailBean) :BottomPopupView(context),TextResultView, PlatformMoneyView {
    var presenter = OlgBuyPresenter(this)
    @JvmField var buyNumList = ArrayList<BuyNumBean>()
    private var isFirst = true
    override fun onCreate() {
        // The four presets fix the grid positions 0 to 3 that onOlgBuyNumItemClick indexes into.
        buyNumList.add(BuyNumBean("5"))
        buyNumList.add(BuyNumBean("10"))
        buyNumList.add(BuyNumBean("50"))
        buyNumList.add(BuyNumBean("100"))
        ImageLoader.loadPlaceholderImage(context,(olgDetailBean).image, findViewById(R.id.iv_dialog_olg_buy_pic),R.mipmap.default_img)
        findViewById<TextView>(R.id.tv_dialog_olg_buy_num).text = "${olgDetailBean.once_spend_gold}金币=1夺宝码"
        // Remaining codes are pool capacity minus codes already taken, e.g. 100 - 37 shows
        // "剩余63个".
        findViewById<TextView>(R.id.tv_dialog_olg_buy_re).text = "剩余" + (olgDetailBean.pool_capacity.toInt()-olgDetailBean.user_count.toInt()).toString() + "个夺宝码（本期每人限购5个）"
        // The initial total is set by hand because the text watcher is only attached at the end of
        // onCreate; it multiplies the per-code price by the layout's starting quantity, e.g. 10
        // gold × 5 gives "50金币", and both texts must parse as integers or toInt throws.
        findViewById<TextView>(R.id.tv_dialog_olg_buy_total).text = (olgDetailBean.once_spend_gold.toInt() * findViewById<TextView>(R.id.tv_dialog_olg_buy_item).text.toString().trim().toInt()).toString() + "金币"
        findViewById<RecyclerView>(R.id.rv_dialog_olg_buy).layoutManager = GridLayoutManager(context,4)
        findViewById<RecyclerView>(R.id.rv_dialog_olg_buy).adapter = OlgBuyNumAdapter(buyNumList)
        (findViewById<RecyclerView>(R.id.rv_dialog_olg_buy).adapter as OlgBuyNumAdapter).setOnOlgBuyNumItemClickListener(object :OlgBuyNumAdapter.OnOlgBuyNumItemClickListener{
            override fun onOlgBuyNumItemClick(position: Int) {
                buyNumList.forEach {
                    it.isSelected = false
                }
                buyNumList[position].isSelected = true
                findViewById<RecyclerView>(R.id.rv_dialog_olg_buy).adapter?.notifyDataSetChanged()
                // This fires the OlgBuyTotalWatcher added below, because taps only come after
                // onCreate has finished.
                findViewById<TextView>(R.id.tv_dialog_olg_buy_item).setText(buyNumList[position].num)
            }

        })
        findViewById<TextView>(R.id.tv_dialog_buy_buy).setOnClickListener(OlgBuyClickListener(0,this))
        findViewById<TextView>(R.id.tv_dialog_olg_buy_add).setOnClickListener(OlgBuyClickListener(1,this))
        findViewById<TextView>(R.id.tv_dialog_olg_buy_sub).setOnClickListener(OlgBuyClickListener(2,this))
        findViewById<TextView>(R.id.tv_dialog_olg_buy_item).addTextChangedListener(app.ui.dialog.OlgBuyTotalWatcher(this))
        // The balance request is keyed by AppApplication.username and its result fills
        // tv_dialog_olg_buy_my_gold later.
        PlatformMoneyPresenter(this).fetchMoney(AppApplication.username)
    }

    /**
     * The quantity is read before dismiss so the success screen receives the count that was
     * bought, passed as the "num" extra alongside the full bean.
     */
    override fun showText(msg: String) {

        var context = context
        var tv_dialog_olg_buy_item = findViewById<TextView>(R.id.tv_dialog_olg_buy_item).text.toString().trim()
        var intent = Intent(context, OLGBuySuccessActivity::class.java)
        intent.putExtra("bean",olgDetailBean)
        intent.putExtra("num",tv_dialog_olg_buy_item)
        context.startActivity(intent)
        dismiss()
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show()
        EventBus.getDefault().post(EventOlgBuySuccessMsg())
    }

    override fun showToast(msg: String) {
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show()
    }

    override fun showPlatformMoney(platformMoneyBean: PlatformMoneyBean) {
        findViewById<TextView>(R.id.tv_dialog_olg_buy_my_gold).text = "我的金币：" + platformMoneyBean.gold + "金币"
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_olg_buy
    }

    /**
     * Set by the first plus or minus tap and cleared when a preset amount is picked.
     */
    @JvmField var selectable = false

    /**
     * Both lookup helpers return the same findViewById result, null when the id is absent.
     */
    fun findCachedViewById(id: Int): android.view.View? = findViewById(id)

    fun getCachedView(id: Int): android.view.View? = findViewById(id)
    companion object{
        // Clears every preset highlight and redraws the grid without touching the quantity text,
        // so a count entered another way shows no preset as chosen.
        @JvmStatic fun changeBG(dialog:OLGBuyDialog){
            dialog.buyNumList.forEach {
                it.isSelected = false
            }
            dialog.findViewById<RecyclerView>(R.id.rv_dialog_olg_buy).adapter?.notifyDataSetChanged()
        }
    }
}
