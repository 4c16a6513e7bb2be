/*
 * Game search screen. Each edit of et_search is sent to SearchPresenter, and this activity, acting
 * as its SearchView, receives hot keywords through showHotSearches and matching games through
 * showSearchResults. Both lists are fields that the adapters hold by reference, so every update
 * clears and refills them in place before notifying. Per-user keyword history is kept in the
 * SearchHistoryDaoBean table, keyed by user id and keyword, and loadHistory redraws it on each
 * resume and after a delete. Blank input shows the hot and history panel nsv_search; any text
 * swaps it for the result list.
 */
package com.elmefen.btbox.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.SearchHotAdapter
import app.adapter.SearchResultAdapter
import app.base.BaseActivity
import app.http.request.ApiRequest
import app.image.DatabaseHolder
import app.presenter.SearchHotCallback
import app.presenter.SearchPresenter
import app.view.PayCallback
import app.view.SearchView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.SearchBean
import com.elmefen.btbox.bean.SearchHistoryDaoBean
import com.elmefen.btbox.bean.SearchHotBean
import com.elmefen.btbox.greendao.gen.SearchHistoryDaoBeanDao

import kotlinx.android.synthetic.main.activity_search.*

/**
 * 游戏搜索页面
 */
class SearchActivity : BaseActivity(), SearchView {

    // The presenter is built at field initialisation with this activity as its view, before
    // onCreate has run.
    private val searchPresenter: SearchPresenter = SearchPresenter(this)
    // Shown four per row by the grid set in initView.
    private val hotSearchData = ArrayList<SearchHotBean>()
    private val searchResultData = ArrayList<SearchBean>()
    // Set only by the IME search action and cleared by the next showSearchResults call, whichever
    // query that result belongs to, including one started by the text watcher.
    private var searchPending: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initData() {
        // 热门搜索请求
        ApiRequest("/cdcloud/gamehall/hot_search").execute(SearchHotCallback(searchPresenter))
    }

    override fun initView() {
        rv_search_hot.layoutManager = GridLayoutManager(this, 4)
        rv_search_hot.adapter = SearchHotAdapter(hotSearchData)

        rv_search_result.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_search_result.adapter = SearchResultAdapter(searchResultData)
        et_search.requestFocus()
    }

