/*
 * Shows a vertically paged video feed in which one shared player view is moved into whichever page
 * is selected, and it plays only while both this fragment and an outer tab are visible. Startup
 * asks VideoOidPresenter for an oid, and its callback restarts paging and requests videos, which
 * are appended to videoData and announced to the ViewPager2 adapter. Page callbacks pause or
 * resume PreloadManager while scrolling, call loadMore on the last item and post startPlay.
 * setUserVisibleHint and an EventBus tab event set the two visibility flags that updateVideoPlay
 * combines.
 */
package com.elmefen.btbox.ui.fragment

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dueeeke.videoplayer.ijk.IjkPlayer
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.DKVideoAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.EventVideoRecordUrlMsg
import com.elmefen.btbox.bean.EventVideoTabVisibleMsg
import com.elmefen.btbox.bean.VideoBean
import com.elmefen.btbox.mvp.persenter.VideoOidPresenter
import com.elmefen.btbox.mvp.persenter.VideoPresenter
import com.elmefen.btbox.mvp.view.VideoOidView
import com.elmefen.btbox.mvp.view.VideoView
import com.elmefen.btbox.view.dkvideo.PreloadManager
import com.elmefen.btbox.view.dkvideo.TikTokController
import com.elmefen.btbox.view.dkvideo.TikTokView
import com.elmefen.btbox.view.dkvideo.Utils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DKVideoFragment : BaseFragment(), VideoView {
    private var oid = ""
    /**
     * A received oid restarts paging at page 1 and fetches videos, while failures are ignored.
     */
    private var videoOidPresenter = VideoOidPresenter(object:VideoOidView{
        override fun onGetVideoOid(oid: String) {
            this@DKVideoFragment.oid = oid
            pageNum = 1
            getData()
        }

        override fun onFail(msg: String) {
        }

    })
    private var videoPresenter = VideoPresenter(this)
    /**
     * The same list object is handed to DKVideoAdapter, so rows appended here appear once
     * onGetVideo notifies the adapter.
     */
    var videoData = ArrayList<VideoBean.DataDTO>()
    private lateinit var recyclerView: RecyclerView
    /**
     * A single player instance serves every page, and startPlay detaches it and re-attaches it to
     * the selected item.
     */
    private var mVideoView: com.dueeeke.videoplayer.player.VideoView<IjkPlayer>? = null
    private lateinit var mController: TikTokController
    lateinit var mPreloadManager:PreloadManager
    private var pageNum = 1
    private var mCurPos = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }
    /**
     * mPreloadManager is assigned here and read by the page callbacks and onDestroy, so those rely
     * on initView having run first.
     */
    override fun initView() {
        initViewPager()
        initVideoView()
        mPreloadManager = PreloadManager.getInstance(activity as Context)
        // The first page load is driven by the oid callback, and updateVideoPlay applies any
        // visibility flags already received.
        videoOidPresenter.getVideoOid("")
        updateVideoPlay()
    }

    override fun initData() {
    }

    private fun initVideoView(){
        mVideoView = com.dueeeke.videoplayer.player.VideoView<IjkPlayer>(activity!!)
        mVideoView!!.setLooping(true)
        mVideoView!!.setPlayerFactory(IjkPlayerFactory.create())
        mVideoView!!.setScreenScaleType(5)

        mController = TikTokController(activity!!)
        mVideoView!!.setVideoController(mController)
    }
    /**
     * Requests page pageNum for the current user and oid, and the result arrives in onGetVideo.
     */
    private fun getData(){
        videoPresenter.getVideo(AppApplication.getUid(),oid,pageNum)
    }
    private fun initViewPager(){
        requireView().findViewById<ViewPager2>(R.id.vp2_dk_video).adapter = DKVideoAdapter(videoData)
        requireView().findViewById<ViewPager2>(R.id.vp2_dk_video).overScrollMode = ViewPager2.OVER_SCROLL_NEVER
        // ViewPager2 keeps its pages in an inner RecyclerView at child index 0
        val wrappedView = requireView().findViewById<ViewPager2>(R.id.vp2_dk_video).getChildAt(0)
        // startPlay scans the attached children of this RecyclerView to find the holder for a
        // position.
        recyclerView= wrappedView as RecyclerView
    }

    override fun setListener() {
        requireView().findViewById<ViewPager2>(R.id.vp2_dk_video).registerOnPageChangeCallback(object:
            ViewPager2.OnPageChangeCallback() {
            // True when the user scrolls back toward earlier items, relative to mCurItem, which is
            // captured when a drag begins.
            private var mIsReverseScroll = false
            private var mCurItem = -1
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // While scrolling forward from item 3, position stays 3 and the last direction is
                // kept, and scrolling back reports 2, which sets reverse to true.
                if (position == mCurItem) {
                    return
                }
                mIsReverseScroll = position < mCurItem
            }
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if(state == ViewPager2.SCROLL_STATE_DRAGGING){
                    mCurItem = requireView().findViewById<ViewPager2>(R.id.vp2_dk_video).currentItem
                }
                // Preloading is paused for every non-idle state (dragging or settling) and resumes
                // once the pager settles, using the start item and direction.
                if(state == ViewPager2.SCROLL_STATE_IDLE){
                    mPreloadManager.resumePreload(mCurItem, mIsReverseScroll)
                }else{
                    mPreloadManager.pausePreload(mCurItem, mIsReverseScroll)
                }
            }
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // A drag that snaps back to the page it started from is not replayed.
                if (position == mCurItem) {
                    return
                }
                // With 10 items loaded, selecting index 9 requests the next page before the user
                // reaches the end.
                if(position == videoData.size -1){
                    loadMore()
                }
                // Posting lets the newly selected page attach to the RecyclerView before startPlay
                // searches its children.
                requireView().findViewById<ViewPager2>(R.id.vp2_dk_video).post(Runnable {
                    startPlay(position)
                })

            }
        })

    }

    /**
     * Advances the page and fetches it, and onGetVideo appends the results.
     */
    fun loadMore(){
        pageNum++
        getData()
    }

    override fun onPause() {
        super.onPause()
        if(mVideoView != null && mVideoView!!.isPlaying){
            mVideoView!!.pause()
        }
    }
    /**
     * Finds the attached holder whose layoutPosition matches, using the BaseViewHolder stored in
     * each item view's tag, and does nothing if none is attached. It releases and detaches the
     * player, sets the URL from PreloadManager, posts the item's pic3, and attaches the item's
     * TikTokView and container.
     */
    fun startPlay(position:Int){
        for (i in 0 until recyclerView.childCount) {
            val itemView = recyclerView.getChildAt(i)
            val viewHolder = itemView.tag
            if (viewHolder is BaseViewHolder) {
                if (viewHolder.layoutPosition == position) {
                    mVideoView?.release()
                    Utils.removeViewFormParent(mVideoView)
                    val videoBean = videoData[position]
                    val playUrl: String = mPreloadManager.getPlayUrl(videoBean.video_url)
                    mVideoView?.setUrl(playUrl)
                    EventBus.getDefault().post(EventVideoRecordUrlMsg(videoBean.pic3))

                    mController.addControlComponent(
                        viewHolder.itemView
                            .findViewById<TikTokView>(R.id.dk_item_video), true
                    )
                    // Index 0 places the player beneath the container's other children.
                    viewHolder.itemView
                        .findViewById<FrameLayout>(R.id.ll_item_dk_video_play_container).addView(
                        mVideoView, 0
                    )
                    // If either flag is false, the URL stays set and playback waits for
                    // updateVideoPlay.
                    if(innerVisible && outerVisible){
                        mVideoView?.start()
                        mCurPos = position
                    }
                    break
                }
            }
        }
    }

    override fun onGetVideo(videoBean: VideoBean) {
        // With 10 existing rows and 5 new ones, rows 10 to 14 are reported as inserted.
        val oldCount = videoData.size
        videoData.addAll(videoBean.data)
        requireView().findViewById<ViewPager2>(R.id.vp2_dk_video).adapter?.notifyItemRangeInserted(oldCount,videoBean.data.size)
    }

    override fun onFail(msg: String) {
    }
    private var outerVisible = false
    private var innerVisible = false
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Records this fragment's own visibility, and the outer tab's visibility arrives through
        // onEventVideoTabVisible.
        innerVisible = isVisibleToUser
        updateVideoPlay()
    }
    /**
     * When both flags are true, it calls start if the player isn't playing and resume otherwise,
     * and any other combination pauses it.
     */
    private fun updateVideoPlay(){
        if(outerVisible && innerVisible){
            if(mVideoView != null){
                if(!mVideoView!!.isPlaying){
                    mVideoView!!.start()
                }else{
                    mVideoView!!.resume()
                }
            }
        }else{
            mVideoView?.pause()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dk_video
    }

    /**
     * Unregistering here matches the registration in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPreloadManager.removeAllPreloadTask()
        mVideoView?.release()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEventVideoTabVisible(eventVideoTabVisibleMsg: EventVideoTabVisibleMsg){
        outerVisible = eventVideoTabVisibleMsg.isVideoTabVisible
        updateVideoPlay()
    }

}
