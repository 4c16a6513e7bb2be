/*
 * Shows a paged list of trial tasks in a RecyclerView with a header view inside a
 * SmartRefreshLayout, and lets the user take or finish a task from its row. Each reload path
 * (resume, becoming visible, pull-to-refresh, coming back from login) resets page to 1, while
 * load-more raises it by one. loadTryTasks sends the current page, and showMakeMoneyTry then
 * clears the list on page 1 or appends to it. Tapping a row's child view in state "-1" or "1"
 * checks login, records clickedPosition and posts a take or finish request, so that showTip can
 * move that row to its next state. Views are fetched through an id cache that onDestroyView
 * empties.
 */
package app.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MakeMoneyTryAdapter
import app.base.BaseFragment
import app.presenter.MakeMoneyTryCallBack
import app.presenter.MakeMoneyTryPresenter2
import app.presenter.MakeMoneyTryCallback
import app.presenter.MakeMoneyTryPresenter
import app.view.MakeMoneyTryView
import app.view.TipView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.MakeMoneyTryBean
import com.elmefen.btbox.ui.activity.LoginActivity
import com.elmefen.btbox.utils.Base64Http
import org.json.JSONException
import org.json.JSONObject

class MakeMoneyTryFragment : BaseFragment(), MakeMoneyTryView, TipView {

    /**
     * Built with this fragment as its view; loadTryTasks passes it to MakeMoneyTryCallBack for
     * every list request.
     */
    private var presenter: MakeMoneyTryPresenter = MakeMoneyTryPresenter(this)
    /**
     * The adapter holds this same list instance, so it is only cleared and refilled in place,
     * followed by notifyDataSetChanged; assigning a new list would leave the adapter showing the
     * old one.
     */
    private var tryTasks = ArrayList<MakeMoneyTryBean.AaDTO>()
    /**
     * 1-based page number sent with each list request; showToast steps it back when a load-more
     * fails.
     */
    private var page = 1
    /**
     * Stays -1 until a logged-in user taps an actionable row, then keeps the index of the last
     * such row.
     */
    private var clickedPosition = -1


    override fun getLayoutId() = R.layout.fragment_make_money_try

    /**
     * Left empty because onResume and setUserVisibleHint start the loading.
     */
    override fun loadData() {}

    override fun initView() {
        findViewCached<RecyclerView>(R.id.rv_common_list_layout).layoutManager = LinearLayoutManager(activity)
        findViewCached<RecyclerView>(R.id.rv_common_list_layout).adapter = MakeMoneyTryAdapter(tryTasks)
        // Inflated without a parent because addHeaderView attaches it to the adapter.
        val headView = layoutInflater.inflate(R.layout.head_make_money_try, null)
        (findViewCached<RecyclerView>(R.id.rv_common_list_layout).adapter as BaseQuickAdapter<*, *>).addHeaderView(headView)
    }

    override fun onResume() {
        super.onResume()
        // Each resume discards the loaded pages and starts again from the first.
        page = 1
        loadTryTasks()
    }

    override fun showMakeMoneyTry(makeMoneyTryBean: MakeMoneyTryBean) {
        // A response can arrive after the view is destroyed; the lookups below need a live view.
        if (view == null) return
        // Page 1 replaces the rows and clears the no-more-data flag, so load-more works again
        // after an earlier last page.
        if (page == 1) {
            tryTasks.clear()
            findViewCached<SmartRefreshLayout>(R.id.srl_all).finishRefresh()
            findViewCached<SmartRefreshLayout>(R.id.srl_all).setNoMoreData(false)
        }
        // totalPage is a string parsed with toInt; with "3", page 2 allows more loading and page 3
        // marks no more data.
        if (page < makeMoneyTryBean.totalPage.toInt()) {
            findViewCached<SmartRefreshLayout>(R.id.srl_all).finishLoadMore(true)
        } else {
            findViewCached<SmartRefreshLayout>(R.id.srl_all).finishLoadMoreWithNoMoreData()
        }
        // Rows of the first two groups of aa are appended in that order.
        tryTasks.addAll(makeMoneyTryBean.aa[0])
        tryTasks.addAll(makeMoneyTryBean.aa[1])
        findViewCached<RecyclerView>(R.id.rv_common_list_layout).adapter?.notifyDataSetChanged()
    }

    override fun showTip(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        // With no tapped row the message is only shown as a toast.
        if (clickedPosition < 0) return
        // Move the clicked task to its next state: -1 -> 0 after taking it, 1 -> 2 after achieving it
        if (tryTasks[clickedPosition].finished == "-1") {
            tryTasks[clickedPosition].finished = "0"
        } else if (tryTasks[clickedPosition].finished == "1") {
            tryTasks[clickedPosition].finished = "2"
        }
        // The nullable lookup lets a message that arrives after the view is gone skip the refresh.
        findViewCached<RecyclerView?>(R.id.rv_common_list_layout)?.adapter?.notifyDataSetChanged()
    }

