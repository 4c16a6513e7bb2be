/*
 * Builds a home recommendation screen from one vertical list: the list shows fresh content, a
 * header view holds the banner, an icon grid, several horizontal game shelves and a gift block,
 * and a footer holds a hot-games grid. initData starts one presenter request per section. Each
 * presenter calls back into a matching onGet method, which refills that section's backing list in
 * place and notifies the adapter that initView created over the same list. The callbacks
 * dereference the lateinit headView, so initView has to run before any response arrives. EventBus
 * events and visibility hints make the fragment rebuild one shelf's adapter, and banner page
 * changes redraw the dot indicator and the blurred top image.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.CommandAdAdapter
import com.elmefen.btbox.adapter.CommandCgAdapter
import com.elmefen.btbox.adapter.CommandFreshContentAdapter
import com.elmefen.btbox.adapter.CommandGiftAdapter
import com.elmefen.btbox.adapter.CommandH5Adapter
import com.elmefen.btbox.adapter.CommandHbjpAdapter
import com.elmefen.btbox.adapter.CommandHotAdapter
import com.elmefen.btbox.adapter.CommandJjkfAdapter
import com.elmefen.btbox.adapter.CommandNewAdapter
import com.elmefen.btbox.adapter.CommandQltjAdapter
import com.elmefen.btbox.adapter.CommandZxsjAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.CommandAdBean
import com.elmefen.btbox.bean.CommandBannerBean
import com.elmefen.btbox.bean.CommandCommandBean
import com.elmefen.btbox.bean.CommandGiftBean
import com.elmefen.btbox.bean.CommandHbjpBean
import com.elmefen.btbox.bean.CommandHotBean
import com.elmefen.btbox.bean.CommandListBean
import com.elmefen.btbox.bean.CommandNoticeBean
import com.elmefen.btbox.bean.EventChangeMainHallEvent
import com.elmefen.btbox.bean.EventHomeTabVisibleMsg
import com.elmefen.btbox.bean.EventMainPauseMsg
import com.elmefen.btbox.bean.GameBean
import com.elmefen.btbox.mvp.persenter.CommandBannerPresenter
import com.elmefen.btbox.mvp.persenter.CommandCgPresenter
import com.elmefen.btbox.mvp.persenter.CommandCommandPresenter
import com.elmefen.btbox.mvp.persenter.CommandFreshPresenter
import com.elmefen.btbox.mvp.persenter.CommandGiftOnePresenter
import com.elmefen.btbox.mvp.persenter.CommandGiftPresenter
import com.elmefen.btbox.mvp.persenter.CommandH5Presenter
import com.elmefen.btbox.mvp.persenter.CommandHbjpPresenter
import com.elmefen.btbox.mvp.persenter.CommandHotPresenter
import com.elmefen.btbox.mvp.persenter.CommandJjkfPresenter
import com.elmefen.btbox.mvp.persenter.CommandNewPresenter
import com.elmefen.btbox.mvp.persenter.CommandQltjPresenter
import com.elmefen.btbox.mvp.persenter.CommandZxsjPresenter
import com.elmefen.btbox.mvp.view.CommandAdView
import com.elmefen.btbox.mvp.view.CommandBannerView
import com.elmefen.btbox.mvp.view.CommandCgView
import com.elmefen.btbox.mvp.view.CommandCommandView
import com.elmefen.btbox.mvp.view.CommandFreshView
import com.elmefen.btbox.mvp.view.CommandGiftOneView
import com.elmefen.btbox.mvp.view.CommandGiftView
import com.elmefen.btbox.mvp.view.CommandH5View
import com.elmefen.btbox.mvp.view.CommandHbjpView
import com.elmefen.btbox.mvp.view.CommandHotView
import com.elmefen.btbox.mvp.view.CommandJjkfView
import com.elmefen.btbox.mvp.view.CommandNewView
import com.elmefen.btbox.mvp.view.CommandQltjView
import com.elmefen.btbox.mvp.view.CommandZxsjView
import com.elmefen.btbox.ui.activity.GameDetailActivity
import com.elmefen.btbox.ui.activity.NewGameActivity
import com.elmefen.btbox.ui.activity.ServerActivity
import com.elmefen.btbox.ui.activity.VideoPlayerActivity
import com.elmefen.btbox.utils.GlideUtils
import com.elmefen.btbox.utils.UserManager
import com.elmefen.btbox.utils.dp2px
import com.elmefen.btbox.view.GridPagerSnapHelper
import com.youth.banner.BannerConfig
import com.youth.banner.loader.ImageLoaderInterface

import eightbitlab.com.blurview.RenderScriptBlur

import kotlinx.android.synthetic.main.foot_command.view.*
import kotlinx.android.synthetic.main.fragment_command.*
import kotlinx.android.synthetic.main.head_command.*
import kotlinx.android.synthetic.main.head_command.view.*
import kotlinx.android.synthetic.main.view_banner_home.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The fragment is the view callback for most section presenters; the gift request and the gift
 * claim use anonymous view objects so that they can handle failure separately from the shared
 * empty onFail.
 */
