/*
 * Shows the user's vouchers as a paged list with pull-to-refresh and load-more. Both gestures
 * adjust pageNum and then call the same request. The success and failure callbacks read pageNum to
 * decide whether to replace or append rows and which state view to show.
 */
package com.elmefen.btbox.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.kennyc.view.MultiStateView
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.VoucherMyAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.VoucherMyBean
import com.elmefen.btbox.mvp.persenter.VoucherMyPresenter
import com.elmefen.btbox.mvp.view.VoucherMyView
import kotlinx.android.synthetic.main.fragment_voucher_my.*

class VoucherMyFragment : BaseFragment(), VoucherMyView {
    private val voucherMyPresenter: VoucherMyPresenter = VoucherMyPresenter(this)
    // Page most recently requested, starting at 1; the callbacks assume it still matches the
    // request being answered.
    private var pageNum = 1
    private val voucherMyData: ArrayList<VoucherMyBean.ListsDTO> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.fragment_voucher_my
    }

    override fun initData() {
        getData()
    }

    private fun getData() {
        voucherMyPresenter.getMyVoucher(AppApplication.username, pageNum)
    }

    override fun initView() {
        rv_voucher_my.layoutManager = LinearLayoutManager(activity)
        rv_voucher_my.adapter = VoucherMyAdapter(voucherMyData)
    }

    override fun setListener() {
        srl_all.setOnRefreshListener {
            pageNum = 1
            getData()
        }
        srl_all.setOnLoadMoreListener {
            pageNum++
            getData()
        }
    }

    override fun onGetMyVoucher(voucherMyBean: VoucherMyBean) {
        // The first page replaces the list and clears any earlier no-more-data mark, so load-more
        // works again after a refresh.
        if (pageNum == 1) {
            voucherMyData.clear()
            if (voucherMyBean.lists.isEmpty()) {
                msv_all.viewState = MultiStateView.VIEW_STATE_EMPTY
            } else {
                msv_all.viewState = MultiStateView.VIEW_STATE_CONTENT
            }
            srl_all.finishRefresh()
            srl_all.resetNoMoreData()
        }
        // For example, page 2 of 2 turns off further load-more, while page 1 of 3 leaves it on.
        if (pageNum < voucherMyBean.total_page) {
            srl_all.finishLoadMore()
        } else {
            srl_all.finishLoadMoreWithNoMoreData()
        }
        voucherMyData.addAll(voucherMyBean.lists)
        rv_voucher_my.adapter?.notifyDataSetChanged()
    }

    override fun onFail(msg: String) {
        srl_all.finishRefresh(false)
        srl_all.finishLoadMore(false)
        if (pageNum == 1) {
            msv_all.viewState = MultiStateView.VIEW_STATE_ERROR
        }
        // Stepping back after a failed later page makes the next load-more ask for the same page
        // again, so a failed page 3 returns pageNum to 2.
        if (pageNum > 1) pageNum--
    }

}
