package com.elmefen.btbox.ui.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.AccountRecycleAdapter
import app.base.BaseActivity
import app.presenter.AccountListCallBack
import app.presenter.AccountRecyclePresenter
import app.view.AccountRecycleView
import app.http.HttpConfig
import app.http.RequestHelper
import com.chad.library.adapter.base.BaseQuickAdapter

import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.AccountRecycleBean

import kotlinx.android.synthetic.main.activity_account_recycle.*

/**
 * 小号回收
 */
class AccountRecycleActivity : BaseActivity(), AccountRecycleView {
    val presenter = AccountRecyclePresenter(this)
    // The adapter holds this list, so it is refilled in place rather than replaced.
    val recordList = ArrayList<AccountRecycleBean>()
    override fun getLayoutId(): Int
        = R.layout.activity_account_recycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        tv_title.setText("小号回收")
        tv_right.setText("记录")
        tv_right.visibility = View.VISIBLE
        rv_account_recycle.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_account_recycle.adapter = AccountRecycleAdapter(recordList)
        // The header is inflated without a parent, so layout_* attributes on its root are not
        // applied.
        val headView = layoutInflater.inflate(R.layout.head_account_recycle, null)
        (rv_account_recycle.adapter as BaseQuickAdapter<*, *>)
                .addHeaderView(headView)
    }

    override fun initListener() {
        // Index 0 closes this screen and index 1 opens the record list, as handled in
        // ButtonClickListener.
        iv_back.setOnClickListener(AccountRecycleButtonClickListener(0, this@AccountRecycleActivity))
        tv_right.setOnClickListener(AccountRecycleButtonClickListener(1, this@AccountRecycleActivity))
    }

    override fun initData() {
        val uid = AppApplication.userId
        val context = HttpConfig.context
        // The account list is requested for the current user, and the response goes to
        // AccountListCallBack with this presenter.
        RequestHelper.requestWithParam("/cdcloud/OfficialTrans/gamelists", "uid", uid)
            .execute(AccountListCallBack(presenter))
    }

    // Presenter messages are not shown on this screen.
    override fun showToast(message: String) {}
    override fun showAccountRecycle(list: List<AccountRecycleBean>) {
        // The new list replaces the old one, so loading again does not duplicate rows.
        recordList.clear()
        recordList.addAll(list)
        rv_account_recycle.adapter?.notifyDataSetChanged()
    }
}
