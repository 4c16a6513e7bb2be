/*
 * Shows a game's detail page: it reads a game id, a background colour and a cover picture from the
 * launching intent, builds one tab fragment per title, themes the header, tabs, bottom bar and a
 * rounded download progress bar from that colour, then asks a presenter for the game detail. When
 * the detail arrives in showGameDetail, it fills the header, discount, tags, screenshots and
 * comment-count tab title, posts the bean on EventBus and starts the trailer video. Download state
 * lives in an OkDownload task keyed by gameId. showDownloadUrl creates and starts that task,
 * onResume restores the label and bar from its saved progress, DownloadListener2 updates them
 * live, and onDestroy unregisters by the same key. The video view is resumed in onResume, paused
 * in onPause, and released only when the activity is finishing.
 */
package com.elmefen.btbox.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import app.adapter.GameDetailPicAdapter
import app.base.BaseActivity
import app.image.ImageLoader
import app.presenter.GameDetailPresenter
import app.presenter.GameDownloadUrlPresenter
import app.ui.fragment.GameCommentFragment
import app.ui.fragment.GameDetailInfoFragment
import app.ui.fragment.GameDetailOpenServerFragment
import app.ui.fragment.GameTradeFragment
import app.ui.fragment.GameWelfareFragment
import app.ui.helper.video.VideoPrepareView
import app.ui.helper.video.VideoEventListener
import app.ui.helper.video.VideoStatusView
import app.view.PayCallback.AppUtils
import app.view.DownloadUrlView
import app.view.GameDetailView

import com.bumptech.glide.Glide
import com.dueeeke.videoplayer.player.VideoView
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.lxj.xpopup.core.BasePopupView
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.ApkModel
import com.elmefen.btbox.bean.GameDetailBean
import com.elmefen.btbox.bean.GameDownloadUrlBean

import com.dueeeke.videocontroller.StandardVideoController
import com.dueeeke.videocontroller.component.CompleteView
import com.dueeeke.videocontroller.component.ErrorView
import com.dueeeke.videocontroller.component.GestureView
import com.dueeeke.videoplayer.ijk.IjkPlayer
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory
import com.dueeeke.videoplayer.player.VideoViewManager
import com.lzy.okgo.model.Progress
import com.lzy.okgo.request.GetRequest
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener

import androidx.fragment.app.FragmentPagerAdapter

import java.io.File
import app.util.ApkInstaller

