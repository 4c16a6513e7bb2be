/*
 * Lists trial tasks from MakeMoneyTryPresenter under a header view, paged through the srl_all
 * refresh layout. Fetches send the username and pageNum. Resume, becoming visible, pull-to-refresh
 * and an activity result for request code 10010 all restart at page 1, while load-more advances
 * the page. Tapping an item child passes a login check and then calls MakeMontyTryGetPresenter,
 * whose String callback reloads the list. loadingMore records a pending load-more so that onFail
 * knows whether to step pageNum back.
 */
package com.elmefen.btbox.ui.fragment

import android.content.Intent
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.MakeMoneyTryAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.MakeMoneyTryBean
import com.elmefen.btbox.mvp.persenter.MakeMoneyTryPresenter
import com.elmefen.btbox.mvp.persenter.MakeMontyTryGetPresenter
import com.elmefen.btbox.mvp.view.MakeMoneyTryGetView
import com.elmefen.btbox.mvp.view.MakeMoneyTryView
import com.elmefen.btbox.utils.UserManager
import kotlinx.android.synthetic.main.fragment_make_money_try.*

class MakeMoneyTryFragment : BaseFragment(), MakeMoneyTryView, MakeMoneyTryGetView {
    private val makeMoneyTryPresenter = MakeMoneyTryPresenter(this)
    private var makeMoneyTryData: ArrayList<MakeMoneyTryBean.AaDTO> = ArrayList()
    private var pageNum = 1
    private var loadingMore = false

    override fun getLayoutId(): Int = R.layout.fragment_make_money_try

    override fun initView() {
        rv_common_list_layout.layoutManager = LinearLayoutManager(activity)
        rv_common_list_layout.adapter = MakeMoneyTryAdapter(makeMoneyTryData)
        val headView = layoutInflater.inflate(R.layout.head_make_money_try, null)
        (rv_common_list_layout.adapter as BaseQuickAdapter<*, *>).addHeaderView(headView)
    }

    override fun initData() {}

    // A finished value of "-1" leads to getMakeMoneyTryTask and "1" leads to getMakeMoneyTryGood,
    // and any other value does nothing; each tap builds a new presenter for its request.
    override fun setListener() {
        (rv_common_list_layout.adapter as BaseQuickAdapter<*, *>).setOnItemChildClickListener { _, _, position ->
            if (makeMoneyTryData[position].finished == "-1") {
                // The request is skipped when the login check returns false.
                if (UserManager.isUserLoginFragment(this@MakeMoneyTryFragment)) {
                    MakeMontyTryGetPresenter(this@MakeMoneyTryFragment).getMakeMoneyTryTask(
                        AppApplication.username,
                        makeMoneyTryData[position].tid
                    )
                }
            } else if (makeMoneyTryData[position].finished == "1") {
                if (UserManager.isUserLoginFragment(this@MakeMoneyTryFragment)) {
                    MakeMontyTryGetPresenter(this@MakeMoneyTryFragment).getMakeMoneyTryGood(
                        AppApplication.username,
                        makeMoneyTryData[position].tid
                    )
                }
            }
        }

        srl_all.setOnRefreshListener {
            pageNum = 1
            getData()
        }

        srl_all.setOnLoadMoreListener {
            // loadingMore is set so that onFail can undo this increment if the request fails.
            pageNum++
            loadingMore = true
            getData()
        }
    }


    private fun getData() {
        makeMoneyTryPresenter.getMakeMoneyTry(AppApplication.username, pageNum)
    }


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

    override fun onGetMakeMoneyTry(makeMoneyTryBean: MakeMoneyTryBean) {
        loadingMore = false
        // Page 1 clears the old rows and resets the no-more-data state that an earlier last page
        // left behind.
        if (pageNum == 1) {
            makeMoneyTryData.clear()
            srl_all.finishRefresh()
            srl_all.resetNoMoreData()
        }
        // totalPage arrives as text and is parsed here; e.g. pageNum 2 with totalPage "3" allows
        // more loading, while pageNum 3 with "3" shows no more data.
        if (pageNum < makeMoneyTryBean.totalPage.toInt()) {
            srl_all.finishLoadMore()
        } else {
            srl_all.finishLoadMoreWithNoMoreData()
        }
        // Both aa[0] and aa[1] are read, so the response needs at least two groups; rows from the
        // first group come first.
        makeMoneyTryData.addAll(makeMoneyTryBean.aa[0])
        makeMoneyTryData.addAll(makeMoneyTryBean.aa[1])

        rv_common_list_layout.adapter?.notifyDataSetChanged()
    }

    // Shows the message, then reloads from page 1, which clears the current rows when the response
    // arrives.
    override fun onGetMakeMoneyTry(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        pageNum = 1
        getData()
    }

    override fun onFail(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        // Both finishes are called with false because either a refresh or a load-more may be
        // pending.
        srl_all.finishRefresh(false)
        srl_all.finishLoadMore(false)
        // Only a failed load-more steps the page back; a failed refresh stays on page 1.
        if (loadingMore && pageNum > 1) pageNum--
        loadingMore = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes change nothing.
        if(requestCode == 10010){
            pageNum = 1
            getData()
        }
    }
}
