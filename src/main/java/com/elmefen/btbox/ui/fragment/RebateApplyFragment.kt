/*
 * Shows the rebate applications for AppApplication.username as a single list without pages.
 * RebateApplyPresenter is asked for the list on resume, when the page becomes visible, and on
 * pull-to-refresh. onGetRebateApply replaces the whole list and switches the MultiStateView
 * between its empty and content states. onFail ends the refresh and shows the empty state.
 */
package com.elmefen.btbox.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.kennyc.view.MultiStateView
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.RebateApplyAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.RebateApplyBean
import com.elmefen.btbox.mvp.persenter.RebateApplyPresenter
import com.elmefen.btbox.mvp.view.RebateApplyView
import kotlinx.android.synthetic.main.fragment_rebate_apply.*

class RebateApplyFragment : BaseFragment(),RebateApplyView{

    private var rebateApplyPresenter=RebateApplyPresenter(this)

    // RebateApplyAdapter shares this list, and it is cleared and refilled in place on every reply.
    private val rebateApplyData = ArrayList<RebateApplyBean>()

    private fun getData(){
        rebateApplyPresenter.getRebateApply(AppApplication.username)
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
        rv_common_list_layout.adapter=RebateApplyAdapter(rebateApplyData)

        // Load-more is turned off because getData takes no page, so every request returns the
        // whole list.
        srl_all.setEnableLoadMore(false)
    }

    override fun setListener() {
        srl_all.setOnRefreshListener{
            getData()
        }
    }

    override fun onGetRebateApply(rebateApplyBeen: List<RebateApplyBean>) {
        // An empty reply shows the empty view, and the code below still clears the old items.
        if (rebateApplyBeen.isEmpty()){
            msv_common.viewState=MultiStateView.VIEW_STATE_EMPTY
        }else{
            msv_common.viewState=MultiStateView.VIEW_STATE_CONTENT
        }

        // The refresh is ended on both success and failure so that the refresh header stops
        // spinning.
        srl_all.finishRefresh()

        rebateApplyData.clear()
        rebateApplyData.addAll(rebateApplyBeen)
        rv_common_list_layout.adapter?.notifyDataSetChanged()
    }

    override fun onFail(msg: String) {
        srl_all.finishRefresh()
        msv_common.viewState=MultiStateView.VIEW_STATE_EMPTY
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_rebate_apply
    }
}
