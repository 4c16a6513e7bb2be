/*
 * Shows a paged list of trade records for the current user, filtered by the `type` argument.
 * `getData` requests the page in `pageNum`, and `onGetTradeRecord` either replaces or extends
 * `tradeRecordData` depending on whether that page is 1. Pull-to-refresh resets `pageNum` to 1,
 * load-more increments it, and `onFail` rolls it back. The item button calls `tradeDownPresenter`,
 * and its success callback reloads the list from page 1.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.TradeRecordAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.TradeRecordBean
import com.elmefen.btbox.mvp.persenter.TradeDownPresenter
import com.elmefen.btbox.mvp.persenter.TradeRecordPresenter
import com.elmefen.btbox.mvp.view.TradeDownView
import com.elmefen.btbox.mvp.view.TradeRecordView

import kotlinx.android.synthetic.main.fragment_trade_record.*

class TradeRecordFragment : BaseFragment(), TradeRecordView, TradeDownView {
    private var type = 0
    private var tradeRecordPresenter: TradeRecordPresenter = TradeRecordPresenter(this)
    private var tradeDownPresenter: TradeDownPresenter = TradeDownPresenter(this)
    private var tradeRecordData = ArrayList<TradeRecordBean.ListsDTO>()
    private var pageNum = 1
    override fun getLayoutId(): Int {
        return R.layout.fragment_trade_record
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // `type` is read before `super.onCreate`, so it is set before any base-class setup runs. A
        // fragment built without `getInstance` has no arguments, and `arguments!!` then throws.
        type = arguments!!.getInt("type")
        super.onCreate(savedInstanceState)
    }
    override fun initData() {
        getData()
    }
    private fun getData() {
        tradeRecordPresenter.getTradeRecord(AppApplication.uid, type.toString() + "", pageNum)
    }
    override fun initView() {
        rv_fragment_trade_record!!.layoutManager = LinearLayoutManager(activity)
        // The adapter is given this same list instance, so the `clear` and `addAll` calls on
        // `tradeRecordData` followed by `notifyDataSetChanged` are what update the screen.
        rv_fragment_trade_record!!.adapter = TradeRecordAdapter(tradeRecordData)
    }
    override fun setListener() {
        val adapter = rv_fragment_trade_record.adapter as BaseQuickAdapter<*, *>
        // `position` indexes straight into `tradeRecordData`, which relies on the adapter and the
        // fragment sharing one list.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val id = view.id
            if (id == R.id.btn_item_trade_record_down) {
                tradeDownPresenter.downTrade(
                    AppApplication.uid,
                    tradeRecordData[position].id
                )
            }
        }
        srl_all!!.setOnRefreshListener { refreshLayout: RefreshLayout? ->
            pageNum = 1
            getData()
        }
        // `pageNum` is advanced before the request is sent, so the response handler sees the page
        // it asked for.
        srl_all!!.setOnLoadMoreListener { refreshLayout: RefreshLayout? ->
            pageNum++
            getData()
        }
    }
    override fun onGetTradeRecord(tradeRecordBean: TradeRecordBean) {
        // The first page replaces everything. The empty or content state is judged from this page
        // alone, and `resetNoMoreData` re-enables load-more after an earlier last page disabled
        // it.
        if (pageNum == 1) {
            tradeRecordData.clear()
            if (tradeRecordBean.lists.isEmpty()) {
                msv_all!!.viewState = MultiStateView.VIEW_STATE_EMPTY
            } else {
                msv_all!!.viewState = MultiStateView.VIEW_STATE_CONTENT
            }
            srl_all!!.finishRefresh()
            srl_all!!.resetNoMoreData()
        }
        // With `total_page` = 3, pages 1 and 2 end with a normal load-more finish. Page 3 ends
        // with no-more-data, so loading further is disabled.
        if (pageNum < tradeRecordBean.total_page) {
            srl_all!!.finishLoadMore()
        } else {
            srl_all!!.finishLoadMoreWithNoMoreData()
        }
        // Appending after the page-1 `clear` leaves a fresh list. For later pages it extends the
        // existing rows.
        tradeRecordData.addAll(tradeRecordBean.lists)
        if (rv_fragment_trade_record.adapter != null) {
            rv_fragment_trade_record!!.adapter!!.notifyDataSetChanged()
        }
    }
    override fun onDownTrade(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        // reload from the first page so the list is rebuilt instead of appended to
        pageNum = 1
        getData()
    }
    override fun onFail(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        // The page number is stepped back only when a load-more failed past page 1. A failed load
        // of page 3 therefore retries page 3 next time, and a failed refresh keeps 1.
        if (srl_all?.isLoading == true && pageNum > 1) pageNum--
        srl_all?.finishRefresh()
        srl_all?.finishLoadMore()
    }
    companion object {
        /**
         * Creates the fragment with `type` stored in its arguments, which `onCreate` requires.
         */
        fun getInstance(type: Int): TradeRecordFragment {
            val fragment = TradeRecordFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }
}
