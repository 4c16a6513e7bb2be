/*
 * Builds a recommendation screen around one RecyclerView, rv_command_fresh_content. The list has
 * an inflated header (banner, ad grid, gift strip, featured game, qwbk strip), a footer (hot grid)
 * and typed rows in between. requestAllData fires independent HTTP requests, and their presenters
 * report back through the view-interface methods this class implements. Each typed section is kept
 * as one CommandListBean in freshContentData: a handler finds or creates the entry for its type
 * number, refills its games and re-sorts the list. View lookups go through findViewCached, which
 * is cleared when the view goes away. EventBus stays registered from onCreate to onDestroy, and
 * its events make the adapter rebind position 4.
 */
package app.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager

import app.base.BaseFragment
import app.base.ToastView
import app.image.ImageLoader
import app.presenter.CommandBannerPresenter
import app.presenter.CommandBannerCallBack
import app.presenter.CommandCgPresenter
import app.presenter.CommandCgCallback
import app.presenter.CommandCommandPresenter
import app.presenter.CommandCallBack
import app.presenter.CommandFreshPresenter
import app.presenter.CommandListCallBack
import app.presenter.CommandGiftOnePresenter
import app.presenter.CommandGiftOneCallback
import app.presenter.CommandGiftPresenter
import app.presenter.CommandH5Presenter
import app.presenter.GameListCallback
import app.presenter.CommandHbjpPresenter
import app.presenter.CommandHbjpListCallBack
import app.presenter.CommandHotPresenter
import app.presenter.CommandHotListCallBack
import app.presenter.CommandJjkfPresenter
import app.presenter.CommandGamesCallback
import app.presenter.CommandNewPresenter
import app.presenter.GameListCallback2
import app.presenter.CommandPicPresenter
import app.presenter.CommandPicCallBack
import app.presenter.CommandQltjPresenter
import app.presenter.QltjCallBack
import app.presenter.CommandQwbkPresenter
import app.presenter.QwbkCallBack
import app.presenter.CommandZxsjPresenter
import app.presenter.CommandZxsjCallback
import app.view.PayCallback.AppUtils
import app.view.CommandBannerView
import app.view.CommandView
import app.view.CommandListView
import app.view.CommandHotView
import app.view.CommandHbjpView
import app.view.GameCatalogView
import app.view.GameListView
import app.view.GameListView2
import app.view.GameSearchView
import app.view.QltjView
import app.view.RecommendGameView
import app.view.ResultView
import app.adapter.CommandAdAdapter
import app.adapter.CommandGiftAdapter
import app.adapter.CommandHotAdapter
import app.adapter.CommandListAdapter
import app.adapter.NewGameListAdapter
import app.adapter.QwbkCommandAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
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
import com.elmefen.btbox.bean.QltjBean
import com.elmefen.btbox.bean.QwbkBean
import com.elmefen.btbox.ui.activity.GameDetailActivity
import com.elmefen.btbox.ui.activity.LoginActivity
import com.elmefen.btbox.ui.activity.QwbkListActivity
import com.elmefen.btbox.ui.activity.VideoPlayerActivity
import com.elmefen.btbox.view.AutoPollRecyclerView
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoaderInterface

import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

import java.util.ArrayList
import java.util.HashMap

/**
 * Implements many small view interfaces so that each presenter created in requestAllData can be
 * handed `this` and call back the one method it needs. It shares the freshContentData, hotData,
 * bannerData, adData and qwbkData lists with the adapters, which hold those same list objects.
 */
class CommandFragment : BaseFragment(), CommandView, CommandListView, CommandHotView, GameListView, CommandBannerView, ToastView, CommandHbjpView, QltjView, RecommendGameView, GameListView2, GameCatalogView, GameSearchView {
    var commandBean: CommandCommandBean? = null
    /**
     * Set to the last page index reported by the banner's page listener.
     */
    var bannerPosition = 0
    companion object {
        const val defaultPosition = 0

        /**
         * The list header, for the Java section callbacks.
         */
        @JvmStatic fun getHeadView(fragment: CommandFragment): View = fragment.headView
    }
    /**
     * headView and footView are lateinit and are assigned in initView. Anything that reads them
     * before initView has run throws UninitializedPropertyAccessException.
     */
    lateinit var headView: View
    lateinit var footView: View
    /**
     * Updated by onEventHomeTabVisible. setUserVisibleHint reads it to decide whether position 4
     * must be rebound.
     */
    var videoTabVisible = false

