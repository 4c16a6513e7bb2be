/*
 * Lists free coupons page by page, filtered by a game-name keyword typed into
 * et_coupon_free_search. Every text change and the keyboard search action restart at page 1.
 * Refresh and load-more move the shared page cursor that loadCoupons sends. Results come back to
 * showCouponFreeList, which clears or appends coupons and sets the list's state. Failures come
 * back to showToast, which rolls page back.
 */
package com.elmefen.btbox.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.CouponFreeAdapter
import app.base.BaseActivity
import app.presenter.CouponFreeCallback
import app.presenter.CouponFreePresenter
import app.view.PayCallback.AppUtils
import app.view.CouponFreeListView

import com.kennyc.view.MultiStateView
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.CouponFreeListBean

import kotlinx.android.synthetic.main.activity_coupon_free.*

class CouponFreeActivity : BaseActivity(), CouponFreeListView {
    private val presenter = CouponFreePresenter(this)
    private val coupons = arrayListOf<CouponFreeListBean.ListsDTO>()
    // One-based cursor shared by loadCoupons and both result handlers.
    private var page = 1
    override fun initView() {
        tv_title.text = "免费领券"
        tv_right.text = "我的折扣券"
        tv_right.visibility = View.VISIBLE
        rv_coupon_free.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_coupon_free.adapter = CouponFreeAdapter(coupons)
    }

    override fun initListener() {
        iv_back.setOnClickListener(NavClickListener(0, this))
        tv_right.setOnClickListener(NavClickListener(1, this))
        // The search action reloads from page 1 and hides the keyboard; returning false leaves the
        // action to default handling.
        et_coupon_free_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1
                    loadCoupons()
                    AppUtils.hideKeyboard(this@CouponFreeActivity, et_coupon_free_search)
                    return false
                }
                return false
            }

        })
        et_coupon_free_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            // Each edit resets page and sends a new request, so typing one keyword issues one
            // request per change.
            override fun afterTextChanged(s: Editable?) {
                page = 1
                loadCoupons()
            }

        })

        srl_all.setOnRefreshListener {
            page = 1
            loadCoupons()
        }
        srl_all.setOnLoadMoreListener {
            page++
            loadCoupons()
        }
    }

    override fun initData() {
        loadCoupons()
    }

    // The target must be a CouponFreeActivity. Action 0 hides the keyboard and closes the screen,
    // action 1 opens MyCouponActivity, and any other action throws.
    class NavClickListener(val action: Int, val target: Any) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (action) {
                0 -> {
                    AppUtils.hideKeyboard(target as CouponFreeActivity)
                    (target as CouponFreeActivity).finish()
                }

                1 -> (target as CouponFreeActivity).startActivity(
                    Intent(
                        target,
                        MyCouponActivity::class.java
                    )
                )

                else -> throw NullPointerException()
            }
        }

    }

    // The trimmed field text is sent as gamename, so an empty field sends an empty keyword.
    private fun loadCoupons() {
        val keyword = et_coupon_free_search.text.toString().trim()
        val context = app.http.HttpConfig.context
        val request = app.http.request.ApiRequest("/cdcloud/deduction/center")
        request.addParam("gamename", keyword)
        request.addParam("pagecode", page.toString())
        request.execute(CouponFreeCallback(presenter))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_coupon_free
    }

    // No message is displayed; the failure only ends both loading states. On page 1 the error view
    // is shown. Otherwise page steps back, so if loading page 3 fails, page returns to 2 and the
    // next load-more asks for 3 again.
    override fun showToast(msg: String) {
        srl_all.finishRefresh(false)
        srl_all.finishLoadMore(false)
        if (page == 1) {
            msv_all.setViewState(MultiStateView.VIEW_STATE_ERROR)
        } else {
            page--
        }
    }

    // On page 1 the list is cleared and the empty or content state is chosen. When page has
    // reached total_page, for example page 2 of 2, load-more is switched to no-more-data.
    override fun showCouponFreeList(couponFreeListBean: CouponFreeListBean) {
        if (page == 1) {
            coupons.clear()
            if (couponFreeListBean.lists.isEmpty()) {
                msv_all.setViewState(MultiStateView.VIEW_STATE_EMPTY)
            } else {
                msv_all.setViewState(MultiStateView.VIEW_STATE_CONTENT)
            }
            srl_all.finishRefresh()
            srl_all.setNoMoreData(false)
        }
        if (page < couponFreeListBean.total_page) {
            srl_all.finishLoadMore(true)
        } else {
            srl_all.finishLoadMoreWithNoMoreData()
        }
        coupons.addAll(couponFreeListBean.lists)
        rv_coupon_free.adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
