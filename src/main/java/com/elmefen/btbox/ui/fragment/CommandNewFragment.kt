/*
 * Builds a home feed screen: a RecyclerView whose header holds a banner, a grid of shortcuts, a
 * gift strip and one featured game, and whose footer holds a grid of hot games. getData starts one
 * presenter per section, and the fragment itself serves as most of the presenter views; each
 * callback writes into a shared list and then notifies the matching adapter. The main list,
 * freshContentData, mixes section rows keyed by an integer type (1 to 7), which are updated in
 * place or inserted and then sorted, with type-8 rows that are replaced as a block. headView and
 * footView are lateinit and assigned in initView, so setListener and every callback that touches
 * them depend on initView having run first. Home-tab visibility arrives through EventBus and
 * setUserVisibleHint; both lead to updateVideo, which rebinds list position 4.
 */
package com.elmefen.btbox.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.CommandAdAdapter
import com.elmefen.btbox.adapter.CommandGiftAdapter
import com.elmefen.btbox.adapter.CommandHotAdapter
import com.elmefen.btbox.adapter.CommandListAdapter
import com.elmefen.btbox.adapter.CommandNewAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.CommandAdBean
import com.elmefen.btbox.bean.CommandBannerBean
import com.elmefen.btbox.bean.CommandCommandBean
import com.elmefen.btbox.bean.CommandGiftBean
import com.elmefen.btbox.bean.CommandHbjpBean
import com.elmefen.btbox.bean.CommandHotBean
import com.elmefen.btbox.bean.CommandListBean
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
import com.elmefen.btbox.ui.activity.VideoPlayerActivity
import com.elmefen.btbox.utils.GlideUtils
import com.elmefen.btbox.utils.UserManager
import com.elmefen.btbox.utils.dp2px
import com.elmefen.btbox.view.AutoPollRecyclerView
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoaderInterface
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements the view interfaces so that getData can pass `this` to each presenter; the gift list
 * and the one-tap gift claim use anonymous view objects instead.
 */
