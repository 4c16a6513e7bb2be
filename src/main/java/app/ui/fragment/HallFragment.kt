/*
 * Drives a game hall screen made of a left list of category rows, three right-hand lists of which
 * one is shown at a time, a top tab row, sort and size filter popups, and swipe refresh with paged
 * loading. Requests go out through EasyHttp with presenter callbacks, and the view methods this
 * class implements take the results, fill the backing lists and switch list visibility. Shared
 * state shapes each request: useDefaultList picks the carefully chosen feed or the filtered type
 * feed, and edition comes from the selected top tab. pageCode, typeId, theme, minSize, maxSize and
 * orderType form the query. Each selection change resets pageCode to 1 before loading, because the
 * handlers clear their list only on page 1.
 */
package app.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.kennyc.view.MultiStateView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition
import com.elmefen.btbox.R
import app.adapter.ClassificationAdapter
import app.adapter.ClassificationAdapter2
import app.adapter.ClassificationAdapter3
import app.adapter.ClassificationAdapter4
import app.base.BaseFragment
import app.base.TabEntity
import com.elmefen.btbox.bean.ClassificationBean
import com.elmefen.btbox.bean.ClassificationGoodBean
import com.elmefen.btbox.bean.ClassificationGoodBean2
import com.elmefen.btbox.bean.ClassificationTabBean
import com.elmefen.btbox.bean.ClassificationTypeBean
import com.elmefen.btbox.bean.EventChangeMainHallEvent
import com.elmefen.btbox.bean.EventCommandHotClickMsg
import com.elmefen.btbox.bean.FilterBean
import app.ui.helper.ClassificationCallback
import app.image.ImageLoader
import app.presenter.ClassificationCallBack
import app.presenter.ClassificationGoodCallback
import app.presenter.ClassificationGoodCallBack
import app.presenter.ClassificationGoodPresenter
import app.presenter.ClassificationPresenter
import app.presenter.ClassificationTypeCallback
import app.presenter.ClassificationTypePresenter
import app.view.PayCallback.AppUtils
import app.view.ClassificationTypeView
import app.view.GoodClassificationView
import com.elmefen.btbox.view.LinearLayoutManagerWrapper
import com.elmefen.btbox.view.dialog.FilterDialog
import com.youth.banner.loader.ImageLoaderInterface
import com.zhouyou.http.EasyHttp
import kotlinx.android.synthetic.main.fragment_hall.*
import kotlinx.android.synthetic.main.head_classification_content.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HallFragment : BaseFragment(), ClassificationCallback, GoodClassificationView, ClassificationTypeView {
    /**
     * Each presenter gets this fragment as its view; loadData, loadCarefullyChosen and
     * loadAllTypeGames pass them into the request callbacks.
     */
    private val classifyPresenter = ClassificationPresenter(this)
    private val allTypePresenter = ClassificationTypePresenter(this)
    private val carefullyChosenPresenter = ClassificationGoodPresenter(this)
    /**
     * One top tab per title. onCreate turns them into tabEntries, and the tab position later
     * selects edition (0 → 0, 1 → 2, 2 → 1).
     */
    private val tabTitles = arrayOf("分类", "H5", "折扣")
    private val tabEntries = arrayListOf<CustomTabEntity>()
    /**
     * Rows of the left list: row 0 is the synthetic entry added in onClassificationSelected,
     * followed by the types and then the themes. isSelected marks the highlighted row.
     */
    private val classificationData = arrayListOf<ClassificationTabBean>()
    /**
     * Backing lists of the right-hand lists: typeLists for rv_fragment_hall_right, goodLists for
     * rv_fragment_hall_right2 and goodLists2 for rv_fragment_hall_right3. Each is cleared only
     * when a page-1 response arrives, and later pages append to it.
     */
    private val typeLists = arrayListOf<ClassificationTypeBean.ListsDTO>()
    private val goodLists = arrayListOf<ClassificationGoodBean.DataDTO>()
    private val goodLists2 = arrayListOf<ClassificationGoodBean2.ListDTO>()
    /**
     * Public so HallBannerListener can map a tapped banner position to a game id. Both lists must
     * hold what their banner was last updated with.
     */
    val topThreeBanners = arrayListOf<ClassificationGoodBean.TopThreeDTO>()
    val topThreeBanners2 = arrayListOf<ClassificationGoodBean2.TopThreeDTO>()
    /**
     * Two headers inflated from the same layout in initView. goodsHeadView is attached to
     * rv_fragment_hall_right2 only when a response has top entries, while topThreeHeadView is
     * attached to rv_fragment_hall_right3 at once.
     */
    private var goodsHeadView: View? = null
    private var topThreeHeadView: View? = null
    /**
     * True while the carefully chosen feed is shown and false while the filtered type feed is.
     * Refresh and load-more pick their request by it, and the carefully chosen handlers drop
     * responses while it is false.
     */
    private var useDefaultList = true
    /**
     * At most one of typeId and theme holds a category id, and the other is sent empty. A row with
     * type "2" fills typeId, and any other row fills theme.
     */
    private var typeId = ""
    private var theme = ""
    /**
     * 0 requests the unpaged carefully_chosen feed, and any other value requests the paged
     * carefully_chosen2 feed. The value is also sent with the type query and handed to the
     * adapters.
     */
    private var edition = 0
    /**
     * Size bounds are sent as text, and an empty string leaves that side open. For example, the
     * last size filter sends min_size 500 and an empty max_size.
     */
    private var minSize = ""
    private var maxSize = ""
    /**
     * Sent as order_type: the filter index plus one, so 1 for the first entry and 2 for the
     * second.
     */
    private var orderType = 1
    /**
     * The 1-based page of the current feed. It is reset to 1 on each new selection or refresh,
     * incremented by load-more, and stepped back by showToast on failure.
     */
    private var pageCode = 1
    private var selectedTab = 0
    /**
     * Stays true until the first non-null category response has been handled. Before then, a
     * hot-theme event only records theme, and onClassificationSelected applies it.
     */
    private var firstLoad = true
    /**
     * Marks the second phase of smoothScrollToItem when the target lies below the visible rows.
     * The scroll listener in initListener consumes the flag and retries.
     */
    private var pendingScroll = false
    private var scrollTargetPosition = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_hall
    }

    /**
     * Starts the category request and the carefully chosen feed together. Both responses arrive
     * independently, and the category rows are rebuilt by onClassificationSelected.
     */
    override fun loadData() {
        EasyHttp.get("/cdcloud/gamehall/classifys").execute(ClassificationCallBack(classifyPresenter))
        useDefaultList = true
        loadCarefullyChosen()
    }

    override fun initView() {
        // A tap on a left-list row switches the right side between the carefully chosen feed (row
        // 0) and the filtered type feed (any other row).
        rv_fragment_hall.layoutManager = LinearLayoutManager(activity)
        rv_fragment_hall.adapter = ClassificationAdapter(classificationData).apply { 
            listener = object : ClassificationAdapter.OnTabSelectedListener {
                override fun onTabSelected(pos: Int) {
                    // Row 0 is the synthetic first row, so the sort and size filters are hidden
                    // for it.
                    if (pos == 0) {
                        useDefaultList = true
                        pageCode = 1
                        loadCarefullyChosen()
                        tv_hall_order.visibility = View.GONE
                        tv_hall_size.visibility = View.GONE
                    } else {
                        // Rows of type "2" are sent as gametype and the rest as theme. The other
                        // parameter is cleared so an earlier selection does not narrow the new
                        // query.
                        if (classificationData[pos].type == "2") {
                            theme = ""
                            typeId = classificationData[pos].id
                        } else {
                            theme = classificationData[pos].id
                            typeId = ""
                        }
                        useDefaultList = false
                        pageCode = 1
                        loadAllTypeGames()
                        tv_hall_order.visibility = View.VISIBLE
                        tv_hall_size.visibility = View.VISIBLE
                    }
                    // Scrolls so the tapped row ends up away from the top edge; scrollToTab holds
                    // the arithmetic.
                    scrollToTab(pos)
                }
            }
        }

        // Right-hand lists: right shows typeLists, right2 shows goodLists and right3 shows
        // goodLists2. Each show handler below makes one of them visible and hides the other two.
        rv_fragment_hall_right.layoutManager = LinearLayoutManager(activity)
        rv_fragment_hall_right.adapter = ClassificationAdapter4(typeLists)

        rv_fragment_hall_right2.layoutManager = LinearLayoutManagerWrapper(activity)
        rv_fragment_hall_right2.adapter = ClassificationAdapter2(goodLists)

        rv_fragment_hall_right3.layoutManager = LinearLayoutManagerWrapper(activity)
        rv_fragment_hall_right3.adapter = ClassificationAdapter3(goodLists2)

        // Inflated without a parent, since each view is attached later as an adapter header.
        goodsHeadView = layoutInflater.inflate(R.layout.head_classification_content, null)
        topThreeHeadView = layoutInflater.inflate(R.layout.head_classification_content, null)
        (rv_fragment_hall_right3.adapter as BaseQuickAdapter<*, *>).addHeaderView(topThreeHeadView!!)

        // Each banner page is the view_banner_classification layout returned by createImageView,
        // and displayImage binds one entry to it. This loader casts to the ClassificationGoodBean
        // variant, so this banner must only be fed topThreeBanners.
        goodsHeadView!!.banner_head_classification_content.setImageLoader(object : ImageLoaderInterface<View> {
            override fun displayImage(context: Context?, data: Any?, view: View?) {
                val dto = data as ClassificationGoodBean.TopThreeDTO
                // pic3 fills the large image and pic1 the small head image, and both fall back to
                // default_img.
                ImageLoader.loadImage(activity, dto.pic3, view?.findViewById<ImageView>(R.id.iv_view_banner_classification), R.mipmap.default_img)
                ImageLoader.loadHeadImage(activity, dto.pic1, view?.findViewById<ImageView>(R.id.iv_banner_classification_head), R.mipmap.default_img)
                (view?.findViewById<TextView>(R.id.tv_banner_classification_title) as TextView).text = dto.gamename
                (view?.findViewById<TextView>(R.id.tv_banner_classification_type) as TextView).text = dto.gametype + "·" + dto.theme + "  |  " + dto.gamesize
                (view?.findViewById<TextView>(R.id.tv_banner_classification_dis) as TextView).visibility = View.GONE
            }

            override fun createImageView(context: Context?): View {
                return layoutInflater.inflate(R.layout.view_banner_classification, null)
            }
        })

        // Binds pages the same way for the ClassificationGoodBean2 entries, plus an action label
        // whose text depends on edition at the moment the page is bound.
        topThreeHeadView!!.banner_head_classification_content.setImageLoader(
            object : ImageLoaderInterface<View> {
                override fun displayImage(context: Context?, data: Any?, view: View?) {
                    val dto = data as ClassificationGoodBean2.TopThreeDTO
                    ImageLoader.loadImage(activity, dto.pic3, view?.findViewById<ImageView>(R.id.iv_view_banner_classification), R.mipmap.default_img)
                    ImageLoader.loadHeadImage(activity, dto.pic1, view?.findViewById<ImageView>(R.id.iv_banner_classification_head), R.mipmap.default_img)
                    (view?.findViewById<TextView>(R.id.tv_banner_classification_title) as TextView).text = dto.gamename
                    (view?.findViewById<TextView>(R.id.tv_banner_classification_type) as TextView).text = dto.gametype + "·" + dto.theme + "  |  " + dto.gamesize
                    (view?.findViewById<TextView>(R.id.tv_banner_classification_down) as TextView).run {
                        // Chooses the label by edition. Edition 1 shows "下载" and adds a discount
                        // badge when discount is below 1, edition 2 shows "秒开", and any other
                        // edition shows "下载" with no badge.
                        text = when (edition) {
                            1 -> {
                                // discount is a fraction: "0.85" gives 8.5 with one decimal,
                                // followed by 折. An empty discount or a value of 1 or more hides
                                // the badge.
                                if (!TextUtils.isEmpty(dto.discount) && dto.discount.toFloat() < 1) {
                                    (view?.findViewById<TextView>(R.id.tv_banner_classification_dis) as TextView).visibility = View.VISIBLE
                                    (view?.findViewById<TextView>(R.id.tv_banner_classification_dis) as TextView).text = String.format("%.1f", dto.discount.toFloat() * 10) + "折"
                                    "下载"
                                } else {
                                    (view?.findViewById<TextView>(R.id.tv_banner_classification_dis) as TextView).visibility = View.GONE
                                    "下载"
                                }
                            }
                            2 -> {
                                (view?.findViewById<TextView>(R.id.tv_banner_classification_dis) as TextView).visibility = View.GONE
                                "秒开"
                            }
                            else -> {
                                (view?.findViewById<TextView>(R.id.tv_banner_classification_dis) as TextView).visibility = View.GONE
                                "下载"
                            }
                        }
                    }
                }

                override fun createImageView(context: Context?): View {
                    return layoutInflater.inflate(R.layout.view_banner_classification, null)
                }
            })

        // Each time the visible page changes, the dot row under the banner is rebuilt to mark that
        // page.
        goodsHeadView!!.banner_head_classification_content.apply {
            setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    refreshGoodsIndicator(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }

        topThreeHeadView!!.banner_head_classification_content.apply {
            setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    refreshTopIndicator(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }

        // The banners use the custom indicator row instead of their own
        goodsHeadView!!.banner_head_classification_content.setBannerStyle(0)
        topThreeHeadView!!.banner_head_classification_content.setBannerStyle(0)

        // The first argument picks the list the click handler reads, matching the banner each
        // handler is attached to.
        goodsHeadView!!.banner_head_classification_content.setOnBannerListener(HallBannerListener(0, this))

        topThreeHeadView!!.banner_head_classification_content.setOnBannerListener(HallBannerListener(1, this))
    }

    /**
     * Counts how many 40dp rows fit on the screen, subtracts half that count from pos, adds two
     * and clamps at 0. Example: a 2340 px screen with 120 px per row gives 19 rows, so pos 15
     * targets 15 - 9 + 2 = 8, and pos 3 gives -4, which becomes 0.
     */
    private fun scrollToTab(pos: Int) {
        val height = activity!!.resources.displayMetrics.heightPixels
        val screen = height / (AppUtils.dp2px(activity!!, 40))
        val targetPosition = (pos - screen / 2 + 2).takeIf { it > 0 } ?: 0
        smoothScrollToItem(rv_fragment_hall, targetPosition)
    }

    /**
     * Works in three cases relative to the laid-out children. Above the first child, it scrolls
     * until the target appears. Among the children, it scrolls by the target's top offset so it
     * lands at the top edge. Below the last child, it scrolls toward the target and finishes in a
     * second pass.
     */
    private fun smoothScrollToItem(recyclerView: RecyclerView, position: Int) {
        val firstVisiblePosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
        val lastVisiblePosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))

        if (position < firstVisiblePosition) recyclerView.smoothScrollToPosition(position)
        else if (position <= lastVisiblePosition) {
            // Finds the index among the attached children. For example, target 12 with first
            // visible 9 gives child 3, and scrolling by that child's top moves it to the list top.
            val targetVisiblePos = position - firstVisiblePosition
            if (targetVisiblePos >= 0 && targetVisiblePos < recyclerView.childCount)
                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(targetVisiblePos).top)
        } else {
            // Target is below the visible items: scroll there first, finish once scrolling stops
            recyclerView.smoothScrollToPosition(position)
            // The scroll listener re-runs this method on the next scroll state change. If the
            // target is still below, this branch sets the flag again, so the retries go on until
            // the middle branch applies.
            scrollTargetPosition = position
            pendingScroll = true
        }
    }

    override fun initListener() {
        // HallClickListener indexes: 0 opens search, 1 opens the download list, and 2 opens the
        // message screen or login.
        tv_hall_search.setOnClickListener(HallClickListener(0, this))
        // Refresh and load-more both reload whichever feed useDefaultList selects. Load-more first
        // increments pageCode, and showToast undoes that on failure.
        srl_all.setOnRefreshListener {
            pageCode = 1
            if (useDefaultList) loadCarefullyChosen() else loadAllTypeGames()
        }
        srl_all.setOnLoadMoreListener {
            pageCode++
            if (useDefaultList) loadCarefullyChosen() else loadAllTypeGames()
        }
        iv_search_dark_down.setOnClickListener(HallClickListener(1, this))
        iv_search_dark_msg.setOnClickListener(HallClickListener(2, this))
        rv_fragment_hall.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

            // The flag is cleared before the retry, so a retry that sets it again keeps the chain
            // going.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (pendingScroll) {
                    pendingScroll = false
                    smoothScrollToItem(rv_fragment_hall, scrollTargetPosition)
                }
            }
        })
        // The index of the chosen sort option becomes orderType = index + 1.
        val list = arrayListOf<FilterBean>().apply {
            add(FilterBean("下载排行", true))
            add(FilterBean("更新时间", false))
        }
        tv_hall_order.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The label is blue while its popup is open, and onDismiss resets it.
                tv_hall_order.setTextColor(resources.getColor(R.color.color_blue))
                AppUtils.hideKeyboard(activity!!)
                val popupInfo = PopupInfo()
                popupInfo.navigationBarColor = resources.getColor(R.color.black)
                popupInfo.atView = tv_hall_order
                popupInfo.popupPosition = PopupPosition.Bottom
                val popupView: BasePopupView = FilterDialog(activity!!, list, object : FilterDialog.FilterClickListener {
                    override fun onFilterSelected(int: Int) {
                        // Example: choosing the second entry sets orderType to 2 and the label to
                        // that entry's name, and the type feed reloads from page 1.
                        orderType = int + 1
                        tv_hall_order.text = list[int].name
                        pageCode = 1
                        loadAllTypeGames()
                    }

                    override fun onDismiss() {
                        tv_hall_order.setTextColor(resources.getColor(R.color.color_626262))
                    }

                })
                popupView.popupInfo = popupInfo
                popupView.show()
            }

        })
        // Size options are mapped to minSize and maxSize strings in onFilterSelected, and index 0
        // clears both bounds.
        val sizeFilters = arrayListOf<FilterBean>().apply {
            add(FilterBean("全部大小", true))
            add(FilterBean("50M以下", false))
            add(FilterBean("50M~100M", false))
            add(FilterBean("100M~200M", false))
            add(FilterBean("200M~500M", false))
            add(FilterBean("500M以上", false))
        }
        tv_hall_size.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                tv_hall_size.setTextColor(resources.getColor(R.color.color_blue))
                AppUtils.hideKeyboard(activity!!)
                val popupInfo = PopupInfo()
                popupInfo.navigationBarColor = resources.getColor(R.color.black)
                popupInfo.atView = tv_hall_size
                popupInfo.popupPosition = PopupPosition.Bottom
                val popupView: BasePopupView = FilterDialog(activity!!, sizeFilters, object : FilterDialog.FilterClickListener {
                    override fun onFilterSelected(int: Int) {
                        tv_hall_size.text = sizeFilters[int].name
                        // For example, index 3 sends min_size 100 and max_size 200. An index
                        // outside 0..5 leaves the bounds unchanged but still reloads.
                        when (int) {
                            0 -> {
                                minSize = ""
                                maxSize = ""
                            }
                            1 -> {
                                minSize = "0"
                                maxSize = "50"
                            }
                            2 -> {
                                minSize = "50"
                                maxSize = "100"
                            }
                            3 -> {
                                minSize = "100"
                                maxSize = "200"
                            }
                            4 -> {
                                minSize = "200"
                                maxSize = "500"
                            }
                            5 -> {
                                minSize = "500"
                                maxSize = ""
                            }

                        }
                        // A filter change always queries the type feed from page 1.
                        pageCode = 1
                        loadAllTypeGames()
                    }

                    override fun onDismiss() {
                        tv_hall_size.setTextColor(resources.getColor(R.color.color_626262))
                    }

                })
                popupView.popupInfo = popupInfo
                popupView.show()
            }

        })
        // tabEntries is filled in onCreate.
        tl_hall.setTabData(tabEntries)
        tl_hall.setOnTabSelectListener(object : OnTabSelectListener {
            // The tapped title is enlarged first, and a repeat tap stops there. Otherwise the
            // previous title shrinks back and the carefully chosen feed reloads for the new
            // edition.
            override fun onTabSelect(position: Int) {
                tl_hall.getTitleView(position).textSize = 20f
                if (selectedTab == position) return
                tl_hall.getTitleView(selectedTab).textSize = 17f
                selectedTab = position
                // Tab 1 maps to edition 2 and tab 2 to edition 1, while tab 0 keeps the unpaged
                // feed.
                edition = when (position) {
                    1 -> 2
                    2 -> 1
                    else -> 0
                }
                useDefaultList = true
                pageCode = 1
                loadCarefullyChosen()
                // Resets the left list to its first row, since the carefully chosen feed is now
                // shown.
                showChosenEntry()
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // The selected title starts enlarged, matching the 20f and 17f sizes used on selection.
        tl_hall.getTitleView(selectedTab).textSize = 20f
    }

    /**
     * Edition 0 uses the unpaged endpoint without pagecode and turns load-more off. Other editions
     * send pagecode and turn it on, and the two requests use different callback classes.
     */
    private fun loadCarefullyChosen() {
        if (edition != 0) {
            EasyHttp.get("/cdcloud/boxindex/carefully_chosen2")
                .params("edition", edition.toString()).params("pagecode", pageCode.toString())
                .execute(ClassificationGoodCallBack(carefullyChosenPresenter))
            srl_all.setEnableLoadMore(true)
        } else {
            EasyHttp.get("/cdcloud/boxindex/carefully_chosen").params("edition", edition.toString())
                .execute(ClassificationGoodCallback(carefullyChosenPresenter))
            srl_all.setEnableLoadMore(false)
        }
    }

    /**
     * Handles the carefully chosen feed shown in rv_fragment_hall_right2. Responses that arrive
     * while the type feed is active are ignored so they cannot replace it.
     */
    override fun showClassificationGood(classificationGoodBean: ClassificationGoodBean) {
        if (!useDefaultList) return
        srl_all.finishRefresh()
        srl_all.finishLoadMore(true)
        rv_fragment_hall_right.visibility = View.GONE
        rv_fragment_hall_right2.visibility = View.VISIBLE
        rv_fragment_hall_right3.visibility = View.GONE
        // A null data list leaves the list as it was, and only the visibility and refresh state
        // change.
        classificationGoodBean.data?.run {
            // Page 1 replaces the list and sets the empty or content state, while later pages only
            // append.
            if (pageCode == 1) {
                goodLists.clear()
                if (classificationGoodBean.data.isEmpty()) msv_all.viewState = MultiStateView.VIEW_STATE_EMPTY
                else msv_all.viewState = MultiStateView.VIEW_STATE_CONTENT
                srl_all.setNoMoreData(false)
                // A non-empty top_three adds the banner header, reloads the banner and restarts it
                // at dot 0. A null or empty top_three removes the header.
                classificationGoodBean.top_three?.takeIf { it.isNotEmpty() }?.run {
                    // hasHeaderLayout keeps goodsHeadView from being added a second time on later
                    // page-1 responses.
                    if (!(rv_fragment_hall_right2.adapter as BaseQuickAdapter<*, *>).hasHeaderLayout()) {
                        (rv_fragment_hall_right2.adapter as BaseQuickAdapter<*, *>).addHeaderView(goodsHeadView!!)
                    }
                    // Refilled before update so the click handler indexes the same list the banner
                    // shows.
                    topThreeBanners.clear()
                    topThreeBanners.addAll(classificationGoodBean.top_three)
                    goodsHeadView!!.banner_head_classification_content.update(topThreeBanners)
                    goodsHeadView!!.banner_head_classification_content.start()
                    refreshGoodsIndicator(0)
                } ?: run {
                    if ((rv_fragment_hall_right2.adapter as BaseQuickAdapter<*, *>).hasHeaderLayout()) {
                        (rv_fragment_hall_right2.adapter as BaseQuickAdapter<*, *>).removeHeaderView(goodsHeadView!!)
                    }
                }
            }
            // An empty page marks the end of the feed so load-more stops asking.
            if (classificationGoodBean.data.isEmpty()) srl_all.finishLoadMoreWithNoMoreData()
            goodLists.addAll(classificationGoodBean.data)
            rv_fragment_hall_right2.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Handles the paged feed in rv_fragment_hall_right3, with the same ignore rule, page-1 reset
     * and top_three header handling as the handler above.
     */
    override fun showClassificationGood2(classificationGoodBean2: ClassificationGoodBean2) {
        if (!useDefaultList) return
        srl_all.finishRefresh()
        srl_all.finishLoadMore(true)
        rv_fragment_hall_right.visibility = View.GONE
        rv_fragment_hall_right2.visibility = View.GONE
        rv_fragment_hall_right3.visibility = View.VISIBLE
        classificationGoodBean2.list?.run {
            if (pageCode == 1) {
                goodLists2.clear()
                if (classificationGoodBean2.list.isEmpty()) msv_all.viewState = MultiStateView.VIEW_STATE_EMPTY
                else msv_all.viewState = MultiStateView.VIEW_STATE_CONTENT
                srl_all.setNoMoreData(false)
                classificationGoodBean2.top_three?.takeIf { it.isNotEmpty() }?.run {
                    if (!(rv_fragment_hall_right3.adapter as BaseQuickAdapter<*, *>).hasHeaderLayout()) {
                        (rv_fragment_hall_right3.adapter as BaseQuickAdapter<*, *>).addHeaderView(topThreeHeadView!!)
                    }
                    topThreeBanners2.clear()
                    topThreeBanners2.addAll(classificationGoodBean2.top_three)
                    topThreeHeadView!!.banner_head_classification_content.update(topThreeBanners2)
                    topThreeHeadView!!.banner_head_classification_content.start()
                    refreshTopIndicator(0)
                } ?: run {
                    if ((rv_fragment_hall_right3.adapter as BaseQuickAdapter<*, *>).hasHeaderLayout()) {
                        (rv_fragment_hall_right3.adapter as BaseQuickAdapter<*, *>).removeHeaderView(topThreeHeadView!!)
                    }
                    rv_fragment_hall_right2.adapter?.notifyDataSetChanged()
                }
            }
            if (classificationGoodBean2.list.isEmpty()) srl_all.finishLoadMoreWithNoMoreData()
            // The !! holds because this block runs only for a non-null list.
            goodLists2.addAll(classificationGoodBean2.list!!)
            (rv_fragment_hall_right3.adapter as ClassificationAdapter3).run {
                // Hands the current edition to the adapter before it redraws.
                downloadState = edition
                notifyDataSetChanged()
            }
            rv_fragment_hall_right3.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Sends every filter on each request, with an empty typeId, theme or size bound going as an
     * empty string. Load-more is turned on because this feed is paged by total_page.
     */
    private fun loadAllTypeGames() {
        srl_all.setEnableLoadMore(true)
        EasyHttp.get("/cdcloud/gamehall/allTypeGame").params("edition", edition.toString()).params("gametype", typeId).params("theme", theme).params("min_size", minSize).params("max_size", maxSize).params("pagecode", pageCode.toString()).params("order_type", orderType.toString())
            .execute(ClassificationTypeCallback(allTypePresenter))
    }

    /**
     * Handles the filtered type feed. It applies whatever arrives, with no useDefaultList check,
     * and then shows only rv_fragment_hall_right.
     */
    override fun showClassificationType(classificationTypeBean: ClassificationTypeBean) {
        if (pageCode == 1) {
            typeLists.clear()
            if (classificationTypeBean.lists.isEmpty()) msv_all.viewState = MultiStateView.VIEW_STATE_EMPTY
            else msv_all.viewState = MultiStateView.VIEW_STATE_CONTENT
            srl_all.finishRefresh()
            srl_all.setNoMoreData(false)
        }
        // More pages exist while pageCode is below total_page. With total_page 3, pages 1 and 2
        // leave load-more open and page 3 ends it.
        if (pageCode < classificationTypeBean.total_page) srl_all.finishLoadMore(true)
        else srl_all.finishLoadMoreWithNoMoreData()
        typeLists.addAll(classificationTypeBean.lists)
        (rv_fragment_hall_right.adapter as ClassificationAdapter4).run {
            downloadStatus = edition
            notifyDataSetChanged()
        }
        rv_fragment_hall_right.adapter?.notifyDataSetChanged()
        // A new selection or filter starts at the top of the list.
        if (pageCode == 1) {
            rv_fragment_hall_right.scrollToPosition(0)
        }
        rv_fragment_hall_right.visibility = View.VISIBLE
        rv_fragment_hall_right2.visibility = View.GONE
        rv_fragment_hall_right3.visibility = View.GONE
    }

    /**
     * On failure, a load-more is rolled back so the next one asks for the same page again. Page 1
     * is never decremented.
     */
    override fun showToast(msg: String) {
        if (pageCode > 1) pageCode--
        srl_all.finishRefresh(false)
        srl_all.finishLoadMore(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tab entries are built before super.onCreate. Registering here pairs with the unregister
        // in onDestroy.
        tabTitles.forEach { tabEntries.add(TabEntity(it, 0, 0)) }
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Switches the top tab in response to an event. It fixes the title sizes by hand, and it sets
     * edition with the same mapping as a tap, where an unknown position keeps the current edition.
     * Because useDefaultList has just been set, it reloads the carefully chosen feed from page 1.
     */
    @Subscribe
    fun onChangeMainHallEvent(eventChangeMainHallEvent: EventChangeMainHallEvent) {
        tl_hall.currentTab = eventChangeMainHallEvent.posTab
        // The previous title must shrink before selectedTab is overwritten below.
        tl_hall.getTitleView(selectedTab).textSize = 17f
        tl_hall.getTitleView(eventChangeMainHallEvent.posTab).textSize = 20f
        useDefaultList = true
        selectedTab = eventChangeMainHallEvent.posTab
        edition = when (eventChangeMainHallEvent.posTab) {
            0 -> 0
            1 -> 2
            2 -> 1
            else -> edition
        }
        pageCode = 1
        if (useDefaultList) loadCarefullyChosen() else loadAllTypeGames()
        showChosenEntry()
    }

    /** Selects the 精选 row of the left list, hides the sort filters and scrolls to the top. */
    private fun showChosenEntry() {
        for (index in classificationData.indices) {
            classificationData[index].isSelected = index == 0
        }
        rv_fragment_hall.adapter?.notifyDataSetChanged()
        tv_hall_order.visibility = View.GONE
        tv_hall_size.visibility = View.GONE
        scrollToTab(0)
    }

    /**
     * Jumps to a theme chosen elsewhere. Once the categories exist, it selects the matching row
     * and loads the type feed. An id with no theme row falls back to row 0, whose id "0" is then
     * sent as theme.
     */
    @Subscribe
    fun onCommandHotClickEvent(eventCommandHotClickMsg: EventCommandHotClickMsg) {
        if (!firstLoad) {
            val indexSelectedTheme = indexOfTheme(eventCommandHotClickMsg.commandHotBean.id)
            for (index in classificationData.indices) {
                classificationData[index].isSelected = index == indexSelectedTheme
            }
            rv_fragment_hall.adapter?.notifyDataSetChanged()
            scrollToTab(indexSelectedTheme)
            theme = classificationData[indexSelectedTheme].id
            typeId = ""
            useDefaultList = false
            pageCode = 1
            loadAllTypeGames()
            tv_hall_order.visibility = View.VISIBLE
            tv_hall_size.visibility = View.VISIBLE
        } else {
            // Categories not loaded yet: remember the theme until they arrive
            useDefaultList = false
            // onClassificationSelected sees firstLoad and a false useDefaultList, and applies this
            // theme when the rows arrive.
            theme = eventCommandHotClickMsg.commandHotBean.id
        }
    }

    /**
     * Rebuilds the left rows from scratch: the synthetic row 0 (id "0", type "0", selected), then
     * each type, then each theme. A null types list skips all of this and leaves firstLoad true.
     */
    override fun onClassificationSelected(classificationBean: ClassificationBean) {
        classificationBean.types?.run {
            classificationData.clear()
            classificationData.add(ClassificationTabBean().apply {
                id = "0"
                name = "精选"
                type = "0"
                isSelected = true
            })
            forEach {
                classificationData.add(ClassificationTabBean().apply {
                    id = it.id
                    name = it.name
                    type = it.type
                    isSelected = false
                })
            }
            classificationBean.themes.forEach {
                classificationData.add(ClassificationTabBean().apply {
                    id = it.id
                    name = it.theme_name
                    type = it.type
                    isSelected = false
                })
            }
            // Applies a theme recorded by an earlier hot-theme event, with the same steps as that
            // event's own branch.
            if (firstLoad && !useDefaultList) {
                val indexSelectedTheme = indexOfTheme(theme)
                for (index in classificationData.indices) {
                    classificationData[index].isSelected = index == indexSelectedTheme
                }
                rv_fragment_hall.adapter?.notifyDataSetChanged()
                // Posted so the scroll runs after the list has laid out the new rows, since
                // smoothScrollToItem reads the attached children.
                rv_fragment_hall.post {
                    scrollToTab(indexSelectedTheme)
                }
                theme = classificationData[indexSelectedTheme].id
                typeId = ""
                useDefaultList = false
                pageCode = 1
                loadAllTypeGames()
                tv_hall_order.visibility = View.VISIBLE
                tv_hall_size.visibility = View.VISIBLE
            }
            // From here on, hot-theme events act at once.
            firstLoad = false
            rv_fragment_hall.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Returns the first row of type "1" whose id equals theme. Rows of other types never match
     * even when the ids are equal, and no match returns 0.
     */
    private fun indexOfTheme(theme: String): Int {
        for (index in classificationData.indices) {
            val bean = classificationData[index]
            if (bean.type == "1" && bean.id == theme) return index
        }
        return 0
    }

    /**
     * Rebuilds one dot per banner entry on each page change. The current page gets a 20dp-wide
     * selected dot and the others 5dp, all 5dp tall with a 10dp left margin. For example, three
     * entries with pos 1 give widths 5, 20, 5.
     */
    private fun refreshGoodsIndicator(pos: Int) {
        // Page callbacks can fire when the fragment has no activity, and dp2px needs one.
        if (activity == null) return
        goodsHeadView!!.ll_head_classification_content_indicator.removeAllViews()
        for (index in topThreeBanners.indices) {
            val view = View(activity)
            view.setBackgroundResource(if (index == pos) R.drawable.img_zxsj_selected else R.drawable.img_zxsj_unselected)
            goodsHeadView!!.ll_head_classification_content_indicator.addView(view)
            // layoutParams exists here because addView gave the view default params from the
            // container. The margin cast needs a container whose params support margins.
            val width = if (index == pos) 20 else 5
            view.layoutParams.width = AppUtils.dp2px(activity!!, width)
            view.layoutParams.height = AppUtils.dp2px(activity!!, 5)
            (view.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = AppUtils.dp2px(activity!!, 10)
        }
    }

    /**
     * Builds the same dot row for topThreeHeadView, sized from topThreeBanners2.
     */
    private fun refreshTopIndicator(pos: Int) {
        if (activity == null) return
        topThreeHeadView!!.ll_head_classification_content_indicator.removeAllViews()
        for (index in topThreeBanners2.indices) {
            val view = View(activity)
            view.setBackgroundResource(if (index == pos) R.drawable.img_zxsj_selected else R.drawable.img_zxsj_unselected)
            topThreeHeadView!!.ll_head_classification_content_indicator.addView(view)
            val width = if (index == pos) 20 else 5
            view.layoutParams.width = AppUtils.dp2px(activity!!, width)
            view.layoutParams.height = AppUtils.dp2px(activity!!, 5)
            (view.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = AppUtils.dp2px(activity!!, 10)
        }
    }
}
