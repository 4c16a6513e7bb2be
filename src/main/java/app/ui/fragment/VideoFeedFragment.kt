/*
 * Runs a swipeable video feed in which a single VideoView is moved into whichever page is
 * selected. initView asks the server for a play id; oidPresenter stores it and loads page 1. Each
 * showVideo appends to the list VideoAdapter shares, and later pages are fetched when the last
 * item is selected. The page-change callback moves the player, prefers a cached proxy URL for
 * preloaded clips, and runs or cancels PreloadManager tasks based on scroll state and direction.
 * Playback runs only while both isVideoTabVisible, set from an EventBus event, and isVisibleToUser
 * are true.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.VideoAdapter
import app.base.BaseFragment
import app.presenter.StringCallBack
import app.presenter.VideoCallback
import app.presenter.VideoOidPresenter
import app.presenter.VideoPresenter
import com.app.main.video.preload.PreloadManager
import app.ui.helper.VideoControlPanel
import app.view.InfoMessageView
import app.view.VideoView2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dueeeke.videoplayer.ijk.IjkPlayer
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory
import com.dueeeke.videoplayer.player.VideoView
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.EventVideoRecordUrlMsg
import com.elmefen.btbox.bean.EventVideoTabVisibleMsg
import com.elmefen.btbox.bean.VideoBean
import com.elmefen.btbox.view.dkvideo.TikTokView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.HashMap

/**
 * Fragment for displaying the video feed.
 *
 * Architecture:
 * - ViewPager2: Handles sliding between videos
 * - VideoView: DKPlayer video player, moved into the selected page
 * - PreloadManager: Manages preloading of upcoming videos for smooth transitions
 *
 * Key concepts:
 * - offscreenPageLimit = 1: Only keep adjacent pages in memory
 * - Pause preloading while scrolling, resume when stopped
 */
class VideoFeedFragment : BaseFragment(), VideoView2 {
    override fun getLayoutId(): Int {
        return R.layout.fragment_dk_video
    }

    /**
     * This is the RecyclerView inside ViewPager2, its first child. onPageSelected scans its
     * children to find the holder bound to the selected position.
     */
    private lateinit var recyclerView: RecyclerView

    override fun initView() {
        // Configure ViewPager2
        (getCachedView(R.id.vp2_dk_video) as ViewPager2).offscreenPageLimit = 1  // Limit offscreen pages
        (getCachedView(R.id.vp2_dk_video) as ViewPager2).adapter = VideoAdapter(videoData)
        (getCachedView(R.id.vp2_dk_video) as ViewPager2).overScrollMode = View.OVER_SCROLL_NEVER

        // A rebuilt view starts a new play id, so earlier pages are dropped.
        videoData.clear()
        // 获取内部RecyclerView
        recyclerView = (getCachedView(R.id.vp2_dk_video) as ViewPager2).getChildAt(0) as RecyclerView

        // Create the video player instance
        videoView = VideoView<IjkPlayer>(activity!!, null)
        // This single instance is reused for every page by moving it between item containers.
        videoView?.setLooping(true)
        videoView?.setPlayerFactory(IjkPlayerFactory.create())

        // Set the screen scale type
        videoView?.setScreenScaleType(5)

        // Set up custom video controller
        mController = VideoControlPanel(activity!!)
        videoView?.setVideoController(mController)

        // Initialize preload manager for smooth scrolling
        mPreloadManager = PreloadManager.getInstance(activity)

        // Request the play id from server
        val oidRequest = app.http.request.ApiRequest("/cdcloud/video/sgvofdeverytime")
        oidRequest.addParam("oid", "")
        // The reply goes to oidPresenter, which then requests the first video page.
        oidRequest.execute(StringCallBack(oidPresenter))
        // Applies the current visibility flags to the new player right away.
        updatePlayback()
    }

    /**
     * Set when the play id arrives and sent with every list request.
     */
    private var playId = ""

