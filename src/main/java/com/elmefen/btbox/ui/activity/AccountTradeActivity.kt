/*
 * Shows account trade listings in a two-column grid and pages through them with a server request.
 * The request is built from filter state kept in this activity's fields: gameId, orderType,
 * sellType and page. Every filter change resets page to 1 and calls requestTradeList: a game
 * picked on the search screen, a price order chosen in the popup, the sell toggle or game clear in
 * AccountTradeClickListener, and pull-to-refresh. Load-more increments page instead. Results
 * delivered to showAccountTradeList replace the list on page 1 and are appended on later pages.
 */
package com.elmefen.btbox.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.AccountTradeAdapter2
import app.base.BaseActivity
import app.presenter.AccountTradeListCallback
import app.presenter.AccountTradeListPresenter
import app.view.AccountTradeListView

import com.lxj.xpopup.core.BasePopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.AccountTradeListBean
import com.elmefen.btbox.bean.FilterBean
import com.elmefen.btbox.bean.SearchAccountTradeGameBean
import com.elmefen.btbox.view.dialog.BuyNoticeDialog
import com.elmefen.btbox.view.dialog.FilterDialog
import app.generated.outline.support.OutlineSupport

class AccountTradeActivity : BaseActivity(), AccountTradeListView {
	/**
	 * Passed into AccountTradeListCallback on every request, so every page's response goes through
	 * the same presenter.
	 */
	private val presenter = AccountTradeListPresenter(this)
	/**
	 * Handed to the adapter once in initView. After that it is only cleared or appended in place,
	 * never reassigned, and each change is followed by notifyDataSetChanged.
	 */
	private val accountList = ArrayList<AccountTradeListBean.ListsDTO>()
	/**
	 * One-based page number sent as pagecode. It is public so AccountTradeClickListener can reset
	 * it to 1 before reloading.
	 */
	var page = 1
	/**
	 * Stays empty until a game comes back from the search screen. AccountTradeClickListener kind 0
	 * sets it back to empty.
	 */
	var gameId = ""
	/**
	 * Index into filterList as a string. The default "0" matches the first entry, which is created
	 * already selected.
	 */
	private var orderType = "0"
	/**
	 * Switched between "0" and "1" by AccountTradeClickListener kind 6.
	 */
	var sellType = "0"
	override fun getLayoutId(): Int {
		return R.layout.activity_account_trade
	}

	override fun initData() {
		// The first load uses the default filters and page 1.
		this.requestTradeList()
	}

	public override fun initView() {
		val viewById = findViewById<View?>(R.id.tv_title)
		val tv = viewById as TextView
		tv.text = "小号交易"
		val viewById2 = findViewById<View?>(R.id.rv_account_trade)
		val rv = viewById2 as RecyclerView
		rv.setLayoutManager(GridLayoutManager(this, 2))
		val viewById3 = findViewById<View?>(R.id.rv_account_trade)
		val rv2 = viewById3 as RecyclerView
		// The adapter gets the same accountList instance that showAccountTradeList later fills.
		rv2.setAdapter(AccountTradeAdapter2(this.accountList))
	}

