/*
 * Lets the user choose one of their games and then one of that game's accounts, and hands both
 * back to the calling screen as a result. initData requests the game list for the current uid, and
 * showSaleGames refills the list the adapter draws from. Tapping a row stores the game's id and
 * name and requests that game's accounts. showAccounts then opens a selection dialog, packs the
 * chosen account into the result intent and finishes the activity.
 */
package com.elmefen.btbox.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.SaleGameAdapter
import app.base.BaseActivity
import app.presenter.SaleGameAccountCallBack
import app.presenter.SaleGameAccountPresenter
import app.presenter.SaleGameListCallback
import app.presenter.SaleGameListPresenter
import app.view.AccountListView
import app.view.SaleGameView
import app.http.request.ApiRequest as HttpRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.AccountListBean
import com.elmefen.btbox.bean.SaleGameListBean
import com.elmefen.btbox.view.dialog.AccountSelectDialog

import java.util.ArrayList

class AccountSaleActivity : BaseActivity(), SaleGameView, AccountListView {
    var presenter: SaleGameListPresenter? = SaleGameListPresenter(this)


    /**
     * The adapter is built over this exact list in initView, so the list must be changed in place,
     * as showSaleGames does, rather than replaced.
     */
    var saleGameList = ArrayList<SaleGameListBean>()
    var accountPresenter = SaleGameAccountPresenter(this)
    /**
     * Set on each row tap before the account request goes out, so the dialog callback in
     * showAccounts can return the game that was tapped; empty until then.
     */
    var gameId = ""
    var gameName = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_account_sale
    }

    override fun showToast(msg: String) {}
    override fun initData() {
        val request = HttpRequest("/cdcloud/transaction/gamelists")
        request.param("uid", AppApplication.uid)
        request.execute(SaleGameListCallback(presenter!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        val title = findViewById<TextView>(R.id.tv_title)
        title.setText("选择游戏")
        (findViewById<View>(R.id.rv_account_sale) as RecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        (findViewById<View>(R.id.rv_account_sale) as RecyclerView).adapter = SaleGameAdapter(saleGameList)
    }

    override fun initListener() {
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        val adapter = (findViewById<View>(R.id.rv_account_sale) as RecyclerView).adapter as BaseQuickAdapter<*, *>
        adapter.setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>, view: View, position: Int ->
            gameId = saleGameList!![position].gid
            gameName = saleGameList!![position].gamename
            // Loads the accounts of the chosen game; the result arrives in showAccounts
            val request = HttpRequest("/cdcloud/transaction/xiaohaolists")
            request.param("uid", AppApplication.uid)
            request.param("username", AppApplication.username)
            request.param("gid", saleGameList!![position].gid)
            request.execute(SaleGameAccountCallBack(accountPresenter!!))
        }
    }

    /**
     * Clears before adding, so a repeated response replaces the rows instead of duplicating them,
     * then redraws the list.
     */
    override fun showSaleGames(saleGameListBeen: List<SaleGameListBean>) {
        saleGameList!!.clear()
        saleGameList!!.addAll(saleGameListBeen)
        val adapter = (findViewById<View>(R.id.rv_account_sale) as RecyclerView).adapter
        adapter?.notifyDataSetChanged()
    }

    override fun showAccounts(saleGameAccountBeen: List<AccountListBean>) {
        val p = PopupInfo()
        p.navigationBarColor = resources.getColor(R.color.black)
        p.isDismissOnBackPressed = true
        // Copies the back-press setting, so the dialog closes on either a back press or an outside
        // tap.
        p.isDismissOnTouchOutside = p.isDismissOnBackPressed
        val xPopup: BasePopupView = AccountSelectDialog(this, saleGameAccountBeen as ArrayList<AccountListBean>,
                object : AccountSelectDialog.AccountSelectListener {
                    // The result keys gid, gameName, account and accountId are the ones
                    // AccountSaleInputActivity reads on request code 100; account carries the
                    // nickname and accountId carries the xiaohao_id.
                    override fun onAccountSelected(accountListBean: AccountListBean) {
                        val intent = Intent()
                        intent.putExtra("gid", gameId)
                        intent.putExtra("gameName", gameName)
                        intent.putExtra("account", accountListBean.nickname)
                        intent.putExtra("accountId", accountListBean.xiaohao_id)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                })
        xPopup.popupInfo = p
        xPopup.show()
    }
}
