/*
 * Shows one paged list with pull-to-refresh and load-more. Both gestures change `pageNum` and then
 * call `getData`, which requests that page from `MyFlOfficialPresenter`. `onGetMyFlOfficial` uses
 * `pageNum` to tell a first page, which resets the list, from a later page, which appends.
 * `onFail` rolls `pageNum` back so the next load-more asks for the failed page again.
 */
package com.elmefen.btbox.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.MyFLOfficialAdapter
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.MyFlOfficialBean
import com.elmefen.btbox.mvp.persenter.MyFlOfficialPresenter
import com.elmefen.btbox.mvp.view.MyFlOfficialView
import kotlinx.android.synthetic.main.fragment_my_fl_official.*

class MyFLOfficialFragment : BaseFragment(), MyFlOfficialView {
    private val myFlOfficialPresenter = MyFlOfficialPresenter(this)
    private val myFlOfficialData = ArrayList<MyFlOfficialBean.ListsDTO>()
    // One-based number of the page last requested. The listeners set it before each request, and
    // both callbacks read it.
    private var pageNum = 1
    override fun getLayoutId(): Int {
        return R.layout.fragment_my_fl_official
    }

    override fun initData() {
        getData()
    }

    private fun getData() {
        myFlOfficialPresenter.getMyFlOfficial(pageNum)
    }

    override fun initView() {
        rv_my_fl_official.layoutManager = LinearLayoutManager(activity)
        rv_my_fl_official.adapter = MyFLOfficialAdapter(myFlOfficialData)
    }

    override fun setListener() {
        srl_all.setOnRefreshListener {
            pageNum = 1
            getData()
        }

        srl_all.setOnLoadMoreListener {
            // Incremented before the request so `getData` asks for the next page.
            pageNum++
            getData()
        }
    }

    override fun onGetMyFlOfficial(myFlOfficialBean: MyFlOfficialBean) {
        // A first page clears the old rows and picks empty or content state. `resetNoMoreData`
        // reopens load-more in case an earlier load reached the last page.
        if (pageNum == 1) {
            myFlOfficialData.clear()
            if (myFlOfficialBean.lists.isEmpty()) {
                // empty state
                msv_all.viewState = 2
            } else {
                // content state
                msv_all.viewState = 0
            }

            srl_all.finishRefresh()
            srl_all.resetNoMoreData()
        }

        // With `total_page` 3, pages 1 and 2 leave load-more open, and page 3 marks no more data.
        if (pageNum < myFlOfficialBean.total_page) {
            srl_all.finishLoadMore()
        } else {
            srl_all.finishLoadMoreWithNoMoreData()
        }

        myFlOfficialData.addAll(myFlOfficialBean.lists)
        rv_my_fl_official.adapter?.notifyDataSetChanged()
    }

    override fun onFail(msg: String) {
        // Calling both with false ends whichever gesture is running as a failure.
        srl_all.finishRefresh(false)
        srl_all.finishLoadMore(false)
        if (pageNum == 1) {
            // error state
            msv_all.viewState = 1
        }
        // Undoes the load-more increment, so a failed page 3 drops back to 2 and the next
        // load-more retries 3. The guard keeps `pageNum` at 1 or more.
        if (pageNum > 1) pageNum--
    }


}
