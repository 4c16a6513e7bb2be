/*
 * Shows the signed-in user's downloads, read from OkGo's download database, as a list, or shows a
 * placeholder scroll view when there are none. initView binds the adapter to the shared data list
 * and then loads it, and getData rebuilds that list in place on every resume, so the adapter
 * always reads the same ArrayList instance. Tapping an item's child view opens a popup anchored to
 * that view. The popup's confirm callback removes the download task and the row, and switches to
 * the placeholder when the last row is gone.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.MyPlayListAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.view.dialog.DelItemDialog

class MyPlayListFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_my_play_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Backing list handed to MyPlayListAdapter in initView; it is only mutated in place and never
     * reassigned, so the adapter keeps reading it.
     */
    private var data: ArrayList<Progress> = ArrayList()
    override fun initData() {
    }

    private fun getData() {

        // With no uid the list is left untouched and only the placeholder is shown.
        if (!TextUtils.isEmpty(AppApplication.uid)) {
            data.clear()
            val downloadManager = DownloadManager.getInstance()
            val all = downloadManager.all
            // Only records whose extra1 is non-null are kept; for example, three stored downloads
            // where one has a null extra1 give two rows.
            for (progress in all) {
                if (progress.extra1 != null) {
                    data.add(progress)
                }
            }
            if (data.isEmpty()) {
                this@MyPlayListFragment.requireView().findViewById<NestedScrollView>(R.id.nsv_my_play_list).visibility =
                    View.VISIBLE
                this@MyPlayListFragment.requireView()
                    .findViewById<RecyclerView>(R.id.rv_my_play_list).visibility = View.GONE
            } else {
                this@MyPlayListFragment.requireView().findViewById<NestedScrollView>(R.id.nsv_my_play_list).visibility =
                    View.GONE
                this@MyPlayListFragment.requireView()
                    .findViewById<RecyclerView>(R.id.rv_my_play_list).visibility = View.VISIBLE
                this@MyPlayListFragment.requireView()
                    .findViewById<RecyclerView>(R.id.rv_my_play_list).adapter?.notifyDataSetChanged()
            }
        } else {
            this@MyPlayListFragment.requireView().findViewById<NestedScrollView>(R.id.nsv_my_play_list).visibility =
                View.VISIBLE
            this@MyPlayListFragment.requireView().findViewById<RecyclerView>(R.id.rv_my_play_list).visibility =
                View.GONE
        }


    }

    override fun initView() {
        this@MyPlayListFragment.requireView().findViewById<RecyclerView>(R.id.rv_my_play_list).layoutManager =
            LinearLayoutManager(
                activity
            )
        // The adapter must be attached before getData runs, because getData notifies it after
        // refilling the list.
        this@MyPlayListFragment.requireView().findViewById<RecyclerView>(R.id.rv_my_play_list).adapter =
            MyPlayListAdapter(
                data
            )
        getData()

    }

    /**
     * The cast fails if the adapter is null or not a BaseQuickAdapter, so this relies on the
     * adapter set in initView.
     */
    override fun setListener() {
        (this@MyPlayListFragment.requireView()
            .findViewById<RecyclerView>(R.id.rv_my_play_list).adapter as BaseQuickAdapter<*, *>).setOnItemChildClickListener { adapter, view, position ->

            XPopup.Builder(this@MyPlayListFragment.context)
                .atView(view)
                .offsetX(-220)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom) //手动指定弹窗的位置
                .asCustom(
                    DelItemDialog(
                        activity!!
                    ) {
                        // The task is looked up by the row's tag before the row is removed, since
                        // position only indexes data correctly until removeAt shifts the later
                        // rows.
                        OkDownload.getInstance().getTask(data[position].tag).remove(true)
                        data.removeAt(position)
                        this@MyPlayListFragment.requireView()
                            .findViewById<RecyclerView>(R.id.rv_my_play_list).adapter?.notifyDataSetChanged()
                        // When the deleted row was the last one, the view switches to the
                        // placeholder in the same way getData does for an empty list.
                        if (data.isEmpty()) {
                            this@MyPlayListFragment.requireView()
                                .findViewById<NestedScrollView>(R.id.nsv_my_play_list).visibility =
                                View.VISIBLE
                            this@MyPlayListFragment.requireView()
                                .findViewById<RecyclerView>(R.id.rv_my_play_list).visibility =
                                View.GONE
                        }
                    }
                )
                .show()

        }
    }

    /**
     * Re-reading the download database on each resume picks up downloads added or removed while
     * the fragment was hidden.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }
}