    /**
     * One listener class serves three clicks, chosen by type: 0 opens the qwbk list with the
     * fragment's qwbkData, 1 opens the featured game's detail page, and 2 plays the featured
     * game's video. Types 1 and 2 read commandBean, which stays null until showCommand has run.
     */
    class CommandClickListener(private val type: Int, private val fragment: CommandFragment): View.OnClickListener {
        override fun onClick(v: View?) {
            when (type) {
                0 -> {
                    // Passes the live qwbkData list, so the activity gets whatever entries the
                    // last getzdy response left in it.
                    QwbkListActivity.start(fragment.requireActivity(), fragment.qwbkData)
                }
                1 -> {
                    // Before the recommend response arrives, commandBean is null and the click
                    // does nothing.
                    if (fragment.commandBean?.id != null) {
                        GameDetailActivity.start(fragment.requireActivity(), fragment.commandBean?.id!!)
                    }
                }
                2 -> {
                    // url and title come from commandBean and are null if it has not loaded yet.
                    // The intent is still sent, with null extras.
                    val context = fragment.activity
                    val url = fragment.commandBean?.video_url
                    val title = fragment.commandBean?.gamename
                    val intent = Intent(context, VideoPlayerActivity::class.java)
                    intent.putExtra("url", url)
                    intent.putExtra("title", title)
                    context!!.startActivity(intent)
                }
            }
        }

    }
    /**
     * The ads request goes out first, with a HomeAdCallback wrapped around this fragment.
     * requestAllData then sends every section request.
     */
    override fun loadData() {
        val presenter = CommandPicPresenter(HomeAdCallback(this))
        app.http.request.ApiRequest("/cdcloud/boxindex/get_ads").execute(CommandPicCallBack(presenter))
        requestAllData()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registration starts in onCreate, not with the view, so events can arrive while the view
        // is gone. refreshVideoAdapter's null check covers that case.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Pairs with the register call in onCreate; without it the event bus would keep a
        // reference to the destroyed fragment.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the view hierarchy just destroyed. Clearing the cache makes the
        // next lookup search the new hierarchy.
        viewCache?.clear()
    }
    override fun onLazyResume() {
        // Drops every cached lookup on lazy resume, so each id is looked up again in the current
        // view.
        viewCache?.clear()
    }

