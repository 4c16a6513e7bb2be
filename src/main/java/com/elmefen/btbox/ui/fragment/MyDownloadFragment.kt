/*
 * Shows the user's downloads above a four-column grid from a second source. On every onResume the
 * download list is rebuilt from OkGo's DownloadManager records, keeping only those whose extra1 is
 * set and sorting them by date. The grid is filled once, when MyDownloadPresenter answers the
 * request made in initData through onGetMyDownload.
 */
package com.elmefen.btbox.ui.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.MyDownloadAdapter
import com.elmefen.btbox.adapter.MyDownloadUpdateLikeAdapter
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.MyDownloadBean
import com.elmefen.btbox.mvp.persenter.MyDownloadPresenter
import com.elmefen.btbox.mvp.view.MyDownloadView
import java.util.Collections
import java.util.Comparator

/**
 * 我的下载
 */
class MyDownloadFragment : BaseFragment(), MyDownloadView {

    private var myDownloadPresenter = MyDownloadPresenter(this)
    private val myDownloadData: ArrayList<Progress> = ArrayList()
    private val myDownloadLikeData: ArrayList<MyDownloadBean.YourLikeDTO> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_download
    }

    override fun initData() {
        // Only the grid data is fetched here. The download list comes from local records in
        // onResume.
        myDownloadPresenter.getMyDownload()
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_my_download).layoutManager = LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.rv_my_download).adapter = MyDownloadAdapter(myDownloadData)
        requireView().findViewById<RecyclerView>(R.id.rv_my_download_like).layoutManager = GridLayoutManager(requireActivity(), 4)
        requireView().findViewById<RecyclerView>(R.id.rv_my_download_like).adapter = MyDownloadUpdateLikeAdapter(myDownloadLikeData)
    }

    override fun setListener() {}

    override fun onResume() {
        super.onResume()
        // Clearing first makes each resume rebuild the list from the current records instead of
        // adding to the previous ones.
        myDownloadData.clear()
        for (progress in DownloadManager.getInstance().all) {
            // Records with a null extra1 are left out of the list.
            if (progress.extra1 != null) {
                myDownloadData.add(progress)
            }
        }
        if (myDownloadData.isEmpty()) {
            // When no record qualifies, the list is hidden and the adapter is not notified. A
            // later resume that finds records shows the list again and redraws it.
            requireView().findViewById<RecyclerView>(R.id.rv_my_download).visibility = View.GONE
        } else {
            requireView().findViewById<RecyclerView>(R.id.rv_my_download).visibility = View.VISIBLE
            // The comparator returns 1 when o1 is later, so older dates come first. For example,
            // dates 200, 100 and 300 sort to 100, 200, 300.
            Collections.sort(myDownloadData, object : Comparator<Progress> {
                override fun compare(o1: Progress, o2: Progress): Int {
                    //注意 升序的顺序
                    if (o1.date > o2.date) {
                        return 1
                    } else if (o1.date < o2.date) {
                        return -1
                    } else {
                        return 0;
                    }
                }
            })
            requireView().findViewById<RecyclerView>(R.id.rv_my_download).adapter?.notifyDataSetChanged();
        }
    }

    override fun onGetMyDownload(myDownloadBean: MyDownloadBean) {
        // The grid contents are replaced wholesale with your_like from the reply.
        myDownloadLikeData.clear()
        myDownloadLikeData.addAll(myDownloadBean.your_like)
        requireView().findViewById<RecyclerView>(R.id.rv_my_download_like).adapter?.notifyDataSetChanged()
    }

    /**
     * A failed fetch leaves the grid as it was, which is empty if it never loaded.
     */
    override fun onFail(msg: String) {}
}