class GoodGameDetailActivity : BaseActivity(), GameDetailView, DownloadUrlView {
    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun start(context: Context, gid: String, bgColor: String, pic: String) {
            val starter = Intent(context, GoodGameDetailActivity::class.java)
            starter.putExtra("gid", gid)
            starter.putExtra("bgColor", bgColor)
            starter.putExtra("pic", pic)
            context.startActivity(starter)
        }
    }

    lateinit var prepareView: VideoPrepareView
    lateinit var controller: StandardVideoController
    lateinit var videoView: VideoView<IjkPlayer>

    /**
     * Built with this activity as its view, so detail results come back through the GameDetailView
     * callbacks, such as showGameDetail.
     */
    var presenter = GameDetailPresenter(this)
    /**
     * Built with this activity as its DownloadUrlView, so a fetched download address comes back
     * through showDownloadUrl and a message through showToast.
     */
    @JvmField var helperPresenter = GameDownloadUrlPresenter(this)
    /**
     * Titles are read live by TabPagerAdapter.getPageTitle, and showGameDetail overwrites index 3
     * to append the comment count, so this array must stay the same length as mFragmentList.
     */
    val titles = arrayOf("详情", "福利", "开服", "社区", "交易")
    val mFragmentList = ArrayList<Fragment>()
    var gameDetail: GameDetailBean? = null

    /**
     * The downloading popup, built on the first download tap and shown again on later ones.
     */
    @JvmField var downloadingDialog: com.lxj.xpopup.core.BasePopupView? = null
    /**
     * Used as the OkDownload task tag, the listener tag and the ApkModel id, so one game maps to
     * at most one download task here.
     */
    @JvmField var gameId: String = ""
    var bgColor: String = "ff172452"
    /**
     * Added to each RGB channel of bgColor to make the lighter fill of the download progress bar.
     */
    var brightness = 10
    var pic: String = ""
    /**
     * The same list instance is handed to GameDetailPicAdapter in initView; showGameDetail refills
     * it in place instead of reassigning it, then notifies the adapter.
     */
    var photoList: ArrayList<GameDetailBean.PhotoDTO> = ArrayList()
    var loadingPopup: BasePopupView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_good_game_detail
    }

    override fun initData() {
        // The trailing empty string is passed as is; the result is delivered to showGameDetail.
        presenter.getGameDetail(this, AppApplication.userId, gameId, "")
    }

    override fun initView() {
        ImageLoader.loadPlaceholderImage(this, pic, findViewById(R.id.iv_good_game_detail_pic), R.mipmap.default_img)
        findViewById<RecyclerView>(R.id.rv_good_game_detail_pic).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // photoList is still empty here and is filled later by showGameDetail.
        findViewById<RecyclerView>(R.id.rv_good_game_detail_pic).adapter = GameDetailPicAdapter(photoList, bgColor)
        findViewById<ViewPager>(R.id.vp_good_game_detail).adapter = TabPagerAdapter(supportFragmentManager)
        // A limit equal to the tab count keeps all five fragments alive once created instead of
        // recreating them on swipes.
        findViewById<ViewPager>(R.id.vp_good_game_detail).offscreenPageLimit = titles.size
        findViewById<SlidingTabLayout>(R.id.tl_good_game_detail).setViewPager(findViewById(R.id.vp_good_game_detail))
        findViewById<CollapsingToolbarLayout>(R.id.ctl_good_game_detail).setContentScrimColor(Color.parseColor(bgColor))
        // Lets the trailer autoplay on mobile data instead of waiting for the user to confirm.
        VideoViewManager.instance().setPlayOnMobileNetwork(true)
        videoView = VideoView(this)
        controller = StandardVideoController(this)
        controller.setEnableOrientation(false)
        prepareView = VideoPrepareView(this)
        // prepareView is kept in a field because showGameDetail later loads the thumbnail into its
        // thumb ImageView.
        controller.addControlComponent(prepareView)
        controller.addControlComponent(VideoStatusView(this))
        controller.addControlComponent(CompleteView(this))
        controller.addControlComponent(ErrorView(this))
        controller.addControlComponent(VideoEventListener(this))
        controller.addControlComponent(GestureView(this))
        controller.setCanChangePosition(true)
        videoView.setVideoController(controller)
        videoView.setPlayerFactory(IjkPlayerFactory.create())
        findViewById<FrameLayout>(R.id.rl_good_game_detail_video).addView(this.videoView)
        findViewById<LinearLayout>(R.id.ll_good_game_detail_bottom)
            .setBackgroundColor(Color.parseColor(bgColor))
        findViewById<View>(R.id.view_good_game_detail_bg).setBackgroundColor(Color.parseColor(bgColor))
        findViewById<View>(R.id.view_good_game_detail_all).setBackgroundColor(Color.parseColor(bgColor))
        // Fades from transparent at the top to the solid background colour at the bottom, so the
        // cover image blends into the page colour.
        val mColors = intArrayOf(Color.TRANSPARENT, Color.parseColor(bgColor))
        val mDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, mColors)
        findViewById<ImageView>(R.id.view_good_game_detail_gradient).background = mDrawable
        val mCurrentColor = Color.parseColor(bgColor)
        val alpha = Color.alpha(mCurrentColor)
        var red = Color.red(mCurrentColor)
        var green = Color.green(mCurrentColor)
        var blue = Color.blue(mCurrentColor)
        // Each channel is raised by brightness and capped at 255, e.g. a channel of 250 becomes
        // 260 and is clamped to 255.
        red += brightness
        if (red > 255) {
            red = 255
        }
        green += brightness
        if (green > 255) {
            green = 255
        }
        blue += brightness
        if (blue > 255) {
            blue = 255
        }
        var alphaStr = Integer.toHexString(alpha)
        var redStr = Integer.toHexString(red)
        var greenStr = Integer.toHexString(green)
        var blueStr = Integer.toHexString(blue)
        // Rebuilds an #AARRGGBB string with each channel padded to two lowercase hex digits, e.g.
        // #FF102030 with brightness 10 gives 0x1a, 0x2a and 0x3a and becomes "#ff1a2a3a"; alpha
        // passes through unchanged.
        alphaStr = "#" + (if (alphaStr.length < 2) "0$alphaStr" else alphaStr) +
                (if (redStr.length < 2) "0$redStr" else redStr) +
                (if (greenStr.length < 2) "0$greenStr" else greenStr) +
                (if (blueStr.length < 2) "0$blueStr" else blueStr)
        val r = AppUtils.dpToPx(this, 10)
        // RoundRectShape needs eight radii, one x and y pair per corner, so all four corners are
        // rounded by the same 10dp.
        val outerR = floatArrayOf(
            r.toFloat(),
            r.toFloat(),
            r.toFloat(),
            r.toFloat(),
            r.toFloat(),
            r.toFloat(),
            r.toFloat(),
            r.toFloat()
        )
        val roundRectShape = RoundRectShape(outerR, null, null)
        val bgShapeDrawable = ShapeDrawable(roundRectShape)
        bgShapeDrawable.paint.color = resources.getColor(R.color.color_10eee)
        val progressShapeDrawable = ShapeDrawable(roundRectShape)
        progressShapeDrawable.paint.color = Color.parseColor(alphaStr)
        // The clip reveals the lighter fill from the left in proportion to the drawable level,
        // which the ProgressBar sets from its progress over the grey rounded background layer.
        val clipDrawable = ClipDrawable(progressShapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)
        val layerDrawable = LayerDrawable(arrayOf<Drawable>(bgShapeDrawable, clipDrawable))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<ProgressBar>(R.id.pb_good_game_detail_down).setProgressDrawableTiled(layerDrawable)
        } else {
            findViewById<ProgressBar>(R.id.pb_good_game_detail_down).setProgressDrawable(layerDrawable)
        }
    }

    override fun initStatusBar() {
        val immersionBar = com.gyf.immersionbar.ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true, 1f)
        immersionBar.init()
    }

    override fun onBackPressed() {
        // Let the video controller consume the back press first (e.g. to leave full screen)
        val videoController = videoView.mVideoController
        // super.onBackPressed only runs when there is no controller or the controller did not
        // handle the press.
        if (!(videoController != null && videoController.onBackPressed())) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // toString on a missing extra yields the text "null" rather than failing here.
        gameId = intent.getStringExtra("gid").toString()
        bgColor = intent.getStringExtra("bgColor").toString()
        pic = intent.getStringExtra("pic").toString()
        // One fragment per title, each given gameId and 1, and all built before super.onCreate, so
        // any view setup the base class runs inside that call can already use the list and the
        // extras.
        for (i in titles.indices) {
            val fragment = when (i) {
                0 -> GameDetailInfoFragment.newInstance(gameId, 1)
                1 -> GameWelfareFragment.newInstance(gameId, 1)
                2 -> GameDetailOpenServerFragment.newInstance(gameId, 1)
                3 -> GameCommentFragment.newInstance(gameId, 1)
                4 -> GameTradeFragment.newInstance(gameId, 1)
                else -> GameWelfareFragment.newInstance(gameId, 1)
            }
            mFragmentList.add(fragment)
        }
        // super.onCreate is called last, after the extras and fragments are in place.
        super.onCreate(savedInstanceState)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_good_game_detail_back).setOnClickListener(GoodGameDetailButtonClickListener(0, this))
        findViewById<ImageView>(R.id.iv_good_game_detail_share).setOnClickListener(GoodGameDetailButtonClickListener(1, this))
        // verticalOffset runs from 0 down to negative values as the bar collapses. At -400 the
        // picture block scrolls by 200, half speed for a parallax effect, and the colour overlay
        // alpha is 400 / 1600 = 0.25, reaching 1 at -1600.
        findViewById<AppBarLayout>(R.id.appBarLayout_good_game_detail).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            findViewById<RelativeLayout>(R.id.rl_good_game_detail_pic)
                .scrollTo(0, -(verticalOffset * 0.5).toInt())
            findViewById<View>(R.id.view_good_game_detail_bg).alpha = -verticalOffset.toFloat() / 1600
        })
        findViewById<TextView>(R.id.tv_good_game_detail_comment).setOnClickListener(GoodGameDetailButtonClickListener(2, this))
        findViewById<RelativeLayout>(R.id.layout_download_good_game_detail)
            .setOnClickListener(GoodGameDetailButtonClickListener(3, this))
    }

    override fun showGameDetail(gameDetailBean: GameDetailBean) {
        gameDetail = gameDetailBean
        // discount is a fraction of full price: "0.8" gives 8.0 and shows "8.0折"; "1" or more
        // gives 10 or more and hides the badge, as does an empty or null discount.
        if (!TextUtils.isEmpty(gameDetailBean.discount) && !(gameDetailBean.discount!!.toFloat() * 10 >= 10)) {
            findViewById<TextView>(R.id.tv_good_game_detail_dis).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_good_game_detail_dis).text =
                "${String.format("%.1f", gameDetailBean.discount!!.toFloat() * 10)}折"
        } else {
            findViewById<TextView>(R.id.tv_good_game_detail_dis).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_good_game_detail_title).text = gameDetailBean.gamename
        ImageLoader.loadTransformedImage(
            this,
            gameDetailBean.pic1,
            findViewById(R.id.iv_good_game_detail_head),
            10,
            R.mipmap.default_img
        )
        findViewById<TextView>(R.id.tv_good_game_detail_name).text = gameDetailBean.gamename
        findViewById<TextView>(R.id.tv_good_game_detail_type).text =
            "${gameDetailBean.downloadnum}  ${gameDetailBean.gamesize}"
        findViewById<TextView>(R.id.tv_good_game_detail_content).text = gameDetailBean.typeword
        // All three tag views are hidden first, so a game with fewer tags does not keep text from
        // the earlier state; up to the first three fuli entries are then shown in order.
        findViewById<TextView>(R.id.tv_good_game_detail_type_1).visibility = View.GONE
        findViewById<TextView>(R.id.tv_good_game_detail_type_2).visibility = View.GONE
        findViewById<TextView>(R.id.tv_good_game_detail_type_3).visibility = View.GONE
        if (gameDetailBean.fuli != null) {
            if (gameDetailBean.fuli!!.size > 0) {
                findViewById<TextView>(R.id.tv_good_game_detail_type_1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_good_game_detail_type_1).text = gameDetailBean.fuli!![0]
            }
            if (gameDetailBean.fuli!!.size > 1) {
                findViewById<TextView>(R.id.tv_good_game_detail_type_2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_good_game_detail_type_2).text = gameDetailBean.fuli!![1]
            }
            if (gameDetailBean.fuli!!.size > 2) {
                findViewById<TextView>(R.id.tv_good_game_detail_type_3).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_good_game_detail_type_3).text = gameDetailBean.fuli!![2]
            }
        }
        // The tab layout caches titles, so it must be told to redraw after the comment count is
        // written into titles[3].
        titles[3] = "社区(${gameDetailBean.commentsnum})"
        findViewById<SlidingTabLayout>(R.id.tl_good_game_detail).notifyDataSetChanged()
        // Posts the whole bean on the default EventBus for any subscriber, such as the tab
        // fragments, that waits for the detail.
        org.greenrobot.eventbus.EventBus.getDefault().post(gameDetailBean)
        photoList.clear()
        photoList.addAll(gameDetailBean.photo)
        // The null check covers the case where initView has not yet attached the picture adapter.
        if (findViewById<RecyclerView>(R.id.rv_good_game_detail_pic).adapter != null) {
            findViewById<RecyclerView>(R.id.rv_good_game_detail_pic).adapter!!.notifyDataSetChanged()
        }
        var url = gameDetailBean.pic3
        // pic3 is used as the still frame shown by prepareView before the trailer starts.
        Glide.with(this).load(url).into(prepareView.findViewById<ImageView>(R.id.thumb))
        videoView.setUrl(gameDetailBean.video_url)
        videoView.start()
    }

    override fun onResume() {
        super.onResume()
        // Looks up the task by gameId to restore the label and the bar after returning to this
        // screen, for example after leaving to install or after a relaunch.
        val task = OkDownload.getInstance().getTask(gameId)
        val tvGoodGameDetailDown = findViewById<TextView>(R.id.tv_good_game_detail_down)
        val pbGoodGameDetailDown = findViewById<ProgressBar>(R.id.pb_good_game_detail_down)
        // isFinished marks the "no live download" cases, where the bar is shown full at 100
        // instead of at the task's fraction.
        var isFinished = false
        if (task == null) {
            tvGoodGameDetailDown.text = "下载"
            isFinished = true
        } else {
            val p = task.progress
            // Each status picks a label; only status 2 shows a percentage, e.g. a fraction of
            // 0.375 shows 37.50%.
            when (p.status) {
                0 -> tvGoodGameDetailDown.text = "继续下载"
                1 -> tvGoodGameDetailDown.text = "等待"
                2 -> tvGoodGameDetailDown.text =
                    String.format("已下载%.2f%%", p.fraction * 100)
                3 -> tvGoodGameDetailDown.text = "继续下载"
                // A task in status 4 is removed, so the next tap starts a fresh request instead of
                // reusing it.
                4 -> {
                    tvGoodGameDetailDown.text = "下载"
                    OkDownload.getInstance().removeTask(gameId)
                    isFinished = true
                }
                5 -> {
                    // extra1 holds the ApkModel stored by showDownloadUrl; its packageName decides
                    // between the open label, the install label and starting over.
                    val download_news = p.extra1 as ApkModel
                    if (ApkInstaller.isInstalled(
                            this@GoodGameDetailActivity,
                            download_news.packageName
                        )
                    ) {
                        tvGoodGameDetailDown.text = "打开"
                    } else if (ApkInstaller.isFileExists(task.progress.filePath)) {
                        tvGoodGameDetailDown.text = "安装"
                    } else {
                        // Once the downloaded file is gone, the stale task is dropped so the game
                        // can be downloaded again.
                        OkDownload.getInstance().removeTask(gameId)
                        tvGoodGameDetailDown.text = "下载"
                        isFinished = true
                    }
                }
            }
            if (!isFinished) {
                // fraction is in 0..1 and is scaled to the bar's 0..100 range, truncating, so
                // 0.375 gives 37.
                pbGoodGameDetailDown.progress = (p.fraction * 100).toInt()
                if (p.status == 2)
                    // A fresh listener is attached only while the task is in status 2, so live
                    // progress reaches this new activity instance; it carries the same gameId tag
                    // that onDestroy unregisters.
                    task.register(DownloadListener2(gameId))
            }
        }
        if (isFinished) {
            pbGoodGameDetailDown.progress = 100
        }
        videoView.resume()
    }

    override fun showDownloadUrl(gameDownloadUrlBean: GameDownloadUrlBean) {
        if (loadingPopup != null) {
            loadingPopup!!.dismiss()
        }
        val layoutDownloadGoodGameDetail = findViewById<RelativeLayout>(R.id.layout_download_good_game_detail)
        // Restores tapping on the download area, whatever the outcome of the request below.
        layoutDownloadGoodGameDetail.isClickable = true
        // A negative code a means the server refused; its message b is shown and no task is
        // created.
        if (gameDownloadUrlBean.a.toInt() < 0) {
            Toast.makeText(this, gameDownloadUrlBean.b, Toast.LENGTH_LONG).show()
            return
        }
        // The address c must be non-empty and start with "http"; anything else is treated as a
        // network problem.
        if (TextUtils.isEmpty(gameDownloadUrlBean.c) || !gameDownloadUrlBean.c!!.startsWith("http")) {
            Toast.makeText(this, "网络异常~，请稍后重试", Toast.LENGTH_LONG).show()
            return
        }
        val model = ApkModel()
        model.id = gameId
        // Game fields come from gameDetail and are null if the detail has not arrived yet.
        model.name = gameDetail?.gamename
        model.iconUrl = gameDetail?.pic1
        model.packageName = gameDetail?.apkname
        model.url = gameDownloadUrlBean.c
        model.gameSize = gameDetail?.gamesize
        model.downloadNum = gameDetail?.downloadnum
        model.gameType = gameDetail?.gametype
        // The task is keyed by gameId, the same key onResume and onDestroy look up, and it stores
        // the ApkModel in extra1 for the status-5 checks.
        val task = OkDownload.request(
            gameId,
            GetRequest<File>(gameDownloadUrlBean.c)
        )
        task.progress.priority = model.priority
        task.progress.extra1 = model
        // The task is saved, then given a listener, and only then started, so the listener is
        // attached before progress begins to arrive.
        task.save()
        task.register(DownloadListener2(gameId))
        task.start()
    }

    /**
     * An inner class, so its callbacks update this activity's views; the tag passed in is gameId,
     * which pairs with unRegister(gameId) in onDestroy.
     */
    inner class DownloadListener2(tag: Any) : DownloadListener(tag) {
        override fun onError(p: Progress?) {
            p?.exception?.printStackTrace()
        }

        override fun onFinish(file: File?, p: Progress?) {
            findViewById<TextView>(R.id.tv_good_game_detail_down).text = "安装"
            // Shows the install label and starts installing from the progress file path; p must be
            // non-null here.
            ApkInstaller.installApk(this@GoodGameDetailActivity, File(p!!.filePath))
        }

        override fun onProgress(p: Progress) {
            val tvGoodGameDetailDown = findViewById<TextView>(R.id.tv_good_game_detail_down)
            // Uses the same status-to-label mapping as onResume but never removes tasks; a
            // status-5 update without an installed package or an existing file only falls back to
            // the download label.
            when (p.status) {
                0 -> tvGoodGameDetailDown.text = "继续下载"
                1 -> tvGoodGameDetailDown.text = "等待"
                2 -> tvGoodGameDetailDown.text =
                    String.format("已下载%.2f%%", p.fraction * 100)
                3 -> tvGoodGameDetailDown.text = "继续下载"
                4 -> tvGoodGameDetailDown.text = "下载"
                5 -> {
                    val download_news = p.extra1 as ApkModel
                    if (ApkInstaller.isInstalled(
                            this@GoodGameDetailActivity,
                            download_news.packageName
                        )
                    ) {
                        tvGoodGameDetailDown.text = "打开"
                    } else if (ApkInstaller.isFileExists(p.filePath)) {
                        tvGoodGameDetailDown.text = "安装"
                    } else {
                        tvGoodGameDetailDown.text = "下载"
                    }
                }
            }
            // Sets the bar on every update, scaling fraction from 0..1 to 0..100.
            findViewById<ProgressBar>(R.id.pb_good_game_detail_down).progress = (p.fraction * 100).toInt()
        }

        override fun onStart(p: Progress?) {}
        override fun onRemove(p: Progress?) {}
    }

    inner class TabPagerAdapter(fm: FragmentManager?) :
        FragmentPagerAdapter(fm!!) {

        override fun getItem(position: Int): Fragment {
            // Positions 0..4 index mFragmentList, whose size equals titles.size because onCreate
            // adds one fragment per title.
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return titles.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Read on each call, so the comment count written into titles[3] shows once the tab
            // layout is notified.
            return titles[position]
        }
    }

    override fun onDestroy() {
        // Only detaches this screen's listener; the task itself stays so the download can go on
        // and be found again by onResume.
        OkDownload.getInstance().getTask(gameId)?.unRegister(gameId)
        super.onDestroy()
    }

    /**
     * msg is not displayed; this callback only dismisses the loading popup and restores tapping on
     * the download area, mirroring the start of showDownloadUrl.
     */
    override fun showToast(msg: String) {
        if (loadingPopup != null) {
            loadingPopup!!.dismiss()
        }
        val layoutDownloadGoodGameDetail = findViewById<RelativeLayout>(R.id.layout_download_good_game_detail)
        layoutDownloadGoodGameDetail.isClickable = true
    }

    override fun onPause() {
        super.onPause()
        // The player is released only when the activity is finishing; otherwise it is paused so
        // that onResume can resume it.
        if (isFinishing) videoView.release() else videoView.pause()
    }
}