    private val oidPresenter: VideoOidPresenter = VideoOidPresenter(object : InfoMessageView {
        override fun showInfoMessage(oid: String) {
            // Got the play id, now request video list
            playId = oid
            // A new play id restarts paging at page 1.
            pageCode = 1
            requestVideoList()
        }

        override fun showToast(msg: String) {
        }
    })
    /**
     * Video list replies come back through showVideo.
     */
    private val listPresenter: VideoPresenter = VideoPresenter(this)

    override fun initListener() {
        // Page change listener for detecting scrolling
        (getCachedView(R.id.vp2_dk_video) as ViewPager2).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Holds the page index where the current drag began, or -1 before any drag. The
            // preload rules and onPageSelected's early return both compare against it.
            private var mCurPos = -1
            override fun onPageScrollStateChanged(state: Int) {
                // Called when page scroll state changes
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    mCurPos = (getCachedView(R.id.vp2_dk_video) as ViewPager2).currentItem
                }
                // 当页面完全稳定时触发预加载
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Once the pager settles, preloading is re-enabled and every task beyond the
                    // drag start in the scroll direction that has not yet been preloaded is run.
                    // For example, scrolling down from page 5 runs tasks at 6 and later.
                    mPreloadManager.canPreload = true
                    for ((_, task) in mPreloadManager.preloadTasks) {
                        if (if (isScrollingUp) task.position < mCurPos && !mPreloadManager.isPreloaded(task.url)
                            else task.position > mCurPos && !mPreloadManager.isPreloaded(task.url)
                        ) {
                            task.executeOn(mPreloadManager.executor)
                        }
                    }
                } else {
                    // 滑动时暂停预加载
                    mPreloadManager.canPreload = false
                    // While dragging or settling, tasks at or behind the drag start are cancelled.
                    // With mCurPos 5 and scrolling down, tasks at 5 and earlier stop.
                    for ((_, task) in mPreloadManager.preloadTasks) {
                        if (if (isScrollingUp) task.position >= mCurPos else task.position <= mCurPos) {
                            task.cancel()
                        }
                    }
                }
            }

            private var isScrollingUp = false

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                // During a drag the reported position is the upper page, so dragging from 5 toward
                // 4 reports 4 and sets isScrollingUp. Dragging toward 6 reports 5, which returns
                // here and leaves the flag as it was.
                if (position == mCurPos) {
                    return
                }
                isScrollingUp = position < mCurPos
            }

            override fun onPageSelected(position: Int) {
                // Reselecting the page the drag started from does nothing. Because mCurPos starts
                // at -1, the first page is still handled.
                if (position == mCurPos) {
                    return
                }
                // Reaching the last loaded item fetches the next page, which showVideo appends.
                if (position == videoData.size - 1) {
                    pageCode++
                    requestVideoList()
                }
                (getCachedView(R.id.vp2_dk_video) as ViewPager2).post {
                    // The scan is deferred with post and attaches the player only to the child
                    // whose holder layoutPosition matches the selection.
                    for (i in 0 until recyclerView.childCount) {
                        val itemView = recyclerView.getChildAt(i)
                        if (itemView.tag is BaseViewHolder) {
                            val helper = itemView.tag as BaseViewHolder
                            if (helper.layoutPosition == position) {
                                // The player is released and detached from its previous page
                                // before it is reused here.
                                videoView?.release()

                                (videoView?.parent as? FrameLayout)?.removeView(videoView)
                                val videoBean = videoData[position]
                                // 已预加载的视频使用缓存地址播放
                                var videoUrl = videoBean.video_url
                                // A pending preload for this URL is cancelled because the player
                                // now fetches it directly. A finished preload is played through
                                // the cache's proxy URL instead.
                                mPreloadManager.preloadTasks[videoUrl]?.cancel()
                                if (mPreloadManager.isPreloaded(videoUrl)) {
                                    videoUrl = mPreloadManager.cache.getProxyUrl(videoUrl)
                                }
                                videoView?.setUrl(videoUrl)  // Set next video
                                // Publishes the item's pic3 to EventBus subscribers.
                                EventBus.getDefault().post(EventVideoRecordUrlMsg(videoBean.pic3))
                                // The page's TikTokView becomes a control component of the shared
                                // controller.
                                mController.addControlComponent(
                                    helper.itemView.findViewById<TikTokView>(R.id.dk_item_video), true
                                )
                                helper.itemView.findViewById<FrameLayout>(R.id.ll_item_dk_video_play_container).also {
                                    it.addView(videoView, 0)  // Add to container
                                }
                                // Start playback when the video tab and this page are visible
                                if (isVideoTabVisible && isVisibleToUser) {
                                    videoView?.start()
                                }
                                break
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Keeps the first findViewById result for each id until onDestroyView or onLazyResume clears
     * the map, and returns null while there is no view.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) viewCache = hashMapOf()
        var cachedView = viewCache!![id]
        if (cachedView == null) {
            val rootView = view ?: return null
            cachedView = rootView.findViewById(id)
            viewCache!![id] = cachedView
        }
        return cachedView
    }


    override fun onDestroy() {
        super.onDestroy()
        //推出页面时清除预加载
        val iterator = mPreloadManager.preloadTasks.entries.iterator()
        // Each task is cancelled and then removed through the iterator, so the map can change
        // while it is walked.
        while (iterator.hasNext()) {
            iterator.next().value.cancel()
            iterator.remove()
        }
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }

    private var pageCode = 1
    private fun requestVideoList() {
        // The reply passes through VideoCallback to listPresenter and then to showVideo.
        val request = app.http.request.ApiRequest("/cdcloud/video/v_list")
        request.addParam("uid", AppApplication.userId)
        request.addParam("play_id", playId)
        request.addParam("pagecode", pageCode.toString())
        request.execute(VideoCallback(listPresenter))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player lives in this view's pages, so it is released along with the view.
        videoView?.release()
        viewCache?.clear()
    }

    override fun showToast(msg: String) {
    }

    /**
     * Shared with VideoAdapter, so additions here followed by notifyItemRangeInserted update the
     * pager.
     */
    private var videoData: ArrayList<VideoBean.DataDTO> = arrayListOf()

    override fun showVideo(videoBean: VideoBean) {
        val oldSize = videoData.size
        // Only the new range is announced: 10 existing items plus 5 new ones inserts positions 10
        // to 14. Data is still appended when the pager is gone.
        videoData.addAll(videoBean.data)
        val adapter = (getCachedView(R.id.vp2_dk_video) as ViewPager2).adapter
        if (adapter != null) {
            adapter.notifyItemRangeInserted(oldSize, videoBean.data.size)
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    private fun updatePlayback() {
        // A stopped player is started, and otherwise it is resumed. If either flag is false, the
        // player pauses.
        if (isVideoTabVisible && isVisibleToUser) {
            if (videoView?.isPlaying() == false) {
                videoView?.start()
            } else {
                videoView?.resume()
            }
        } else {
            videoView?.pause()
        }
    }

    private var isVisibleToUser = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Stores the hint and reapplies the playback rule.
        this.isVisibleToUser = isVisibleToUser
        updatePlayback()
    }

    override fun loadData() {

    }

    override fun onPause() {
        super.onPause()
        // Pauses only a player that is playing, and leaves resuming to updatePlayback.
        if (videoView?.isPlaying() == true) {
            videoView?.pause()  // Pause when fragment is not visible
        }
    }

    override fun onLazyResume() {
        // Drops cached references so the next lookups search the current view.
        viewCache?.clear()
    }

    private lateinit var mPreloadManager: PreloadManager
    private var videoView: VideoView<IjkPlayer>? = null  // DKPlayer的视频播放器
    private lateinit var mController: VideoControlPanel  // 自定义控制器

    /**
     * Changed only by the EventBus event, and false until one arrives.
     */
    private var isVideoTabVisible = false


    /**
     * Delivered while registered between onCreate and onDestroy, and reapplies the playback rule.
     */
    @Subscribe
    public fun onEventVideoTabVisible(eventVideoTabVisibleMsg: EventVideoTabVisibleMsg) {
        isVideoTabVisible = eventVideoTabVisibleMsg.isVideoTabVisible
        updatePlayback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, before the view exists, lets an early tab event still set
        // isVideoTabVisible.
        EventBus.getDefault().register(this)
    }
}
