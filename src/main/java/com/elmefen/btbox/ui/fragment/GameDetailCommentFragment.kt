/*
 * Shows a paged list of comments for one game, identified by the gid argument, and opens a
 * comment's detail screen when a row is tapped. Fetches go through CommentListPresenter, which
 * answers through onGetComment or onFail. pageNum is the shared page cursor: onResume resets it to
 * 1 and the load-more listener raises it. The adapter wraps commentData itself, so results are
 * merged into that list and then announced with notifyDataSetChanged.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.GameDetailCommentAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.CommentBean
import com.elmefen.btbox.mvp.persenter.CommentListPresenter
import com.elmefen.btbox.mvp.view.CommentListView
import com.elmefen.btbox.ui.activity.CommentDetailActivity
import com.elmefen.btbox.utils.UserManager
import kotlinx.android.synthetic.main.fragment_game_detail_comment.*

class GameDetailCommentFragment : BaseFragment(), CommentListView {
    private var headView: View? = null
    private var type = 0
    private var commentPresenter = CommentListPresenter(this)
    private var commentData = ArrayList<CommentBean.CDTO.ListsDTO>()
    private var lineCount = 4
    private var gid = ""
    private var pageNum = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        this.gid = arguments?.getString("gid").toString()
        // The non-null assertion throws if the fragment has no arguments, so instances are
        // expected to come from getInstance.
        this.type = arguments?.getInt("type", 0)!!
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        getData()
    }

    private fun getData() {
        commentPresenter.getCommentList(AppApplication.uid, this.gid, this.pageNum)
    }

    override fun onResume() {
        super.onResume()
        // Refetches from the first page each time the fragment returns to the foreground, so the
        // list reflects comments posted elsewhere.
        pageNum = 1
        getData()
    }

    override fun initView() {
        rv_game_detail_comment.setLayoutManager(LinearLayoutManager(activity))
        // The adapter receives the same commentData list that onGetComment clears and fills, so
        // the adapter sees those changes without being handed a new list.
        rv_game_detail_comment.setAdapter(
            GameDetailCommentAdapter(
                commentData,
                this.gid,
                this.type
            )
        )
    }

    override fun setListener() {
        (rv_game_detail_comment.getAdapter() as BaseQuickAdapter<*, *>)
            .setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                // Comment details are only opened for logged-in users
                val goLogin = UserManager.isUserLogin(activity!!)
                if (!goLogin) {
                    return@setOnItemClickListener
                }
                // position indexes commentData directly, which works because the adapter shows
                // that same list in the same order.
                CommentDetailActivity.start(
                    activity!!,
                    this.gid,
                    commentData[position].id
                )
            }

        (rv_game_detail_comment.getAdapter() as BaseQuickAdapter<*, *>)
            .loadMoreModule.setOnLoadMoreListener { pageNum++;getData() }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_game_detail_comment
    }


    override fun onGetComment(commentBean: CommentBean) {
        // Returns early when the list view is gone, so nothing is touched after the view is torn
        // down.
        if (rv_game_detail_comment == null) return

        (rv_game_detail_comment.getAdapter() as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreComplete()

        // A first-page result replaces the list. An empty page shows the placeholder scroll view
        // instead of the list.
        if (pageNum <= 1) {
            commentData.clear()
            when (commentBean.c.lists.isEmpty()) {
                true -> {
                    nsv_game_detail_comment.visibility = View.VISIBLE
                    rv_game_detail_comment.visibility = View.GONE
                }
                false -> {
                    nsv_game_detail_comment.visibility = View.GONE
                    rv_game_detail_comment.visibility = View.VISIBLE
                }
            }


        } else {
            // Later pages close the load-more state according to the total. With total_page 3,
            // page 2 allows more loading, while page 3 marks the end.
            if (pageNum < commentBean.c.total_page) {
                (rv_game_detail_comment.getAdapter() as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreComplete()
            } else {
                (rv_game_detail_comment.getAdapter() as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreEnd()
            }
        }

        // On the first page this runs after the clear, so the list then holds only the fresh
        // results.
        commentData.addAll(commentBean.c.lists)
        rv_game_detail_comment.getAdapter()?.notifyDataSetChanged()
    }

    override fun onFail(msg: String) {
        // A failed first page changes nothing. A failed later page steps the cursor back, so if
        // page 3 fails, pageNum returns to 2 and the next load-more requests page 3 again.
        if (pageNum <= 1) return
        pageNum--
        if (rv_game_detail_comment == null) return
        (rv_game_detail_comment.getAdapter() as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreFail()
    }

    companion object {
        /**
         * Stores gid and type in the arguments bundle under the keys that onCreate reads.
         */
        fun getInstance(gid:String, type: Int): GameDetailCommentFragment {
            val gameDetailCommentFragment = GameDetailCommentFragment()
            val bundle = Bundle()
            bundle.putString("gid",gid)
            bundle.putInt("type", type)
            gameDetailCommentFragment.setArguments(bundle)
            return gameDetailCommentFragment
        }
    }
}
