/*
 * Shows a game's comments as a paged list with load-more, an empty-state view, and login-gated
 * taps that open comment detail. CommentPresenter answers each request through showComment or, on
 * failure, showToast. pageNo is the shared state here: onResume resets it to 1, onLoadMore raises
 * it, showToast steps it back, and showComment uses it to choose between replacing and appending.
 * Views are found through getCachedView, whose cache is emptied when the view is destroyed and on
 * lazy resume.
 */
package app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GameCommentAdapter
import app.base.BaseFragment
import app.presenter.CommentPresenter
import app.view.CommentView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.CommentBean
import com.elmefen.btbox.ui.activity.CommentDetailActivity
import com.elmefen.btbox.ui.activity.LoginActivity
import java.util.HashMap

class GameCommentFragment : BaseFragment(), CommentView {
    companion object {
        @JvmStatic
        fun newInstance(gid: String, type: Int): GameCommentFragment {
            val fragment = GameCommentFragment()
            val args = Bundle()
            args.putString("gid", gid)
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_game_detail_comment
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads the list from the first page.
        pageNo = 1
        requestComments()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestParams()
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        (getCachedView(R.id.rv_game_detail_comment) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(activity)
            // The adapter holds the commentData list itself, so the list refreshes only through
            // showComment's clear and addAll followed by notifyDataSetChanged.
            adapter = GameCommentAdapter(
                commentData, gid, commentType
            )
        }
    }

    override fun loadData() {
        requestComments()
    }

    private fun requestParams() {
        // A missing gid becomes the text "null" through toString(), and a missing type defaults to
        // 0.
        gid = arguments?.getString("gid").toString()
        commentType = arguments?.getInt("type", 0)!!
    }

    override fun initListener() {
        ((getCachedView(R.id.rv_game_detail_comment) as RecyclerView).adapter as BaseQuickAdapter<*, *>)
            .setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // 未登录时跳转登录页
                    val context = activity!!
                    var isLogin = true
                    // An empty userId counts as logged out: the login screen opens with request
                    // code 10010 and the detail screen is skipped. Otherwise the tapped comment's
                    // id is passed along with gid.
                    if (TextUtils.isEmpty(AppApplication.userId)) {
                        isLogin = false
                        context.startActivityForResult(Intent(context, LoginActivity::class.java), 10010)
                    }
                    if (isLogin) {
                        CommentDetailActivity.start(
                            activity!!,
                            gid,
                            commentData[position].id
                        )
                    }
                }
            })

        (getCachedView(R.id.srl_all) as SmartRefreshLayout).setOnLoadMoreListener(object :
            OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // showComment appends the page requested here, and showToast steps pageNo back if
                // the request fails.
                pageNo++
                requestComments()
            }

        })
    }

    private var viewCache: HashMap<Int?, View?>? = null
    /**
     * Looks up each id once and keeps the result, returning null while the fragment has no view. A
     * lookup that finds nothing is stored as null and searched again on the next call.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) viewCache = hashMapOf()
        var cachedView = viewCache!![id]
        if (cachedView == null) {
            val rootView = view ?: return null
            cachedView = rootView.findViewById(id)
            viewCache!![id] = cachedView
        }
        return cachedView
    }
    private fun requestComments() {
        commentPresenter.loadComments(AppApplication.userId, gid, pageNo)
    }

    private val commentPresenter: CommentPresenter = CommentPresenter(this)
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    private var gid = ""
    private var commentType = 0

    override fun showToast(msg: String) {
        // This is the failure path. With pageNo 3, a failed request leaves pageNo at 2, so the
        // next onLoadMore asks for page 3 again. msg itself is not shown.
        if (pageNo > 1) pageNo--
        (getCachedView(R.id.srl_all) as SmartRefreshLayout?)?.finishLoadMore(false)
    }

    private val commentData = ArrayList<CommentBean.CDTO.ListsDTO>()
    private var pageNo = 1
    override fun showComment(commentBean: CommentBean) {
        // Replies that arrive after the view is gone are dropped.
        if ( getCachedView(R.id.rv_game_detail_comment) == null) {
            return
        }
        // The first page replaces the list, re-enables load-more, and shows either the empty-state
        // scroll view or the list.
        if (pageNo == 1) {
            commentData.clear()
            (getCachedView(R.id.srl_all) as SmartRefreshLayout).setNoMoreData(false)
            if (commentBean.c.lists.isEmpty()) {
                getCachedView(R.id.nsv_game_detail_comment)!!.visibility = View.VISIBLE
                getCachedView(R.id.rv_game_detail_comment)!!.visibility = View.GONE
            } else {
                getCachedView(R.id.nsv_game_detail_comment)!!.visibility = View.GONE
                getCachedView(R.id.rv_game_detail_comment)!!.visibility = View.VISIBLE
            }
        }
        // With total_page 3, pages 1 and 2 leave load-more open, while page 3 marks no more data.
        if (pageNo < commentBean.c.total_page) {
            (getCachedView(R.id.srl_all) as SmartRefreshLayout).finishLoadMore(true)

        } else {
            (getCachedView(R.id.srl_all) as SmartRefreshLayout).finishLoadMoreWithNoMoreData()
        }
        commentData.addAll(commentBean.c.lists)
        (getCachedView(R.id.rv_game_detail_comment) as RecyclerView).adapter?.notifyDataSetChanged()
    }

    override fun onLazyResume() {
        // Drops cached references so that later lookups search the current root view again.
        viewCache?.clear()
    }

}
