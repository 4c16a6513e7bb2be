/*
 * Shows a paged list of the user's video records over a blurred background. The background image
 * URL arrives as an EventBus event. Refresh and load-more move `pageNum` just as `getData` and
 * `onGetVideoRecord` expect, and `onFail` undoes a load-more increment. Each time the fragment
 * becomes visible to the user, it reloads page 1 and scrolls to the top. It subscribes to EventBus
 * in `onCreate` and unsubscribes in `onDestroy`, so events are received for the whole fragment
 * lifetime, not just while its view exists.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.VideoRecordAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.EventVideoRecordUrlMsg
import com.elmefen.btbox.bean.VideoRecordBean
import com.elmefen.btbox.mvp.persenter.VideoRecordPresenter
import com.elmefen.btbox.mvp.view.VideoRecordView
import com.elmefen.btbox.utils.GlideUtils

import eightbitlab.com.blurview.RenderScriptBlur

import kotlinx.android.synthetic.main.fragment_video_record.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VideoRecordFragment : BaseFragment(), VideoRecordView {
    private var videoRecordPresenter: VideoRecordPresenter = VideoRecordPresenter(this)
    private var videoRecordData = ArrayList<VideoRecordBean.ListDTO>()
    private var pageNum = 1
    override fun getLayoutId(): Int {
        return R.layout.fragment_video_record
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    override fun initData() {
        getData()
    }
    override fun initView() {
        rv_video_record!!.layoutManager = LinearLayoutManager(activity)
        // The adapter shares `videoRecordData`, so mutating the list and then calling
        // `notifyDataSetChanged` refreshes the rows.
        rv_video_record!!.adapter = VideoRecordAdapter(videoRecordData)
        val windowBackground = activity!!.window.decorView.background
        // The blur view blurs what is drawn inside `rl_video_record_root` at radius 25. The window
        // background is used to clear each frame before blurring.
        bv_video_record!!.setupWith(rl_video_record_root)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(context))
            .setBlurRadius(25f)
            .setHasFixedTransformationMatrix(true)
    }
    override fun setListener() {
        srl_all!!.setOnRefreshListener { refreshLayout: RefreshLayout? ->
            pageNum = 1
            getData()
        }
        srl_all!!.setOnLoadMoreListener { refreshLayout: RefreshLayout? ->
            pageNum++
            getData()
        }
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each time the fragment becomes visible, it reloads from page 1. The existing rows stay
        // until the response clears them.
        if (isVisibleToUser) {
            pageNum = 1
            getData()
            // The synthetic view reference is null if this runs before the view exists. `post`
            // defers the scroll until the list has been laid out.
            if (rv_video_record != null) {
                rv_video_record.post { rv_video_record.scrollToPosition(0) }
            }
        }
    }
    private fun getData() {
        videoRecordPresenter.getVideoRecord(AppApplication.uid, pageNum)
    }
    /**
     * EventBus's default thread mode calls this method on whichever thread posted the event.
     */
    @Subscribe
    fun onVideoRecordUrlEvent(videoRecordUrlMsg: EventVideoRecordUrlMsg) {
        // With no activity, the fragment is detached, so no image load is started.
        if (activity != null) {
            GlideUtils.loadImageViewOnDefaultImg(
                activity,
                videoRecordUrlMsg.url,
                iv_video_record,
                R.mipmap.default_img
            )
        }
    }
    override fun onGetVideoRecord(videoRecordBean: VideoRecordBean) {
        // A page-1 response replaces the list and re-enables load-more. Unlike the trade list, no
        // empty state is set here.
        if (pageNum == 1) {
            videoRecordData.clear()
            srl_all!!.finishRefresh()
            srl_all!!.resetNoMoreData()
        }
        // For example, with `total_page` = 2, page 1 allows more loading and page 2 finishes with
        // no more data.
        if (pageNum < videoRecordBean.total_page) {
            srl_all!!.finishLoadMore()
        } else {
            srl_all!!.finishLoadMoreWithNoMoreData()
        }
        videoRecordData.addAll(videoRecordBean.list)
        if (rv_video_record.adapter != null) {
            rv_video_record!!.adapter!!.notifyDataSetChanged()
        }
    }
    override fun onFail(msg: String) {
        srl_all!!.finishRefresh()
        srl_all!!.finishLoadMore()
        // Only a page past 1 is rolled back. A refresh has already set `pageNum` to 1, so it is
        // never decremented below that.
        if (pageNum > 1) pageNum--
    }
}
