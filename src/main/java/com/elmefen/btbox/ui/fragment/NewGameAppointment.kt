/*
 * Shows new-game appointment entries fetched through NewGameAppointmentPresenter, which reports
 * back through onGetNewGameAppointment or onFail. A fetch starts from initData, from every
 * onResume and from the pull-to-refresh listener. Each callback stops the refresh animation and
 * picks a MultiStateView state. Results replace the contents of the single list the adapter was
 * built with, and then the adapter is notified.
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
import com.elmefen.btbox.adapter.NewGameAppointmentListAdapter
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.NewGameAppointmentBean
import com.elmefen.btbox.mvp.persenter.NewGameAppointmentPresenter
import com.elmefen.btbox.mvp.view.NewGameAppointmentView

class NewGameAppointment : BaseFragment(), NewGameAppointmentView {
    override fun getLayoutId(): Int {
        return R.layout.fragment_new_game_appointment

    }

    /**
     * The presenter holds this fragment as its view and reports results through the
     * NewGameAppointmentView methods.
     */
    private var newGameAppointmentPresenter = NewGameAppointmentPresenter(this)
    private var newGameAppointmentData = ArrayList<NewGameAppointmentBean>()
    override fun initData() {
        getData()
    }

    private fun getData() {
        newGameAppointmentPresenter.getNewGameAppointment()

    }

    override fun initView() {
        this@NewGameAppointment.requireView().findViewById<RecyclerView>(R.id.rv_new_game_appointment_list).layoutManager =
            LinearLayoutManager(activity)
        this@NewGameAppointment.requireView().findViewById<RecyclerView>(R.id.rv_new_game_appointment_list).adapter =
            NewGameAppointmentListAdapter(newGameAppointmentData)
    }

    override fun setListener() {
        this@NewGameAppointment.requireView().findViewById<SmartRefreshLayout>(R.id.srl_all)
            .setOnRefreshListener(object : OnRefreshListener{
                override fun onRefresh(it: RefreshLayout) {
                    getData()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun onGetNewGameAppointment(newGameAppointmentBeen: List<NewGameAppointmentBean>) {
        // The result can arrive after the view is destroyed; returning here keeps the requireView
        // calls below from throwing.
        if (view == null) return
        this@NewGameAppointment.requireView().findViewById<SmartRefreshLayout>(R.id.srl_all)
            .finishRefresh()
        // State 2 is used for an empty result and also for a failure; state 0 is used when there
        // is at least one entry.
        if (newGameAppointmentBeen.isEmpty()) {
            this@NewGameAppointment.requireView().findViewById<MultiStateView>(R.id.msv_all)
                .setViewState(2)
        } else {
            this@NewGameAppointment.requireView().findViewById<MultiStateView>(R.id.msv_all)
                .setViewState(0)
        }
        // Clearing before addAll replaces rather than appends, so a refresh that returns 3 entries
        // leaves exactly 3 rows.
        newGameAppointmentData.clear()
        newGameAppointmentData.addAll(newGameAppointmentBeen)
        this@NewGameAppointment.requireView().findViewById<RecyclerView>(R.id.rv_new_game_appointment_list).adapter?.notifyDataSetChanged()
    }

    override fun onFail(msg: String) {
        if (view == null) return
        // The toast runs after the view check, so a failure reported after the view is gone is
        // dropped silently.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        this@NewGameAppointment.requireView().findViewById<SmartRefreshLayout>(R.id.srl_all)
            .finishRefresh()
        this@NewGameAppointment.requireView().findViewById<MultiStateView>(R.id.msv_all)
            .setViewState(2)
    }
}