class CommandFragment : BaseFragment(), CommandCommandView, CommandFreshView, CommandHotView, CommandNewView,
        CommandBannerView, CommandAdView, CommandHbjpView,
        CommandQltjView, CommandZxsjView, CommandCgView, CommandJjkfView, CommandH5View {
    private var noticeData = ArrayList<CommandNoticeBean>()
    /**
     * Each list below is passed once to its adapter in initView, so callbacks must refill it with
     * clear/addAll; assigning a new list to the field would leave the adapter showing the old one.
     */
    private var freshContentData = ArrayList<CommandListBean>()
    private var hotData = ArrayList<CommandHotBean>()
    private var newData = ArrayList<GameBean>()
    private var hbjpData = ArrayList<GameBean>()
    private var qltjData = ArrayList<GameBean>()
    private var zxsjData = ArrayList<GameBean>()
    private var cgData = ArrayList<GameBean>()
    private var jjkfData = ArrayList<GameBean>()
    private var h5Data = ArrayList<GameBean>()
    private var giftData = ArrayList<CommandGiftBean.ListsDTO>()
    private var bannerData = ArrayList<CommandBannerBean>()
    private var adData = ArrayList<CommandAdBean>()
    private lateinit var headView: View//头布局
    private lateinit var footView: View
    /**
     * Stays null until onGetCommand runs; the game-card and video click handlers read it.
     */
    private var commandCommandBean: CommandCommandBean? = null

    /**
     * Both tab fields are set to the same value in onPageSelected, and isUserScroll follows the
     * banner's drag state.
     */
    private var currentTab = 0
    private var targetTab = 0
    private var isUserScroll = false

    /**
     * Lets code that can run before initView, such as visibility hints, skip touching headView.
     */
    private val isHeadViewInit: Boolean
        get() = ::headView.isInitialized

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, which is longer than the view's life, so
        // subscribers can run while headView is still unset.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_command
    }

    override fun initData() {
        // Only starts the requests; results arrive through the onGet callbacks.
        getData()
    }

    /**
     * Pull-to-refresh calls this too, and each call creates new presenter instances. getAd fills a
     * fixed local list and makes no request.
     */
    private fun getData() {
        getCommand()
        getFresh()
        getGift()
        getHot()
        getNew()
        getBanner()
        getAd()
        getHbjp()
        getQltj()
        getZxsj()
        getCg()
        getJjkf()
        getH5()
    }

    private fun getGift() {
        // The gift request has its own view so that an empty result or a specific failure can hide
        // the whole gift block.
        CommandGiftPresenter(object : CommandGiftView {
            override fun onGetCommandGift(commandGiftBean: CommandGiftBean) {
                // An empty gift list hides the block instead of showing an empty shelf.
                if (commandGiftBean.lists.isEmpty()) {
                    ll_command_gift.visibility = View.GONE
                } else {
                    ll_command_gift.visibility = View.VISIBLE
                    giftData.clear()
                    giftData.addAll(commandGiftBean.lists)
                    headView.rv_fragment_command_gift.adapter?.notifyDataSetChanged()
                    ll_command_gift.visibility = View.VISIBLE
                    // The banner text shows the summed reduce_number of all gifts, truncated to an
                    // integer; for example 3.5, 10 and 6.8 add to 20.3 and show as 20.
                    var reduceNumber = 0.0f
                    for (e in commandGiftBean.lists) {
                        reduceNumber += e.reduce_number.toFloat()
                    }
                    tv_command_cd_gift_num.text = "价值" + reduceNumber.toInt() + "元的新人大礼包"
                }
            }

            override fun onFail(msg: String) {
                // Only this exact server message hides the block; any other failure leaves its
                // visibility as it was.
                if (msg == "已领取过") {
                    ll_command_gift.visibility = View.GONE
                }
            }

        }).getCommandGift(AppApplication.uid)
    }

    private fun getH5() {
        CommandH5Presenter(this).getCommandH5()
    }

    private fun getJjkf() {
        CommandJjkfPresenter(this).getCommandJjkf()
    }

    private fun getCg() {
        CommandCgPresenter(this).getCommandCg()
    }

    private fun getZxsj() {
        CommandZxsjPresenter(this).getCommandZxsj()
    }

    private fun getQltj() {
        CommandQltjPresenter(this).getCommandQltj()
    }

    private fun getHbjp() {
        CommandHbjpPresenter(this).getCommandHbjp()
    }

    /**
     * Clearing first keeps repeated refreshes from doubling the ten fixed icon entries that
     * CommandAdAdapter shares.
     */
    private fun getAd() {
        adData.clear()
        adData.add(CommandAdBean(R.mipmap.icon_home_ad_0, "新游预约"))
        adData.add(CommandAdBean(R.mipmap.icon_home_ad_1, "0元畅玩"))
        adData.add(CommandAdBean(R.mipmap.icon_home_ad_2, "赚金送充"))
        adData.add(CommandAdBean(R.mipmap.icon_home_ad_3, "免费领券"))
        adData.add(CommandAdBean(R.mipmap.icon_home_ad_4, "省钱黑卡"))
        adData.add(CommandAdBean(R.mipmap.icon_home_ad_5, "金币夺宝"))
        adData.add(CommandAdBean(R.mipmap.icon_home_ad_6, "福利活动"))
        adData.add(CommandAdBean(R.mipmap.icon_home_ad_7, "账号交易"))
        adData.add(CommandAdBean(R.mipmap.icon_home_ad_8, "开服表"))
        adData.add(CommandAdBean(R.mipmap.icon_home_ad_9, "赚平台币"))
    }

    private fun getBanner() {
        CommandBannerPresenter(this).getBanner()
    }

    private fun getNew() {
        CommandNewPresenter(this).getNew()
    }

    private fun getHot() {
        CommandHotPresenter(this).getHot()
    }

    private fun getFresh() {
        CommandFreshPresenter(this).getFresh()
    }

    private fun getCommand() {
        CommandCommandPresenter(this).getCommand()
    }

    override fun initView() {
        //去除加载更多
        srl_all.setEnableLoadMore(false)
        // The main list's own items are the fresh-content entries; everything else reaches the
        // screen as its header or footer, through the BaseQuickAdapter casts.
        rv_command_fresh_content.layoutManager = LinearLayoutManager(activity)
        rv_command_fresh_content.adapter = CommandFreshContentAdapter(freshContentData)
        headView = layoutInflater.inflate(R.layout.head_command, null)
        (rv_command_fresh_content.adapter as BaseQuickAdapter<*, *>).addHeaderView(headView)
        footView = layoutInflater.inflate(R.layout.foot_command, null)
        (rv_command_fresh_content.adapter as BaseQuickAdapter<*, *>).addFooterView(footView)
        // Five columns lay out the ten ad entries as two rows.
        headView.rv_fragment_command_ad.layoutManager = GridLayoutManager(activity, 5)
        headView.rv_fragment_command_ad.adapter = CommandAdAdapter(adData)
        headView.rv_command_hbjp.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        headView.rv_command_hbjp.adapter = CommandHbjpAdapter(hbjpData)
        headView.rv_command_qltj.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        headView.rv_command_qltj.adapter = CommandQltjAdapter(qltjData)
        // With a horizontal GridLayoutManager, a span count of 3 means three rows, so items fill
        // columns of three from top to bottom; the snap helper is attached to this shelf.
        val gridPagerSnapHelper = GridPagerSnapHelper(3, 1)
        gridPagerSnapHelper.attachToRecyclerView(headView.rv_command_zxsj)
        headView.rv_command_zxsj.layoutManager = GridLayoutManager(activity, 3)
        (headView.rv_command_zxsj.layoutManager as GridLayoutManager).orientation = RecyclerView.HORIZONTAL
        headView.rv_command_zxsj.adapter = CommandZxsjAdapter(zxsjData)
        headView.rv_command_zxsj.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Running totals of the scroll deltas since the listener was attached; they are never
            // reset.
            private var x: Int = 0
            private var y: Int = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                x += dx
                y += dy
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The snap position is an adapter position, and dividing by 3 then subtracting 1
                // turns it into a page index; for example position 8 gives 8/3-1 = 1, and position
                // 2 gives -1, which is clamped to 0.
                var target = gridPagerSnapHelper.findTargetSnapPosition(headView.rv_command_zxsj.layoutManager, x, y)
                target = target / 3 - 1

                if (target < 0) {
                    target = 0
                }
                // The target is computed on every state change, but the dots are redrawn only once
                // scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setZxsjIndicator(target)
                }
            }
        })
        headView.rv_command_cg.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        headView.rv_command_cg.adapter = CommandCgAdapter(cgData)
        headView.rv_command_jjkf.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        headView.rv_command_jjkf.adapter = CommandJjkfAdapter(jjkfData)
        headView.rv_command_h5.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        headView.rv_command_h5.adapter = CommandH5Adapter(h5Data)
        headView.rv_fragment_command_gift.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        headView.rv_fragment_command_gift.adapter = CommandGiftAdapter(giftData)
        // Three horizontal rows in a staggered grid, fixed size and no nested scrolling, so the
        // outer list handles vertical scrolling.
        headView.rv_command_new.layoutManager = StaggeredGridLayoutManager(3, RecyclerView.HORIZONTAL)
        headView.rv_command_new.setHasFixedSize(true)
        headView.rv_command_new.isNestedScrollingEnabled = false
        headView.rv_command_new.adapter = CommandNewAdapter(newData, activity)
        headView.rv_command_new.start()
        headView.rv_command_new.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (headView.rv_command_new.layoutManager as StaggeredGridLayoutManager).invalidateSpanAssignments()
            }
        })
        // The hot-games grid is in the footer, four columns wide, below all fresh-content items.
        footView.rv_command_hot.layoutManager = GridLayoutManager(activity, 4)
        footView.rv_command_hot.adapter = CommandHotAdapter(hotData)
        // activity!! throws if the fragment is detached. The blur view blurs what is behind it in
        // ll_fragment_command_root and uses the window background as its clear drawable.
        val windowBackground = activity!!.window.decorView.background
        bv_command_top.setupWith(ll_fragment_command_root)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(RenderScriptBlur(context))
                .setBlurRadius(25F)
                .setHasFixedTransformationMatrix(true)
    }

    private fun setZxsjIndicator(position: Int) {
        // One dot per page of three items, rounded up; for example 7 items give 7/3+1 = 3 dots and
        // 6 items give 2.
        val width = if (zxsjData.size % 3 == 0) zxsjData.size / 3 else zxsjData.size / 3 + 1
        // The dots are rebuilt from scratch on each call, so the count follows the current
        // zxsjData size.
        headView.ll_command_zxsj_indicator.removeAllViews()
        for (index in 0 until width) {
            val indicatorIv = View(activity)
            if (index == position) {
                indicatorIv.setBackgroundResource(R.drawable.img_zxsj_selected)
            } else {
                indicatorIv.setBackgroundResource(R.drawable.img_zxsj_unselected)
            }
            // The view is added before its layoutParams are changed, because a freshly created
            // View has none until a parent assigns them; the margin cast needs the container to
            // produce margin params.
            headView.ll_command_zxsj_indicator.addView(indicatorIv)
            // The selected dot is 20dp wide and the others are 7dp; all are 7dp tall with a 10dp
            // left margin.
            indicatorIv.layoutParams.width = if (index == position) dp2px(activity!!, 20) else dp2px(activity!!, 7)
            indicatorIv.layoutParams.height = dp2px(activity!!, 7)
            val mlp = indicatorIv.layoutParams as ViewGroup.MarginLayoutParams
            mlp.leftMargin = dp2px(activity!!, 10)
        }
    }

    override fun setListener() {
        // Each banner page inflates view_banner_home and loads the slide image into it; path is
        // cast to CommandBannerBean because onGetBanner passes bannerData to setImages.
        headView.banner_fragment_command.setImageLoader(object : ImageLoaderInterface<View> {
            override fun createImageView(context: Context?): View {
                return layoutInflater.inflate(R.layout.view_banner_home, null)
            }

            override fun displayImage(context: Context?, path: Any?, imageView: View?) {
                GlideUtils.loadImageViewOnDefaultImg(activity, (path as CommandBannerBean).slide_pic, imageView?.iv_view_banner_home, R.mipmap.default_img)
            }
        })
        headView.banner_fragment_command.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Dragging sets the flag and idle clears it; settling leaves it unchanged.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isUserScroll = true
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    isUserScroll = false
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The page position indexes bannerData directly. The selected slide also replaces the
            // top background image, and the dots are redrawn the same way onGetBanner draws them.
            override fun onPageSelected(position: Int) {
                currentTab = position
                targetTab = currentTab
                // Page callbacks can still fire after the fragment detaches; the null check skips
                // image loading and dot drawing then.
                if (activity != null) {
                    GlideUtils.loadGameImgOnDefaultImg(activity, (bannerData[position] as CommandBannerBean).slide_pic, iv_command_top, R.mipmap.default_img)
                    headView.ll_command_indicator.removeAllViews()
                    for (j in bannerData.indices) {
                        val indicatorIv = View(activity)
                        if (j == position) {
                            indicatorIv.setBackgroundResource(R.drawable.img_bannar_home_selected)
                        } else {
                            indicatorIv.setBackgroundResource(R.drawable.img_bannar_home_unselected)
                        }
                        headView.ll_command_indicator.addView(indicatorIv)
                        indicatorIv.layoutParams.width = dp2px(activity!!, 7)
                        indicatorIv.layoutParams.height = dp2px(activity!!, 7)
                        val mlp = indicatorIv.layoutParams as ViewGroup.MarginLayoutParams
                        mlp.leftMargin = dp2px(activity!!, 10)
                    }
                }
            }
        })
        headView.banner_fragment_command.setOnBannerListener {
            // A banner tap opens the detail screen for that slide's gid.
            GameDetailActivity.start(activity!!, (bannerData[it] as CommandBannerBean).gid)
        }
        headView.ll_fragment_command_game.setOnClickListener {
            // Does nothing until onGetCommand has stored a bean.
            val id = commandCommandBean?.id ?: return@setOnClickListener
            GameDetailActivity.start(activity!!, id)
        }
        //recyclerview滚动
        rv_command_fresh_content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (parentFragment as HomeFragment).onHomeScroll(0, 0, rv_command_fresh_content.computeVerticalScrollOffset())
            }
        })
        headView.tv_command_gift_one.setOnClickListener {
            // Claiming works only for a logged-in user; otherwise the tap does nothing. Success
            // shows the message and hides the gift block, and failure only shows the message.
            if (UserManager.isUserLogin(activity!!)) {
                CommandGiftOnePresenter(object : CommandGiftOneView {
                    override fun onOneCommandGift(msg: String) {
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                        ll_command_gift.visibility = View.GONE
                    }

                    override fun onFail(msg: String) {
                        Toast.makeText(activity!!, msg, Toast.LENGTH_SHORT).show()
                    }
                }).oneCommandGift(AppApplication.uid, "1")
            }
        }
        headView.tv_command_zxsj_more.setOnClickListener {
            NewGameActivity.start(activity!!)
        }
        headView.tv_command_jjkf_more.setOnClickListener {
            ServerActivity.start(activity!!)
        }
        headView.tv_command_qltj_more.setOnClickListener {
            // Both "more" links post the same event type; the qltj link passes (1, 0) and the h5
            // link passes (1, 1).
            EventBus.getDefault().post(EventChangeMainHallEvent(1, 0))
        }
        headView.tv_command_h5_more.setOnClickListener {
            EventBus.getDefault().post(EventChangeMainHallEvent(1, 1))
        }
        headView.tv_command_tj_video.setOnClickListener {
            // Before onGetCommand runs, both the URL and the name passed here are null.
            VideoPlayerActivity.start(activity, commandCommandBean?.video_url, commandCommandBean?.gamename)
        }
        srl_all.setOnRefreshListener {
            // The refresh indicator is closed right after the requests are started.
            getData()
            srl_all.finishRefresh()
        }

    }

    override fun onGetCommand(commandCommandBean: CommandCommandBean) {
        // The bean is stored so that the game-card and video click handlers can use it.
        this.commandCommandBean = commandCommandBean
        GlideUtils.loadImageViewRoundImg(activity, commandCommandBean.pic3, headView.iv_command_command_bg, 10, R.mipmap.default_img)
        GlideUtils.loadImageViewRoundImg(activity, commandCommandBean.pic2, headView.iv_ad_command_iv, 10, R.mipmap.default_img)
        headView.tv_command_command_name.text = commandCommandBean.gamename
        // Builds the summary line; for example gametype RPG, theme X, size 1.2G and downloads 5000
        // give "RPG·X  1.2G  5000".
        headView.tv_command_command_comment.text = commandCommandBean.gametype + "·" + commandCommandBean.theme + "  " + commandCommandBean.gamesize + "  " + commandCommandBean.downloadnum
        // All three tag views are hidden first, so tags from an earlier result do not remain; a
        // null fuli returns here with all three hidden.
        headView.tv_command_command_type_1.visibility = View.GONE
        headView.tv_command_command_type_2.visibility = View.GONE
        headView.tv_command_command_type_3.visibility = View.GONE
        if (commandCommandBean.fuli == null) return
        // Shows up to the first three fuli entries in order, and any further entries are ignored.
        if (commandCommandBean.fuli.isNotEmpty()) {
            headView.tv_command_command_type_1.visibility = View.VISIBLE
            headView.tv_command_command_type_1.text = commandCommandBean.fuli[0]
        }
        if (commandCommandBean.fuli.size > 1) {
            headView.tv_command_command_type_2.visibility = View.VISIBLE
            headView.tv_command_command_type_2.text = commandCommandBean.fuli[1]
        }
        if (commandCommandBean.fuli.size > 2) {
            headView.tv_command_command_type_3.visibility = View.VISIBLE
            headView.tv_command_command_type_3.text = commandCommandBean.fuli[2]
        }
    }

    override fun onGetFresh(commandFreshBeen: List<CommandListBean>) {
        freshContentData.clear()
        freshContentData.addAll(commandFreshBeen)
        // The safe calls let this callback do nothing when the list view cannot be found.
        rv_command_fresh_content?.adapter?.notifyDataSetChanged()
    }

    override fun onGetHot(commandHotBeen: List<CommandHotBean>) {
        hotData.clear()
        hotData.addAll(commandHotBeen)
        footView.rv_command_hot.adapter?.notifyDataSetChanged()
    }

    override fun onGetNew(commandNewBeen: List<GameBean>) {
        newData.clear()
        newData.addAll(commandNewBeen)
        headView.rv_command_new.adapter?.notifyDataSetChanged()
    }


    override fun onGetBanner(commandBannerBeen: List<CommandBannerBean>) {
        bannerData.clear()
        bannerData.addAll(commandBannerBeen)
        run {
            var i = 0
            while (i < bannerData.size) {
                // Preloads every slide image before the banner starts.
                GlideUtils.loadImagePreview(activity, bannerData[i].slide_pic, R.mipmap.default_img)
                i++
            }
        }
        // With an empty list, the top image keeps whatever it showed before.
        if (bannerData.isNotEmpty()) {
            GlideUtils.loadImageViewOnDefaultImg(activity, bannerData[0].slide_pic, iv_command_top, R.mipmap.default_img)
        }
        headView.ll_command_indicator.removeAllViews()

        // The dots are drawn by hand with the first one selected, which is why the banner's own
        // indicator is turned off below.
        for (i in bannerData.indices) {
            val indicatorIv = View(activity)
            if (i == 0) {
                indicatorIv.setBackgroundResource(R.drawable.img_bannar_home_selected)
            } else {
                indicatorIv.setBackgroundResource(R.drawable.img_bannar_home_unselected)
            }
            headView.ll_command_indicator.addView(indicatorIv)
            indicatorIv.layoutParams.width = dp2px(activity!!, 7)
            indicatorIv.layoutParams.height = dp2px(activity!!, 7)
            val mlp = indicatorIv.layoutParams as ViewGroup.MarginLayoutParams
            mlp.leftMargin = dp2px(activity!!, 10)
        }
        headView.banner_fragment_command.setBannerStyle(BannerConfig.NOT_INDICATOR)
        headView.banner_fragment_command.setImages(bannerData)
        headView.banner_fragment_command.start()
    }

    override fun onGetAd(commandAdBeen: List<CommandAdBean>) {

    }

    /**
     * The local newData shadows the field of the same name, so the new-games list is untouched.
     * Each hbjp bean is copied into a GameBean field by field.
     */
    override fun onGetCommandHbjp(commandHbjpBeen: List<CommandHbjpBean>) {
        val newData = ArrayList<GameBean>()
        for (e in commandHbjpBeen) {
            val bean = GameBean()
            bean.id = e.id
            bean.pic1 = e.pic1
            bean.downloadnum = e.downloadnum
            bean.game_tag = e.game_tag
            bean.gamename = e.gamename
            bean.gametype = e.gametype
            bean.theme = e.theme
            newData.add(bean)
        }
        hbjpData.clear()
        hbjpData.addAll(newData)
        headView.rv_command_hbjp.adapter?.notifyDataSetChanged()
    }

    override fun onGetCommandQltj(commandQltjBeen: List<GameBean>) {
        qltjData.clear()
        qltjData.addAll(commandQltjBeen)
        headView.rv_command_qltj.adapter?.notifyDataSetChanged()
    }

    override fun onGetCommandZxsj(commandZxsjBeen: List<GameBean>) {
        zxsjData.clear()
        zxsjData.addAll(commandZxsjBeen)
        headView.rv_command_zxsj.adapter?.notifyDataSetChanged()
        // After a reload the pager dots are reset to the first page.
        setZxsjIndicator(0)
    }

    override fun onGetCommandCg(commandCgBeen: List<GameBean>) {
        cgData.clear()
        cgData.addAll(commandCgBeen)
        headView.rv_command_cg.adapter?.notifyDataSetChanged()
    }

    override fun onGetCommandJjkf(commandJjkfBeen: List<GameBean>) {
        jjkfData.clear()
        jjkfData.addAll(commandJjkfBeen)
        headView.rv_command_jjkf.adapter?.notifyDataSetChanged()
    }

    override fun onGetCommandH5(commandH5Been: List<GameBean>) {
        h5Data.clear()
        h5Data.addAll(commandH5Been)
        headView.rv_command_h5.adapter?.notifyDataSetChanged()
    }

    /**
     * This is the shared failure callback for every presenter built with this fragment as its
     * view; it does nothing, so a failed section keeps its previous data.
     */
    override fun onFail(msg: String) {

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // innerVisible tracks this fragment's own hint. The shelf is rebuilt when the fragment is
        // hidden or when the outer tab is not visible.
        innerVisible = isVisibleToUser
        if (!isVisibleToUser || !outerVisible) {
            updateVideo()
        }
    }

    private fun updateVideo() {
        // Visibility hints can arrive before initView has set headView.
        if (!isHeadViewInit) return
        if (headView.rv_command_cg != null) {
            // A new adapter over the same cgData makes the list drop its current item views and
            // bind every item again.
            headView.rv_command_cg.adapter = CommandCgAdapter(cgData)
        }
    }

    @Subscribe
    fun onMainPause(eventMainPauseMsg: EventMainPauseMsg) {
        Log.d("aaaaamain", "onMainPause() called with: eventMainPauseMsg = $eventMainPauseMsg")
        // Does the same rebuild as updateVideo, but without the headView and null checks.
        headView.rv_command_cg.adapter = CommandCgAdapter(cgData)
    }

    /**
     * Both flags start false and are combined in setUserVisibleHint; outerVisible is set only by
     * the tab event below.
     */
    private var innerVisible = false
    private var outerVisible = false

    @Subscribe
    fun onEventHomeTabVisible(eventHomeTabVisibleMsg: EventHomeTabVisibleMsg) {
        outerVisible = eventHomeTabVisibleMsg.isVideoTabVisible
        // The rebuild runs on every tab event, whatever value isVideoTabVisible carries.
        updateVideo()
    }

}
