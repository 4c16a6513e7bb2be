/*
 * Shows a paged list of trade records for one trade type and lets the user cancel a record.
 * requestTrades sends the type and the current page number. In the view methods, page 1 replaces
 * the list and later pages append to it. Pull-to-refresh resets page to 1, load-more raises it,
 * and a failed load rolls that raise back. A successful cancel reloads from page 1.
 */
package app.ui.fragment

import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.TradeRecordAdapter
import app.base.BaseFragment
import app.http.request.HttpRequest
import app.presenter.TradeDownPresenter
import app.presenter.TradeRecordCallback
import app.presenter.TradeRecordPresenter
import app.view.TradeDownView
import app.view.TradeRecordView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kennyc.view.MultiStateView
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.TradeRecordBean
import kotlinx.android.synthetic.main.fragment_trade_record.*

class TradeRecordFragment : BaseFragment(), TradeRecordView, TradeDownView {

    private val presenter = TradeRecordPresenter(this)
    private val downloadPresenter = TradeDownPresenter(this)

    private val tradeRecords = ArrayList<TradeRecordBean.ListsDTO>()

    // Read from the "type" argument in onCreate and sent as the model parameter of every request.
    private var tradeType = 0


    private var page = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_trade_record
    }

    override fun loadData() {
        requestTrades()
    }

    private fun requestTrades() {
        val httpRequest =
            HttpRequest.createRequest("/cdcloud/transaction/trades", "uid", AppApplication.userId, "model", tradeType.toString())
        httpRequest.addParam("type", "an").addParam("pagecode", page.toString())
        httpRequest.execute(TradeRecordCallback(presenter))
    }

    override fun initView() {
        rv_fragment_trade_record.layoutManager = LinearLayoutManager(activity)
        rv_fragment_trade_record.adapter = TradeRecordAdapter(tradeRecords)
    }

    override fun initListener() {
        (rv_fragment_trade_record.adapter as BaseQuickAdapter<*, *>).setOnItemChildClickListener { _, view, position ->

            if (view.id == R.id.tv_item_trade_record_down) {

                // Cancels the record whose row held the tapped button, using that record's id from
                // tradeRecords at the same position.
                downloadPresenter.cancelTransaction(AppApplication.userId, tradeRecords[position].id)
            }
        }

        srl_all.setOnRefreshListener {
            page = 1
            requestTrades()
        }
        srl_all.setOnLoadMoreListener {
            // page is raised before the request so that the request asks for the next page, and
            // showToast lowers it again if that load fails.
            page++
            requestTrades()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        tradeType = arguments!!.getInt("type")

        super.onCreate(savedInstanceState)
    }

    override fun showTradeRecord(tradeRecordBean: TradeRecordBean) {
        // Only a first-page result clears the old rows, picks the empty or content state, ends the
        // refresh and re-enables load-more.
        if (page == 1) {
            tradeRecords.clear()

            if (tradeRecordBean.lists.isEmpty()) {
                msv_all.viewState = MultiStateView.VIEW_STATE_EMPTY
            } else {
                msv_all.viewState = MultiStateView.VIEW_STATE_CONTENT
            }

            srl_all.finishRefresh()
            srl_all.setNoMoreData(false)
        }

        // More can load only while the page just shown is below total_page: page 3 with a
        // total_page of 3 ends paging.
        if (page < tradeRecordBean.total_page) {
            srl_all.finishLoadMore(true)
        } else {
            srl_all.finishLoadMoreWithNoMoreData()
        }
        tradeRecords.addAll(tradeRecordBean.lists)

        rv_fragment_trade_record.adapter?.notifyDataSetChanged()
    }

    override fun showTradeDown(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        // Reloads from the first page so the list reflects the cancelled record.
        page = 1
        requestTrades()
    }

    override fun showToast(msg: String) {
        // Undoes the load-more raise: a failed page 2 load sets page back to 1, so the next
        // load-more asks for page 2 again.
        if (srl_all.isLoading && page > 1) page--
        srl_all.finishRefresh(false)
        srl_all.finishLoadMore(false)

        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }
}
