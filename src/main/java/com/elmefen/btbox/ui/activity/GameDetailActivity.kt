/*
 * Shows the detail screen for one game, keyed by the gid extra: header info, screenshots, coupons,
 * a trailer video, five tabbed fragments and a download button whose label follows an OkDownload
 * task stored under that same gid. onCreate reads the extras and builds the fragments, and
 * initView wires the lists, the pager and the video player. Each onResume restores the button from
 * any existing task and asks the presenters for detail and coupon data, which come back through
 * the show callbacks of the implemented view interfaces. Download state then flows through
 * showDownloadUrl, DetailDownloadListener and startDownload, which reads the current button label
 * to choose between pausing, opening and starting.
 */
package com.elmefen.btbox.ui.activity

import com.tbruyelle.rxpermissions2.RxPermissions
import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import app.base.BaseActivity
import app.adapter.GameDetailCouponAdapter
import app.adapter.GameDetailPicAdapter
import app.image.ImageLoader
import app.presenter.FavoritePresenter
import app.presenter.GameDetailDiscountPresenter
import app.presenter.GameDetailPresenter
import app.presenter.GameDownloadUrlPresenter
import app.presenter.SpecialCardInfoPresenter
import app.ui.download.GameDetailDownloadConsumer
import app.ui.download.GameDetailStatusConsumer
import app.ui.fragment.GameCommentFragment
import app.ui.fragment.GameDetailInfoFragment
import app.ui.fragment.GameDetailOpenServerFragment
import app.ui.fragment.GameTradeFragment
import app.ui.fragment.GameWelfareFragment
import app.ui.helper.video.VideoEventListener
import app.ui.helper.video.VideoPrepareView
import app.ui.helper.video.VideoStatusView
import app.view.DownloadUrlView
import app.view.GameDetailView
import app.view.GameDiscountView
import app.view.SpecialCardInfoView
import app.view.ToastView

import com.dueeeke.videocontroller.StandardVideoController
import com.dueeeke.videocontroller.component.CompleteView
import com.dueeeke.videocontroller.component.ErrorView
import com.dueeeke.videocontroller.component.GestureView
import com.dueeeke.videoplayer.ijk.IjkPlayer
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory
import com.dueeeke.videoplayer.player.VideoViewManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dueeeke.videoplayer.player.VideoView
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.lxj.xpopup.core.BasePopupView
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.ApkModel
import com.elmefen.btbox.bean.GameDetailBean
import com.elmefen.btbox.bean.GameDetailDiscountBean
import com.elmefen.btbox.bean.GameDownloadUrlBean
import com.elmefen.btbox.bean.ShareBean
import com.elmefen.btbox.bean.SpecialCardInfoBean
import com.elmefen.btbox.view.dialog.ShareBottomDialog
import com.lzy.okgo.model.Progress
import com.lzy.okgo.request.GetRequest
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener

import kotlin.jvm.internal.Ref

import java.io.File
import java.text.SimpleDateFormat
import app.util.ApkInstaller

class GameDetailActivity : BaseActivity(), GameDetailView, DownloadUrlView, GameDiscountView, ToastView, SpecialCardInfoView {

    /**
     * These three are created in initView and used by onResume, onPause, onBackPressed and
     * showGameDetail, so any of those running before initView would throw on the uninitialized
     * lateinit.
     */
    lateinit var videoView: VideoView<IjkPlayer>
    lateinit var prepareView: VideoPrepareView
    lateinit var controller: StandardVideoController
    /**
     * Within this class both flags are changed only by the app bar offset listener in
     * initListener.
     */
    var needsResume = false
    /**
     * Read-only alias of downloadingDialog; showDownloadUrl and showToast dismiss it when it is
     * set.
     */
    val popupView: BasePopupView? get() = downloadingDialog
    var isVideoRestartable = true
    /**
     * Null until the first showGameDetail. Readers use safe calls, so a tap before loading sees
     * null fields: share gets null title and image, report does nothing, and download skips the
     * reminder branches.
     */
    @JvmField var gameDetail: GameDetailBean? = null

