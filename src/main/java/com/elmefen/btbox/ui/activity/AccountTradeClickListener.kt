/*
 * Handles the clicks on AccountTradeActivity's controls, with one class whose kind number picks
 * the action. Kinds 0 and 6 write into the activity's public gameId, sellType and page fields,
 * then call requestTradeList, so the fields are set before the request reads them. Kinds 2 and 3
 * send users who are not logged in to the login screen first.
 */
package com.elmefen.btbox.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication

class AccountTradeClickListener(
	private val kind: Int,
	private val activity: AccountTradeActivity
) :
	android.view.View.OnClickListener {
	public override fun onClick(v: View?) {
		when (this.kind) {
			// Clears the game filter, restores the search label and its colour, hides the clear
			// icon, and reloads page 1.
			0 -> {
				this.activity.gameId = ""
				val tvSearch = activity.findViewById<View>(R.id.tv_account_trade_search) as TextView
				tvSearch.setText("游戏筛选")
				val tvSearch2 = activity.findViewById<View>(R.id.tv_account_trade_search) as TextView
				tvSearch2.setTextColor(activity.getResources().getColor(R.color.color_333))
				val ivDel = activity.findViewById<View>(R.id.iv_account_trade_game_del) as ImageView
				ivDel.setVisibility(View.INVISIBLE)
				this.activity.page = 1
				this.activity.requestTradeList()
			}

			1 -> this.activity.finish()
			2 -> {
				val userid = AppApplication.userId
				if (TextUtils.isEmpty(userid)) {
					val intent = Intent(this.activity, LoginActivity::class.java)
					this.activity.startActivityForResult(intent, 10010)
				} else {
					val intent = Intent(this.activity, TradeRecordActivity::class.java)
					this.activity.startActivity(intent)
				}
			}

			3 -> {
				val userid = AppApplication.userId
				if (TextUtils.isEmpty(userid)) {
					val intent = Intent(this.activity, LoginActivity::class.java)
					this.activity.startActivityForResult(intent, 10010)
				} else {
					val intent = Intent(this.activity, AccountRecycleActivity::class.java)
					this.activity.startActivity(intent)
				}
			}

			4 -> {
				val intent = Intent(this.activity, SearchAccountTradeGameActivity::class.java)
				// Request code 100 is the one AccountTradeActivity.onActivityResult checks for a
				// picked game.
				this.activity.startActivityForResult(intent, 100)
			}

			5 -> WorkOrderActivity.start(this.activity)
			6 -> {
				val orderSale = activity.findViewById<View>(R.id.tv_account_trade_order_sale) as TextView
				var text = ""
				// Only "0" switches to "1"; any other value goes back to "0", and the label is
				// updated to match.
				if (this.activity.sellType == "0") {
					this.activity.sellType = "1"
					text = "最新成交"
				} else {
					this.activity.sellType = "0"
					text = "最新出售"
				}
				orderSale.setText(text)
				this.activity.page = 1
				this.activity.requestTradeList()
			}
		}
	}
}
