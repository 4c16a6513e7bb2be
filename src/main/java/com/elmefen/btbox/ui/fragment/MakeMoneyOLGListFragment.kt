/*
 * Shows the full OLG list from OlgPresenter in a single unpaged RecyclerView. A request goes out
 * on each resume and each time the fragment becomes visible. onGetOlg clears the shared data list
 * before refilling it, so a second response replaces the first instead of adding to it. A failure
 * only shows a toast and leaves the current rows in place.
 */
package com.elmefen.btbox.ui.fragment

import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.MakeMoneyOlgListAdapter
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.OlgBean
import com.elmefen.btbox.mvp.persenter.OlgPresenter
import com.elmefen.btbox.mvp.view.OlgView
import kotlinx.android.synthetic.main.fragment_make_money_olg_list.*

class MakeMoneyOLGListFragment : BaseFragment(), OlgView {

    private val olgPresenter = OlgPresenter(this)
    // Handed to the adapter by reference in initView, so it is refilled in place and never
    // reassigned.
    private val data: ArrayList<OlgBean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_make_money_olg_list
    }

    override fun initView() {
        rv_make_money_olg_list.layoutManager = LinearLayoutManager(activity)
        rv_make_money_olg_list.adapter = MakeMoneyOlgListAdapter(data)
    }

    override fun initData() {
    }

    override fun setListener() {}

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            getData()
        }
    }


    private fun getData() {
        olgPresenter.getOlg()
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun onGetOlg(olgBeen: List<OlgBean>) {
        data.clear()
        data.addAll(olgBeen)
        rv_make_money_olg_list.adapter?.notifyDataSetChanged()
    }

    override fun onFail(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }
}