    /**
     * The downloading popup, built on the first download tap and shown again on later ones.
     */
    @JvmField var downloadingDialog: com.lxj.xpopup.core.BasePopupView? = null
    /**
     * Each presenter is given this activity as its view, so its results arrive through the
     * matching override here.
     */
    var detailPresenter = GameDetailPresenter(this)
    @JvmField var infoPresenter = GameDownloadUrlPresenter(this)
    var couponPresenter = GameDetailDiscountPresenter(this)
    var collectPresenter = FavoritePresenter(this)
    /**
     * Kept as a mutable array because showGameDetail overwrites index 3 with the comment count,
     * for example 12 comments gives "社区(12)". Its order must match the fragment order built in
     * onCreate.
     */
    val tabTitles = arrayOf("详情", "福利", "开服", "社区", "交易")
    /**
     * Filled once in onCreate in tab order; TabPagerAdapter.getItem returns entries by position.
     */
    val fragments = ArrayList<Fragment>()
    /**
     * Besides identifying the game for every request, gid is the OkDownload task tag and the
     * listener tag, so one game has at most one task here.
     */
    @JvmField var gid = ""
    var from = ""
    /**
     * updateTime is expected to be a count of seconds as text; showGameDetail multiplies it by
     * 1000 and formats it as MM-dd, and appends time unchanged. Both matter only when from is "1".
     */
    @JvmField var updateTime = ""
    @JvmField var time = ""
    /**
     * These lists are the same instances handed to the adapters in initView, so callbacks replace
     * their contents in place and then notify instead of creating new lists.
     */
    val photos = ArrayList<GameDetailBean.PhotoDTO>()
    val coupons = ArrayList<GameDetailDiscountBean>()
    override fun getLayoutId(): Int {
        return R.layout.activity_game_detail_new
    }

    override fun initData() {

    }

    /**
     * An empty result only hides the row and leaves the previous coupons in the list; a non-empty
     * one replaces them all and refreshes the adapter.
     */
    override fun showGameDiscounts(gameDetailDiscountBeen: List<GameDetailDiscountBean>) {
        if (gameDetailDiscountBeen.isEmpty()) {
            findViewById<RecyclerView>(R.id.rv_game_detail_coupon).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.rv_game_detail_coupon).visibility = View.VISIBLE
            coupons.clear()
            coupons.addAll(gameDetailDiscountBeen)
            findViewById<RecyclerView>(R.id.rv_game_detail_coupon).adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The download button is made clickable again and the popup is dismissed before any branch
     * runs, so every outcome leaves the button usable for another try.
     */
    override fun showDownloadUrl(gameDownloadUrlBean: GameDownloadUrlBean) {
        findViewById<RelativeLayout>(R.id.layout_download).isClickable = true
        if (popupView != null) {
            popupView!!.dismiss()
        }
        // When a parses to a negative number, b is shown as a long toast and no task is created.
        if (gameDownloadUrlBean.a!!.toInt() < 0) {
            Toast.makeText(this, gameDownloadUrlBean.b, Toast.LENGTH_LONG).show()
        } else if (gameDownloadUrlBean.c != null && gameDownloadUrlBean.c!!.startsWith("http")) {
            // This ApkModel becomes the task's extra1; onResume and DetailDownloadListener cast it
            // back to read packageName, and onResume treats a task without it as not downloaded.
            val gameDownloadTag = ApkModel()
            gameDownloadTag.id = gid
            gameDownloadTag.name = gameDetail?.gamename
            gameDownloadTag.iconUrl = gameDetail?.pic1
            gameDownloadTag.packageName = gameDetail?.apkname
            gameDownloadTag.url = gameDownloadUrlBean.c
            gameDownloadTag.gameSize = gameDetail?.gamesize
            gameDownloadTag.downloadNum = gameDetail?.downloadnum
            gameDownloadTag.gameType = gameDetail?.gametype
            val request = GetRequest<File>(gameDownloadUrlBean.c)
            // The task is requested under gid, so a later tap for the same game addresses the same
            // task. It is saved before the listener is registered and start is called.
            val task = OkDownload.request(gid, request)
            val taskProgress = task.progress
            taskProgress.priority = gameDownloadTag.priority
            taskProgress.extra1 = gameDownloadTag
            task.save()
            task.register(DetailDownloadListener(gid))
            task.start()
        } else {
            // Reached when c is null or does not start with "http".
            Toast.makeText(this, "网络异常~，请稍后重试", Toast.LENGTH_LONG).show()
        }
    }

    override fun initView() {
        // Screenshot and coupon lists both scroll horizontally and bind the shared photos and
        // coupons lists.
        findViewById<RecyclerView>(R.id.rv_game_detail_pic).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_game_detail_pic).adapter = GameDetailPicAdapter(photos)
        findViewById<RecyclerView>(R.id.rv_game_detail_coupon).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_game_detail_coupon).adapter =
            GameDetailCouponAdapter(coupons)
        findViewById<ViewPager>(R.id.vp_game_detail).adapter =
            TabPagerAdapter(supportFragmentManager)
        // The limit equals the tab count (5), so every tab's fragment is kept alive once created
        // instead of being rebuilt when swiped away.
        findViewById<ViewPager>(R.id.vp_game_detail).offscreenPageLimit = tabTitles.size
        findViewById<SlidingTabLayout>(R.id.tl_game_detail).setViewPager(findViewById(R.id.vp_game_detail))


