/*
 * Shows the user's trade records as a paged list with swipe refresh and load-more, and lets each
 * row be taken down, edited or redeemed. loadRecords requests the current page through
 * tradePresenter, and showRecycleRecord then replaces the list on page 1 or appends to it for
 * later pages. Resume, becoming visible, pull-to-refresh, showTradeDown and showLoadingText all
 * reset to page 1 and reload. showToast reports failures and rolls back a failed load-more. The
 * type argument is mapped in onCreate into the model parameter sent with every page request.
 */
package app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.RecycleRecordAdapter
import app.base.BaseFragment
import app.presenter.CommonMessageCallback
import app.presenter.RecycleRecordCallBack
import app.presenter.RecycleRecordPresenter
import app.presenter.RecycleShPresenter
import app.presenter.ShCallBack
import app.presenter.TradeDownPresenter2
import app.view.LoadingView
import app.view.RecycleRecordView
import app.view.TradeDownView
import app.http.request.ApiRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kennyc.view.MultiStateView
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.RecycleRecordBean
import com.elmefen.btbox.ui.activity.AccountRecycleInputModifyActivity
import kotlinx.android.synthetic.main.fragment_account_recycle_record.*

/**
 * 交易记录
 */
class AccountRecycleRecordFragment : BaseFragment(), RecycleRecordView, TradeDownView, LoadingView {
    private var tradePresenter: RecycleRecordPresenter = RecycleRecordPresenter(this)
    private var cancelPresenter: TradeDownPresenter2 = TradeDownPresenter2(this)
    private var redeemPresenter: RecycleShPresenter = RecycleShPresenter(this)
    // Backing list handed to the adapter in initView, which is mutated in place so the adapter
    // always shows its current contents.
    private var recycleRecordData = mutableListOf<RecycleRecordBean.ListsDTO>()
    // Sent as the model parameter and set once in onCreate from the type argument.
    private var type = ""
    // One-based page sent as pagecode, incremented by load-more and reset to 1 by every full
    // reload.
    private var page = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_account_recycle_record
    }

    override fun loadData() {

    }

    override fun initView() {
        rv_account_recycle_record.layoutManager = LinearLayoutManager(activity)
        rv_account_recycle_record.adapter = RecycleRecordAdapter(recycleRecordData)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume from the first page.
        page = 1
        loadRecords()
    }


    override fun initListener() {
        // The cast is needed to reach the item-child listener, and it depends on initView having
        // already assigned the RecycleRecordAdapter.
        rv_account_recycle_record.adapter.also {
            it as BaseQuickAdapter<*, *>
            it.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tv_item_account_recycle_record_down) {
                    //下架
                    val request = ApiRequest("/cdcloud/OfficialTrans/off")
                    request.addParam("uid", AppApplication.userId)
                    // The click position indexes recycleRecordData directly, since that is the
                    // same list the adapter displays.
                    request.addParam("transaction_id", recycleRecordData[position].id)
                    request.execute(CommonMessageCallback(cancelPresenter))
                } else if (view.id == R.id.tv_item_account_recycle_record_modify) {
                    //修改
                    val context = activity!!
                    val intent = Intent(context, AccountRecycleInputModifyActivity::class.java)
                    intent.putExtra("tid", recycleRecordData[position].id)
                    context.startActivity(intent)
                } else if (view.id == R.id.tv_item_account_recycle_record_sh) {
                    //赎回
                    val uid = AppApplication.userId
                    val request = ApiRequest("/cdcloud/OfficialTrans/redemption")
                    request.addParam("uid", uid)
                    request.addParam("id", recycleRecordData[position].id)
                    request.execute(ShCallBack(redeemPresenter))

                }
            }

        }

        srl_all.setOnRefreshListener {
            page = 1
            loadRecords()
        }
        srl_all.setOnLoadMoreListener {
            page++
            loadRecords()
        }

    }


    private fun loadRecords() {
        val request = ApiRequest("/cdcloud/OfficialTrans/trades")
        request.addParam("uid", AppApplication.userId)
        request.addParam("type", "an")
        request.addParam("model", type)
        request.addParam("pagecode", page.toString())
        request.execute(RecycleRecordCallBack(tradePresenter))
    }

    override fun showRecycleRecord(recycleRecordBean: RecycleRecordBean) {
        // Page 1 replaces the list and picks the empty or content state, while later pages only
        // append.
        if (page == 1) {
            recycleRecordData.clear()
            if (recycleRecordBean.lists.isEmpty()) {
                msv_all.viewState = MultiStateView.VIEW_STATE_EMPTY
            } else {
                msv_all.viewState = MultiStateView.VIEW_STATE_CONTENT
            }
            srl_all.finishRefresh()
            srl_all.setNoMoreData(false)
        }
        // The API returns total_page as text, so on page 2 with total_page "3" more can be loaded,
        // but on page 3 the footer shows no more data.
        if (page < recycleRecordBean.total_page.toInt()) {
            srl_all.finishLoadMore(true)
        } else {
            srl_all.finishLoadMoreWithNoMoreData()
        }
        recycleRecordData.addAll(recycleRecordBean.lists)

        rv_account_recycle_record.adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The mapping is 0 to "", 1 to "2", 2 to "1", and any other int to its own text. Null
        // arguments make getInt null, so the else branch yields "null".
        type = when (arguments?.getInt("type")) {
            0 -> ""
            1 -> "2"
            2 -> "1"
            else -> {
                arguments?.getInt("type").toString()
            }
        }

        // type is assigned before super.onCreate.
        super.onCreate(savedInstanceState)
    }

    override fun showTradeDown(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        page = 1
        loadRecords()
    }

    override fun showToast(msg: String) {
        // When a load-more fails, the increment is undone so the next attempt asks for the same
        // page again, for example 3 goes back to 2.
        if (srl_all.isLoading && page > 1) {
            page--
        }
        srl_all.finishRefresh(false)
        srl_all.finishLoadMore(false)
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }

    // This reloads from page 1 whenever the fragment becomes visible to the user, for example in a
    // pager.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser){
            page = 1
            loadRecords()
        }
    }

    override fun showLoadingText(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        page = 1
        loadRecords()
    }


}
