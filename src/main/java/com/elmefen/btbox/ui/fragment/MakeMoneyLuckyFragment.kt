/*
 * Shows a prize grid and a scrolling list of winning users, each filled by its own presenter.
 * initData fires both requests, and the results come back through the LuckyListView and
 * LuckyUserListView callbacks. Those callbacks refill the same lists the adapters were given and
 * then notify them. A failure of either request lands in the single onFail toast.
 */
package com.elmefen.btbox.ui.fragment

import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.LuckyListAdapter
import com.elmefen.btbox.adapter.LuckyLuckyAdapter
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.LuckyLuckBean
import com.elmefen.btbox.bean.LuckyUserListBean
import com.elmefen.btbox.mvp.persenter.LuckyListPresenter
import com.elmefen.btbox.mvp.persenter.LuckyUserListPresenter
import com.elmefen.btbox.mvp.view.LuckyListView
import com.elmefen.btbox.mvp.view.LuckyUserListView

import kotlinx.android.synthetic.main.fragment_make_money_lucky.*

class MakeMoneyLuckyFragment : BaseFragment(),LuckyListView ,LuckyUserListView{

    // Both presenters receive this fragment as their view at construction, so they exist before
    // any layout is inflated.
    private var luckyListPresenter = LuckyListPresenter(this)
    private var luckyUserListPresenter = LuckyUserListPresenter(this)
    // Shared by reference with LuckyLuckyAdapter, so it must be edited in place, not replaced, for
    // the grid to see changes.
    var data = ArrayList<LuckyLuckBean.PrizeDTO>()
    private var luckyUserData = ArrayList<LuckyUserListBean>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_make_money_lucky
    }

    override fun initData() {
        // 抽奖列表
        luckyListPresenter.getLuckyList()

        // 中奖用户列表
        luckyUserListPresenter.getLuckyUserList()
    }

    override fun initView() {
        rv_lucky_lucky.layoutManager = GridLayoutManager(activity,3)
        rv_lucky_lucky.adapter = LuckyLuckyAdapter(data)

        rv_lucky_prize.layoutManager = LinearLayoutManager(activity)
        rv_lucky_prize.adapter = LuckyListAdapter(activity,luckyUserData)


    }

    override fun setListener() {
    }

    override fun onGetLuckyList(luckyLuckBean: LuckyLuckBean) {
        // The gold value is shown even when the prize list is empty; only a non-empty list
        // replaces the grid contents.
        tv_make_money_lucky_price.text=luckyLuckBean.gold

        if (luckyLuckBean.prize.isNotEmpty()){
            data.clear()
            data.addAll(luckyLuckBean.prize)
            // An extra PrizeDTO built from "-1000" goes in at index 4, which in the 3-column grid
            // is the middle cell of the first nine (row 2, column 2). add(4, ...) needs at least
            // four prizes already in the list, or it throws IndexOutOfBoundsException.
            data.add(4,LuckyLuckBean.PrizeDTO("-1000"))
            rv_lucky_lucky.adapter?.notifyDataSetChanged()
        }
    }

    override fun onFail(msg: String) {
        Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show()
    }

    // Each call replaces the whole winner list instead of appending to it, then starts the scroll
    // again.
    override fun onGetLuckyUserList(luckyUserListBeen: List<LuckyUserListBean>) {
        luckyUserData.clear()
        luckyUserData.addAll(luckyUserListBeen)
        rv_lucky_prize.adapter?.notifyDataSetChanged()

        // 启动滚动
        rv_lucky_prize.start()

    }

}
