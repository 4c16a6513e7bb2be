/*
 * Shows a paged game list with a header in a RecyclerView, loaded through CollectionPresenter with
 * the fixed argument "21" and the current page. The page field is shared state: refresh resets it
 * to 1, and load-more increments it before requesting. showCollectionList uses it to decide
 * between replacing and appending, and whether more pages remain. On the error callback, the
 * increment is undone so the next load-more asks for the same page again.
 */
package com.elmefen.btbox.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.CollectionAdapter
import app.base.BaseActivity
import app.presenter.CollectionPresenter
import app.view.CollectionListView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.kennyc.view.MultiStateView
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.CollectionListBean

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_fun_play.*

class FunPlayActivity : BaseActivity(), CollectionListView {
    // The presenter is created during field initialization, with this activity as its view, before
    // onCreate runs.
    private var presenter = CollectionPresenter(this)
    private var gameList = ArrayList<CollectionListBean.GameListDTO>()
    private var page = 1
    // This is assigned in initView and read by showCollectionList on page 1, so initView must run
    // before the first result arrives.
    private lateinit var headView: View
    override fun getLayoutId(): Int = R.layout.activity_fun_play

    override fun initData() {
        presenter.loadSpecialEdition("21",page)
    }

    override fun initView() {
        tv_title.text="0元畅玩"
        rv_fun_play.layoutManager=LinearLayoutManager(this, RecyclerView.VERTICAL,false)
        // The adapter holds this same gameList instance, so the list is updated by clearing or
        // adding to gameList and then calling notifyDataSetChanged.
        rv_fun_play.adapter=CollectionAdapter(gameList)
        headView=layoutInflater.inflate(R.layout.head_fun_play, null)
        (rv_fun_play.adapter as BaseQuickAdapter<*, *>).addHeaderView(headView)
    }

    override fun initListener() {
        iv_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
        srl_all.setOnRefreshListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshListener {
            override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                page=1
                presenter.loadSpecialEdition("21",page)
            }
        })
        srl_all.setOnLoadMoreListener(object : com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                page++
                presenter.loadSpecialEdition("21",page)
            }
        })
    }

    override fun showCollectionList(collectionListBean: CollectionListBean) {
        msv_all.setViewState(MultiStateView.VIEW_STATE_CONTENT)
        // Page 1 means a first load or a refresh. Old items are dropped, the refresh indicator
        // stops, the no-more-data flag is cleared so load-more works again, and the header text is
        // updated.
        if (page==1){
            gameList.clear()
            srl_all.finishRefresh()
            srl_all.setNoMoreData(false)
            val textView=headView.findViewById<TextView>(R.id.tv_head_fun_play_content)
            textView.text=collectionListBean.jignxuan.content

        }
        // Example with total_page 3: after page 2, load-more stays enabled; after page 3, it is
        // closed with no more data. With total_page 0 or 1, page 1 closes it at once.
        if (page<collectionListBean.total_page){
            srl_all.finishLoadMore(true)
        }else{
            srl_all.finishLoadMoreWithNoMoreData()
        }
        // Items are appended after the paging decision; on page 1 they replace the items cleared
        // above.
        gameList.addAll(collectionListBean.lists)
        rv_fun_play.adapter?.notifyDataSetChanged()

    }

    // The message is ignored. For example, if load-more moved page from 2 to 3 and failed, page
    // goes back to 2, while page 1 never drops. Both indicators are finished as failed because
    // either one may be running.
    override fun showToast(msg: String) {
        if (page>1) page--
        srl_all.finishRefresh(false)
        srl_all.finishLoadMore(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