    override fun initListener() {
        // Blank input returns true, consuming the action so only the toast appears. A real search
        // returns false and leaves the IME's default handling in place. The query is sent
        // untrimmed, while history is saved trimmed.
        et_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                if (et_search.text.toString().trim().isEmpty()) {
                    Toast.makeText(this, "请输入你要搜索的游戏", Toast.LENGTH_SHORT).show()
                    return@setOnEditorActionListener true
                } else {
                    searchPending = true
                    // 搜索请求
                    searchPresenter.search(et_search.text.toString())
                    PayCallback.AppUtils.hideKeyboard(this, et_search)
                }
            }
            return@setOnEditorActionListener false
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Runs on every edit, including setText from a history chip. Whitespace-only text is
            // not empty here, so "  " hides the panel and starts a search.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())) {
                    nsv_search.visibility = View.VISIBLE
                    rv_search_result.visibility = View.GONE
                } else {
                    nsv_search.visibility = View.GONE
                    rv_search_result.visibility = View.VISIBLE
                    searchPresenter.search(s.toString())
                }
            }
        })
        iv_search_history_del.setOnClickListener {
            // This deletes only the current user's history rows, the same rows loadHistory shows.
            DatabaseHolder.getSession().searchHistoryDaoBeanDao.queryBuilder()
                    .where(SearchHistoryDaoBeanDao.Properties.Uid.eq(AppApplication.userId()))
                    .buildDelete().executeDeleteWithoutDetachingEntities()
            // Redraws at once so the deleted keywords disappear from the flow layout.
            loadHistory()
        }
        tv_search_cancel.setOnClickListener {
            PayCallback.AppUtils.hideKeyboard(this@SearchActivity)
            finish()
        }

        //搜索游戏结果的点击事件
        (rv_search_result.adapter as BaseQuickAdapter<*, *>).setOnItemClickListener(object : OnItemClickListener {
            // The position indexes searchResultData, the same list the adapter shows. The history
            // entry is the typed text, not the tapped game's name.
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                GameDetailActivity.launch(this@SearchActivity, searchResultData[position].id)
                // 在这里做搜索历史记录
                saveHistory(et_search.text.toString().trim())
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // Reloading here makes keywords saved before opening a detail screen appear on return.
    override fun onResume() {
        super.onResume()
        // 加载搜索历史记录
        loadHistory()
    }

    /**
     * 加载搜索历史记录
     */
    private fun loadHistory() {
        // Rows are sorted newest first by Time. removeAllViews runs before the rebuild so repeated
        // resumes do not duplicate chips.
        val loginUid = AppApplication.userId()
        val searchHistoryDaoBeans = DatabaseHolder.getSession().searchHistoryDaoBeanDao.queryBuilder()
                .where(SearchHistoryDaoBeanDao.Properties.Uid.eq(loginUid))
                .orderDesc(SearchHistoryDaoBeanDao.Properties.Time).list()
        // 清空容器里的数据
        fl_search_history.removeAllViews()
        if (searchHistoryDaoBeans != null && searchHistoryDaoBeans.isNotEmpty()) {
            // 添加数据到流式布局中
            searchHistoryDaoBeans.indices.forEach {
                // Inflating with a null parent leaves layoutParams unset until addView assigns
                // them. The margins must therefore be set after addView, and the cast relies on
                // fl_search_history supplying MarginLayoutParams.
                val textView = LayoutInflater.from(this).inflate(R.layout.list_item_search_history, null) as TextView
                textView.text = searchHistoryDaoBeans[it].keyword
                textView.tag = it
                fl_search_history.addView(textView)

                val layoutParams = textView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = PayCallback.AppUtils.dpToPx(this, 6)
                layoutParams.rightMargin = PayCallback.AppUtils.dpToPx(this, 6)
                layoutParams.topMargin = PayCallback.AppUtils.dpToPx(this, 6)
                layoutParams.bottomMargin = PayCallback.AppUtils.dpToPx(this, 6)

                textView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // setText fires the TextWatcher, so tapping a chip both shows the result
                        // list and starts a search for that keyword.
                        et_search.setText(textView.text.toString().trim())
                    }
                })
            }
        }
    }

    /**
     * 保存搜索历史记录
     */
    private fun saveHistory(keyword: String) {
        // unique() expects at most one row per uid and keyword, and this insert-or-update keeps it
        // that way. Saving "abc" twice leaves one row with the second save's time, which moves it
        // to the front in loadHistory.
        val loginUid = AppApplication.userId()
        // 查询是否存在,不存在则新建，存在则更新时间
        val searchHistoryDaoBean = DatabaseHolder.getSession().searchHistoryDaoBeanDao.queryBuilder()
                .where(SearchHistoryDaoBeanDao.Properties.Uid.eq(loginUid))
                .where(SearchHistoryDaoBeanDao.Properties.Keyword.eq(keyword)).unique()
        if (searchHistoryDaoBean != null) {
            // 更新
            searchHistoryDaoBean.time = System.currentTimeMillis()
            DatabaseHolder.getSession().searchHistoryDaoBeanDao.update(searchHistoryDaoBean)
        } else {
            // 插入
            val daoBean = SearchHistoryDaoBean()
            daoBean.uid = loginUid
            daoBean.keyword = keyword
            daoBean.time = System.currentTimeMillis()
            DatabaseHolder.getSession().searchHistoryDaoBeanDao.insert(daoBean)
        }
    }

    // History is saved only for an IME search that returns at least one game, so an empty result
    // records nothing. The flag is reset whatever the outcome.
    override fun showSearchResults(searchBeen: List<SearchBean>) {
        searchResultData.clear()
        if (searchPending && searchBeen.isNotEmpty()) {
            saveHistory(et_search.text.toString().trim())
        }
        searchResultData.addAll(searchBeen)
        rv_search_result.adapter?.notifyDataSetChanged()
        searchPending = false
    }

    // Replaces the whole keyword list on each call.
    override fun showHotSearches(searchHotBeen: List<SearchHotBean>) {
        hotSearchData.clear()
        hotSearchData.addAll(searchHotBeen)
        rv_search_hot.adapter?.notifyDataSetChanged()
    }

    override fun showToast(msg: String) {
    }

    companion object {

        @JvmField val defaultFlag = 0
    }

}
