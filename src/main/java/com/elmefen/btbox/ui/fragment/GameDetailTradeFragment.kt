/*
 * Shows a paged list of trade listings for the game in gid. The current page is kept in pageNum:
 * initData requests it, and the adapter's load-more listener increments it before each further
 * request. onGetGameDetailTrade handles each page. Page 1 clears the shared list and toggles the
 * empty placeholder, while later pages are appended and decide whether more can be loaded from
 * total_page. onFail steps pageNum back so the next load-more asks for the same page again. The
 * type argument chooses the layout and is passed to the adapter.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.GameDetailTradeAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.GameDetailTradeBean
import com.elmefen.btbox.mvp.persenter.GameDetailTradePresenter
import com.elmefen.btbox.mvp.view.GameDetailTradeView

class GameDetailTradeFragment : BaseFragment(), GameDetailTradeView {
    private var gid = ""
    /**
     * Counts from 1. A value of 1 or less is treated as a fresh first page when results arrive.
     */
    private var pageNum = 1
    private var gameDetailTradePresenter = GameDetailTradePresenter(this)
    /**
     * This list is shared with the adapter built in initView and is mutated in place.
     */
    private var tradeData = ArrayList<GameDetailTradeBean.ListsDTO>()

    /**
     * 类型 1 时使用 good_game 布局
     */
    private var type = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        gid = arguments?.getString("gid", "").toString()
        type = arguments?.getInt("type", 0)!!
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        if (type == 1) {
            return R.layout.fragment_good_game_detail_trade
        }
        return R.layout.fragment_game_detail_trade
    }

    override fun initData() {
        getData()
    }

    /**
     * Sends uid, gid, the fixed values "" and "1", and the current pageNum.
     */
    private fun getData() {
        gameDetailTradePresenter.getGameDetailTrade(
            AppApplication.uid, gid, "", "1", pageNum
        )
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_game_detail_trade).layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv_game_detail_trade).adapter =
            GameDetailTradeAdapter(tradeData, type)
    }

    /**
     * Casts the adapter to BaseQuickAdapter to reach its load-more module, so the adapter from
     * initView must already be attached.
     */
    override fun setListener() {
        (requireView().findViewById<RecyclerView>(R.id.rv_game_detail_trade).adapter as BaseQuickAdapter<*, *>).loadMoreModule.setOnLoadMoreListener {
            pageNum++
            getData()
        }
    }

    /**
     * Completing load-more first clears the loading state whichever branch follows.
     */
    override fun onGetGameDetailTrade(gameDetailTradeBean: GameDetailTradeBean) {
        (requireView().findViewById<RecyclerView>(R.id.rv_game_detail_trade).adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreComplete()
        // The first page clears old rows before the addAll below, so a reload replaces the list
        // instead of duplicating it.
        if (pageNum <= 1) {
            tradeData.clear()
            if (gameDetailTradeBean.lists.isEmpty()) {
                requireView().findViewById<NestedScrollView>(R.id.nsv_game_detail_trade).visibility =
                    View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rv_game_detail_trade).visibility =
                    View.GONE
            } else {
                requireView().findViewById<NestedScrollView>(R.id.nsv_game_detail_trade).visibility =
                    View.GONE
                requireView().findViewById<RecyclerView>(R.id.rv_game_detail_trade).visibility =
                    View.VISIBLE
            }
        } else {
            // With total_page 3, page 2 leaves load-more enabled and page 3 calls loadMoreEnd,
            // stopping further requests.
            if (pageNum < gameDetailTradeBean.total_page) {
                (requireView().findViewById<RecyclerView>(R.id.rv_game_detail_trade).adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreComplete()
            } else {
                (requireView().findViewById<RecyclerView>(R.id.rv_game_detail_trade).adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreEnd()
            }
        }
        // Runs for every page: it appends on later pages and fills the cleared list on page 1.
        tradeData.addAll(gameDetailTradeBean.lists)
        requireView().findViewById<RecyclerView>(R.id.rv_game_detail_trade).adapter?.notifyDataSetChanged()
    }

    override fun onFail(msg: String) {
        // Only a failed later page is rolled back. For example, if page 3 fails, pageNum returns
        // to 2 and the next load-more retries page 3. A failure on page 1 leaves the views
        // unchanged.
        if (pageNum > 1) {
            pageNum--
            (requireView().findViewById<RecyclerView>(R.id.rv_game_detail_trade).adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreFail()
        }
    }

    companion object {
        /**
         * Stores gid and type under the keys onCreate reads back.
         */
        fun getInstance(gid: String, type: Int): GameDetailTradeFragment {
            val fragment = GameDetailTradeFragment()
            val bundle = Bundle()
            bundle.putString("gid", gid)
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
