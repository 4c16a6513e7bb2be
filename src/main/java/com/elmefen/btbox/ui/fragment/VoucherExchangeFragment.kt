/*
 * Lets the user trade platform gold for a game voucher. Loading starts a balance request, and its
 * callback stores and shows the balance. Tapping the game field opens a search screen whose result
 * supplies the game id, and typing an amount recomputes the gold cost. The exchange button checks
 * the game and the balance before it sends the request. A successful exchange posts a user-info
 * change event and closes the hosting activity, while a failed request only shows a toast.
 */
package com.elmefen.btbox.ui.fragment

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Toast
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.EventUserInfoChangeMsg
import com.elmefen.btbox.bean.PlatformMoneyBean
import com.elmefen.btbox.bean.SearchVoucherGameBean
import com.elmefen.btbox.mvp.persenter.PlatformMoneyPresenter
import com.elmefen.btbox.mvp.persenter.VoucherExchangePresenter
import com.elmefen.btbox.mvp.view.PlatformMoneyView
import com.elmefen.btbox.mvp.view.VoucherExchangeView
import com.elmefen.btbox.ui.activity.SearchVoucherGameActivity
import kotlinx.android.synthetic.main.fragment_voucher_exchange.*
import org.greenrobot.eventbus.EventBus

class VoucherExchangeFragment : BaseFragment(), PlatformMoneyView, VoucherExchangeView {
    /**
     * Stays null until the balance request answers, and until then the exchange button does
     * nothing.
     */
    private var platformMoneyBean: PlatformMoneyBean? = null
    /**
     * Id of the chosen game, empty until the search screen returns one; while it is empty the
     * exchange is blocked.
     */
    private var gid: String = ""
    /**
     * Gold cost of the entered amount, kept in step with the amount field by the text watcher
     * below.
     */
    private var payCoin: Int = 0

    override fun initData() {
        val platformMoneyPresenter = PlatformMoneyPresenter(this)
        platformMoneyPresenter.getPlatformMoney(AppApplication.username)
    }

    override fun initView() {
        tv_voucher_exchange_username.text = "账号：" + AppApplication.username
    }

    override fun setListener() {
        tv_voucher_exchange_game.setOnClickListener {
            val intent = Intent(context, SearchVoucherGameActivity::class.java)
            // The request code 100 must match the check in onActivityResult, or the chosen game is
            // ignored.
            startActivityForResult(intent, 100)
        }
        et_voucher_exchange_num.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The entered amount costs 10 coins per unit
                if (TextUtils.isEmpty(s.toString())) {
                    tv_voucher_exchange_coin_pay.text = "需消耗金币：0"
                    payCoin = 0
                } else {
                    tv_voucher_exchange_coin_pay.text = "需消耗金币：" + ((s.toString().toIntOrNull() ?: 0) * 10)
                    // Text that is not a whole number, or does not fit an Int, counts as 0, so
                    // "12" gives 120 and "abc" gives 0.
                    payCoin = (s.toString().toIntOrNull() ?: 0) * 10
                }

            }

        })
        tv_voucher_exchange_exchange.setOnClickListener {
            if (TextUtils.isEmpty(gid)) {
                Toast.makeText(activity, "请选择游戏", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // With no balance loaded yet, the click ends without a message. Otherwise the gold
            // text is parsed and compared with the cost, so 100 gold blocks an amount of 11, which
            // costs 110.
            if (Integer.parseInt(platformMoneyBean?.gold ?: return@setOnClickListener) < payCoin) {
                Toast.makeText(activity, "你的金币不足，请确定兑换数量", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val voucherExchangePresenter = VoucherExchangePresenter(this@VoucherExchangeFragment)
            // Sends both the computed cost and the trimmed amount the user typed, along with the
            // user's id, name and the selected game id.
            voucherExchangePresenter.exchangeVoucher(
                AppApplication.uid,
                AppApplication.username,
                payCoin.toString(),
                et_voucher_exchange_num.text.trim().toString(),
                gid
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && Activity.RESULT_OK == resultCode) {
            val bean = data?.getSerializableExtra("bean") as SearchVoucherGameBean
            tv_voucher_exchange_game.text = bean?.gamename
            gid = bean.id
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_voucher_exchange
    }

    override fun onGetPlatformMoney(platformMoneyBean: PlatformMoneyBean) {
        this.platformMoneyBean = platformMoneyBean
        tv_voucher_exchange_coin.text = "金币：" + platformMoneyBean.gold
    }

    override fun onExchangeVoucher(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        // The event tells other subscribers that the user's data changed after the exchange, and
        // then the hosting activity closes.
        EventBus.getDefault().post(EventUserInfoChangeMsg())
        activity?.finish()
    }

    override fun onFail(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }

}
