/*
 * Exchanges coins for vouchers of a chosen game. loadData requests the balance, which arrives in
 * showPlatformMoney and is kept in platformMoneyBean. A game picked in SearchVoucherGameActivity
 * comes back through onActivityResult and sets gameId, and typing an amount keeps coinCost up to
 * date. The exchange button checks these three pieces of state in turn and then posts a JSON
 * request through Base64Http. showDialogMessage shows its message, posts a user-info change event
 * and finishes the host activity.
 */
package app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.base.BaseFragment
import app.presenter.PlatformMoneyPresenter
import app.presenter.VoucherExchangeCallback
import app.presenter.VoucherExchangePresenter
import app.view.PlatformMoneyView
import app.view.DialogView
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.EventUserInfoChangeMsg
import com.elmefen.btbox.bean.PlatformMoneyBean
import com.elmefen.btbox.bean.SearchVoucherGameBean
import com.elmefen.btbox.ui.activity.SearchVoucherGameActivity
import com.elmefen.btbox.utils.Base64Http
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class VoucherExchangeFragment : BaseFragment(), PlatformMoneyView, DialogView {
    /**
     * Null until showPlatformMoney runs; the exchange click stops while it is null.
     */
    private var platformMoneyBean: PlatformMoneyBean? = null
    /**
     * Coins the typed amount needs, recomputed on every text change; 0 for empty or non-numeric
     * input.
     */
    private var coinCost: Int = 0
    /**
     * Empty until a game is chosen; the exchange click refuses to continue while it is empty.
     */
    private var gameId: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_voucher_exchange
    }

    override fun loadData() {
        PlatformMoneyPresenter(this).fetchMoney(AppApplication.username)
    }

    override fun initView() {
        (getChildView(R.id.tv_voucher_exchange_username) as TextView).text = "\u8d26\u53f7\uff1a" + AppApplication.username
    }

    override fun initListener() {
        (getChildView(R.id.tv_voucher_exchange_game) as TextView).setOnClickListener {
            val intent = Intent(requireContext(), SearchVoucherGameActivity::class.java)
            // Request code 100 is the one onActivityResult checks for.
            startActivityForResult(intent, 100)
        }
        (getChildView(R.id.et_voucher_exchange_num) as EditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (TextUtils.isEmpty(editable.toString())) {
                    (getChildView(R.id.tv_voucher_exchange_coin_pay) as TextView).text = "\u9700\u6d88\u8017\u91d1\u5e01\uff1a0"
                    coinCost = 0
                } else {
                    // one voucher unit costs ten coins
                    (getChildView(R.id.tv_voucher_exchange_coin_pay) as TextView).text = "\u9700\u6d88\u8017\u91d1\u5e01\uff1a" + (editable.toString().toIntOrNull() ?: 0) * 10
                    // Example: "12" gives 120, while "abc" gives 0 because toIntOrNull returns
                    // null; a number beyond Int range also gives 0.
                    coinCost = (editable.toString().toIntOrNull() ?: 0) * 10
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        (getChildView(R.id.tv_voucher_exchange_exchange) as TextView).setOnClickListener {
            if (TextUtils.isEmpty(gameId)) {
                Toast.makeText(activity, "\u8bf7\u9009\u62e9\u6e38\u620f", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Does nothing until the balance from loadData has arrived.
            val gold = platformMoneyBean?.gold?.toInt() ?: return@setOnClickListener
            // An empty amount leaves coinCost at 0, which passes this check whenever the balance
            // is not negative.
            if (gold < coinCost) {
                Toast.makeText(activity, "\u4f60\u7684\u91d1\u5e01\u4e0d\u8db3\uff0c\u8bf7\u786e\u5b9a\u5151\u6362\u6570\u91cf", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val exchangePresenter = VoucherExchangePresenter(this)
            val uid = AppApplication.userId
            val username = AppApplication.username
            // number carries the coin cost and djq the typed count: typing 5 sends number "50" and
            // djq "5".
            val number = coinCost.toString()
            val djq = (getChildView(R.id.et_voucher_exchange_num) as EditText).text.toString().trim()
            try {
                val json = JSONObject()
                json.put("appid", AppApplication.appId)
                json.put("uid", uid)
                json.put("username", username)
                json.put("number", number)
                json.put("djq", djq)
                json.put("gid", gameId)
                // The reply is handled by VoucherExchangeCallback, which wraps a presenter built
                // with this fragment.
                Base64Http.postHttpNew("http://box.example/cdcloud/GoldCoin/exchangedjq", json.toString(), Any::class.java, VoucherExchangeCallback(exchangePresenter))
            } catch (e: JSONException) {
                // On a JSONException no request is sent; the error is only printed.
                e.printStackTrace()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to request 100 updates the choice; a cancel keeps the previous
        // game and gameId.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val voucherGameBean = data?.getSerializableExtra("bean") as SearchVoucherGameBean
            (getChildView(R.id.tv_voucher_exchange_game) as TextView).text = voucherGameBean.gamename
            gameId = voucherGameBean.id
        }
    }

    override fun showDialogMessage(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        // The event goes to the default EventBus before the activity is finished.
        EventBus.getDefault().post(EventUserInfoChangeMsg())
        activity?.finish()
    }

    override fun showPlatformMoney(platformMoneyBean: PlatformMoneyBean) {
        // Stored so the exchange click has a balance to compare coinCost against.
        this.platformMoneyBean = platformMoneyBean
        (getChildView(R.id.tv_voucher_exchange_coin) as TextView).text = "\u91d1\u5e01\uff1a" + platformMoneyBean.gold
    }

    override fun showToast(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }

    private var viewCache: HashMap<Int, View>? = null
    /**
     * Returns null before the view exists; found views are cached by id until onDestroyView clears
     * them.
     */
    private fun getChildView(id: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()
        var childView: View? = viewCache!![id]

        if (childView == null) {
            val rootView = view ?: return null
            childView = rootView.findViewById<View>(id)
            viewCache!![id] = childView
        }
        return childView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the cached views makes a recreated view be looked up again.
        viewCache?.clear()
    }
}
