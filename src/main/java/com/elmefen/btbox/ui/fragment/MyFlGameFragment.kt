/*
 * Shows a paged list from `MyFlGamePresenter`, loaded first in `initData` and then through
 * pull-to-refresh and load-more. The shared `pageNum` decides which page `getData` requests. On
 * success, page 1 replaces the list and sets empty or content state, and every other page appends.
 * On failure, a toast shows the message, the refresh and load-more animations stop, and `pageNum`
 * steps back after a failed load-more.
 */
package com.elmefen.btbox.ui.fragment

import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.MyFlGameAdapter
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.MyFlGameBean
import com.elmefen.btbox.mvp.persenter.MyFlGamePresenter
import com.elmefen.btbox.mvp.view.MyFlGameView
import kotlinx.android.synthetic.main.fragment_my_fl_game.*

class MyFlGameFragment : BaseFragment(), MyFlGameView {
    private val myFlGamePresenter = MyFlGamePresenter(this)
    private val myFlGameData = ArrayList<MyFlGameBean.ListsDTO>()
    // One-based page counter. It is reset to 1 by refresh, raised by load-more, and lowered again
    // only by `onFail`.
    private var pageNum = 1
    override fun getLayoutId(): Int {
        return R.layout.fragment_my_fl_game
    }

    override fun initData() {
        getData()

    }

    private fun getData() {
        myFlGamePresenter.getMyFlGame(pageNum)
    }

    override fun initView() {
        rv_my_fl_game.layoutManager = LinearLayoutManager(activity)
        rv_my_fl_game.adapter = MyFlGameAdapter(myFlGameData)
    }

    override fun setListener() {
        srl_all.setOnRefreshListener {
            pageNum = 1
            getData()
        }

        srl_all.setOnLoadMoreListener {
            // Raised before `getData` so the request targets the following page.
            pageNum++
            getData()
        }
    }

    override fun onGetMyFlGame(myFlGameBean: MyFlGameBean) {
        // Only a first-page response clears existing rows. `resetNoMoreData` lets load-more work
        // again after a previous load hit the end.
        if (pageNum == 1) {
            myFlGameData.clear()
            if (myFlGameBean.lists.isEmpty()) {
                // empty state
                msv_all.viewState = 2
            } else {
                // content state
                msv_all.viewState = 0
            }

            srl_all.finishRefresh()
            srl_all.resetNoMoreData()
        }

        // The last page is reached when `pageNum` is no longer below `total_page`, for example
        // page 2 of 2, which disables further load-more.
        if (pageNum < myFlGameBean.total_page) {
            srl_all.finishLoadMore()
        } else {
            srl_all.finishLoadMoreWithNoMoreData()
        }

        // Appending after the page-1 clear makes refresh replace the rows and later pages extend
        // them.
        myFlGameData.addAll(myFlGameBean.lists)
        rv_my_fl_game.adapter?.notifyDataSetChanged()
    }

    override fun onFail(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        srl_all.finishRefresh(false)
        srl_all.finishLoadMore(false)
        if (pageNum == 1) {
            // error state
            msv_all.viewState = 1
        }
        // Returns a failed load-more page to the last loaded one, for example 4 back to 3. The
        // guard stops it falling below 1.
        if (pageNum > 1) pageNum--
    }


}
