/*
 * Game picker. Each edit sends the trimmed text to SearchPresenter, which returns matches through
 * showSearchResults. Tapping a match returns its SearchBean to the caller under the "bean" extra
 * with RESULT_OK, then closes the screen. Cancel finishes without setResult, so the caller
 * receives Android's default RESULT_CANCELED. This screen shows no hot searches and no history.
 */
package com.elmefen.btbox.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.SearchResultAdapter2
import app.base.BaseActivity
import app.view.PayCallback
import app.view.SearchView
import app.presenter.SearchPresenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.SearchBean
import com.elmefen.btbox.bean.SearchHotBean

import kotlinx.android.synthetic.main.activity_search_game.*

class SearchGameActivity : BaseActivity(), SearchView {
    // Built at field initialisation with this activity as its SearchView.
    private val searchPresenter: SearchPresenter = SearchPresenter(this)
    // Held by reference by SearchResultAdapter2, so it must be mutated in place.
    private val searchResultData = ArrayList<SearchBean>()
    override fun getLayoutId(): Int {
        return R.layout.activity_search_game
    }

    override fun initData() {
    }

    override fun initView() {
        rv_search_game.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_search_game.adapter = SearchResultAdapter2(searchResultData)

        et_search_game.requestFocus()
    }

    override fun initListener() {
        // Blank input returns true, so only the toast appears. Otherwise the current text is sent
        // again even though the watcher already sent it, and false is returned.
        et_search_game.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (et_search_game.text.toString().trim().isEmpty()) {
                    Toast.makeText(this,"请输入你要搜索的游戏", Toast.LENGTH_SHORT).show()
                    return@setOnEditorActionListener true
                }
                searchWithInput(this)
                PayCallback.AppUtils.hideKeyboard(this, et_search_game)
            }
            return@setOnEditorActionListener false
        }
        et_search_game.addTextChangedListener(object : TextWatcher{
            // Has no blank check, so clearing the field sends an empty keyword.
            override fun afterTextChanged(editable: Editable?) {
                searchWithInput(this@SearchGameActivity)
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })

        tv_search_game_cancel.setOnClickListener {
            PayCallback.AppUtils.hideKeyboard(this)
            finish()
        }

        // 搜索游戏结果的点击事件
        (rv_search_game.adapter as BaseQuickAdapter<*, *>).setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                val intent = Intent()
                // putExtra accepts SearchBean only as a Parcelable or Serializable. The caller
                // must read it back with the key "bean".
                intent.putExtra("bean", searchResultData[position])
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    // Each call replaces the whole list rather than appending to it.
    override fun showSearchResults(searchBeen: List<SearchBean>) {
        searchResultData.clear()
        searchResultData.addAll(searchBeen)
        rv_search_game.adapter?.notifyDataSetChanged()
    }

    override fun showHotSearches(searchHotBeen: List<SearchHotBean>) {
    }

    /**
     * 搜索关键字请求
     */
    private fun searchWithInput(searchGameActivity: SearchGameActivity) {
        // Reads the presenter and field from the activity passed in. Both callers pass this
        // activity.
        searchGameActivity.searchPresenter.search(searchGameActivity.et_search_game.text.toString().trim())
    }

}