    /**
     * Maps a view id to the view found for it. It is null until the first lookup and is emptied,
     * not nulled, on view destruction and lazy resume.
     */
    var viewCache: HashMap<Int, View?>? = null
    /**
     * Returns the cached view for id, or calls findViewById on the fragment's root view and stores
     * the result. A null result is stored too, but it is looked up again on the next call because
     * only non-null entries count as hits.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var v = viewCache!![id]
        if (v == null) {
            // Returns null without caching anything when the fragment has no view yet or any more.
            val root = view ?: return null
            v = root.findViewById(id)
            viewCache!![id] = v
        }
        return v
    }
    /**
     * Wires the banner, the scroll-driven search bar alpha, the gift claim, the refresh gesture
     * and the qwbk clicks. It reads headView and the cached views, so it needs initView to have
     * run first.
     */
    override fun initListener() {
        //banner点击切换事件
        headView.findViewById<Banner>(R.id.banner_fragment_command).setImageLoader(object : ImageLoaderInterface<View> {
            // path is an item of the list given to setImages, which showBanners fills with
            // CommandBannerBean, so the cast holds for that list.
            override fun displayImage(context: Context?, path: Any?, imageView: View?) {
                ImageLoader.loadImage(activity, (path as CommandBannerBean).slide_pic, imageView?.findViewById<ImageView>(R.id.iv_view_banner_home), R.mipmap.default_img)
            }

            // Each banner page is the inflated view_banner_home layout. displayImage then finds
            // iv_view_banner_home inside it.
            override fun createImageView(context: Context?): View {
                return layoutInflater.inflate(R.layout.view_banner_home, null)
            }
        })
        // Keeps the blurred top background and the hand-made dot indicator in step with the
        // banner's current page.
        headView.findViewById<Banner>(R.id.banner_fragment_command).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Rebuilds every dot on each page change rather than toggling two of them. For
            // example, with 3 banners and position 1 the dots are unselected, selected,
            // unselected. It does nothing visible once the fragment is detached from its activity.
            override fun onPageSelected(position: Int) {
                bannerPosition = position
                if (activity != null) {
                    ImageLoader.loadBackground(activity, bannerData[position].slide_pic, findViewCached(R.id.iv_command_top) as ImageView?, R.mipmap.default_img)
                    // Clears the old dots first; otherwise every page change would append another
                    // full set.
                    headView.findViewById<LinearLayout>(R.id.ll_command_indicator).removeAllViews()
                    for (i in 0 until bannerData.size) {
                        val view = View(activity)
                        view.setBackgroundResource(if (i == position) R.drawable.img_bannar_home_selected else R.drawable.img_bannar_home_unselected)
                        headView.findViewById<LinearLayout>(R.id.ll_command_indicator).addView(view)
                        // layoutParams is only non-null after addView, which assigns LinearLayout
                        // params. That is why the 7dp size and the 10dp left margin are set after
                        // the view is added.
                        view.layoutParams.width = AppUtils.dpToPx(activity!!, 7)
                        view.layoutParams.height = AppUtils.dpToPx(activity!!, 7)
                        (view.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = AppUtils.dpToPx(activity!!, 10)
                    }
                }

            }

        })
        // Opens the detail page of the game behind the clicked slide, indexing bannerData with the
        // click position.
        headView.findViewById<Banner>(R.id.banner_fragment_command).setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(position: Int) {
                GameDetailActivity.start(requireActivity(), bannerData[position].gid)
            }

        })

        // The whole featured-game block opens that game's detail page through CommandClickListener
        // type 1.
        headView.findViewById<LinearLayout>(R.id.ll_fragment_command_game).setOnClickListener(CommandClickListener(1, this@CommandFragment))

        (findViewCached(R.id.rv_command_fresh_content) as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Tells the parent how far the list has scrolled, as offset / (100 + scrollDistance).
            // For example, an offset of 150 with a scrollDistance of 200 gives 0.5. The value is
            // not clamped, so it passes 1 once the offset exceeds the divisor. The parent must be
            // a HomeFragment, or the cast throws.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                (parentFragment as HomeFragment).updateSearchAlpha(0, ((findViewCached(R.id.rv_command_fresh_content) as RecyclerView).computeVerticalScrollOffset() / (100 + (parentFragment as HomeFragment).scrollDistance).toFloat()))
            }
        })

        // Claims the new-user gift. A signed-out user is sent to login instead, and nothing is
        // requested.
        headView.findViewById<TextView>(R.id.tv_command_gift_one).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var canJump = true
                val activity = requireActivity()
                // An empty uID means no user is signed in. The login screen is started from the
                // activity with request code 10010, so its result goes to the activity, not to
                // this fragment.
                if (canJump && TextUtils.isEmpty(AppApplication.uID)) {
                    canJump = false
                    val loginpage = Intent(activity, LoginActivity::class.java)
                    activity.startActivityForResult(loginpage, 10010)
                }
                if (canJump) {
                    // The presenter reports to an anonymous ResultView. An error message only
                    // shows a toast, while a success message also hides the gift block.
                    val commandGiftOnePresenter = CommandGiftOnePresenter(object : ResultView {
                        override fun showToast(msg: String) {
                            Toast.makeText(this@CommandFragment.activity!!, msg, Toast.LENGTH_SHORT).show()
                        }

                        // On success the ll_command_gift block is hidden, so the offer cannot be
                        // claimed twice from this screen.
                        override fun showResult(msg: String) {
                            Toast.makeText(this@CommandFragment.activity, msg, Toast.LENGTH_SHORT).show()
                            (findViewCached(R.id.ll_command_gift) as LinearLayout).visibility = View.GONE
                        }
                    })
                    // Sends the signed-in uid with type_id "1" to the get_news_gift endpoint.
                    val giftOneRequest = app.http.request.ApiRequest("/cdcloud/deduction/get_news_gift")
                    giftOneRequest.addParam("uid", AppApplication.uID)
                    giftOneRequest.addParam("type_id", "1")
                    giftOneRequest.execute(CommandGiftOneCallback(commandGiftOnePresenter))
                }
            }
        })
        headView.findViewById<TextView>(R.id.tv_command_tj_video).setOnClickListener(CommandClickListener(2, this@CommandFragment))

        (findViewCached(R.id.srl_all) as SmartRefreshLayout).setOnRefreshListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshListener {
            // Sends every request again, then ends the refresh animation at once. The spinner
            // therefore never waits for the responses, which fill the sections as they arrive.
            override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                requestAllData()
                (findViewCached(R.id.srl_all) as SmartRefreshLayout).finishRefresh()
            }

        })

        (headView.findViewById<RecyclerView>(R.id.rv_command_qwbk).adapter as BaseQuickAdapter<*, *>).setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
            // Any item in the qwbk strip opens the same full list; the clicked position is not
            // passed on.
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                QwbkListActivity.start(requireActivity(), qwbkData)
            }
        })

        headView.findViewById<TextView>(R.id.tv_command_qwbk_more).setOnClickListener(CommandClickListener(0, this))
    }

    /**
     * Sets up the main list, inflates and attaches the header and footer, builds the nested lists,
     * and configures the blur. Each adapter is given a list object that later callbacks change in
     * place.
     */
    override fun initView() {
        (findViewCached(R.id.srl_all) as SmartRefreshLayout).setEnableLoadMore(false)

        (this.findViewCached(R.id.rv_command_fresh_content) as RecyclerView).layoutManager = LinearLayoutManager(activity)
        (this.findViewCached(R.id.rv_command_fresh_content) as RecyclerView).adapter = CommandListAdapter(freshContentData)

        // The header is inflated with no parent and then attached through addHeaderView. Views
        // inside it are reached through headView, not through findViewCached, which only searches
        // the fragment's root view.
        headView = layoutInflater.inflate(R.layout.head_command_new, null)
        val command_fresh_adapter = (this.findViewCached(R.id.rv_command_fresh_content) as RecyclerView).adapter as BaseQuickAdapter<*, *>

        // Header and footer positions are counted by the adapter, so row positions in the list
        // include the header.
        command_fresh_adapter.addHeaderView(headView)
        footView = layoutInflater.inflate(R.layout.foot_command, null)
        command_fresh_adapter.addFooterView(footView)

        //广告入口
        headView.findViewById<RecyclerView>(R.id.rv_fragment_command_ad).layoutManager = GridLayoutManager(activity, 5)
        // The ad grid has 5 columns; requestAllData fills adData with 10 fixed entries, which
        // makes two rows.
        headView.findViewById<RecyclerView>(R.id.rv_fragment_command_ad).adapter = CommandAdAdapter(adData)
        (findViewCached(R.id.rv_command_fresh_content) as RecyclerView).addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            // A type-6 row (the new-games strip) is set up each time it is attached to the window,
            // not only when it is bound. The strip is rebuilt and started again whenever it
            // scrolls back into view.
            override fun onChildViewAttachedToWindow(v: View) {
                // Rows mark their type in the view tag. Any other row, or one with no tag, is
                // ignored.
                if (v.tag == null || v.tag as Int != 6) return
                if (v.findViewById<AutoPollRecyclerView>(R.id.rv_command_new) == null) return
                // Uses the first type-6 entry. If showGames2 has not run yet, there is none and
                // the strip is left as it was.
                val newGames = freshContentData.firstOrNull { it.type == 6 } ?: return
                // Three rows that scroll horizontally. Nested scrolling is turned off so that the
                // strip does not take the vertical scroll from the outer list.
                v.findViewById<AutoPollRecyclerView>(R.id.rv_command_new).setLayoutManager(StaggeredGridLayoutManager(3, RecyclerView.HORIZONTAL))
                v.findViewById<AutoPollRecyclerView>(R.id.rv_command_new).setHasFixedSize(true)
                v.findViewById<AutoPollRecyclerView>(R.id.rv_command_new).setNestedScrollingEnabled(false)
                v.findViewById<AutoPollRecyclerView>(R.id.rv_command_new).setAdapter(NewGameListAdapter(newGames.game_list, context))
                v.findViewById<AutoPollRecyclerView>(R.id.rv_command_new).start()
            }

            override fun onChildViewDetachedFromWindow(view: View) {

            }

        })
        //礼物
        headView.findViewById<RecyclerView>(R.id.rv_fragment_command_gift).layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL ,false)
        headView.findViewById<RecyclerView>(R.id.rv_fragment_command_gift).adapter = CommandGiftAdapter(giftData)
        //热门游戏
        footView.findViewById<RecyclerView>(R.id.rv_command_hot).layoutManager = GridLayoutManager(activity, 4)
        // The hot section lives in the footer as a 4-column grid over hotData, which
        // showHotCommands refills.
        footView.findViewById<RecyclerView>(R.id.rv_command_hot).adapter = CommandHotAdapter(hotData)
        //模糊效果
        val window: Window = requireActivity().window
        val decorView: View = window.decorView
        val windowBackground = decorView.background
        // Blurs whatever lies under bv_command_top within ll_fragment_command_root, at a radius of
        // 25. The window's own background is used to clear each frame before drawing.
        val blurView = findViewCached(R.id.bv_command_top) as BlurView
        val rootLayout = findViewCached(R.id.ll_fragment_command_root) as LinearLayout?
        blurView.setupWith(rootLayout)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(context))
            .setBlurRadius(25f)
            .setHasFixedTransformationMatrix(true)

        // Horizontal strip over qwbkData. Its adapter is looked up and given a click listener in
        // initListener, which therefore has to run after this line.
        headView.findViewById<RecyclerView>(R.id.rv_command_qwbk).layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL ,false)
        headView.findViewById<RecyclerView>(R.id.rv_command_qwbk).adapter = QwbkCommandAdapter(qwbkData)
    }

    /**
     * Sends thirteen independent requests, each with its own presenter bound to this fragment.
     * Responses can come back in any order, which is why each section handler finds or creates its
     * own row instead of assuming a fixed place. It is called from loadData and from
     * pull-to-refresh.
     */
    fun requestAllData() {
        val commandPresenter = CommandCommandPresenter(this)
        app.http.request.ApiRequest("/cdcloud/boxindex/recommend").execute(CommandCallBack(commandPresenter))//推荐
        val freshPresenter = CommandFreshPresenter(this)
        app.http.request.ApiRequest("/cdcloud/boxindex/special_edition").execute(CommandListCallBack(freshPresenter))//特别版
        val giftPresenter = CommandGiftPresenter(CommandGiftCallback(this))
        val giftRequest = app.http.request.ApiRequest("/cdcloud/deduction/news_gift")
        giftRequest.addParam("uid", AppApplication.uID)
        giftRequest.execute(app.presenter.CommandGiftCallback(giftPresenter))//礼包
        val hotPresenter = CommandHotPresenter(this)
        app.http.request.ApiRequest("/cdcloud/boxindex/hot_theme").execute(CommandHotListCallBack(hotPresenter))//热门
        val newPresenter = CommandNewPresenter(this)
        app.http.request.ApiRequest("/cdcloud/boxindex/new_game_logo").execute(GameListCallback2(newPresenter))//新游
        val bannerPresenter = CommandBannerPresenter(this)
        val bannerRequest = app.http.request.ApiRequest("/cdcloud/boxindex/gameSlide")
        bannerRequest.addParam("type", "")
        bannerRequest.execute(CommandBannerCallBack(bannerPresenter))//轮播图
        // adData is built locally, not fetched. It is cleared first so that each refresh keeps
        // exactly the 10 entries instead of appending another ten.
        adData.clear()
        adData.apply {
            add(CommandAdBean(R.mipmap.icon_home_ad_0, "新游预约"))
            add(CommandAdBean(R.mipmap.icon_home_ad_1, "0元畅玩"))
            add(CommandAdBean(R.mipmap.icon_home_ad_2, "赚金送充"))
            add(CommandAdBean(R.mipmap.icon_home_ad_3, "免费领券"))
            add(CommandAdBean(R.mipmap.icon_home_ad_4, "省钱黑卡"))
            add(CommandAdBean(R.mipmap.icon_home_ad_5, "金币夺宝"))
            add(CommandAdBean(R.mipmap.icon_home_ad_6, "福利活动"))
            add(CommandAdBean(R.mipmap.icon_home_ad_7, "账号交易"))
            add(CommandAdBean(R.mipmap.icon_home_ad_8, "开服表"))
            add(CommandAdBean(R.mipmap.icon_home_ad_9, "赚平台币"))
        }
        val hbjpPresenter = CommandHbjpPresenter(this)
        app.http.request.ApiRequest("/cdcloud/boxindex/hot_game").execute(CommandHbjpListCallBack(hbjpPresenter))//火爆精品
        val qltjPresenter = CommandQltjPresenter(this)
        app.http.request.ApiRequest("/cdcloud/boxindex/xt_game").execute(QltjCallBack(qltjPresenter))//强力推荐
        val zxsjPresenter = CommandZxsjPresenter(this)
        app.http.request.ApiRequest("/cdcloud/boxindex/open_shelves").execute(CommandZxsjCallback(zxsjPresenter))//专享首借
        val cgPresenter = CommandCgPresenter(this)
        app.http.request.ApiRequest("/cdcloud/boxindex/cg").execute(CommandCgCallback(cgPresenter))//重构游戏
        val jjkfPresenter = CommandJjkfPresenter(this)
        app.http.request.ApiRequest("/cdcloud/boxindex/open_server").execute(CommandGamesCallback(jjkfPresenter))//即将开服
        val h5Presenter = CommandH5Presenter(this)
        app.http.request.ApiRequest("/cdcloud/boxindex/carefully_h5").execute(GameListCallback(h5Presenter))//精心制作
        // Unlike most presenters here, this one gets a QwbkCallback wrapped around the fragment
        // rather than the fragment itself.
        val qwbkPresenter = CommandQwbkPresenter(QwbkCallback(this))
        app.http.request.ApiRequest("/cdcloud/boxindex/getzdy").execute(QwbkCallBack(qwbkPresenter))//趣玩百科
    }

    /**
     * Keeps the type-1 row. The first call adds a new entry whose game_list is the passed list
     * itself. Later calls empty and refill that same list object, which has to be an ArrayList for
     * the casts to hold.
     */
    override fun showRecommendGames(commandZxsjBeen: List<GameBean>) {
        var result = -1
        for (i in 0 until freshContentData.size) {
            if (freshContentData[i].type == 1) {
                result = i
                break
            }
        }
        // A found row is updated in place, so the row keeps the name and flag it already had.
        if (result >= 0) {
            (freshContentData[result].game_list as ArrayList<GameBean>).clear()
            (freshContentData[result].game_list as ArrayList<GameBean>).addAll(commandZxsjBeen)
        } else {
            // A type-1 entry is created only when none exists, so freshContentData holds at most
            // one entry of this type.
            val commandFreshBean = CommandListBean()
            commandFreshBean.type = 1
            commandFreshBean.game_list = commandZxsjBeen
            freshContentData.add(commandFreshBean)
        }
        // Re-sorts by CommandListBean's natural ordering so that a newly added row takes its place
        // among the others. The rebind request below passes the fixed position 1, the type number,
        // rather than the index found above.
        freshContentData.sort()
        (findViewCached(R.id.rv_command_fresh_content) as RecyclerView?)?.adapter?.notifyItemChanged(1)
    }
    //强力推荐
    override fun showQltj(qltjBeen: QltjBean) {
        // Same find-or-create pattern for type 3. Only a newly created row takes the response's
        // title as its name and sp as its flag; an existing row keeps the values it already has.
        var result = -1
        for (i in 0 until freshContentData.size) {
            if (freshContentData[i].type == 3) {
                result = i
                break
            }
        }
        if (result >= 0) {
            (freshContentData[result].game_list as ArrayList<GameBean>).clear()
            (freshContentData[result].game_list as ArrayList<GameBean>).addAll(qltjBeen.list)
        } else {
            val commandFreshBean = CommandListBean()
            commandFreshBean.type = 3
            commandFreshBean.game_list = qltjBeen.list
            commandFreshBean.name = qltjBeen.title
            commandFreshBean.flag = qltjBeen.sp
            freshContentData.add(commandFreshBean)
        }
        freshContentData.sort()
        (findViewCached(R.id.rv_command_fresh_content) as RecyclerView?)?.adapter?.notifyItemChanged(3)
    }
    //新游
    override fun showGames2(commandNewBeen: List<GameBean>) {
        // Same find-or-create pattern for type 6. The strip's adapter is only rebuilt by the
        // attach listener in initView, using this entry's game_list.
        var result = -1
        for (i in 0 until freshContentData.size) {
            if (freshContentData[i].type == 6) {
                result = i
                break
            }
        }
        if (result >= 0) {
            (freshContentData[result].game_list as ArrayList<GameBean>).clear()
            (freshContentData[result].game_list as ArrayList<GameBean>).addAll(commandNewBeen)
        } else {
            val commandFreshBean = CommandListBean()
            commandFreshBean.type = 6
            commandFreshBean.game_list = commandNewBeen
            freshContentData.add(commandFreshBean)
        }
        freshContentData.sort()
        (findViewCached(R.id.rv_command_fresh_content) as RecyclerView?)?.adapter?.notifyItemChanged(6)
    }

    /**
     * Messages from presenters that report to this fragment are dropped without being shown.
     */
    override fun showToast(msg: String) {
    }

    /**
     * Copies id, pic1, downloadnum, game_tag, gamename, gametype and theme from each
     * CommandHbjpBean into a new GameBean. It then stores the copies under row type 2 with the
     * same find-or-create pattern. Any other fields are left at GameBean defaults.
     */
    override fun showHbjp(commandHbjpBeen: List<CommandHbjpBean>) {
        val commandZxsjs: MutableList<GameBean> = ArrayList()
        for (i in commandHbjpBeen.indices){
            val commandZxsjBean = GameBean().apply {
                id = commandHbjpBeen[i].id
                pic1 = commandHbjpBeen[i].pic1
                downloadnum = commandHbjpBeen[i].downloadnum
                game_tag = commandHbjpBeen[i].game_tag
                gamename = commandHbjpBeen[i].gamename
                gametype = commandHbjpBeen[i].gametype
                theme = commandHbjpBeen[i].theme
            }
            commandZxsjs.add(commandZxsjBean)
        }

        var result = -1
        for (i in 0 until freshContentData.size) {
            if (freshContentData[i].type == 2) {
                result = i
                break
            }
        }
        if (result >= 0) {
            (freshContentData[result].game_list as ArrayList<GameBean>).clear()
            (freshContentData[result].game_list as ArrayList<GameBean>).addAll(commandZxsjs)
        } else {
            val commandFreshBean = CommandListBean()
            commandFreshBean.type = 2
            commandFreshBean.game_list = commandZxsjs
            freshContentData.add(commandFreshBean)
        }
        freshContentData.sort()
        (findViewCached(R.id.rv_command_fresh_content) as RecyclerView?)?.adapter?.notifyItemChanged(2)
    }

    /**
     * Same find-or-create pattern for row type 5, rebinding the fixed position 5.
     */
    override fun showGameList(commandJjkfBeen: List<GameBean>) {
        var result = -1
        for (i in 0 until freshContentData.size){
            if (freshContentData[i].type == 5){
                result = i
                break
            }
        }
        if (result >= 0){
            (freshContentData[result].game_list as ArrayList<GameBean>).clear()
            (freshContentData[result].game_list as ArrayList<GameBean>).addAll(commandJjkfBeen)
        } else {
            val commandFreshBean = CommandListBean()
            commandFreshBean.type = 5
            commandFreshBean.game_list = commandJjkfBeen
            freshContentData.add(commandFreshBean)
        }
        freshContentData.sort()
        (findViewCached(R.id.rv_command_fresh_content) as RecyclerView?)?.adapter?.notifyItemChanged(5)
    }

    /**
     * Same find-or-create pattern for row type 7, rebinding the fixed position 7.
     */
    override fun showSearchGames(commandH5Been: List<GameBean>) {
        var result = -1
        for (i in 0 until freshContentData.size) {
            if (freshContentData[i].type == 7) {
                result = i
                break
            }
        }
        if (result >= 0) {
            (freshContentData[result].game_list as ArrayList<GameBean>).clear()
            (freshContentData[result].game_list as ArrayList<GameBean>).addAll(commandH5Been)
        } else {
            val commandFreshBean = CommandListBean()
            commandFreshBean.type = 7
            commandFreshBean.game_list = commandH5Been
            freshContentData.add(commandFreshBean)
        }
        freshContentData.sort()
        (findViewCached(R.id.rv_command_fresh_content) as RecyclerView?)?.adapter?.notifyItemChanged(7)
    }

    /**
     * Rebinds position 4 when this page is hidden or the video tab is not showing. A visible page
     * with the video tab showing is left alone.
     */
    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        if (!visible || !videoTabVisible) {
            refreshVideoAdapter()
        }
    }

    /**
     * Same find-or-create pattern for row type 4. refreshVideoAdapter and the event handlers also
     * rebind that same fixed position 4.
     */
    override fun showGames(commandCgBeen: List<GameBean>) {
        var result = -1
        for (i in 0 until freshContentData.size) {
            if (freshContentData[i].type == 4) {
                result = i
                break
            }
        }
        if (result >= 0) {
            (freshContentData[result].game_list as ArrayList<GameBean>).clear()
            (freshContentData[result].game_list as ArrayList<GameBean>).addAll(commandCgBeen)
        } else {
            val commandFreshBean = CommandListBean()
            commandFreshBean.type = 4
            commandFreshBean.game_list = commandCgBeen
            freshContentData.add(commandFreshBean)
        }
        freshContentData.sort()
        (findViewCached(R.id.rv_command_fresh_content) as RecyclerView?)?.adapter?.notifyItemChanged(4)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_command
    }

    /**
     * Holds the typed rows of the main list: at most one entry each for types 1 to 7 when filled
     * by the find-or-create handlers, plus any number of type-8 entries. The list's adapter holds
     * this same object.
     */
    lateinit var freshContentData : ArrayList<CommandListBean>
    /**
     * Property initializers and init blocks run in the order they are written, all during
     * construction, so every list exists before any lifecycle method is called.
     */
    init {
        freshContentData = ArrayList()
    }
    /**
     * The footer's hot grid adapter holds this list; showHotCommands replaces its contents in
     * place.
     */
    var hotData : ArrayList<CommandHotBean> = ArrayList()
    /**
     * The gift strip adapter holds this list. Nothing in this class changes its contents.
     */
    var giftData : ArrayList<CommandGiftBean.ListsDTO> = ArrayList()
    /**
     * The banner and its indicator read this list by position, so its order is the banner's page
     * order.
     */
    lateinit var bannerData : ArrayList<CommandBannerBean>
    init {
        bannerData = ArrayList()
    }
    /**
     * Rebuilt with 10 fixed entries by each requestAllData call.
     */
    lateinit var adData : ArrayList<CommandAdBean>
    init {
        adData = ArrayList()
    }
    /**
     * Passed both to the qwbk strip adapter and to QwbkListActivity when the list is opened.
     */
    var qwbkData : ArrayList<QwbkBean.ListDTO> = ArrayList()
    /**
     * Stores the featured game for the click handlers, then fills the header with its two cornered
     * images, its name and one summary line. It also fills up to three tag labels.
     */
    override fun showCommand(commandCommandBeen: CommandCommandBean) {
        this.commandBean = commandCommandBeen
        ImageLoader.loadCornerImage(activity, commandCommandBeen.pic3, headView.findViewById<ImageView>(R.id.iv_command_command_bg), 10, R.mipmap.default_img)
        ImageLoader.loadCornerImage(activity, commandCommandBeen.pic2, headView.findViewById<ImageView>(R.id.iv_ad_command_iv), 10, R.mipmap.default_img)
        headView.findViewById<TextView>(R.id.tv_command_command_name).text = commandCommandBeen.gamename
        // Builds the summary as "gametype·theme  gamesize  downloadnum", joined by two spaces;
        // null fields would appear as the text "null".
        headView.findViewById<TextView>(R.id.tv_command_command_comment).text = commandCommandBeen.gametype + "·" + commandCommandBeen.theme + "  " + commandCommandBeen.gamesize + "  " + commandCommandBeen.downloadnum
        // All three labels are hidden first, so a shorter fuli list than last time leaves no stale
        // labels behind.
        headView.findViewById<TextView>(R.id.tv_command_command_type_1).visibility = View.GONE
        headView.findViewById<TextView>(R.id.tv_command_command_type_2).visibility = View.GONE
        headView.findViewById<TextView>(R.id.tv_command_command_type_3).visibility = View.GONE
        // Shows one label per fuli item, up to three. For example, two items show labels 1 and 2,
        // and label 3 stays hidden. A null fuli hides all three.
        if (commandCommandBeen.fuli != null) {
            if (commandCommandBeen.fuli.size > 0) {
                headView.findViewById<TextView>(R.id.tv_command_command_type_1).visibility = View.VISIBLE
                headView.findViewById<TextView>(R.id.tv_command_command_type_1).text = commandCommandBeen.fuli[0]
            }
            if (commandCommandBeen.fuli.size > 1) {
                headView.findViewById<TextView>(R.id.tv_command_command_type_2).visibility = View.VISIBLE
                headView.findViewById<TextView>(R.id.tv_command_command_type_2).text = commandCommandBeen.fuli[1]
            }
            if (commandCommandBeen.fuli.size > 2) {
                headView.findViewById<TextView>(R.id.tv_command_command_type_3).visibility = View.VISIBLE
                headView.findViewById<TextView>(R.id.tv_command_command_type_3).text = commandCommandBeen.fuli[2]
            }
        }
    }

    /**
     * Replaces every type-8 entry with the new ones. Unlike the other handlers, it does not
     * re-sort, and it rebinds the whole list.
     */
    override fun showCommandList(commandFreshBeen: List<CommandListBean>) {
        val ts = ArrayList<CommandListBean>()
        for (i in freshContentData.indices){
            if (freshContentData[i].type == 8){
                ts.add(freshContentData[i])
            }
        }
        // Old type-8 entries are collected first and removed in one call, so none are removed
        // while the list is being indexed.
        freshContentData.removeAll(ts)
        for (i in commandFreshBeen.indices){
            // Changes the type of the passed beans themselves to 8, so the next call can find and
            // remove them.
            commandFreshBeen[i].type = 8
        }
        // The new entries are appended after whatever typed rows already exist.
        freshContentData.addAll(commandFreshBeen)
        (findViewCached(R.id.rv_command_fresh_content) as RecyclerView?)?.adapter?.notifyDataSetChanged()
    }

    /**
     * Replaces the hot list in place and rebinds the footer grid, which holds the same list.
     */
    override fun showHotCommands(commandHotBeen: List<CommandHotBean>) {
        hotData.clear()
        hotData.addAll(commandHotBeen)
        footView.findViewById<RecyclerView>(R.id.rv_command_hot).adapter?.notifyDataSetChanged()
    }

    /**
     * Replaces the banner data, preloads every slide, shows the first slide as the blurred
     * background, and builds the dots with the first one selected. It then restarts the banner
     * with the new list.
     */
    override fun showBanners(commandBannerBeen: List<CommandBannerBean>) {
        bannerData.clear()
        bannerData.addAll(commandBannerBeen)
        // Preloads every slide so that later page changes can show their background without a
        // visible wait.
        bannerData.forEach {
            ImageLoader.preload(activity, it.slide_pic, R.mipmap.default_img)
        }
        // An empty response leaves the previous background image in place.
        if (bannerData.isNotEmpty()) {
            ImageLoader.loadBackground(activity, bannerData[0].slide_pic, findViewCached(R.id.iv_command_top) as ImageView?, R.mipmap.default_img)
        }
        // Same dot rebuild as in onPageSelected, with page 0 marked selected because the banner
        // starts again from its first page.
        headView.findViewById<LinearLayout>(R.id.ll_command_indicator).removeAllViews()
        for (i in bannerData.indices){
            val view = View(activity)
            view.setBackgroundResource(if (i == 0) R.drawable.img_bannar_home_selected else R.drawable.img_bannar_home_unselected)
            headView.findViewById<LinearLayout>(R.id.ll_command_indicator).addView(view)
            view.layoutParams.width = AppUtils.dpToPx(requireActivity(), 7)
            view.layoutParams.height = AppUtils.dpToPx(requireActivity(), 7)
            (view.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = AppUtils.dpToPx(requireActivity(), 10)
        }
        // bannerStyle is reset to 0 before the new list is handed over with setImages() and
        // start() is called.
        headView.findViewById<Banner>(R.id.banner_fragment_command).setBannerStyle(0)
        headView.findViewById<Banner>(R.id.banner_fragment_command).setImages(bannerData)
        headView.findViewById<Banner>(R.id.banner_fragment_command).start()
    }

    /**
     * Remembers whether the video tab is showing, which setUserVisibleHint checks, then refreshes.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onEventHomeTabVisible(eventHomeTabVisibleMsg: EventHomeTabVisibleMsg) {
        videoTabVisible = eventHomeTabVisibleMsg.isVideoTabVisible
        refreshVideoAdapter()
    }

    /**
     * When the main screen pauses, position 4 is rebound whatever tab is showing.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onMainPause(eventMainPauseMsg: EventMainPauseMsg) {
        refreshVideoAdapter()
    }

    /**
     * Asks the main list to rebind position 4, the fixed position also used by showGames. Both
     * event handlers and setUserVisibleHint call it.
     */
    fun refreshVideoAdapter() {
        // Returns early when there is no view, which can happen because events arrive between
        // onDestroyView and onDestroy.
        if (findViewCached(R.id.rv_command_fresh_content) as RecyclerView? == null) {
            return
        }
        val recyclerView = findViewCached(R.id.rv_command_fresh_content) as RecyclerView?
        recyclerView!!.adapter?.notifyItemChanged(4)
    }

}
