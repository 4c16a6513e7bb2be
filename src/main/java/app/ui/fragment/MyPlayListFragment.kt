/*
 * Lists the download records kept by OkGo's DownloadManager whose extra1 is set, and falls back to
 * a placeholder view when there are none or no user id. Loading runs on initView and on every
 * resume. Tapping a row child opens a DelItemDialog anchored to that view. Confirming it removes
 * the download task and the row from playList, which is the list the adapter shows.
 */
package app.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PlayListAdapter
import app.base.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.view.dialog.DelItemDialog
import kotlinx.android.synthetic.main.fragment_my_play_list.*

class MyPlayListFragment : BaseFragment() {
    // Shared with PlayListAdapter and refilled in place by loadPlayList.
    private val playList = mutableListOf<Progress>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_play_list
    }

    override fun initView() {
        rv_my_play_list.layoutManager = LinearLayoutManager(activity)
        rv_my_play_list.adapter = PlayListAdapter(playList)
        loadPlayList()
    }
    override fun onResume() {
        super.onResume()
        loadPlayList()

    }

    override fun initListener() {
        // The cast depends on initView having already set the PlayListAdapter.
        rv_my_play_list.adapter.also {
            it as BaseQuickAdapter<*, *>
            it.setOnItemChildClickListener { _, view, position ->
                getContext()
                // 创建弹框
                val popupInfo = PopupInfo()
                // The popup opens below the tapped view, offset -220 on x, with no shadow
                // background.
                popupInfo.navigationBarColor = ContextCompat.getColor(activity!!, R.color.black)
                popupInfo.atView = view
                popupInfo.offsetX = -220
                popupInfo.hasShadowBg = false
                popupInfo.popupPosition = PopupPosition.Bottom
                val popupView: BasePopupView = DelItemDialog(
                    activity!!,
                    object : DelItemDialog.ItemDelListener {
                        override fun onItemDel() {
                            // The task is looked up by the entry's tag and removed with true,
                            // which in OkDownload also deletes the downloaded file.
                            OkDownload.getInstance().getTask(playList[position].tag).remove(true)
                            // position was captured when the row was clicked and must still match
                            // playList here.
                            playList.removeAt(position)
                            rv_my_play_list.adapter?.notifyDataSetChanged()
                            // Once the last row is removed, the placeholder replaces the list.
                            if (playList.isEmpty()) {
                                nsv_my_play_list.visibility = View.VISIBLE
                                rv_my_play_list.visibility = View.GONE
                            }

                        }

                    }
                )
                popupView.popupInfo = popupInfo
                popupView.show()

            }

        }


    }

    override fun loadData() {
    }

    private fun loadPlayList() {
        // Without a user id, the list is neither cleared nor refilled, and only the placeholder is
        // shown.
        if (!TextUtils.isEmpty(AppApplication.userId)) {
            playList.clear()
            // Only download entries whose extra1 is non-null are listed. The list is cleared first
            // because this runs from both initView and onResume.
            val all = DownloadManager.getInstance().all
            all.forEach {
                if (it.extra1 != null) {
                    playList.add(it)
                }
            }
            if (playList.isNotEmpty()) {
                nsv_my_play_list.visibility = View.GONE
                rv_my_play_list.visibility = View.VISIBLE
                rv_my_play_list.adapter?.notifyDataSetChanged()
                // Returning early skips the placeholder branch below, which otherwise runs for an
                // empty result.
                return
            }
        }

        nsv_my_play_list.visibility = View.VISIBLE
        rv_my_play_list.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

}
