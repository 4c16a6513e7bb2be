/*
 * Lists NewGameFirstBean entries loaded by NewGameFirstPresenter in a RecyclerView inside a
 * pull-to-refresh layout and a MultiStateView. initData and the refresh listener each request
 * data. onGetNewGameFirst and onFail both finish the refresh and set the view state. The adapter
 * is created once over newGameFirstData, which is afterwards only cleared and refilled.
 */
package com.elmefen.btbox.ui.fragment

import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.NewGameFirstListAdapter
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.NewGameFirstBean
import com.elmefen.btbox.mvp.persenter.NewGameFirstPresenter
import com.elmefen.btbox.mvp.view.NewGameFirstView

class NewGameFirstFragment : BaseFragment(), NewGameFirstView {
    override fun getLayoutId(): Int {
        return R.layout.fragment_new_game_frist

    }

    private var newGameFirstPresenter = NewGameFirstPresenter(this)
    private var newGameFirstData = ArrayList<NewGameFirstBean>()
    override fun initData() {
        getData()
    }

    /**
     * Called only from initData and the refresh listener; this fragment does not reload on resume.
     */
    private fun getData() {
        newGameFirstPresenter.getNewGameFirst()

    }

    override fun initView() {
        this@NewGameFirstFragment.requireView().findViewById<RecyclerView>(R.id.rv_new_game_first).layoutManager =
            LinearLayoutManager(activity)
        this@NewGameFirstFragment.requireView().findViewById<RecyclerView>(R.id.rv_new_game_first).adapter =
            NewGameFirstListAdapter(newGameFirstData)
    }

    override fun setListener() {
        this@NewGameFirstFragment.requireView().findViewById<SmartRefreshLayout>(R.id.srl_all)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    getData()
                }
            })
    }

    /**
     * requireView throws if no view exists, so this callback must arrive while the fragment's view
     * is alive; there is no view-null check here.
     */
    override fun onGetNewGameFirst(newGameFirstBeen: List<NewGameFirstBean>) {
        this@NewGameFirstFragment.requireView().findViewById<SmartRefreshLayout>(R.id.srl_all)
            .finishRefresh()
        // An empty result shows state 2 but still clears the list below, so old rows do not stay
        // behind the empty state.
        if (newGameFirstBeen.isEmpty()) {
            this@NewGameFirstFragment.requireView().findViewById<MultiStateView>(R.id.msv_all)
                .setViewState(2)
        } else {
            this@NewGameFirstFragment.requireView().findViewById<MultiStateView>(R.id.msv_all)
                .setViewState(0)
        }
        newGameFirstData.clear()
        newGameFirstData.addAll(newGameFirstBeen)
        this@NewGameFirstFragment.requireView().findViewById<RecyclerView>(R.id.rv_new_game_first).adapter?.notifyDataSetChanged()
    }

    /**
     * A failure leaves newGameFirstData as it was; only the toast, the stopped refresh and state 2
     * change.
     */
    override fun onFail(msg: String) {
        this@NewGameFirstFragment.requireView().findViewById<SmartRefreshLayout>(R.id.srl_all)
            .finishRefresh()
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        this@NewGameFirstFragment.requireView().findViewById<MultiStateView>(R.id.msv_all)
            .setViewState(2)
    }
}