class CommandNewFragment : BaseFragment(), CommandCommandView, CommandFreshView, CommandHotView, CommandNewView,
    CommandBannerView, CommandAdView, CommandHbjpView, CommandQltjView, CommandZxsjView, CommandCgView,
    CommandJjkfView, CommandH5View {

    /**
     * Backing list of CommandListAdapter. The typed handlers keep at most one row per type 1 to 7
     * here, and onGetFresh owns all type-8 rows. Calling sort() on it requires CommandListBean to
     * be Comparable, so the final row order comes from that comparison.
     */
    private var freshContentData = ArrayList<CommandListBean>()
    /**
     * Backing list of the footer's 4-column hot grid; refilled by onGetHot.
     */
    private var hotData = ArrayList<CommandHotBean>()
    /**
     * Backing list of the header's horizontal gift strip; refilled by the gift callback in
     * getGift.
     */
    private var giftData = ArrayList<CommandGiftBean.ListsDTO>()
    /**
     * Banner pages in display order; the page-select and click listeners use a page position as an
     * index into this list.
     */
    private var bannerData = ArrayList<CommandBannerBean>()
    /**
     * Ten fixed shortcut entries built by getAd; shown in the 5-column header grid.
     */
    private var adData = ArrayList<CommandAdBean>()
    /**
     * Set, together with targetTab, to the selected banner position in onPageSelected.
     */
    private var currentTab = 0
    private var targetTab = 0
    /**
     * True while the user is dragging the banner and false once it settles to idle.
     */
    private var isUserScroll = false
    private lateinit var headView: View
    private lateinit var footView: View
    /**
     * The last featured game received in onGetCommand. It stays null until then, so the game and
     * video click handlers must cope with null.
     */
    private var commandCommandBean: CommandCommandBean? = null
    /**
     * Set from EventHomeTabVisibleMsg; innerVisible is set from setUserVisibleHint.
     * setUserVisibleHint combines the two to decide whether to call updateVideo.
     */
    private var outerVisible = false
    private var innerVisible = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_command
    }


    /**
     * Registration spans onCreate to onDestroy, which is longer than the view's life. For this
     * reason, subscriber methods can run while there is no view, and updateVideo checks for one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Also called again by pull-to-refresh through the refresh listener.
     */
    override fun initData() {
        getData()
    }

    /**
     * Each call creates new presenter instances. The result does not depend on which response
     * comes back first, because each typed handler finds its own row by type and re-sorts, instead
     * of relying on list position.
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

    /**
     * Uses an anonymous CommandGiftView rather than `this`. Both callbacks first check that the
     * fragment view and the gift section still exist, so a response that arrives after the view is
     * gone is dropped.
     */
    private fun getGift() {
        CommandGiftPresenter(object : CommandGiftView {
            override fun onGetCommandGift(commandGiftBean: CommandGiftBean) {
                if (view?.findViewById<LinearLayout>(R.id.ll_command_gift) == null) {
                    return
                }
                // An empty gift list hides the whole gift section instead of showing an empty
                // strip.
                if (commandGiftBean.lists.isEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.ll_command_gift).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll_command_gift).visibility =
                        View.VISIBLE
                    // The list is refilled in place, keeping the same list object that initView
                    // passed to CommandGiftAdapter, and then the strip is notified.
                    giftData.clear()
                    giftData.addAll(commandGiftBean.lists)
                    headView.findViewById<RecyclerView>(R.id.rv_fragment_command_gift)
                        .adapter?.notifyDataSetChanged()
                    requireView().findViewById<LinearLayout>(R.id.ll_command_gift).visibility =
                        View.VISIBLE
                    // Adds up reduce_number over all gifts and truncates the sum for display. For
                    // example, gifts of 5.5, 10 and 20 add up to 35.5, and the label shows 35.
                    var value = 0f
                    for (giftBean in commandGiftBean.lists) {
                        value += giftBean.reduce_number.toFloat()
                    }
                    requireView().findViewById<TextView>(R.id.tv_command_cd_gift_num).text =
                        "价值" + value.toInt() + "元的新人大礼包"
                }
            }

            // The section is hidden only when the message equals that exact string; any other
            // failure leaves its visibility unchanged.
            override fun onFail(msg: String) {
                if (view?.findViewById<LinearLayout>(R.id.ll_command_gift) == null) {
                    return
                }
                if (msg == "已领取过") {
                    requireView().findViewById<LinearLayout>(R.id.ll_command_gift).visibility =
                        View.GONE
                }
            }
        }).getCommandGift(AppApplication.uid)
    }

    /**
     * This and the other one-line loaders below pass the fragment as the view, so their results
     * arrive in the matching onGet… override of this class.
     */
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
        // Results arrive in onGetCommandHbjp, which turns them into the type-1 row.
        CommandHbjpPresenter(this).getCommandHbjp()
    }

    /**
     * Local data with no request behind it. Clearing first keeps a refresh from doubling the list.
     * No notify follows, because each call rebuilds the same ten entries.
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
        // Results arrive in onGetNew, which keeps the type-6 row that the attach listener binds.
        CommandNewPresenter(this).getNew()
    }

    private fun getHot() {
        CommandHotPresenter(this).getHot()
    }

    private fun getFresh() {
        // Results arrive in onGetFresh and become the type-8 rows.
        CommandFreshPresenter(this).getFresh()
    }

    private fun getCommand() {
        CommandCommandPresenter(this).getCommand()
    }

    /**
     * Builds the list, header and footer. It must run before setListener and before any callback
     * that uses headView or footView.
     */
    override fun initView() {
        // Only pull-to-refresh is used; load-more is turned off.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_all).setEnableLoadMore(false)
        requireView().findViewById<RecyclerView>(R.id.rv_command_fresh_content)
            .layoutManager = LinearLayoutManager(activity)
        // 绑定首页内容列表适配器
        requireView().findViewById<RecyclerView>(R.id.rv_command_fresh_content)
            .adapter =
            CommandListAdapter(freshContentData)
        // 加载头部布局
        headView = layoutInflater.inflate(R.layout.head_command_new, null)
        (requireView().findViewById<RecyclerView>(R.id.rv_command_fresh_content)
            .adapter as BaseQuickAdapter<*, *>).addHeaderView(headView)
        // 加载脚部布局
        footView = layoutInflater.inflate(R.layout.foot_command, null)
        (requireView().findViewById<RecyclerView>(R.id.rv_command_fresh_content)
            .adapter as BaseQuickAdapter<*, *>).addFooterView(footView)
        // 添加广告列表
        headView.findViewById<RecyclerView>(R.id.rv_fragment_command_ad).layoutManager =
            GridLayoutManager(activity, 5)
        headView.findViewById<RecyclerView>(R.id.rv_fragment_command_ad)
            .adapter =
            CommandAdAdapter(adData)
        // Runs each time any row, header or footer of the main list is attached, including
        // re-attachment after scrolling back. For the type-6 row, it creates a new layout manager
        // and adapter each time and restarts the auto-scroll.
        requireView().findViewById<RecyclerView>(R.id.rv_command_fresh_content)
            .addOnChildAttachStateChangeListener(object :
                RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    // The tag is read as the row type. The type-6 entry is looked up by its type
                    // in the data list.
                    if (view.tag != null && view.tag as Int == 6) {
                        // Rows tagged 6 that lack the inner list are skipped.
                        if (view.findViewById<AutoPollRecyclerView>(R.id.rv_command_new) == null) {
                            return
                        }
                        // 绑定最新游戏子布局
                        view.findViewById<AutoPollRecyclerView>(R.id.rv_command_new)
                            .layoutManager =
                            StaggeredGridLayoutManager(3, LinearLayout.HORIZONTAL)
                        view.findViewById<AutoPollRecyclerView>(R.id.rv_command_new)
                            .setHasFixedSize(true)
                        // Stops the inner horizontal list from passing scroll to the outer
                        // vertical list.
                        view.findViewById<AutoPollRecyclerView>(R.id.rv_command_new)
                            .isNestedScrollingEnabled = false
                        // first() throws if there is no type-6 row, so binding this view assumes
                        // onGetNew has already added that row to freshContentData.
                        view.findViewById<AutoPollRecyclerView>(R.id.rv_command_new)
                            .adapter =
                            CommandNewAdapter(
                                freshContentData.first { it.type == 6 }.game_list,
                                this@CommandNewFragment.context
                            )
                        view.findViewById<AutoPollRecyclerView>(R.id.rv_command_new)
                            .start()
                    }
                }

                override fun onChildViewDetachedFromWindow(view: View) {

                }
            })
        // 绑定新人大礼包适配器
        headView.findViewById<RecyclerView>(R.id.rv_fragment_command_gift)
            .layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // Horizontal strip showing giftData.
        headView.findViewById<RecyclerView>(R.id.rv_fragment_command_gift).adapter =
            CommandGiftAdapter(giftData)
        // 绑定热门游戏适配器
        footView.findViewById<RecyclerView>(R.id.rv_command_hot).layoutManager =
            GridLayoutManager(activity, 4)
        // Four-column grid showing hotData.
        footView.findViewById<RecyclerView>(R.id.rv_command_hot).adapter =
            CommandHotAdapter(hotData)

        // The top bar blurs the root layout behind it. The window background fills the frame
        // before each blur pass, and 25 is the largest radius that RenderScript's blur accepts.
        val windowBackground = requireActivity().window.decorView.background
        requireView().findViewById<BlurView>(R.id.bv_command_top)
            .setupWith(requireView().findViewById<LinearLayout>(R.id.ll_fragment_command_root))
            .setFrameClearDrawable(windowBackground).setBlurAlgorithm(RenderScriptBlur(context))
            .setBlurRadius(25f).setHasFixedTransformationMatrix(true)

    }

    /**
     * Wires the banner, the header buttons, scroll reporting and refresh. Every lookup through
     * headView requires initView to have run.
     */
    override fun setListener() {
        headView.findViewById<Banner>(R.id.banner_fragment_command)
            .setImageLoader(object : ImageLoaderInterface<View> {
                // Each banner page is a view inflated from view_banner_home. displayImage casts
                // the page item to CommandBannerBean because setImages is given bannerData.
                override fun createImageView(context: Context?): View {
                    return layoutInflater.inflate(R.layout.view_banner_home, null)
                }

                override fun displayImage(context: Context?, path: Any?, imag: View?) {
                    GlideUtils.loadImageViewOnDefaultImg(
                        activity,
                        (path as CommandBannerBean).slide_pic,
                        imag?.findViewById<ImageView>(R.id.iv_view_banner_home),
                        R.mipmap.default_img
                    )
                }
            })
        headView.findViewById<Banner>(R.id.banner_fragment_command)
            .setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        isUserScroll = true
                    } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                        isUserScroll = false
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Reloads the backdrop image from the selected banner and redraws the dot
                // indicator. For example, with 3 banners and position 1, the dots are unselected,
                // selected, unselected. The activity check comes before the Glide call and the
                // dp2px calls, which need a host.
                override fun onPageSelected(position: Int) {
                    currentTab = position
                    targetTab = currentTab
                    if (activity == null) {
                        return
                    }
                    GlideUtils.loadGameImgOnDefaultImg(
                        activity,
                        bannerData.get(position).slide_pic,
                        view?.findViewById<ImageView>(R.id.iv_command_top),
                        R.mipmap.default_img
                    )
                    headView.findViewById<LinearLayout>(R.id.ll_command_indicator).removeAllViews()
                    for (i in 0 until bannerData.size) {
                        // This local `view` shadows the fragment's view property inside the loop.
                        val view = View(activity)
                        if (i == position) {
                            view.setBackgroundResource(R.drawable.img_bannar_home_selected)
                        } else {
                            view.setBackgroundResource(R.drawable.img_bannar_home_unselected)
                        }
                        // Size and margin are set after addView, because a child added without
                        // parameters gets LinearLayout's default MarginLayoutParams only when it
                        // is added; before that, layoutParams is null and the cast would fail.
                        headView.findViewById<LinearLayout>(R.id.ll_command_indicator)
                            .addView(view)
                        view.layoutParams.width = requireActivity().dp2px(7)
                        view.layoutParams.height = requireActivity().dp2px(7)
                        (view.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
                            requireActivity().dp2px(10)
                    }
                }
            })
        headView.findViewById<Banner>(R.id.banner_fragment_command)
            .setOnBannerListener(object : OnBannerListener {
                // Opens the detail page for the clicked banner's gid.
                override fun OnBannerClick(position: Int) {
                    GameDetailActivity.start(
                        requireActivity(),
                        bannerData.get(position).gid
                    )
                }
            })
        headView.findViewById<LinearLayout>(R.id.ll_fragment_command_game)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Does nothing until onGetCommand has delivered a featured game.
                    if (commandCommandBean?.id == null) {
                        return
                    }
                    GameDetailActivity.start(requireActivity(), commandCommandBean?.id!!)
                }
            })
        // On every scroll, the parent receives the main list's total vertical offset. The cast
        // requires this fragment to be hosted inside HomeFragment.
        requireView().findViewById<RecyclerView>(R.id.rv_command_fresh_content)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    (parentFragment as HomeFragment).onHomeScroll(
                        0, 0,
                        requireView().findViewById<RecyclerView>(R.id.rv_command_fresh_content)
                            .computeVerticalScrollOffset()
                    )
                }
            })
        headView.findViewById<TextView>(R.id.tv_command_gift_one)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The claim request is sent only for a logged-in user. On success, the server
                    // message is shown as a toast and the gift section is hidden; on failure, only
                    // the toast appears.
                    if (UserManager.isUserLogin(requireActivity())) {
                        CommandGiftOnePresenter(object : CommandGiftOneView {
                            override fun onOneCommandGift(msg: String) {
                                Toast.makeText(
                                    this@CommandNewFragment.activity,
                                    msg,
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                                requireView().findViewById<LinearLayout>(R.id.ll_command_gift).visibility =
                                    View.GONE
                            }

                            override fun onFail(msg: String) {
                                Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                            }
                        }).oneCommandGift(AppApplication.uid, "1")
                    }
                }
            })
        // Passes the featured game's video_url and gamename, both null before onGetCommand has
        // run.
        headView.findViewById<TextView>(R.id.tv_command_tj_video)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    VideoPlayerActivity.start(
                        activity, commandCommandBean?.video_url,
                        commandCommandBean?.gamename
                    )
                }
            })
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_all)
            .setOnRefreshListener(object : OnRefreshListener {
                // Reloads every section. finishRefresh is called right after the requests are
                // issued rather than from the callbacks, so the spinner stops without waiting for
                // responses.
                override fun onRefresh(it: RefreshLayout) {
                    getData()
                    requireView().findViewById<SmartRefreshLayout>(R.id.srl_all).finishRefresh()
                }

            })
    }


    /**
     * Stores the bean for the click handlers, then fills the featured-game card. The comment line
     * is built as type·theme, two spaces, size, two spaces, download count, for example
     * "RPG·Fantasy  1.2G  5000".
     */
    override fun onGetCommand(commandCommandBean: CommandCommandBean) {
        this.commandCommandBean = commandCommandBean
        GlideUtils.loadImageViewRoundImg(
            activity,
            commandCommandBean.pic3,
            headView.findViewById<ImageView>(R.id.iv_command_command_bg),
            10,
            R.mipmap.default_img
        )
        GlideUtils.loadImageViewRoundImg(
            activity,
            commandCommandBean.pic2,
            headView.findViewById<ImageView>(R.id.iv_ad_command_iv),
            10,
            R.mipmap.default_img
        )
        headView.findViewById<TextView>(R.id.tv_command_command_name).text =
            commandCommandBean.gamename
        headView.findViewById<TextView>(R.id.tv_command_command_comment).text =
            commandCommandBean.gametype + "·" + commandCommandBean.theme + "  " +
                    commandCommandBean.gamesize + "  " + commandCommandBean.downloadnum
        // All three tags are hidden first, so a refresh that brings fewer tags leaves no stale
        // ones showing. Up to three fuli entries are then shown in order; with two entries, tags 1
        // and 2 show and tag 3 stays hidden.
        headView.findViewById<TextView>(R.id.tv_command_command_type_1).visibility = View.GONE
        headView.findViewById<TextView>(R.id.tv_command_command_type_2).visibility = View.GONE
        headView.findViewById<TextView>(R.id.tv_command_command_type_3).visibility = View.GONE
        if (commandCommandBean.fuli != null) {
            if (commandCommandBean.fuli.size > 0) {
                headView.findViewById<TextView>(R.id.tv_command_command_type_1).visibility =
                    View.VISIBLE
                headView.findViewById<TextView>(R.id.tv_command_command_type_1).text =
                    commandCommandBean.fuli.get(0)

            }
            if (commandCommandBean.fuli.size > 1) {
                headView.findViewById<TextView>(R.id.tv_command_command_type_2).visibility =
                    View.VISIBLE
                headView.findViewById<TextView>(R.id.tv_command_command_type_2).text =
                    commandCommandBean.fuli.get(1)
            }
            if (commandCommandBean.fuli.size > 2) {
                headView.findViewById<TextView>(R.id.tv_command_command_type_3).visibility =
                    View.VISIBLE
                headView.findViewById<TextView>(R.id.tv_command_command_type_3).text =
                    commandCommandBean.fuli.get(2)
            }
        }
    }

    /**
     * This single override satisfies onFail for every implemented view interface that declares it,
     * so failures of all those presenters are ignored without feedback.
     */
    override fun onFail(msg: String) {
    }

    /**
     * Removes every existing type-8 row, marks each incoming bean as type 8 (changing the caller's
     * objects), and appends them. No sort is done here; the next typed handler's sort() reorders
     * these rows together with the rest.
     */
    override fun onGetFresh(commandFreshBeen: MutableList<out CommandListBean>) {
        val childData = ArrayList<CommandListBean>()
        freshContentData.forEach { data ->
            if (data.type == 8) {
                childData.add(data)
            }
        }
        freshContentData.removeAll(childData)
        commandFreshBeen.forEach { data ->
            data.type = 8
        }
        freshContentData.addAll(commandFreshBeen)
        view?.findViewById<RecyclerView>(R.id.rv_command_fresh_content)
            ?.adapter?.notifyDataSetChanged()
    }

    /**
     * Refills the footer list in place and notifies its adapter.
     */
    override fun onGetHot(commandHotBeen: MutableList<out CommandHotBean>) {
        hotData.clear()
        hotData.addAll(commandHotBeen)
        footView.findViewById<RecyclerView>(R.id.rv_command_hot)
            .adapter?.notifyDataSetChanged()
    }

    /**
     * Update-or-insert for the type-6 row. An existing row keeps its game_list object, which is
     * cleared and refilled and so must be an ArrayList for the cast. A new row holds the incoming
     * list itself. Adapter position 6 is then notified, the same number as the row type.
     */
    override fun onGetNew(commandNewBeen: MutableList<out GameBean>) {
        var index = -1
        for (i in 0 until freshContentData.size) {
            if (freshContentData[i].type == 6) {
                index = i
                break
            }
        }
        if (index >= 0) {
            (freshContentData[index].game_list as ArrayList<GameBean>).clear()
            (freshContentData[index].game_list as ArrayList<GameBean>).addAll(commandNewBeen)
        } else {
            val commandListBean = CommandListBean()
            commandListBean.type = 6
            commandListBean.game_list = commandNewBeen
            freshContentData.add(commandListBean)
        }
        // Reorders the rows after an insert so that the section rows sit in the order the
        // Comparable implementation defines.
        freshContentData.sort()
        view?.findViewById<RecyclerView>(R.id.rv_command_fresh_content)
            ?.adapter?.notifyItemChanged(6)
    }

    /**
     * Ads come from getAd's local list, so this callback has nothing to do.
     */
    override fun onGetAd(commandAdBeen: MutableList<out CommandAdBean>) {
    }

    /**
     * Refills bannerData and preloads every banner image. It shows page 0 as the backdrop, draws
     * one dot per banner with the first selected, and restarts the banner. With an empty response,
     * the indicator is cleared and the banner starts with no pages.
     */
    override fun onGetBanner(commandBannerBeen: MutableList<out CommandBannerBean>) {
        bannerData.clear()
        bannerData.addAll(commandBannerBeen)
        for (i in 0 until bannerData.size) {
            GlideUtils.loadImagePreview(
                activity,
                bannerData[i].slide_pic,
                R.mipmap.default_img
            )
        }
        if (bannerData.isNotEmpty()) {
            GlideUtils.loadImageViewOnDefaultImg(
                activity,
                bannerData[0].slide_pic,
                view?.findViewById<ImageView>(R.id.iv_command_top),
                R.mipmap.default_img
            )
        }
        headView.findViewById<LinearLayout>(R.id.ll_command_indicator)
            .removeAllViews()
        for (i in 0 until bannerData.size) {
            val view = View(activity)
            if (i == 0) {
                view.setBackgroundResource(R.drawable.img_bannar_home_selected)
            } else {
                view.setBackgroundResource(R.drawable.img_bannar_home_unselected)
            }
            headView.findViewById<LinearLayout>(R.id.ll_command_indicator)
                .addView(view)
            view.layoutParams.width = requireActivity().dp2px(7)
            view.layoutParams.height = requireActivity().dp2px(7)
            (view.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
                requireActivity().dp2px(10)
        }
        // Style 0 is passed to the banner library; the dots drawn above serve as the page
        // indicator.
        headView.findViewById<Banner>(R.id.banner_fragment_command)
            .setBannerStyle(0)
        headView.findViewById<Banner>(R.id.banner_fragment_command)
            .setImages(bannerData)
        headView.findViewById<Banner>(R.id.banner_fragment_command).start()
    }

    /**
     * Copies seven fields of each CommandHbjpBean into a new GameBean, leaving the other GameBean
     * fields at their defaults. The result then goes through the same update-or-insert as the
     * other sections, for type 1, followed by a notify of position 1.
     */
    override fun onGetCommandHbjp(commandHbjpBeen: MutableList<out CommandHbjpBean>) {
        val gameBeenList = ArrayList<GameBean>()
        commandHbjpBeen.forEach { commandHbjpBean ->
            gameBeenList.add(GameBean().apply {
                id = commandHbjpBean.id
                pic1 = commandHbjpBean.pic1
                downloadnum = commandHbjpBean.downloadnum
                game_tag = commandHbjpBean.game_tag
                gamename = commandHbjpBean.gamename
                gametype = commandHbjpBean.gametype
                theme = commandHbjpBean.theme
            })
        }
        var index = -1
        for (i in 0 until freshContentData.size) {
            if (freshContentData[i].type == 1) {
                index = i
                break
            }
        }
        if (index >= 0) {
            (freshContentData[index].game_list as ArrayList<GameBean>).clear()
            (freshContentData[index].game_list as ArrayList<GameBean>).addAll(gameBeenList)
        } else {
            val commandListBean = CommandListBean()
            commandListBean.type = 1
            commandListBean.game_list = gameBeenList
            freshContentData.add(commandListBean)
        }
        freshContentData.sort()
        view?.findViewById<RecyclerView>(R.id.rv_command_fresh_content)
            ?.adapter?.notifyItemChanged(1)
    }

    /**
     * Same update-or-insert for the type-2 row; an existing row's game_list must be an ArrayList
     * for the in-place refill.
     */
    override fun onGetCommandQltj(commandQltjBeen: MutableList<out GameBean>) {
        var index = -1
        for (i in 0 until freshContentData.size) {
            if (freshContentData[i].type == 2) {
                index = i
                break
            }
        }
        if (index >= 0) {
            (freshContentData[index].game_list as ArrayList<GameBean>).clear()
            (freshContentData[index].game_list as ArrayList<GameBean>).addAll(commandQltjBeen)
        } else {
            val commandListBean = CommandListBean()
            commandListBean.type = 2
            commandListBean.game_list = commandQltjBeen
            freshContentData.add(commandListBean)
        }
        freshContentData.sort()
        view?.findViewById<RecyclerView>(R.id.rv_command_fresh_content)
            ?.adapter?.notifyItemChanged(2)
    }

    /**
     * Same update-or-insert for the type-3 row, then sort and a notify of position 3.
     */
    override fun onGetCommandZxsj(commandZxsjBeen: MutableList<out GameBean>) {
        var index = -1
        for (i in 0 until freshContentData.size) {
            if (freshContentData[i].type == 3) {
                index = i
                break
            }
        }
        if (index >= 0) {
            (freshContentData[index].game_list as ArrayList<GameBean>).clear()
            (freshContentData[index].game_list as ArrayList<GameBean>).addAll(commandZxsjBeen)
        } else {
            val commandListBean = CommandListBean()
            commandListBean.type = 3
            commandListBean.game_list = commandZxsjBeen
            freshContentData.add(commandListBean)
        }
        freshContentData.sort()
        view?.findViewById<RecyclerView>(R.id.rv_command_fresh_content)
            ?.adapter?.notifyItemChanged(3)
    }

    /**
     * Type-4 row. Position 4, notified here, is also the position that updateVideo rebinds on
     * visibility changes.
     */
    override fun onGetCommandCg(commandCgBeen: MutableList<out GameBean>) {
        var index = -1
        for (i in 0 until freshContentData.size) {
            if (freshContentData[i].type == 4) {
                index = i
                break
            }
        }
        if (index >= 0) {
            (freshContentData[index].game_list as ArrayList<GameBean>).clear()
            (freshContentData[index].game_list as ArrayList<GameBean>).addAll(commandCgBeen)
        } else {
            val commandListBean = CommandListBean()
            commandListBean.type = 4
            commandListBean.game_list = commandCgBeen
            freshContentData.add(commandListBean)
        }
        freshContentData.sort()
        view?.findViewById<RecyclerView>(R.id.rv_command_fresh_content)
            ?.adapter?.notifyItemChanged(4)
    }


    /**
     * Same update-or-insert for the type-5 row, followed by a notify of position 5.
     */
    override fun onGetCommandJjkf(commandJjkfBeen: MutableList<out GameBean>) {
        var index = -1
        for (i in 0 until freshContentData.size) {
            if (freshContentData[i].type == 5) {
                index = i
                break
            }
        }
        if (index >= 0) {
            (freshContentData[index].game_list as ArrayList<GameBean>).clear()
            (freshContentData[index].game_list as ArrayList<GameBean>).addAll(commandJjkfBeen)
        } else {
            val commandListBean = CommandListBean()
            commandListBean.type = 5
            commandListBean.game_list = commandJjkfBeen
            freshContentData.add(commandListBean)
        }
        freshContentData.sort()
        view?.findViewById<RecyclerView>(R.id.rv_command_fresh_content)
            ?.adapter?.notifyItemChanged(5)
    }

    /**
     * Same update-or-insert for the type-7 row, followed by a notify of position 7.
     */
    override fun onGetCommandH5(commandH5Been: MutableList<out GameBean>) {
        var index = -1
        for (i in 0 until freshContentData.size) {
            if (freshContentData[i].type == 7) {
                index = i
                break
            }
        }
        if (index >= 0) {
            (freshContentData[index].game_list as ArrayList<GameBean>).clear()
            (freshContentData[index].game_list as ArrayList<GameBean>).addAll(commandH5Been)
        } else {
            val commandListBean = CommandListBean()
            commandListBean.type = 7
            commandListBean.game_list = commandH5Been
            freshContentData.add(commandListBean)
        }
        freshContentData.sort()
        view?.findViewById<RecyclerView>(R.id.rv_command_fresh_content)
            ?.adapter?.notifyItemChanged(7)
    }

    /**
     * Records the inner visibility and calls updateVideo unless both this page and the outer tab
     * are visible. For example: hint false gives an update, hint true with outer false gives an
     * update, and hint true with outer true gives none.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        innerVisible = isVisibleToUser
        if (!isVisibleToUser || !outerVisible) {
            updateVideo()
        }
    }

    /**
     * Its only effect is a rebind of adapter position 4. The early return covers events that
     * arrive before the view exists or after it is destroyed, because the EventBus registration
     * outlives the view.
     */
    private fun updateVideo() {
        if (view?.findViewById<RecyclerView>(R.id.rv_command_fresh_content) == null) {
            return
        }
        view?.findViewById<RecyclerView>(R.id.rv_command_fresh_content)
            ?.adapter?.notifyItemChanged(4)
    }

    /**
     * Called when the host posts a pause message; rebinds position 4 whatever the visibility flags
     * say.
     */
    @Subscribe
    fun onMainPause(eventMainPauseMsg: EventMainPauseMsg) {
        updateVideo()
    }

    // 首页TAB变了
    @Subscribe
    fun onEventHomeTabVisible(eventHomeTabVisibleMsg: EventHomeTabVisibleMsg) {
        // Updates the outer flag and always rebinds position 4, unlike setUserVisibleHint, which
        // checks both flags first.
        outerVisible = eventHomeTabVisibleMsg.isVideoTabVisible
        updateVideo()
    }
}
