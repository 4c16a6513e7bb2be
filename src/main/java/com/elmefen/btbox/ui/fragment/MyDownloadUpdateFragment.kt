/*
 * Shows two lists filled by one presenter request: games with updates in a vertical list, and
 * suggested games in a four-column grid. `initView` binds each `RecyclerView` to an adapter built
 * over one of the two `ArrayList` fields. `initData` asks `MyDownloadPresenter` for data, and the
 * presenter answers through `onGetMyDownload`. That callback refills both lists in place and
 * notifies the adapters.
 */
package com.elmefen.btbox.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.MyDownloadUpdateAdapter
import com.elmefen.btbox.adapter.MyDownloadUpdateLikeAdapter
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.MyDownloadBean
import com.elmefen.btbox.mvp.persenter.MyDownloadPresenter
import com.elmefen.btbox.mvp.view.MyDownloadView
import kotlinx.android.synthetic.main.fragment_my_download_update.*

class MyDownloadUpdateFragment : BaseFragment(), MyDownloadView {
    private val myDownloadPresenter = MyDownloadPresenter(this)

    // Neither list is ever reassigned, because the adapters keep these exact instances and
    // `onGetMyDownload` only clears and refills them.
    private val myDownloadLikeData = ArrayList<MyDownloadBean.YourLikeDTO>()
    private val myDownloadUpdateData = ArrayList<MyDownloadBean.UpdateGamesDTO>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_my_download_update
    }

    override fun initData() {
        //获取我的下载数据
        myDownloadPresenter.getMyDownload()
    }

    override fun initView() {
        rv_my_download_update.layoutManager = LinearLayoutManager(activity)
        rv_my_download_update.adapter = MyDownloadUpdateAdapter(myDownloadUpdateData)
        //猜你喜欢
        rv_my_download_update_like.layoutManager = GridLayoutManager(activity, 4)
        rv_my_download_update_like.adapter = MyDownloadUpdateLikeAdapter(myDownloadLikeData)
    }

    override fun setListener() {
    }

    // Each response replaces the old rows instead of appending, so a repeated call does not
    // duplicate entries. The safe call on `adapter` skips the notification when no adapter is set.
    override fun onGetMyDownload(myDownloadBean: MyDownloadBean) {
        myDownloadLikeData.clear()
        myDownloadLikeData.addAll(myDownloadBean.your_like)
        rv_my_download_update_like.adapter?.notifyDataSetChanged()
        //更新游戏
        myDownloadUpdateData.clear()
        myDownloadUpdateData.addAll(myDownloadBean.update_games)
        rv_my_download_update.adapter?.notifyDataSetChanged()
    }

    override fun onFail(msg: String) {

    }


}
