/*
 * Shows a paged list of the user's recycle records for one type and lets each row be taken down,
 * edited or sent for review. Three presenters report back to this fragment through the view
 * callbacks. The shared pageNum drives every request. Refresh, resume, becoming visible and a
 * successful down or review action reset it to 1 and reload. Load-more raises it, and a failed
 * load-more lowers it again. onGetRecycle clears the list for page 1 and appends for later pages,
 * so results from different pages share one backing list with the adapter.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.kennyc.view.MultiStateView
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.AccountRecycleRecordAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.RecycleRecordBean
import com.elmefen.btbox.mvp.persenter.RecycleDownPresenter
import com.elmefen.btbox.mvp.persenter.RecycleRecordPresenter
import com.elmefen.btbox.mvp.persenter.RecycleShPresenter
import com.elmefen.btbox.mvp.view.RecycleRecordView
import com.elmefen.btbox.mvp.view.RecycleShView
import com.elmefen.btbox.mvp.view.TradeDownView
import com.elmefen.btbox.ui.activity.AccountRecycleInputModifyActivity
import kotlinx.android.synthetic.main.fragment_account_recycle_record.*

class AccountRecycleRecordFragment : BaseFragment(), RecycleRecordView, TradeDownView, RecycleShView {

    private var recycleRecordPresenter = RecycleRecordPresenter(this)
    private var recycleDownPresenter = RecycleDownPresenter(this)
    private var recycleShPresenter = RecycleShPresenter(this)
    // Backing list handed to the adapter in initView. It is mutated in place and then
    // notifyDataSetChanged is called, so it must never be reassigned.
    private var recycleRecordData = ArrayList<RecycleRecordBean.ListsDTO>()
    private var type = ""
    private var pageNum = 1

    companion object {

        fun getInstance(type: Int): AccountRecycleRecordFragment {
            val accountRecycleRecordFragment = AccountRecycleRecordFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            accountRecycleRecordFragment.arguments = bundle
            return accountRecycleRecordFragment
        }
    }

    // Maps the tab index to the request's type string before super.onCreate runs: 0 gives "", 1
    // gives "2" and 2 gives "1". Any other value passes through as its decimal text. With no
    // arguments the Int? is null and toString gives "null".
    override fun onCreate(savedInstanceState: Bundle?) {
        val type = arguments?.getInt("type")
        when (type) {
            0 -> this.type = ""
            1 -> this.type = "2"
            2 -> this.type = "1"
            else -> this.type = type.toString()
        }
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_account_recycle_record
    }

    override fun initData() {

    }

    private fun getData() {
        recycleRecordPresenter.getRecycleRecord(AppApplication.uid, type, pageNum)
    }

    // Resume and setUserVisibleHint(true) each restart at page 1, so returning from the modify
    // screen shows fresh data.
    override fun onResume() {
        super.onResume()
        pageNum = 1
        getData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            pageNum = 1
            getData()
        }
    }

    override fun initView() {
        rv_account_recycle_record.layoutManager = LinearLayoutManager(activity)
        rv_account_recycle_record.adapter = AccountRecycleRecordAdapter(recycleRecordData)
    }

    override fun setListener() {
        // Raw ids of the item's down, modify and review buttons
        (rv_account_recycle_record.adapter as BaseQuickAdapter<*, *>).setOnItemChildClickListener { adapter, view, position ->
            if (view.id == 2131297542) {
                recycleDownPresenter.downRecycle(recycleRecordData[position].id)
            } else if (view.id == 2131297543) {
                AccountRecycleInputModifyActivity.start(
                    this@AccountRecycleRecordFragment.activity!!,
                    recycleRecordData[position].id
                )
            } else if (view.id == 2131297546) {
                recycleShPresenter.shRecycle(AppApplication.uid, recycleRecordData[position].id)
            }
        }
        srl_all.setOnRefreshListener {
            pageNum = 1
            getData()
        }
        // Only the page number changes here; onGetRecycle appends because pageNum is no longer 1.
        srl_all.setOnLoadMoreListener {
            pageNum++
            getData()
        }
    }

    // For example, with total_page "3": page 1 clears the list and leaves load-more open, while
    // page 3 calls finishLoadMoreWithNoMoreData. An empty first page switches the view to the
    // empty state, but the load-more state is still set from total_page.
    override fun onGetRecycle(recycleRecordBean: RecycleRecordBean) {
        if (pageNum == 1) {
            recycleRecordData.clear()
            if (recycleRecordBean.lists.isEmpty()) {
                msv_all.setViewState(MultiStateView.VIEW_STATE_EMPTY)
            } else {
                msv_all.setViewState(MultiStateView.VIEW_STATE_CONTENT)
            }
            srl_all.finishRefresh()
            srl_all.resetNoMoreData()
        }
        if (pageNum < recycleRecordBean.total_page.toInt()) {
            srl_all.finishLoadMore()
        } else {
            srl_all.finishLoadMoreWithNoMoreData()
        }
        recycleRecordData.addAll(recycleRecordBean.lists)
        rv_account_recycle_record.adapter?.notifyDataSetChanged()
    }

    override fun onDownTrade(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        pageNum = 1
        getData()
    }

    override fun onShRecycle(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        pageNum = 1
        getData()
    }

    // Only a failed load-more rolls pageNum back, so the next pull-up asks for the same page: if
    // page 3 fails, pageNum returns to 2 and the next pull asks for 3 again. Both finish calls
    // pass false to mark the attempt as failed, and the list keeps what it had.
    override fun onFail(msg: String) {
        if (srl_all.isLoading) {
            pageNum--
        }
        srl_all.finishRefresh(false)
        srl_all.finishLoadMore(false)
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }
}
