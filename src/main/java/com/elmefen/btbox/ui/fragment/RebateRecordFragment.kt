/*
 * Shows the rebate records for AppApplication.username in one list without pages.
 * RebateRecordPresenter is called on resume, on becoming visible, and on pull-to-refresh. Each
 * reply fully replaces rebateRecordData, which the adapter shares. The MultiStateView shows the
 * empty state for an empty reply and for any failure.
 */
package com.elmefen.btbox.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.kennyc.view.MultiStateView
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.RebateRecordAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.RebateRecordBean
import com.elmefen.btbox.mvp.persenter.RebateRecordPresenter
import com.elmefen.btbox.mvp.view.RebateRecordView
import kotlinx.android.synthetic.main.fragment_rebate_record.*

class RebateRecordFragment : BaseFragment(),RebateRecordView{

    private var rebateRecordPresenter=RebateRecordPresenter(this)

    // RebateRecordAdapter holds this same list, so it is refilled in place rather than reassigned.
    private val rebateRecordData = ArrayList<RebateRecordBean>()

    private fun getData() {
        rebateRecordPresenter.getRebateRecord(AppApplication.username)
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser){
            getData()
        }
    }

    override fun initData() {
        
    }

    override fun initView() {
        rv_common_list_layout.layoutManager=LinearLayoutManager(activity)
        rv_common_list_layout.adapter=RebateRecordAdapter(rebateRecordData)

        // Only pull-to-refresh is enabled, since the request has no page number.
        srl_all.setEnableLoadMore(false)
    }

    override fun setListener() {
        srl_all.setOnRefreshListener {
            getData()
        }
    }

    override fun onGetRebateRecord(rebateRecordBeen: List<RebateRecordBean>) {
        // The view state is picked before the list is refilled. An empty list still goes on to
        // clear the old items.
        if (rebateRecordBeen.isEmpty()){
            msv_all.viewState=MultiStateView.VIEW_STATE_EMPTY
        }else{
            msv_all.viewState=MultiStateView.VIEW_STATE_CONTENT
        }

        // This ends the spinner started by pull-to-refresh. onFail does the same, so a refresh
        // never stays open.
        srl_all.finishRefresh()

        rebateRecordData.clear()
        rebateRecordData.addAll(rebateRecordBeen)
        rv_common_list_layout.adapter?.notifyDataSetChanged()
    }

    override fun onFail(msg: String) {
        srl_all.finishRefresh()
        msv_all.viewState=MultiStateView.VIEW_STATE_EMPTY
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_rebate_record
    }
}