	override fun initListener() {
		val viewById = findViewById<View?>(R.id.iv_back)
		val ib = viewById as ImageButton
		// The kind numbers select branches in AccountTradeClickListener: 1 closes the screen, 2
		// opens trade records, 3 opens account recycle.
		ib.setOnClickListener(AccountTradeClickListener(1, this))
		val viewById2 = findViewById<View?>(R.id.ll_account_trade_record)
		val ll = viewById2 as LinearLayout
		ll.setOnClickListener(AccountTradeClickListener(2, this))
		val viewById3 = findViewById<View?>(R.id.ll_account_recycle)
		val ll2 = viewById3 as LinearLayout
		ll2.setOnClickListener(AccountTradeClickListener(3, this))
		val viewById4 = findViewById<View?>(R.id.ll_account_trade_sale)
		val ll3 = viewById4 as LinearLayout
		ll3.setOnClickListener(object : android.view.View.OnClickListener {
			override fun onClick(view: View?) {
				val userid = AppApplication.userId
				// An empty userId sends the user to LoginActivity with request code 10010.
				// onActivityResult here only acts on code 100, so returning from login does not
				// reopen the sale notice.
				if (TextUtils.isEmpty(userid)) {
					val intent = Intent(this@AccountTradeActivity, LoginActivity::class.java)
					startActivityForResult(intent, 10010)
				} else {
					val popupInfo = com.lxj.xpopup.core.PopupInfo()
					popupInfo.navigationBarColor = getResources().getColor(R.color.black)
					popupInfo.isDismissOnBackPressed = true
					popupInfo.isDismissOnTouchOutside = true
					// Confirming the notice opens AccountSaleInputActivity; dismissing it does
					// nothing more.
					val popupView: BasePopupView = BuyNoticeDialog(this@AccountTradeActivity,
						object : BuyNoticeDialog.BuyNoticeConfirmListener {
							override fun onConfirm() {
								startActivity(
									Intent(
										this@AccountTradeActivity,
										AccountSaleInputActivity::class.java
									)
								)
							}
						})
					popupView.popupInfo = popupInfo
					popupView.show()
				}
			}
		})
		val viewById5 = findViewById<View?>(R.id.ll_account_trade_search)
		val ll4 = viewById5 as LinearLayout
		ll4.setOnClickListener(AccountTradeClickListener(4, this))
		val viewById6 = findViewById<View?>(R.id.ll_account_trade_server)
		val llSever = viewById6 as LinearLayout
		llSever.setOnClickListener(AccountTradeClickListener(5, this))
		val viewById7 = findViewById<View?>(R.id.ll_account_trade_order_sale)
		val llOrderSale = viewById7 as LinearLayout
		llOrderSale.setOnClickListener(AccountTradeClickListener(6, this))
		// List positions double as orderType values. Choosing the third entry (position 2) sends
		// order "2".
		val filterList = ArrayList<FilterBean>()
		filterList.add(FilterBean("时间倒序", true))
		filterList.add(FilterBean("价格倒序", false))
		filterList.add(FilterBean("价格正序", false))

		val viewById9 = findViewById<View?>(R.id.ll_account_trade_order_price)
		val llOrderPrice = viewById9 as LinearLayout
		llOrderPrice.setOnClickListener(object : android.view.View.OnClickListener {
			override fun onClick(view: View?) {
				val tv = findViewById<View?>(R.id.tv_account_trade_order_price) as TextView
				// The label stays highlighted while the popup is open, and onDismiss sets it back
				// to the normal colour.
				tv.setTextColor(getResources().getColor(R.color.color_blue))
				val popupInfo = com.lxj.xpopup.core.PopupInfo()
				popupInfo.navigationBarColor = getResources().getColor(R.color.black)
				popupInfo.atView = findViewById<View?>(R.id.ll_account_trade_order_price) as LinearLayout
				popupInfo.popupPosition = com.lxj.xpopup.enums.PopupPosition.Bottom
				val popupView: BasePopupView = FilterDialog(this@AccountTradeActivity, filterList,
					object : FilterDialog.FilterClickListener {
						override fun onFilterSelected(position: Int) {
							orderType = position.toString()
							val tv = findViewById<View?>(R.id.tv_account_trade_order_price) as TextView
							tv.text = filterList.get(position).getName()
							// A new ordering invalidates loaded pages, so loading restarts from
							// page 1 and showAccountTradeList clears the old rows.
							page = 1
							requestTradeList()
						}

						override fun onDismiss() {
							val tv = findViewById<View?>(R.id.tv_account_trade_order_price) as TextView
							tv.setTextColor(getResources().getColor(R.color.color_333))
						}
					})
				popupView.popupInfo = popupInfo
				popupView.show()
			}
		})
		val viewById12 = findViewById<View?>(R.id.srl_all)
		(viewById12 as SmartRefreshLayout).setOnRefreshListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshListener {
			override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
				page = 1
				requestTradeList()
			}
		})
		val viewById11 = findViewById<View?>(R.id.srl_all)
		(viewById11 as SmartRefreshLayout).setOnLoadMoreListener(object : com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
			override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
				// page moves forward before the request, so the response is handled as an append
				// page.
				page++
				requestTradeList()
			}
		})
		val viewById13 = findViewById<View?>(R.id.iv_account_trade_game_del)
		val ivGameDel = viewById13 as ImageView
		ivGameDel.setOnClickListener(AccountTradeClickListener(0, this))
	}

	// Requests one page of listings filtered by game, price order and sale state
	fun requestTradeList() {
		// gid, uid, pagecode, order and sell all come from the current field values, so any field
		// change must happen before this call.
		val request = OutlineSupport.requestWithParam("/cdcloud/transaction/transactionlists", "gid", gameId)
		request.addParam("uid", AppApplication.userId)
		request.addParam("pagecode", page.toString())
		request.addParam("order", orderType)
		request.addParam("sell", sellType)
		request.execute(AccountTradeListCallback(presenter))
	}

	override fun showToast(msg: String) {
	}

	override fun showAccountTradeList(accountTradeListBean: AccountTradeListBean) {
		// Only the first page clears old rows, ends the refresh animation and re-enables load-more
		// after an earlier no-more-data state.
		if (this.page == 1) {
			this.accountList.clear()
			val srlAll = findViewById<View>(R.id.srl_all) as SmartRefreshLayout
			srlAll.finishRefresh()
			val srlAll1 = findViewById<View>(R.id.srl_all) as SmartRefreshLayout
			srlAll1.setNoMoreData(false)
		}
		// With total_page 3, pages 1 and 2 leave load-more open, and page 3 marks that no more
		// data exists.
		if (this.page < accountTradeListBean.total_page) {
			val srlAll = findViewById<View>(R.id.srl_all) as SmartRefreshLayout
			srlAll.finishLoadMore(true)
		} else {
			val srlAll1 = findViewById<View>(R.id.srl_all) as SmartRefreshLayout
			srlAll1.finishLoadMoreWithNoMoreData()
		}
		this.accountList.addAll(accountTradeListBean.lists)
		val rvAccountTrade = findViewById<RecyclerView>(R.id.rv_account_trade)
		val adapter = rvAccountTrade.getAdapter()
		if (adapter != null) {
			adapter.notifyDataSetChanged()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	/**
	 * Code 100 matches the search screen launched by AccountTradeClickListener kind 4. Its result
	 * must carry a SearchAccountTradeGameBean under the key "bean".
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
			val bean = data.getSerializableExtra("bean") as SearchAccountTradeGameBean
			val tvSearch = findViewById<View>(R.id.tv_account_trade_search) as TextView
			tvSearch.text = bean.gamename
			val tvSearch2 = findViewById<View>(R.id.tv_account_trade_search) as TextView
			tvSearch2.setTextColor(getResources().getColor(R.color.color_blue))
			val ivDel = findViewById<View>(R.id.iv_account_trade_game_del) as ImageView
			ivDel.setVisibility(View.VISIBLE)
			// The chosen game becomes the filter and the list reloads from page 1.
			gameId = bean.gid
			page = 1
			this.requestTradeList()
		}
	}
}
