/*
 * Shows a paged coupon list for AppApplication.username, asking MyCouponPresenter for the page in
 * pageNum with 1 as the second argument. Refresh resets pageNum to 1 and load-more raises it
 * before each request. onGetMyCoupon and onFail use pageNum to choose between replacing and
 * appending, and to decide how the SmartRefreshLayout and MultiStateView end up.
 */
package com.elmefen.btbox.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.MyCouponUnUseAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.MyCouponBean
import com.elmefen.btbox.mvp.persenter.MyCouponPresenter
import com.elmefen.btbox.mvp.view.MyCouponView

class MyCouponUnUseFragment : BaseFragment(), MyCouponView {
    private var myCouponPresenter = MyCouponPresenter(this)
    private val myCouponData: ArrayList<MyCouponBean.ListDTO> = ArrayList()
    private var pageNum = 1
    override fun getLayoutId(): Int {
        return R.layout.fragment_my_coupon_un_use
    }

    /**
     * Page 1 is requested once here. Any further requests come only from the listeners set in
     * setListener.
     */
    override fun initData() {
        getData()
    }

    private fun getData() {
        myCouponPresenter.getMyCoupon(AppApplication.username, 1, pageNum)
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_my_coupon_un_use).layoutManager = LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.rv_my_coupon_un_use).adapter = MyCouponUnUseAdapter(myCouponData)
    }

    override fun setListener() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_all).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                pageNum = 1
                getData()
            }

        })
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_all).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // The page advances before the request. On failure onFail rolls it back.
                pageNum++
                getData()
            }

        })
    }

    override fun onGetMyCoupon(myCouponBean: MyCouponBean) {
        // On page 1 the held coupons are dropped before the reply is added. The empty or content
        // state is chosen from this reply alone, and resetNoMoreData reopens load-more after an
        // earlier last page.
        if (pageNum == 1) {
            myCouponData.clear()
            if (myCouponBean.list.isEmpty()) {
                requireView().findViewById<MultiStateView>(R.id.msv_all).viewState = MultiStateView.VIEW_STATE_EMPTY
            } else {
                requireView().findViewById<MultiStateView>(R.id.msv_all).viewState = MultiStateView.VIEW_STATE_CONTENT
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_all).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_all).resetNoMoreData()
        }
        // With total_page 4, replies for pages 1 to 3 leave load-more open and page 4 ends it. A
        // total_page of 0 or 1 ends it on the first page.
        if (pageNum < myCouponBean.total_page) {
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_all).finishLoadMore()
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_all).finishLoadMoreWithNoMoreData()
        }
        myCouponData.addAll(myCouponBean.list)
        requireView().findViewById<RecyclerView>(R.id.rv_my_coupon_un_use).adapter?.notifyDataSetChanged()
    }
    override fun onFail(msg: String) {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_all).finishRefresh(false)
        // Both the refresh and the load-more indicators are stopped as failed, whichever one was
        // running.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_all).finishLoadMore(false)
        if (pageNum == 1) {
            requireView().findViewById<MultiStateView>(R.id.msv_all).viewState = MultiStateView.VIEW_STATE_ERROR
        }
        // Undoes the load-more increment so that a retry asks for the same page. For example, a
        // failure on page 2 returns pageNum to 1.
        if (pageNum > 1) pageNum--
    }
}
