/*
 * Shows a paged list of records for one pool, fetched page by page from a server endpoint.
 * loadData3 sends the pool id and current page. The response reaches showOlgDetailOld through the
 * callback and presenter, which replaces or extends the shared list and updates the adapter's
 * load-more state. pageNo is the shared state: resume, becoming visible and the purchase event
 * reset it to 1, reaching the list's end raises it, and a failure message lowers it.
 */
package app.ui.fragment

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.OlgDetailOldAdapter
import app.base.BaseFragment
import app.http.HttpConfig
import app.http.request.ApiRequest as HttpRequest
import app.presenter.OlgDetailOldCallBack
import app.presenter.OlgDetailOldPresenter
import app.view.OlgDetailOldView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.EventOlgBuySuccessMsg
import com.elmefen.btbox.bean.OlgDetailOldBean
import kotlinx.android.synthetic.main.fragment_olg_detail_old.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList

class OlgDetailOldFragment : BaseFragment(), OlgDetailOldView {
    /**
     * Built with this fragment as its view and handed to each request's callback.
     */
    private var presenter = OlgDetailOldPresenter(this)
    /**
     * The adapter is given this same list, so it is changed in place rather than replaced.
     */
    private var olgDetailList: ArrayList<OlgDetailOldBean.ListDTO> = arrayListOf()
    private var poolId = ""
    private var pageNo = 1
    override fun getLayoutId(): Int = R.layout.fragment_olg_detail_old

    override fun onResume() {
        super.onResume()
        // Starting from page 1 makes showOlgDetailOld clear the list rather than append to it.
        pageNo = 1
        loadData3()
    }

    override fun initView() {
        rv_olg_detail_old.layoutManager = LinearLayoutManager(context)
        rv_olg_detail_old.adapter = OlgDetailOldAdapter(olgDetailList)
    }

    override fun loadData() {

    }

    private fun loadData3() {
        val context: Context = HttpConfig.context
        val request = HttpRequest("/cdcloud/luck/luck_gold_win")
        request.param("pool_id", poolId)
        // Sent as a string, with 1 as the first page.
        request.param("pagecode", pageNo.toString())
        request.execute(OlgDetailOldCallBack(presenter))
    }

    override fun initListener() {
        val adapter = rv_olg_detail_old.adapter as BaseQuickAdapter<*, *>
        adapter.loadMoreModule.apply {
            setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    // Raised before the request so showOlgDetailOld sees the page being loaded.
                    pageNo++
                    loadData3()
                }
            })
            isEnableLoadMore = true
        }
    }

    override fun showOlgDetailOld(olgDetailOldBean: OlgDetailOldBean) {
        if (rv_olg_detail_old == null) {
            return
        }
        with(rv_olg_detail_old) {
            (this.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreComplete()
            // Page 1 replaces the list contents, and later pages append.
            if (pageNo <= 1) {
                olgDetailList.clear()
            }else{
                // With total_page 3, page 2 keeps load-more enabled, while page 3 ends it.
                if (pageNo < olgDetailOldBean.total_page){
                    (this.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreComplete()
                }else{
                    val adapter = this.adapter as BaseQuickAdapter<*, *>
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
            olgDetailList.addAll(olgDetailOldBean.list)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            pageNo = 1
            loadData3()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, and a missing argument gives an empty pool id.
        poolId = arguments?.getString("id","").toString()
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so events arrive only while the fragment
        // exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun showToast(msg: String) {
        // A failed load-more steps pageNo back and marks the load-more as failed.
        if (pageNo > 1) {
            pageNo--
            (rv_olg_detail_old?.adapter as? BaseQuickAdapter<*, *>)?.loadMoreModule?.loadMoreFail()
        }
    }
    /**
     * A purchase elsewhere reloads this pool from the first page.
     */
    @Subscribe
    fun onOlgBuySuccess(eventOlgBuySuccessMsg: EventOlgBuySuccessMsg){
        pageNo = 1
        loadData3()
    }
}
