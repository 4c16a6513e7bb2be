/*
 * Shows a paged list of OLG history records for one tab, picked by the type argument, and fills it
 * from OlgHistoryPresenter through the OlgHistoryView callbacks. Every fetch goes through
 * getOlgHistoryList, which turns type into a filter string and sends it with the user id and
 * pageNum. Resume, becoming visible and login all start a fetch, and the load-more listener asks
 * for the next page. pageNum is shared by these entry points and the callbacks, which use it to
 * decide whether to replace or append rows.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.OlgHistoryAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.EventLoginMsg
import com.elmefen.btbox.bean.EventLogoutMsg
import com.elmefen.btbox.bean.OlgHistoryBean
import com.elmefen.btbox.mvp.persenter.OlgHistoryPresenter
import com.elmefen.btbox.mvp.view.OlgHistoryView
import kotlinx.android.synthetic.main.fragment_make_money_olg_history_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MakeMoneyOLGHistoryListFragment : BaseFragment(), OlgHistoryView {

    private var olgHistoryPresenter = OlgHistoryPresenter(this)
    private val olgHistoryData: ArrayList<OlgHistoryBean.ListDTO> = ArrayList()
    /**
     * Stays -1 until onCreate reads the argument; when the argument is absent it becomes 0, which
     * maps to an empty filter.
     */
    private var type = -1
    private var pageNum = 1

    companion object {
        fun getInstance(type: Int): MakeMoneyOLGHistoryListFragment {
            val fragment = MakeMoneyOLGHistoryListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so type is already set when the base class runs its setup;
        // the !! throws if the fragment was built without arguments, as getInstance always
        // supplies them.
        type = arguments!!.getInt("type", 0)
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // Resume and becoming visible both restart from page 1, and onGetOlgHistory clears the old
        // rows when that page arrives.
        pageNum = 1
        getOlgHistoryList()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            pageNum = 1
            getOlgHistoryList()
        }
    }

    private fun getOlgHistoryList() {
        // Map the tab type to the status filter sent to the server
        var type_str = ""

        // A type outside 0..3 matches no branch and sends the empty filter, the same as type 0.
        when (type) {
            0 -> {
                type_str = ""
            }
            1 -> {
                type_str = "-1"
            }
            2 -> {
                type_str = "1"
            }
            3 -> {
                type_str = "2"
            }
        }

        olgHistoryPresenter.getOlgHistory(AppApplication.uid, type_str, pageNum)
    }

    override fun getLayoutId(): Int = R.layout.fragment_make_money_olg_history_list

    override fun initView() {
        rv_make_money_olg_history_list.layoutManager = LinearLayoutManager(activity)
        rv_make_money_olg_history_list.adapter = OlgHistoryAdapter(olgHistoryData)
    }

    override fun setListener() {
        (rv_make_money_olg_history_list.adapter as BaseQuickAdapter<*, *>).loadMoreModule.setOnLoadMoreListener {
            // The page is advanced before the request; onFail steps it back so a retry asks for
            // the same page.
            pageNum++
            getOlgHistoryList()
        }
    }

    override fun initData() {

    }

    override fun onGetOlgHistory(olgHistoryBean: OlgHistoryBean) {
        // The callback can arrive after the view is gone, and then the result is dropped.
        if (rv_make_money_olg_history_list == null) return

        (rv_make_money_olg_history_list.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreComplete()
        // Page 1 replaces the rows; later pages choose loadMoreComplete or loadMoreEnd, e.g.
        // pageNum 2 with total_page 3 keeps loading on, while pageNum 3 of 3 ends it.
        if (pageNum <= 1) {
            olgHistoryData.clear()
        }else if(pageNum < olgHistoryBean.total_page){
            (rv_make_money_olg_history_list.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreComplete()
        }else{
            (rv_make_money_olg_history_list.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreEnd()
        }
        olgHistoryData.addAll(olgHistoryBean.list)
        rv_make_money_olg_history_list.adapter?.notifyDataSetChanged()
    }

    @Subscribe
    fun onLoginEvent(eventLoginMsg: EventLoginMsg) {
        // Refetches with the current pageNum rather than page 1, so the response appends unless
        // pageNum is still 1.
        getOlgHistoryList()
    }

    @Subscribe
    fun onLogoutEvent(eventLogoutMsg: EventLogoutMsg) {
        // Only clears local rows and resets the page; no request is made.
        olgHistoryData.clear()
        pageNum = 1
        rv_make_money_olg_history_list?.adapter?.notifyDataSetChanged()
    }

    override fun onFail(msg: String) {
        // A failed first page changes nothing and the old rows stay; a failed later page is undone
        // and shown as a load-more failure.
        if (pageNum > 1) {
            pageNum--
            (rv_make_money_olg_history_list?.adapter as? BaseQuickAdapter<*, *>)?.loadMoreModule?.loadMoreFail()
        }
    }
}