    override fun showToast(msg: String) {
        // Returns quietly when the view no longer exists.
        val srl = findViewCached<SmartRefreshLayout?>(R.id.srl_all) ?: return
        // The task requests fail here too, so only a running load-more steps the page back.
        if (srl.isLoading && page > 1) page--
        srl.finishLoadMore(false)
        srl.finishRefresh(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed hierarchy; emptying the cache makes the next
        // lookups search the new view.
        viewCache?.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10010 is the request code for the LoginActivity launches in initListener; any result
        // code triggers a reload.
        if (requestCode == 10010) {
            page = 1
            loadTryTasks()
        }
    }

    override fun initListener() {
        (findViewCached<RecyclerView>(R.id.rv_common_list_layout).adapter as BaseQuickAdapter<*, *>).setOnItemChildClickListener(OnItemChildClickListener { _, _, position ->
            if (tryTasks[position].finished == "-1") {
                // An empty or missing userId means logged out, so login opens and clickedPosition
                // stays unchanged.
                val isLogin = !TextUtils.isEmpty(AppApplication.userId)
                if (!isLogin) startActivityForResult(Intent(context, LoginActivity::class.java), 10010)
                if (isLogin) {
                    clickedPosition = position
                    // A new trial presenter for this fragment is created for every tap.
                    val trialPresenter = MakeMoneyTryPresenter2(this)
                    val username = AppApplication.username
                    val tid = tryTasks[position].tid
                    try {
                        // Request body carries username, appid and the task's tid; if building it
                        // throws JSONException, the trace is printed and no request is sent.
                        val json = JSONObject()
                        json.put("username", username)
                        json.put("appid", AppApplication.appId)
                        json.put("tid", tid)
                        Base64Http.postHttpNew("http://api.example/cdcloud/Task/getTrial", json.toString(),
                                Any::class.java, MakeMoneyTryCallback(trialPresenter))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            } else if (tryTasks[position].finished == "1") {
                val isLogin = !TextUtils.isEmpty(AppApplication.userId)
                if (!isLogin) startActivityForResult(Intent(context, LoginActivity::class.java), 10010)
                if (isLogin) {
                    clickedPosition = position
                    val trialPresenter = MakeMoneyTryPresenter2(this)
                    val username = AppApplication.username
                    val tid = tryTasks[position].tid
                    try {
                        val json = JSONObject()
                        json.put("username", username)
                        json.put("appid", AppApplication.appId)
                        json.put("tid", tid)
                        // Same body as the take request, sent to the finish endpoint for rows in
                        // state "1".
                        Base64Http.postHttpNew("http://api.example/cdcloud/Task/achieveTrial", json.toString(),
                                Any::class.java, MakeMoneyTryCallback(trialPresenter))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
        findViewCached<SmartRefreshLayout>(R.id.srl_all).setOnRefreshListener(OnRefreshListener {
            page = 1
            loadTryTasks()
        })
        findViewCached<SmartRefreshLayout>(R.id.srl_all).setOnLoadMoreListener(OnLoadMoreListener {
            // Raised before the request so the callback sees the new page; showToast undoes it on
            // failure.
            page++
            loadTryTasks()
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each time the fragment becomes visible, the list reloads from the first page.
        if (isVisibleToUser) {
            page = 1
            loadTryTasks()
        }
    }

    /**
     * Sends username, appid, the current page and a fixed type; the result goes to
     * MakeMoneyTryCallBack, a different class from the MakeMoneyTryCallback used for trial
     * actions.
     */
    fun loadTryTasks() {
        val username = AppApplication.username
        app.http.request.ApiRequest("/cdcloud/Task/Trial")
                .addParam("username", username)
                .addParam("appid", AppApplication.appId)
                .addParam("page", page.toString())
                .addParam("type", "an")
                .execute(MakeMoneyTryCallBack(presenter))
    }

    /**
     * Created on first lookup; maps view ids to views found in the current root view.
     */
    private var viewCache: HashMap<Int, View>? = null

    // Looks up views in the fragment's root view and caches them by id
    private fun <T : View?> BaseFragment.findViewCached(viewId: Int): T {
        val cache = viewCache ?: hashMapOf<Int, View>().also { viewCache = it }
        var v = cache[viewId]
        if (v != null) return v as T
        // On a cache miss it searches the root view; only non-null results are cached, so a
        // missing view is searched again next time and comes back as null.
        v = view?.findViewById<T>(viewId)
        if (v != null) {
            cache[viewId] = v
        }
        return v as T
    }
}