        // Set on the shared VideoViewManager instance rather than on this player alone.
        VideoViewManager.instance().setPlayOnMobileNetwork(true)
        // The player is built in code and added into the video frame. prepareView is kept in a
        // field because showGameDetail loads the thumbnail into its thumb image. Orientation
        // switching is off and gesture seeking is on.
        videoView = VideoView(this, null)
        controller = StandardVideoController(this)
        controller.setEnableOrientation(false)
        prepareView = VideoPrepareView(this)
        controller.addControlComponent(prepareView)
        controller.addControlComponent(VideoStatusView(this))
        controller.addControlComponent(CompleteView(this))
        controller.addControlComponent(ErrorView(this))
        controller.addControlComponent(VideoEventListener(this))
        controller.addControlComponent(GestureView(this))
        controller.setCanChangePosition(true)
        videoView.setVideoController(controller)
        videoView.setPlayerFactory(IjkPlayerFactory.create())
        findViewById<FrameLayout>(R.id.rl_game_detail_video).addView(videoView)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back_game_detail).setOnClickListener(
            ClickHandler(
                TYPE_BACK,
                this
            )
        )
        // The offset turns more negative as the bar collapses. With an include_title 200 px tall
        // the threshold is -130, so an offset of -150 shows the game name as the toolbar title and
        // -100 clears it.
        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset <= -findViewById<View>(R.id.include_title).height * 0.65) {
                findViewById<CollapsingToolbarLayout>(R.id.ctl_game_detail).title =
                    gameDetail?.gamename
                // Collapsing while the video plays sets isVideoRestartable to false; expanding
                // again sets it back to true and clears needsResume.
                if (isVideoRestartable) {
                    if (videoView.isPlaying) {
                        isVideoRestartable = false
                    }
                }
            } else {
                findViewById<CollapsingToolbarLayout>(R.id.ctl_game_detail).title = ""
                if (!isVideoRestartable) {
                    isVideoRestartable = true
                    if (needsResume) {
                        needsResume = false
                    }
                }
            }
        })
        findViewById<RelativeLayout>(R.id.layout_download).setOnClickListener(
            ClickHandler(
                TYPE_DOWNLOAD,
                this
            )
        )
        findViewById<TextView>(R.id.tv_game_detail_comment).setOnClickListener(
            ClickHandler(
                TYPE_COMMENT,
                this
            )
        )
        (findViewById<RecyclerView>(R.id.rv_game_detail_coupon).adapter as BaseQuickAdapter<*, *>).setOnItemClickListener(
            object : com.chad.library.adapter.base.listener.OnItemClickListener {
                // The cast above relies on initView having installed GameDetailCouponAdapter
                // first. When no user is signed in, isLoggedIn opens the login screen and the tap
                // is otherwise ignored.
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    when {
                        isLoggedIn(this@GameDetailActivity) -> {
                            // Only is_have equal to -1 sends a claim request for that coupon id;
                            // any other value shows the already-claimed toast.
                            if (coupons[position].is_have == -1) {
                                couponPresenter.getCoupons(
                                    AppApplication.userId,
                                    coupons[position].id
                                )
                            } else {
                                Toast.makeText(
                                    this@GameDetailActivity,
                                    "您已领取过抵扣券",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                        }
                    }
                }
            })

        findViewById<TextView>(R.id.tv_game_detail_collection).setOnClickListener(
            ClickHandler(
                TYPE_COLLECTION,
                this
            )
        )
        findViewById<ImageView>(R.id.iv_game_detail_share).setOnClickListener(
            ClickHandler(
                TYPE_SHARE,
                this
            )
        )
        findViewById<LinearLayout>(R.id.ll_game_detail_report_game).setOnClickListener(
            ClickHandler(
                TYPE_REPORT,
                this
            )
        )
        findViewById<ImageView>(R.id.iv_game_detail_server).setOnClickListener(
            ClickHandler(
                TYPE_SERVER,
                this
            )
        )
        findViewById<TextView>(R.id.tv_game_detail_special_card).setOnClickListener(
            ClickHandler(
                TYPE_SPECIAL,
                this
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing gid extra becomes the text "null" through toString, while the optional extras
        // keep their empty defaults when absent.
        gid = intent.getStringExtra("gid").toString()
        if (intent.hasExtra("from")) {
            from = intent.getStringExtra("from").toString()
        }
        if (intent.hasExtra("update_time")) {
            updateTime = intent.getStringExtra("update_time").toString()
        }
        if (intent.hasExtra("time")) {
            time = intent.getStringExtra("time").toString()
        }
        // Builds one fragment per title in the same order, each given gid and 0; the else branch
        // is not reached for the five titles.
        for (i in tabTitles.indices) {
            val fragment = when (i) {
                0 -> {
                    GameDetailInfoFragment.newInstance(gid, 0)
                }

                1 -> {
                    GameWelfareFragment.newInstance(gid, 0)
                }

                2 -> {
                    GameDetailOpenServerFragment.newInstance(gid, 0)
                }

                3 -> {
                    GameCommentFragment.newInstance(gid, 0)
                }

                4 -> {
                    GameTradeFragment.newInstance(gid, 0)
                }

                else -> {
                    GameWelfareFragment.newInstance(gid, 0)
                }
            }
            fragments.add(fragment)
        }
        // super.onCreate runs only after the list is complete, so the fragments are already there
        // whenever the pager adapter built in initView asks for them.
        super.onCreate(savedInstanceState)
    }

    /**
     * The download label is rebuilt from the stored task because the download may have moved on
     * while the screen was away, or the activity may have been recreated.
     */
    override fun onResume() {
        super.onResume()
        val downloader = OkDownload.getInstance()
        val task = downloader.getTask(gid)
        run downloadState@{
            // No task, no progress, or no ApkModel in extra1 all give the plain "下载" label.
            if (task == null || task.progress == null) {
                findViewById<TextView>(R.id.tv_game_detail_down).text = "下载"
            } else {
                if (task.progress.extra1 == null) {
                    findViewById<TextView>(R.id.tv_game_detail_down).text = "下载"
                } else {
                    // Statuses 0 and 3 both read "继续下载", 1 reads "等待", and 2 shows a percentage:
                    // fraction 0.4567 gives "已下载45.67%", and below the bar becomes 45.
                    when (task.progress.status) {
                        0 -> findViewById<TextView>(R.id.tv_game_detail_down).text = "继续下载"
                        1 -> findViewById<TextView>(R.id.tv_game_detail_down).text = "等待"
                        2 -> findViewById<TextView>(R.id.tv_game_detail_down).text = String.format(
                            "已下载%.2f%%",
                            task.progress.fraction * 100
                        )

                        3 -> findViewById<TextView>(R.id.tv_game_detail_down).text = "继续下载"
                        // Status 4 removes the task, resets the label and fills the bar to 100,
                        // then returns from the run block, skipping the fraction update and
                        // listener registration.
                        4 -> {
                            findViewById<TextView>(R.id.tv_game_detail_down).text = "下载"
                            downloader.removeTask(gid)
                            findViewById<ProgressBar>(R.id.pb_game_detail_down).progress = 100
                            return@downloadState
                        }

                        // Status 5 shows "打开" when the package is installed and "安装" when the file
                        // still exists. Otherwise the task is removed exactly as in status 4.
                        5 -> {
                            val taskTag = task.progress.extra1 as ApkModel
                            if (ApkInstaller.isInstalled(this, taskTag.packageName)) {
                                findViewById<TextView>(R.id.tv_game_detail_down).text = "打开"
                            } else if (ApkInstaller.isFileExists(task.progress.filePath)) {
                                findViewById<TextView>(R.id.tv_game_detail_down).text = "安装"
                            } else {
                                downloader.removeTask(gid)
                                findViewById<TextView>(R.id.tv_game_detail_down).text = "下载"
                                findViewById<ProgressBar>(R.id.pb_game_detail_down).progress = 100
                                return@downloadState
                            }
                        }
                    }
                    findViewById<ProgressBar>(R.id.pb_game_detail_down).progress =
                        (task.progress.fraction * 100).toInt()
                    // A listener is attached only while the task is in status 2, so a running
                    // download keeps updating this activity instance.
                    if (task.progress.status == 2) {
                        task.register(DetailDownloadListener(gid))
                    }
                }
            }
        }
        // The video resumes and both data requests are sent again on every resume, so
        // showGameDetail and showGameDiscounts re-run each time the screen returns.
        videoView.resume()
        detailPresenter.getGameDetail(this, AppApplication.userId, gid, from)
        loadDeductions()
    }

    override fun onBackPressed() {
        val videoController = videoView.mVideoController
        // The video controller gets the back press first; the activity handles it only when there
        // is no controller or the controller returns false.
        if (!(videoController != null && videoController.onBackPressed())) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the listener registered under gid is detached here; the task is not removed.
        OkDownload.getInstance().getTask(gid)?.unRegister(gid)
    }

    override fun onPause() {
        super.onPause()
        // The player is released when the activity is finishing and only paused otherwise,
        // matching the resume call in onResume.
        if (isFinishing) {
            videoView.release()
        } else {
            videoView.pause()
        }
    }
    /**
     * One listener class serves every button, dispatching on the type constant and acting on the
     * activity it holds.
     */
    private class ClickHandler(private val type: Int, private val target: GameDetailActivity) :
        View.OnClickListener {
        override fun onClick(v: View) {
            when (type) {
                TYPE_BACK -> target.finish()

                // Comment, collection, report and special-card actions all need a signed-in user;
                // without one isLoggedIn opens login and nothing else happens.
                TYPE_COMMENT ->
                    if (isLoggedIn(target)) {
                        CommentActivity.start(
                            target,
                            target.gid
                        )
                    }

                TYPE_COLLECTION ->
                    if (isLoggedIn(target)) {
                        target.collectPresenter.collect(
                            AppApplication.userId,
                            "1",
                            target.gid
                        )
                    }

                // The share bean is filled from the loaded detail with shareType 3 and a link
                // ending in gid. The bottom sheet can be dragged, does not move up for the
                // keyboard and uses a black navigation bar.
                TYPE_SHARE -> {
                    val bean = ShareBean()
                    bean.title = target.gameDetail?.gamename
                    bean.content = target.gameDetail?.gamenotice
                    bean.shareType = 3
                    bean.url =
                        "http://share.example/cdcloud/welcome/jump?gid=" +  target.gid
                    bean.imageUrl = target.gameDetail?.pic1
                    val popupInfo = com.lxj.xpopup.core.PopupInfo()
                    popupInfo.navigationBarColor = target.resources.getColor(R.color.black)
                    popupInfo.isMoveUpToKeyboard = false
                    popupInfo.enableDrag = true
                    val shareDialog: BasePopupView = ShareBottomDialog(target, bean)
                    shareDialog.popupInfo = popupInfo
                    shareDialog.show()
                }

                TYPE_REPORT -> if (isLoggedIn(target)) {
                    // The report screen opens only once a game name has loaded; before that the
                    // tap returns early.
                    val gameName = target.gameDetail?.gamename ?: return
                    val intent = Intent(target, ReportGameActivity::class.java)
                    intent.putExtra("gid", target.gid)
                    intent.putExtra("gameName", gameName)
                    target.startActivity(intent)
                }

                TYPE_SERVER -> WorkOrderActivity.start(target)
                // With from "1" and status 0 or 1, the two reminder modes labelled in
                // showGameDetail, calendar permission is requested. Every other case, including a
                // detail that has not loaded, goes to startDownload.
                TYPE_DOWNLOAD -> if (target.from == "1" && target.gameDetail != null && target.gameDetail?.status == 0) {
                    requestCalendarPermission(target)
                } else if (target.from == "1" && target.gameDetail != null && target.gameDetail?.status == 1) {
                    requestCalendarPermission(target)
                } else {
                    startDownload(target)
                }

                TYPE_SPECIAL -> if (isLoggedIn(target)) {
                    SpecialCardBuyActivity.start(target)
                }
            }
        }

    }


    /**
     * Called from onResume and again from showDiscountTitle so the coupon row reflects the latest
     * claim state.
     */
    fun loadDeductions() {
        couponPresenter.getDetailDiscount(AppApplication.userId, gid)
    }

    override fun showToast2(msg: String) {
        // Flips only the local state: collected 0 becomes 1 with "已收藏" and a selected label, and
        // any other value becomes 0. With no detail loaded, the comparison with 0 is false, so the
        // label resets to "收藏" and the assignment is skipped.
        if (gameDetail?.collected == 0) {
            gameDetail?.collected = 1
            findViewById<TextView>(R.id.tv_game_detail_collection).text = "已收藏"
            findViewById<TextView>(R.id.tv_game_detail_collection).isSelected = true
        } else {
            gameDetail?.collected =  0
            findViewById<TextView>(R.id.tv_game_detail_collection).text = "收藏"
            findViewById<TextView>(R.id.tv_game_detail_collection).isSelected = false
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showDiscountTitle(msg: String) {
        loadDeductions()
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showToast(msg: String) {
        // Like showDownloadUrl, this dismisses the popup and re-enables the download button, so an
        // error message also unblocks another tap.
        if (popupView != null) {
            popupView!!.dismiss()
        }
        findViewById<RelativeLayout>(R.id.layout_download).isClickable = true
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showGameDetail(gameDetailBean: GameDetailBean) {
        // Results arriving after finish are dropped so no views of a closing activity are touched.
        if (isFinishing) {
            return
        }
        // Reminder mode applies only when opened with from "1". Status 1 shows "取消提醒" over the
        // date and time, and status 0 shows the date and time with a launch reminder; both use
        // 11sp and hide collection and comment. Any other status restores "下载" at 16sp with both
        // shown. updateTime must parse as a number here.
        if (from == "1") {
            if (gameDetailBean.status == 1) {
                findViewById<TextView>(R.id.tv_game_detail_down).text =
                    """取消提醒
${SimpleDateFormat("MM-dd").format(updateTime.toLong() * 1000)}  $time"""
                findViewById<TextView>(R.id.tv_game_detail_down).textSize = 11f
                findViewById<TextView>(R.id.tv_game_detail_collection).visibility = View.GONE
                findViewById<TextView>(R.id.tv_game_detail_comment).visibility = View.GONE
            } else if (gameDetailBean.status == 0) {
                findViewById<TextView>(R.id.tv_game_detail_down).text =
                    "${SimpleDateFormat("MM-dd").format(updateTime.toLong() * 1000)}  $time  首发提醒\n助力开荒新服不迟到"
                findViewById<TextView>(R.id.tv_game_detail_collection).visibility = View.GONE
                findViewById<TextView>(R.id.tv_game_detail_comment).visibility = View.GONE
                findViewById<TextView>(R.id.tv_game_detail_down).textSize = 11f
            } else {
                findViewById<TextView>(R.id.tv_game_detail_down).text = "下载"
                findViewById<TextView>(R.id.tv_game_detail_comment).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_game_detail_collection).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_game_detail_down).textSize = 16f
            }
        }
        // notifyDataSetChanged makes the tab layout read getPageTitle again, picking up the new
        // index 3 title.
        tabTitles[3] = "社区(${gameDetailBean.commentsnum})"
        findViewById<SlidingTabLayout>(R.id.tl_game_detail).notifyDataSetChanged()
        gameDetail = gameDetailBean
        // discount is a fraction of full price multiplied by 10 for display: "0.85" shows "8.5折".
        // An empty value, or anything giving 10 or more such as "1", hides the label.
        if (TextUtils.isEmpty(gameDetailBean.discount)) {
            findViewById<TextView>(R.id.tv_game_detail_dis).visibility = View.GONE
        } else if (gameDetailBean.discount!!.toFloat() * 10 >= 10) {
            findViewById<TextView>(R.id.tv_game_detail_dis).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_game_detail_dis).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_game_detail_dis).text =
                String.format("%.1f折", gameDetailBean.discount!!.toFloat() * 10)
        }
        findViewById<TextView>(R.id.tv_game_detail_collection).text =
            if (gameDetailBean.collected == 0) "收藏" else "已收藏"
        findViewById<TextView>(R.id.tv_game_detail_collection).isSelected =
            gameDetailBean.collected != 0
        findViewById<TextView>(R.id.tv_game_detail_title).text = gameDetailBean.gamename
        ImageLoader.loadTransformedImage(
            this, gameDetailBean.pic1, findViewById<ImageView>(R.id.iv_game_detail_head), 10,
            R.mipmap.default_img
        )
        findViewById<TextView>(R.id.tv_game_detail_name).text = gameDetailBean.gamename
        findViewById<TextView>(R.id.tv_game_detail_type).text =
            gameDetailBean.typeword + "·" + gameDetailBean.gamesize
        findViewById<TextView>(R.id.tv_game_detail_type_1).visibility = View.GONE
        findViewById<TextView>(R.id.tv_game_detail_type_2).visibility = View.GONE
        findViewById<TextView>(R.id.tv_game_detail_type_3).visibility = View.GONE
        // Up to three welfare tags are shown after all three were hidden above. With two entries,
        // type_1 and type_2 appear and type_3 stays hidden; a fourth entry is ignored.
        if (gameDetailBean.fuli != null) {
            if (gameDetailBean.fuli!!.size > 0) {
                findViewById<TextView>(R.id.tv_game_detail_type_1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_game_detail_type_1).text =
                    gameDetailBean.fuli!![0]
            }
            if (gameDetailBean.fuli!!.size > 1) {
                findViewById<TextView>(R.id.tv_game_detail_type_2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_game_detail_type_2).text =
                    gameDetailBean.fuli!![1]
            }
            if (gameDetailBean.fuli!!.size > 2) {
                findViewById<TextView>(R.id.tv_game_detail_type_3).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_game_detail_type_3).text =
                    gameDetailBean.fuli!![2]
            }
        }
        // The whole bean is posted on the default EventBus for any subscribers.
        org.greenrobot.eventbus.EventBus.getDefault().post(gameDetailBean)
        photos.clear()
        photos.addAll(gameDetailBean.photo)
        findViewById<RecyclerView>(R.id.rv_game_detail_pic).adapter?.notifyDataSetChanged()


        // The pic3 thumbnail goes into the prepare view's thumb image, and then the video URL is
        // set and playback starts, so the trailer starts on every detail load.
        val thumb = gameDetailBean.pic3
        val thumbView =prepareView.findViewById<ImageView>(R.id.thumb)
        Glide.with(this).load(thumb).into(thumbView)

        val url = gameDetailBean.video_url
        videoView.setUrl(url)
        videoView.start()
        // For a signed-in user, showSpecialCardInfo decides visibility after the query by
        // username; without one the special-card row is simply shown.
        if (!TextUtils.isEmpty(AppApplication.userId)) {
            SpecialCardInfoPresenter(this).queryCardInfo(AppApplication.username)
        } else {
            findViewById<LinearLayout>(R.id.ll_game_detail_special_card).visibility = View.VISIBLE
        }
    }

    /**
     * Shows a download's progress on the download button and installs the finished file; also
     * attached when a paused download is resumed.
     */
    inner class DetailDownloadListener(tag: Any) : DownloadListener(tag) {
        /**
         * Errors are only printed; the label and bar keep their last values.
         */
        override fun onError(progress: Progress?) {
            if (progress != null && progress.exception != null) {
                progress.exception!!.printStackTrace()
            }
        }

        override fun onProgress(progress: Progress) {
            // Uses the same label mapping as onResume, except that status 4 only resets the label
            // and keeps the task. The bar below is updated for every status.
            when (progress.status) {
                0 -> findViewById<TextView>(R.id.tv_game_detail_down).text = "继续下载"
                1 -> findViewById<TextView>(R.id.tv_game_detail_down).text = "等待"
                2 -> findViewById<TextView>(R.id.tv_game_detail_down).text = String.format(
                    "已下载%.2f%%",
                    progress.fraction * 100
                )

                3 -> findViewById<TextView>(R.id.tv_game_detail_down).text = "继续下载"
                4 -> findViewById<TextView>(R.id.tv_game_detail_down).text = "下载"
                5 -> {
                    // The cast relies on the ApkModel stored as extra1 in showDownloadUrl.
                    val taskTag = progress.extra1 as ApkModel
                    if (ApkInstaller.isInstalled(
                            this@GameDetailActivity,
                            taskTag.packageName
                        )
                    ) {
                        findViewById<TextView>(R.id.tv_game_detail_down).text = "打开"
                    } else if (ApkInstaller.isFileExists(progress.filePath)) {
                        findViewById<TextView>(R.id.tv_game_detail_down).text = "安装"
                    } else {
                        findViewById<TextView>(R.id.tv_game_detail_down).text = "下载"
                    }
                }
            }
            findViewById<ProgressBar>(R.id.pb_game_detail_down).progress =
                (progress.fraction * 100).toInt()
        }

        override fun onStart(progress: Progress?) {}
        override fun onRemove(progress: Progress?) {}
        /**
         * On finish the label becomes "安装" and the installer is started with the progress file
         * path, which requires a non-null progress.
         */
        override fun onFinish(file: File?, progress: Progress?) {
            findViewById<TextView>(R.id.tv_game_detail_down).text = "安装"
            ApkInstaller.installApk(this@GameDetailActivity, File(progress!!.filePath))

        }
    }

    /**
     * getCount comes from tabTitles and getItem from fragments, so both must keep the same length
     * (5); titles are re-read after notifyDataSetChanged.
     */
    inner class TabPagerAdapter(fm: FragmentManager) : androidx.fragment.app.FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return tabTitles.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabTitles[position]
        }
    }

    override fun showSpecialCardInfo(specialCardInfoBean: SpecialCardInfoBean) {
        // Only open_monthcard equal to 1 hides the row; any other value shows it.
        if (specialCardInfoBean.open_monthcard != 1) {
            findViewById<LinearLayout>(R.id.ll_game_detail_special_card).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_game_detail_special_card).visibility =
                View.GONE
        }
    }

    companion object {
        /**
         * ClickHandler dispatches on these values, so each must stay distinct; TYPE_SPECIAL uses
         * 0.
         */
        private const val TYPE_BACK = 0x1
        private const val TYPE_DOWNLOAD = 0x2
        private const val TYPE_COMMENT = 0x3
        private const val TYPE_COLLECTION = 0x4
        private const val TYPE_SHARE = 0x5
        private const val TYPE_REPORT = 0x6
        private const val TYPE_SERVER = 0x7
        private const val TYPE_SPECIAL = 0x0

        @JvmStatic
        fun launch(context: Context, gid: String) {
            val intent = Intent(context, GameDetailActivity::class.java)
            intent.putExtra("gid", gid)
            context.startActivity(intent)
        }

        @JvmStatic
        fun launchWithDetails(
            context: Context, gid: String, from: String, updateTime: String,
            time: String
        ) {
            val intent = Intent(context, GameDetailActivity::class.java)
            intent.putExtra("gid", gid)
            intent.putExtra("from", from)
            intent.putExtra("update_time", updateTime)
            intent.putExtra("time", time)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, gid: String) = launch(context, gid)

        @JvmStatic
        fun start(context: Context, gid: String, from: String, updateTime: String, time: String) =
            launchWithDetails(context, gid, from, updateTime, time)

        // Opens the login screen when no user is signed in; returns whether a user is signed in.
        private fun isLoggedIn(context: ComponentActivity): Boolean {
            if (TextUtils.isEmpty(AppApplication.userId)) {
                context.startActivityForResult(Intent(context, LoginActivity::class.java), 10010)
                return false
            }
            return true
        }

        /**
         * The action follows the current button text. A percentage label or "等待" pauses the task,
         * and "打开" launches the installed game. Anything else asks for storage permissions and
         * hands the label, wrapped in a mutable holder, to GameDetailDownloadConsumer together
         * with the activity.
         */
        fun startDownload(activity: GameDetailActivity) {
            val ref = Ref.ObjectRef<CharSequence>()
            ref.element = activity.findViewById<TextView>(R.id.tv_game_detail_down).text
            if (ref.element.contains("已下载") || ref.element == "等待") {
                OkDownload.getInstance().getTask(activity.gid).pause()
            } else if (ref.element == "打开") {
                // getLaunchIntentForPackage returns null when the package has no launcher entry,
                // and then the tap does nothing.
                val intent =
                    activity.packageManager.getLaunchIntentForPackage(activity.gameDetail?.apkname)
                if (intent != null) {
                    activity.startActivity(intent)
                }
            } else {
                RxPermissions(activity).request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe(GameDetailDownloadConsumer<Boolean>(activity, ref))
            }
        }

        /**
         * Used for the reminder modes; the permission result for calendar read and write goes to
         * GameDetailStatusConsumer with the activity.
         */
        fun requestCalendarPermission(activity: GameDetailActivity) {
            RxPermissions(activity).request(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
            ).subscribe(GameDetailStatusConsumer<Boolean>(activity))
        }
    }
}
