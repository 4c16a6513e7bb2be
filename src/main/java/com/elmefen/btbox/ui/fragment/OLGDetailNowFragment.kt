/*
 * Shows the list part of an OLG detail for the id passed as "pid", loaded from
 * OlgDetailNowPresenter. Reloads come from initData, each onResume, becoming visible to the user,
 * and an EventOlgBuySuccessMsg posted on the default EventBus, so several requests can be in
 * flight at once. Results refill the list that the adapter was built over in initView.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.OLGDetailNowAdapter
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.EventOlgBuySuccessMsg
import com.elmefen.btbox.bean.OlgDetailNowBean
import com.elmefen.btbox.mvp.persenter.OlgDetailNowPresenter
import com.elmefen.btbox.mvp.view.OlgDetailNowView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class OLGDetailNowFragment : BaseFragment(), OlgDetailNowView {
    private var olgDetailNowPresenter = OlgDetailNowPresenter(this)
    override fun getLayoutId(): Int {
        return R.layout.fragment_olg_detail_now
    }

    private var data = ArrayList<OlgDetailNowBean.ListDTO>()
    private var id_2 = ""
    /**
     * Never changed in this class, so every request asks for page 1.
     */
    private var pageNum = 1
    override fun onCreate(savedInstanceState: Bundle?) {

        // Without arguments the safe call yields null and toString turns it into the string
        // "null"; getInstance always sets "pid".
        id_2 = arguments?.getString("pid", "").toString()
        super.onCreate(savedInstanceState)
        // Registration lasts the fragment's whole lifetime, paired with unregister in onDestroy,
        // so purchase events trigger a reload even while the view is gone.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Failures are ignored; the list keeps whatever it last held.
     */
    override fun onFail(msg: String) {
    }

    override fun setListener() {
    }

    override fun initData() {
        getData()
    }

    private fun getData() {
        olgDetailNowPresenter.getOlgDetailNow(id_2, pageNum)
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            getData()
        }
    }

    override fun initView() {
        this@OLGDetailNowFragment.requireView().findViewById<RecyclerView>(R.id.rv_olg_detail_now).layoutManager =
            LinearLayoutManager(activity)
        this@OLGDetailNowFragment.requireView().findViewById<RecyclerView>(R.id.rv_olg_detail_now).adapter =
            OLGDetailNowAdapter(data)
    }

    /**
     * The list is refilled before the view check, so the data stays current even when there is no
     * RecyclerView to notify.
     */
    override fun onGetOlgDetailNow(olgDetailNowBean: OlgDetailNowBean) {
        data.clear()
        data.addAll(olgDetailNowBean.list)
        if (this@OLGDetailNowFragment.view
                ?.findViewById<RecyclerView>(R.id.rv_olg_detail_now) == null
        ) {
            return
        }
        this@OLGDetailNowFragment.view
            ?.findViewById<RecyclerView>(R.id.rv_olg_detail_now)?.adapter?.notifyDataSetChanged()
    }

    companion object {

        /**
         * Builds the fragment with the id stored under "pid", which onCreate reads back into id_2.
         */
        fun getInstance(pid: String): OLGDetailNowFragment {
            val fragment = OLGDetailNowFragment()
            val bundle = Bundle()
            bundle.putString("pid", pid)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A purchase success reloads the page, so the new purchase shows in the list.
     */
    @Subscribe
    fun onOlgBuySuccess(eventOlgBuySuccessMsg: EventOlgBuySuccessMsg) {
        getData()
    }
}
