package com.elmefen.btbox.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import app.http.HttpConfig
import com.network.client.http.request.PostRequest
import com.elmefen.btbox.R
import app.adapter.SearchAccountTradeAdapter
import app.base.BaseActivity
import com.elmefen.btbox.bean.SearchAccountTradeGameBean
import app.presenter.SearchAccountTradeCallback
import app.presenter.SearchAccountTradePresenter
import app.view.PayCallback
import app.view.SearchAccountGameView
import kotlinx.android.synthetic.main.activity_search_game.*

class SearchAccountTradeGameActivity : BaseActivity(), SearchAccountGameView{
    override fun showToast(message: String) {

    }
    // The presenter is built along with the activity and is reused by every search.
    var presenter=SearchAccountTradePresenter(this)
    var gameList = ArrayList<SearchAccountTradeGameBean>()
    companion object {
        // The search sends the trimmed text of the field exactly as it is. An empty field still
        // sends an empty gamename.
        fun searchGames(activity: SearchAccountTradeGameActivity) {
            val presenter = activity.presenter
            val gameName = activity.findViewById<EditText>(R.id.et_search_game).text.toString().trim()
            val context = HttpConfig.context
            val request = PostRequest("/cdcloud/transaction/searchxiaohaogamelists")
            request.params.put("gamename", gameName)
            request.execute(SearchAccountTradeCallback(presenter))
        }
    }
    // The list is refilled in place because the adapter holds this same gameList instance.
    override fun showSearchAccountGames(searchAccountTradeGameBeen: List<SearchAccountTradeGameBean>) {
        gameList.clear()
        gameList.addAll(searchAccountTradeGameBeen)
        rv_search_game.adapter?.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_game
    }

    override fun initData() {

    }

    override fun initView() {
        rv_search_game.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        rv_search_game.adapter =SearchAccountTradeAdapter(gameList)
        et_search_game.requestFocus()

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initListener() {
        findViewById<EditText>(R.id.et_search_game).setOnEditorActionListener { _, actionId:Int, _ ->
            when(actionId){
            EditorInfo.IME_ACTION_SEARCH -> {
                if (TextUtils.isEmpty(
                        findViewById<EditText>(R.id.et_search_game).text.toString().trim()
                    )
                ) {
                    Toast.makeText(this, "请输入你要搜索的游戏", Toast.LENGTH_SHORT).show()
                    // Returning true consumes the search key, so nothing else handles an empty
                    // query.
                    return@setOnEditorActionListener true
                }
                searchGames(this)
                PayCallback.AppUtils.hideKeyboardFrom(this, findViewById<EditText>(R.id.et_search_game))
            }
                else->{

            }
            }
            // After a search has run, false lets the key go on to its default handling.
            return@setOnEditorActionListener false
        }
        et_search_game.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit starts a request, including one that clears the field, so this path
                // skips the empty check done on the search key.
                searchGames(this@SearchAccountTradeGameActivity)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        tv_search_game_cancel.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                PayCallback.AppUtils.hideKeyboard(this@SearchAccountTradeGameActivity)
                finish()
            }

        })
        (rv_search_game.adapter as BaseQuickAdapter<*, *>).setOnItemClickListener { adapter, view, position ->
            var intent = Intent().apply {
                // position indexes gameList, which backs the adapter, so the chosen bean is
                // returned to the caller with RESULT_OK.
                putExtra("bean", gameList[position])
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }


}
