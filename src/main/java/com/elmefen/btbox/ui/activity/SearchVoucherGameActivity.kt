/*
 * Lets the user search games by keyword and hand the chosen game back to the screen that opened
 * this one. Pressing the keyboard's search key, or any edit to the text, sends a request with the
 * app id and the trimmed keyword. The response goes to SearchVoucherCallback, which wraps the
 * presenter. Results come back through showSearchVouchers, which refills the searchResults list
 * the adapter was built on. Tapping a row returns that bean with RESULT_OK and closes the screen.
 */
package com.elmefen.btbox.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.http.HttpConfig
import app.http.request.ApiRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elmefen.btbox.R
import app.adapter.SearchVoucherGameAdapter
import com.elmefen.btbox.base.AppApplication
import app.base.BaseActivity
import com.elmefen.btbox.bean.SearchVoucherGameBean
import app.presenter.SearchVoucherCallback
import app.presenter.SearchVoucherGamePresenter
import app.view.PayCallback
import app.view.SearchVoucherView

import kotlinx.android.synthetic.main.activity_search_voucher_game.*

/**
 * 优惠券游戏搜索Activity
 */
class SearchVoucherGameActivity : BaseActivity(), SearchVoucherView {

    // The adapter holds this same list instance, so it must be cleared and refilled, not
    // reassigned; a new list would leave the adapter showing the old one.
    var searchResults: ArrayList<SearchVoucherGameBean> = ArrayList()
    // Built at field initialisation with this activity as its view, and passed into every
    // request's callback.
    val presenter = SearchVoucherGamePresenter(this)

    override fun getLayoutId(): Int = R.layout.activity_search_voucher_game

    override fun initData() {
    }

    override fun initView() {
        rv_search_voucher_game.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_search_voucher_game.adapter = SearchVoucherGameAdapter(searchResults)
        // 搜索框获取焦点
        et_search_voucher_game.requestFocus()
    }

    override fun initListener() {
        // Returns true only when the keyword is blank, which consumes the event after the toast;
        // every other case, including non-search actions, returns false.
        et_search_voucher_game.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The check runs after trimming, so a keyword of only spaces such as "  " counts
                // as empty.
                if (et_search_voucher_game.text.toString().trim().isEmpty()) {
                    Toast.makeText(this@SearchVoucherGameActivity, "请输入你要搜索的游戏", Toast.LENGTH_SHORT).show()
                    return@setOnEditorActionListener true
                }
                searchVoucherGames()
                PayCallback.AppUtils.hideKeyboard(this@SearchVoucherGameActivity, et_search_voucher_game)
            }
            false
        }

        // Each edit starts a search with no blank check, so clearing the field sends an empty
        // keyword.
        et_search_voucher_game.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                searchVoucherGames()
            }
        })

        tv_search_voucher_game_cancel.setOnClickListener {
            PayCallback.AppUtils.hideKeyboard(this@SearchVoucherGameActivity)
            finish()
        }

        (rv_search_voucher_game.adapter as BaseQuickAdapter<*, *>).setOnItemClickListener(OnItemClickListener { _, _, pos ->
            val bean = searchResults[pos]
            // The position indexes searchResults directly, which matches the rows because the
            // adapter shares that list; the caller reads the game under the "bean" key.
            val intent = Intent()
            intent.putExtra("bean", bean)
            setResult(Activity.RESULT_OK, intent)
            finish()
        })
    }

    // Replaces the whole result set and redraws every row; an empty list clears the screen.
    override fun showSearchVouchers(searchVoucherGameBeen: List<SearchVoucherGameBean>) {
        searchResults.clear()
        searchResults.addAll(searchVoucherGameBeen)
        rv_search_voucher_game.adapter?.notifyDataSetChanged()
    }

    /**
     * 搜索游戏
     */
    private fun searchVoucherGames() {
        // The keyword is sent as "val" next to "appid".
        val keyword = et_search_voucher_game.text.toString().trim()
        val context = HttpConfig.context
        val request = ApiRequest("/cdcloud/GoldCoin/gamelist")
        request.params("appid", AppApplication.appId)
        request.params("val", keyword)
        request.execute(SearchVoucherCallback(presenter))
    }

    // Presenter messages are ignored on this screen.
    override fun showToast(msg: String) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
