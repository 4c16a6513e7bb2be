/*
 * Builds the game hall screen: a top tab bar picks a catalogue type, a left list picks the curated
 * section or a category, and the results appear in one of three right-hand lists. Each presenter
 * calls back into one of the on-get methods, and each method shows its own list and hides the
 * other two. All paging goes through the shared pageNum, and isGood decides whether refresh and
 * load-more reload the curated feed or the category feed. Events from the EventBus can switch the
 * tab or preselect a theme, including before the category list has loaded.
 */
package com.elmefen.btbox.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.kennyc.view.MultiStateView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.ClassificationAdapter
import com.elmefen.btbox.adapter.ClassificationContent2Adapter
import com.elmefen.btbox.adapter.ClassificationContent3Adapter
import com.elmefen.btbox.adapter.ClassificationContentAdapter
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.base.TabEntity
import com.elmefen.btbox.bean.ClassificationBean
import com.elmefen.btbox.bean.ClassificationGoodBean
import com.elmefen.btbox.bean.ClassificationGoodBean2
import com.elmefen.btbox.bean.ClassificationTabBean
import com.elmefen.btbox.bean.ClassificationTypeBean
import com.elmefen.btbox.bean.EventChangeMainHallEvent
import com.elmefen.btbox.bean.EventCommandHotClickMsg
import com.elmefen.btbox.bean.FilterBean
import com.elmefen.btbox.mvp.persenter.ClassificationGoodPresenter
import com.elmefen.btbox.mvp.persenter.ClassificationPresenter
import com.elmefen.btbox.mvp.persenter.ClassificationTypePresenter
import com.elmefen.btbox.mvp.view.ClassificationGoodView
import com.elmefen.btbox.mvp.view.ClassificationTypeView
import com.elmefen.btbox.view.ClassificationView
import com.elmefen.btbox.ui.activity.GameDetailActivity
import com.elmefen.btbox.ui.activity.MsgActivity
import com.elmefen.btbox.ui.activity.MyDownloadActivity
import com.elmefen.btbox.ui.activity.SearchActivity
import com.elmefen.btbox.utils.dp2px
import com.elmefen.btbox.utils.getScreenHeight
import com.elmefen.btbox.utils.GlideUtils
import com.elmefen.btbox.utils.UserManager
import com.elmefen.btbox.view.LinearLayoutManagerWrapper
import com.elmefen.btbox.view.dialog.FilterDialog
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.loader.ImageLoaderInterface
import kotlinx.android.synthetic.main.fragment_hall.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the view for three presenters, so their callbacks all update the same shared state:
 * current type, selected category filters, page number and the three backing lists.
 */
class HallFragment : BaseFragment(), ClassificationView, ClassificationGoodView, ClassificationTypeView {
    private val classificationPresenter = ClassificationPresenter(this)
    private val classificationTypePresenter = ClassificationTypePresenter(this)
    private val classificationGoodPresenter = ClassificationGoodPresenter(this)
    /**
     * Index of the highlighted tab in tl_hall, kept so that its title can be shrunk back to 17sp
     * when another tab is chosen.
     */
    private var currentTab = 0
    /**
     * Catalogue type sent to the presenters; the tab index maps to it as 0→0, 1→2 and 2→1, and
     * type 0 is the only value that fetches the unpaged curated feed.
     */
    private var type = 0
    private val mTitles = arrayOf("分类", "H5", "折扣")
    /**
     * Filled in onCreate before super.onCreate, so the list is ready when setListener passes it to
     * tl_hall.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private val classificationData = ArrayList<ClassificationTabBean>()
    private val classificationTypeData = ArrayList<ClassificationTypeBean.ListsDTO>()
    private val classificationGoodData = ArrayList<ClassificationGoodBean.DataDTO>()
    private val classificationGoodData2 = ArrayList<ClassificationGoodBean2.ListDTO>()
    private val bannerData = ArrayList<ClassificationGoodBean.TopThreeDTO>()
    private val bannerData2 = ArrayList<ClassificationGoodBean2.TopThreeDTO>()
    /**
     * Header holding the banner over rv_fragment_hall_right2; headView2 does the same for
     * rv_fragment_hall_right3, and each has its own banner data and indicator row.
     */
    private var headView: View? = null
    private var headView2: View? = null
    /**
     * Target row kept by smoothMoveToPosition when the target lies below the visible rows;
     * together with mShouldScroll it lets the scroll listener finish the move once the first
     * scroll stops.
     */
    private var mToPosition = 0
    /**
     * True while the curated entry is selected; getData uses it to choose between the curated feed
     * and the category feed on refresh and load-more.
     */
    private var isGood = true//是否是精选
    private var mShouldScroll = false


    override fun getLayoutId(): Int =
        R.layout.fragment_hall

    override fun onCreate(savedInstanceState: Bundle?) {
        for (i in mTitles.indices) {
            mTabEntities.add(TabEntity(mTitles[i], 0, 0))
        }
        super.onCreate(savedInstanceState)
        // Registers this fragment for the two @Subscribe handlers at the end of the class.
        EventBus.getDefault().register(this)
    }

    /**
     * Loads the left category list and, in parallel, the curated feed for the current type, so the
     * right side is not empty while categories arrive.
     */
    override fun initData() {
        classificationPresenter.getClassification()
        isGood = true
        getClassificationGood()
    }

    /**
     * Exactly one of typeId and theme is non-empty once a category is picked: typeId for entries
     * of type "2", theme for all others.
     */
    private var typeId = ""
    private var theme = ""

    /**
     * Type 0 asks for the curated feed in one request and turns load-more off; other types request
     * page pageNum and allow load-more.
     */
    private fun getClassificationGood() {
        if (type == 0) {
            classificationGoodPresenter.getClassificationGood(type)
            srl_all.setEnableLoadMore(false)
        } else {
            classificationGoodPresenter.getClassificationGood2(type, pageNum)
            srl_all.setEnableLoadMore(true)
        }
    }

    /**
     * Size filter bounds in the units shown by the size popup; an empty string leaves that side of
     * the range open.
     */
    var min = ""
    var max = ""
    /**
     * Sort order sent with category requests; the order popup sets it to its position plus one, so
     * 1 is download ranking and 2 is update time.
     */
    var order = 1
    /**
     * Requests page pageNum of the selected category with the current size bounds and sort order,
     * and always allows load-more, because this feed is paged by total_page.
     */
    private fun getClassificationType() {
        srl_all.setEnableLoadMore(true)
        classificationTypePresenter.getClassification(
            type, typeId, theme, min, max, order, pageNum
        )
    }

    /**
     * Wires the left category list, the three right lists and the two banner headers; the right
     * lists stay hidden until a presenter callback makes one of them visible.
     */
    override fun initView() {
        rv_fragment_hall.layoutManager = LinearLayoutManager(activity)
        rv_fragment_hall.adapter = ClassificationAdapter(classificationData)
        (rv_fragment_hall.adapter as ClassificationAdapter).setOnClassificationItemClickListener { pos ->
            if (pos == 0) {
                // Position 0 is always the synthetic curated entry added in onGetClassification,
                // so it reloads the curated feed and hides the sort and size filters, which only
                // apply to categories.
                isGood = true
                getClassificationGood()
                tv_hall_order.visibility = View.GONE
                tv_hall_size.visibility = View.GONE
            } else {
                // Example: an entry with type "2" and id "7" gives typeId "7" and theme ""; any
                // other type puts its id in theme instead. pageNum is reset to 1 so the category
                // callback clears the old list.
                if (classificationData[pos].type == "2") {
                    theme = ""
                    typeId = classificationData[pos].id
                } else {
                    theme = classificationData[pos].id
                    typeId = ""
                }
                isGood = false
                pageNum = 1
                getClassificationType()
                tv_hall_order.visibility = View.VISIBLE
                tv_hall_size.visibility = View.VISIBLE
            }
            // Scrolls the left list so the picked entry lands near the middle of the screen.
            rvScrollPos(pos)
        }
        rv_fragment_hall_right.layoutManager = LinearLayoutManager(activity)
        rv_fragment_hall_right.adapter = ClassificationContentAdapter(classificationTypeData)
        // The curated lists use LinearLayoutManagerWrapper, while the category list uses a plain
        // LinearLayoutManager.
        rv_fragment_hall_right2.layoutManager = LinearLayoutManagerWrapper(activity)
        rv_fragment_hall_right2.adapter = ClassificationContent2Adapter(classificationGoodData)

        rv_fragment_hall_right3.layoutManager = LinearLayoutManagerWrapper(activity)
        rv_fragment_hall_right3.adapter = ClassificationContent3Adapter(classificationGoodData2)

        // Both headers inflate the same layout, so the ids below resolve to separate views inside
        // each header.
        headView = layoutInflater.inflate(R.layout.head_classification_content, null)
        headView2 = layoutInflater.inflate(R.layout.head_classification_content, null)
        (rv_fragment_hall_right3.adapter as BaseQuickAdapter<*, *>).addHeaderView(headView2!!)
        // The banner passes each element of bannerData back as path, so the cast to TopThreeDTO
        // holds as long as only bannerData is given to setImages.
        headView!!.findViewById<Banner>(R.id.banner_head_classification_content).setImageLoader(object : ImageLoaderInterface<View?> {
            override fun createImageView(context: Context?): View? {
                return layoutInflater.inflate(R.layout.view_banner_classification, null)
            }

            // Binds one banner page: a background picture, a game icon, the title, and a line
            // joined as "gametype·theme  |  gamesize"; the discount label is always hidden in this
            // header.
            override fun displayImage(context: Context?, path: Any?, imag: View?) {
                GlideUtils.loadImageViewOnDefaultImg(
                    activity,
                    (path as ClassificationGoodBean.TopThreeDTO).pic3,
                    imag?.findViewById(R.id.iv_view_banner_classification),
                    R.mipmap.default_img
                )
                GlideUtils.loadGamePicOnDefaultImg(
                    activity,
                    path.pic1,
                    imag?.findViewById(R.id.iv_banner_classification_head),
                    R.mipmap.default_img
                )
                (imag?.findViewById<View>(R.id.tv_banner_classification_title) as TextView).text = path.gamename
                (imag?.findViewById<View>(R.id.tv_banner_classification_type) as TextView).text = path.gametype + "·" + path.theme + "  |  " + path.gamesize
                (imag?.findViewById<View>(R.id.tv_banner_classification_dis) as TextView).visibility = View.GONE
            }
        })
        // Loader for the paged-feed banner; unlike the curated one, its labels depend on the
        // current type.
        headView2!!.findViewById<Banner>(R.id.banner_head_classification_content).setImageLoader(object : ImageLoaderInterface<View?> {
            override fun createImageView(context: Context?): View? {
                return layoutInflater.inflate(R.layout.view_banner_classification, null)
            }

            override fun displayImage(context: Context?, path: Any?, imag: View?) {
                GlideUtils.loadImageViewOnDefaultImg(
                    activity,
                    (path as ClassificationGoodBean2.TopThreeDTO).pic3,
                    imag?.findViewById(R.id.iv_view_banner_classification),
                    R.mipmap.default_img
                )
                GlideUtils.loadGamePicOnDefaultImg(
                    activity,
                    path.pic1,
                    imag?.findViewById(R.id.iv_banner_classification_head),
                    R.mipmap.default_img
                )
                (imag?.findViewById<View>(R.id.tv_banner_classification_title) as TextView).text = path.gamename
                (imag?.findViewById<View>(R.id.tv_banner_classification_type) as TextView).text = path.gametype + "·" + path.theme + "  |  " + path.gamesize
                // Picks the button text by type: type 2 shows "秒开" with no discount, type 1 shows
                // "下载" and may show a discount, and any other type shows "下载".
                val tvDown = imag?.findViewById<View>(R.id.tv_banner_classification_down) as TextView
                tvDown.text = when (type) {
                    2 -> {
                        (imag?.findViewById<View>(R.id.tv_banner_classification_dis) as TextView).visibility = View.GONE
                        "秒开"
                    }
                    1 -> {
                        // A discount is shown only when it is non-empty and below 1. Example:
                        // "0.85" becomes 0.85 × 10 = 8.5, formatted as "8.5折". A value of "1" or
                        // more hides the label.
                        if (!TextUtils.isEmpty(path.discount) && path.discount.toFloat() < 1) {
                            (imag?.findViewById<View>(R.id.tv_banner_classification_dis) as TextView).visibility = View.VISIBLE
                            (imag?.findViewById<View>(R.id.tv_banner_classification_dis) as TextView).text = String.format("%.1f", path.discount.toFloat() * 10) + "折"
                        } else {
                            (imag?.findViewById<View>(R.id.tv_banner_classification_dis) as TextView).visibility = View.GONE
                        }
                        "下载"
                    }
                    else -> {
                        (imag?.findViewById<View>(R.id.tv_banner_classification_dis) as TextView).visibility = View.GONE
                        "下载"
                    }
                }
            }
        })
        // Each banner redraws its own indicator row when a page is selected, because the built-in
        // indicator is turned off below.
        headView!!.findViewById<Banner>(R.id.banner_head_classification_content).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                setIndicator(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        headView2!!.findViewById<Banner>(R.id.banner_head_classification_content).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                setIndicator2(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        headView!!.findViewById<Banner>(R.id.banner_head_classification_content).setBannerStyle(BannerConfig.NOT_INDICATOR)
        headView2!!.findViewById<Banner>(R.id.banner_head_classification_content).setBannerStyle(BannerConfig.NOT_INDICATOR)
        // A banner click opens the detail page for the item at that index in the banner's own data
        // list.
        headView!!.findViewById<Banner>(R.id.banner_head_classification_content).setOnBannerListener { GameDetailActivity.start(activity!!, bannerData[it].id) }
        headView2!!.findViewById<Banner>(R.id.banner_head_classification_content).setOnBannerListener { GameDetailActivity.start(activity!!, bannerData2[it].id) }
    }

    /**
     * Sets the click, refresh and filter listeners and the tab bar; every filter change resets
     * pageNum to 1 before it fetches again.
     */
    override fun setListener() {
        tv_hall_search.setOnClickListener { SearchActivity.start(activity!!) }
        // Pull-to-refresh restarts at page 1; load-more bumps pageNum first, and onFail steps it
        // back if the request fails.
        srl_all.setOnRefreshListener {
            pageNum = 1
            getData()
        }
        srl_all.setOnLoadMoreListener {
            pageNum++
            getData()
        }
        iv_search_dark_down.setOnClickListener { MyDownloadActivity.start(activity!!) }
        // The message screen opens only when UserManager reports a logged-in user.
        iv_search_dark_msg.setOnClickListener {
            if (UserManager.isUserLogin(activity!!))
                MsgActivity.start(activity!!)
        }
        rv_fragment_hall.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Second step of a scroll to a row below the screen: once the first smooth scroll
                // changes state, move the now-visible target row to the top.
                if (mShouldScroll) {
                    mShouldScroll = false
                    smoothMoveToPosition(rv_fragment_hall, mToPosition)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // Entry 0 starts selected, which matches the initial order value of 1.
        val orderData = ArrayList<FilterBean>()
        orderData.add(FilterBean("下载排行", true))
        orderData.add(FilterBean("更新时间", false))
        // The label turns blue while the popup is open and grey again in onDismiss, whether or not
        // an option was picked.
        tv_hall_order.setOnClickListener {
            tv_hall_order.setTextColor(resources.getColor(R.color.color_blue))
            XPopup.Builder(context)
                .atView(tv_hall_order)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(FilterDialog(activity!!, orderData, object : FilterDialog.OnFilterClickListener {
                    override fun onClickFilter(pos: Int) {
                        order = pos + 1
                        tv_hall_order.text = orderData[pos].name
                        pageNum = 1
                        getClassificationType()
                    }

                    override fun onDismiss() {
                        tv_hall_order.setTextColor(resources.getColor(R.color.color_626262))
                    }
                }))
                .show()
        }
        // Six size ranges; the index picked in the popup selects the min and max pair in the when
        // block below.
        val sizeData = ArrayList<FilterBean>()
        sizeData.add(FilterBean("全部大小", true))
        sizeData.add(FilterBean("50M以下", false))
        sizeData.add(FilterBean("50M~100M", false))
        sizeData.add(FilterBean("100M~200M", false))
        sizeData.add(FilterBean("200M~500M", false))
        sizeData.add(FilterBean("500M以上", false))
        tv_hall_size.setOnClickListener {
            tv_hall_size.setTextColor(resources.getColor(R.color.color_blue))
            XPopup.Builder(context)
                .atView(tv_hall_size)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(FilterDialog(activity!!, sizeData, object : FilterDialog.OnFilterClickListener {
                    override fun onClickFilter(pos: Int) {
                        tv_hall_size.text = sizeData[pos].name
                        // Example: index 2 sends min "50" and max "100"; index 5 sends min "500"
                        // with no upper bound; index 0 clears both.
                        when (pos) {
                            0 -> {
                                min = ""
                                max = ""
                            }
                            1 -> {
                                min = "0"
                                max = "50"
                            }
                            2 -> {
                                min = "50"
                                max = "100"
                            }
                            3 -> {
                                min = "100"
                                max = "200"
                            }
                            4 -> {
                                min = "200"
                                max = "500"
                            }
                            5 -> {
                                min = "500"
                                max = ""
                            }
                        }
                        pageNum = 1
                        getClassificationType()
                    }

                    override fun onDismiss() {
                        tv_hall_size.setTextColor(resources.getColor(R.color.color_626262))
                    }
                }))
                .show()
        }
        // Hands the three titles built in onCreate to the tab bar.
        tl_hall.setTabData(mTabEntities)
        tl_hall.setOnTabSelectListener(object : OnTabSelectListener {
            // The chosen title is enlarged before the same-tab check, so picking the current tab
            // again only re-applies the 20sp size.
            override fun onTabSelect(position: Int) {
                tl_hall.getTitleView(position).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                if (currentTab == position) {
                    return
                }
                tl_hall.getTitleView(currentTab).setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                currentTab = position
                // Example: the second tab (index 1) gives type 2, and the third tab gives type 1.
                type = when (position) {
                    1 -> {
                        2
                    }
                    2 -> {
                        1
                    }
                    else -> {
                        0
                    }
                }
                // Switching tabs always returns to the curated entry on page 1, clears every
                // left-list selection except index 0, and hides the category filters.
                isGood = true
                pageNum = 1
                getClassificationGood()
                for (i in 0 until classificationData.size) {
                    classificationData[i].isSelected = i == 0
                }
                rv_fragment_hall.adapter?.notifyDataSetChanged()
                tv_hall_order.visibility = View.GONE
                tv_hall_size.visibility = View.GONE
                rvScrollPos(0)
            }

            override fun onTabReselect(i: Int) {}
        })
        // Enlarges the title of the initial tab, since no selection event fires for it.
        tl_hall.getTitleView(currentTab).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
    }

    /**
     * Reloads whichever feed is active, using the current pageNum; refresh and load-more both go
     * through here.
     */
    private fun getData() {
        if (isGood)
            getClassificationGood()
        else getClassificationType()

    }

    /**
     * Page shared by all three feeds; each callback treats 1 as "replace the list" and any other
     * value as "append".
     */
    private var pageNum = 1
    /**
     * Rebuilds the dot row from scratch for every page change: the selected dot is 20dp wide and
     * the rest are 5dp, all 5dp high with a 10dp left gap.
     */
    private fun setIndicator(position: Int) {
        if (activity == null) return
        headView!!.findViewById<LinearLayout>(R.id.ll_head_classification_content_indicator).removeAllViews()
        for (i in bannerData.indices) {
            val indicator = View(activity!!)
            if (i == position) {
                indicator.setBackgroundResource(R.drawable.img_zxsj_selected)
            } else {
                indicator.setBackgroundResource(R.drawable.img_zxsj_unselected)
            }
            headView!!.findViewById<LinearLayout>(R.id.ll_head_classification_content_indicator).addView(indicator)
            // The size is set after addView, because the parent gives the new view its default
            // layout params when it is added, and those are the params changed here.
            indicator.layoutParams.width = dp2px(activity!!, if (i == position) 20 else 5)
            indicator.layoutParams.height = dp2px(activity!!, 5)
            (indicator.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = dp2px(activity!!, 10)
        }
    }

    /**
     * Same drawing as setIndicator, but for headView2 and bannerData2.
     */
    private fun setIndicator2(position: Int) {
        if (activity == null) return
        headView2!!.findViewById<LinearLayout>(R.id.ll_head_classification_content_indicator).removeAllViews()
        for (i in bannerData2.indices) {
            val indicator = View(activity!!)
            if (i == position) {
                indicator.setBackgroundResource(R.drawable.img_zxsj_selected)
            } else {
                indicator.setBackgroundResource(R.drawable.img_zxsj_unselected)
            }
            headView2!!.findViewById<LinearLayout>(R.id.ll_head_classification_content_indicator).addView(indicator)
            indicator.layoutParams.width = dp2px(activity!!, if (i == position) 20 else 5)
            indicator.layoutParams.height = dp2px(activity!!, 5)
            (indicator.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = dp2px(activity!!, 10)
        }
    }

    /**
     * Stays true until the first category list arrives; a hot-click event received before then
     * only stores its theme for onGetClassification to use.
     */
    private var isFirst = true
    /**
     * Rebuilds the left list as the curated entry, then all types, then all themes, keeping the
     * server order; nothing changes when types is null.
     */
    override fun onGetClassification(classificationBean: ClassificationBean) {
        if (classificationBean.types != null) {
            classificationData.clear()
            // The synthetic curated entry always sits at index 0, and the click handler and the
            // tab reset both rely on that.
            val classificationTabBean = ClassificationTabBean()
            classificationTabBean.id = "0"
            classificationTabBean.name = "精选"
            classificationTabBean.type = "0"
            classificationTabBean.isSelected = true
            classificationData.add(classificationTabBean)
            for (dtosBean in classificationBean.types) {
                val classificationTabBean = ClassificationTabBean()
                classificationTabBean.id = dtosBean.id
                classificationTabBean.name = dtosBean.name
                classificationTabBean.type = dtosBean.type
                classificationTabBean.isSelected = false
                classificationData.add(classificationTabBean)
            }
            for (dtosBean in classificationBean.themes) {
                val classificationTabBean = ClassificationTabBean()
                classificationTabBean.id = dtosBean.id
                classificationTabBean.name = dtosBean.theme_name
                classificationTabBean.type = dtosBean.type
                classificationTabBean.isSelected = false
                classificationData.add(classificationTabBean)
            }
            // Handles a hot-click event that came in before the list loaded: selects the stored
            // theme, or index 0 if it is not found, and loads that category.
            if (isFirst && !isGood) {
                val pos = getClassificationPos(theme)
                for (i in 0 until classificationData.size) {
                    classificationData[i].isSelected = i == pos
                }
                rv_fragment_hall.adapter?.notifyDataSetChanged()
                // Posted so the scroll runs after the list has laid out its rows, since
                // smoothMoveToPosition reads the rows on screen.
                rv_fragment_hall.post {
                    rvScrollPos(pos)
                }
                // Takes the id from the matched entry, so a theme that is not found falls back to
                // the curated entry's id "0".
                theme = classificationData[pos].id
                typeId = ""
                isGood = false
                pageNum = 1
                getClassificationType()
                tv_hall_order.visibility = View.VISIBLE
                tv_hall_size.visibility = View.VISIBLE
            }
            // After the first response, later hot-click events select and load their category
            // directly.
            isFirst = false
            rv_fragment_hall.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Curated-feed callback: ends any refresh or load-more and shows only rv_fragment_hall_right2.
     * Nothing else changes when data is null.
     */
    override fun onGetClassificationGood(classificationGoodBean: ClassificationGoodBean) {
        srl_all.finishRefresh()
        srl_all.finishLoadMore()
        rv_fragment_hall_right.visibility = View.GONE
        rv_fragment_hall_right2.visibility = View.VISIBLE
        rv_fragment_hall_right3.visibility = View.GONE

        if (classificationGoodBean.data != null) {
            // On page 1 the list is replaced, the empty or content state is set from this
            // response, and the no-more-data flag is cleared.
            if (pageNum == 1) {
                classificationGoodData.clear()
                if (classificationGoodBean.data.isEmpty()) {
                    msv_all.viewState = MultiStateView.VIEW_STATE_EMPTY
                } else {
                    msv_all.viewState = MultiStateView.VIEW_STATE_CONTENT
                }
                srl_all.resetNoMoreData()
                // The banner header is added only when top_three has entries and removed when it
                // is empty, so the banner never shows with no pages.
                if (classificationGoodBean.top_three != null && classificationGoodBean.top_three.size > 0) {
                    if (!(rv_fragment_hall_right2.adapter as BaseQuickAdapter<*, *>).hasHeaderLayout()) {
                        (rv_fragment_hall_right2.adapter as BaseQuickAdapter<*, *>).addHeaderView(headView!!)
                    }
                    bannerData.clear()
                    bannerData.addAll(classificationGoodBean.top_three)
                    headView!!.findViewById<Banner>(R.id.banner_head_classification_content).setImages(bannerData)
                    headView!!.findViewById<Banner>(R.id.banner_head_classification_content).start()
                    setIndicator(0)
                } else {
                    if ((rv_fragment_hall_right2.adapter as BaseQuickAdapter<*, *>).hasHeaderLayout()) {
                        (rv_fragment_hall_right2.adapter as BaseQuickAdapter<*, *>).removeHeaderView(headView!!)
                    }
                }
            }
            // An empty page marks the end of the list; with type 0, load-more is already turned
            // off by getClassificationGood.
            if (classificationGoodBean.data.isEmpty()) {
                srl_all.finishLoadMoreWithNoMoreData()
            }
            classificationGoodData.addAll(classificationGoodBean.data)
            rv_fragment_hall_right2.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Paged-feed callback for types other than 0: same flow as the curated one, but it uses
     * headView2, bannerData2 and rv_fragment_hall_right3.
     */
    override fun onGetClassificationGood2(classificationGoodBean2: ClassificationGoodBean2) {
        srl_all.finishRefresh()
        srl_all.finishLoadMore()
        rv_fragment_hall_right.visibility = View.GONE
        rv_fragment_hall_right2.visibility = View.GONE
        rv_fragment_hall_right3.visibility = View.VISIBLE
        if (classificationGoodBean2.list != null) {

            if (pageNum == 1) {
                classificationGoodData2.clear()
                if (classificationGoodBean2.list.isEmpty()) {
                    msv_all.viewState = MultiStateView.VIEW_STATE_EMPTY
                } else {
                    msv_all.viewState = MultiStateView.VIEW_STATE_CONTENT
                }
                srl_all.resetNoMoreData()
                // Each new page-1 response replaces the banner data and restarts the banner, and
                // the indicator is reset to the first dot.
                if (classificationGoodBean2.top_three != null && classificationGoodBean2.top_three.size > 0) {
                    if (!(rv_fragment_hall_right3.adapter as BaseQuickAdapter<*, *>).hasHeaderLayout()) {
                        (rv_fragment_hall_right3.adapter as BaseQuickAdapter<*, *>).addHeaderView(headView2!!)
                    }
                    bannerData2.clear()
                    bannerData2.addAll(classificationGoodBean2.top_three)
                    headView2!!.findViewById<Banner>(R.id.banner_head_classification_content).setImages(bannerData2)
                    headView2!!.findViewById<Banner>(R.id.banner_head_classification_content).start()
                    setIndicator2(0)
                } else {
                    if ((rv_fragment_hall_right3.adapter as BaseQuickAdapter<*, *>).hasHeaderLayout()) {
                        (rv_fragment_hall_right3.adapter as BaseQuickAdapter<*, *>).removeHeaderView(headView2!!)
                    }
                    rv_fragment_hall_right2.adapter?.notifyDataSetChanged()
                }
            }
            // The feed ends on the first empty page, because this response is not checked against
            // a page count.
            if (classificationGoodBean2.list.isEmpty()) {
                srl_all.finishLoadMoreWithNoMoreData()
            }
            classificationGoodData2.addAll(classificationGoodBean2.list)
            (rv_fragment_hall_right3.adapter as ClassificationContent3Adapter).setType(type)
            rv_fragment_hall_right3.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Category-feed callback: shows only rv_fragment_hall_right and ends paging by comparing
     * pageNum with total_page.
     */
    override fun onGetClassificationTypeById(classificationTypeBean: ClassificationTypeBean) {
        //获取分类下数据成功
        if (pageNum == 1) {
            // The refresh spinner is only finished here for page 1; later pages only finish
            // load-more below.
            classificationTypeData.clear()
            if (classificationTypeBean.lists.isEmpty()) {
                msv_all.viewState = MultiStateView.VIEW_STATE_EMPTY
            } else {
                msv_all.viewState = MultiStateView.VIEW_STATE_CONTENT
            }
            srl_all.finishRefresh()
            srl_all.resetNoMoreData()
        }
        // Example: with total_page 3, pages 1 and 2 leave load-more on, and page 3 turns it off
        // with no-more-data.
        if (pageNum < classificationTypeBean.total_page) {
            srl_all.finishLoadMore()
        } else {
            srl_all.finishLoadMoreWithNoMoreData()
        }
        classificationTypeData.addAll(classificationTypeBean.lists)
        (rv_fragment_hall_right.adapter as ClassificationContentAdapter).setType(type)
        rv_fragment_hall_right.adapter?.notifyDataSetChanged()
        // A new first page jumps the list back to the top so the old scroll offset does not
        // remain.
        if (pageNum == 1) {
            rv_fragment_hall_right.scrollToPosition(0)
        }
        rv_fragment_hall_right.visibility = View.VISIBLE
        rv_fragment_hall_right2.visibility = View.GONE
        rv_fragment_hall_right3.visibility = View.GONE
    }

    /**
     * Ends both spinners as failed; stepping pageNum back lets the next load-more ask for the same
     * page again, and it never goes below 1.
     */
    override fun onFail(msg: String) {
        srl_all.finishRefresh(false)
        srl_all.finishLoadMore(false)
        if (pageNum > 1) pageNum--
    }

    /**
     * Aims the scroll so the picked row sits near the middle, treating each left row as 40dp high.
     */
    private fun rvScrollPos(pos: Int) {
        // Example: a 1920px screen with 40dp = 120px gives 16 rows; half is 8, so pos 20 scrolls
        // to 20 − 8 + 2 = 14.
        var posA: Int = pos - getScreenHeight(activity!!) / dp2px(activity!!, 40) / 2 + 2
        // Rows near the top would give a negative index, so the target is clamped to 0.
        posA = if (posA <= 0) 0 else posA
        smoothMoveToPosition(rv_fragment_hall, posA)
    }

    /*滚动RecyclerView的时候，参数是RecyclerView和要滚动到的位置*/
    fun smoothMoveToPosition(recyclerView: RecyclerView, position: Int) {
        // Layout positions of the first and last rows currently on screen decide which of the
        // three scroll cases applies.
        val firstItem: Int = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
        val lastItem: Int = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
        when {
            // Above the visible range, smoothScrollToPosition brings the row in at the top.
            position < firstItem -> {
                //在当前RecyclerVie第一个子item之前
                recyclerView.smoothScrollToPosition(position)
            }
            // Inside the visible range, scrolling by the row's top offset puts it at the top of
            // the list.
            position <= lastItem -> {
                //在当前RecyclerVie显示中的位置之内
                val movePosition: Int = position - firstItem
                if (movePosition in 0 until recyclerView.childCount) {
                    val top: Int = recyclerView.getChildAt(movePosition).top
                    //滚动到movePosition对应子项的顶部
                    recyclerView.smoothScrollBy(0, top)
                }
            }
            else -> {
                //在当前RecyclerVie最后一个子item之后
                recyclerView.smoothScrollToPosition(position)
                //这里记录的是移动位置，后面监听状态变化时会用到
                mToPosition = position
                // Below the visible range, smoothScrollToPosition only brings the row to the
                // bottom, so the flag asks the scroll listener to run this method again once
                // scrolling changes state.
                mShouldScroll = true
            }
        }
    }

    /**
     * Finds a theme by id, matching only entries whose type is "1"; returns 0, the curated entry,
     * when none match.
     */
    private fun getClassificationPos(s: String): Int {
        for (i in 0 until classificationData.size) {
            if (classificationData[i].type == "1") {
                if (classificationData[i].id == s) {
                    return i
                }
            }
        }
        return 0
    }

    /**
     * Selects the theme from a hot-click event. Before the first category list arrives, it only
     * records the theme and clears isGood for onGetClassification to apply.
     */
    @Subscribe
    fun onCommandHotClickEvent(eventCommandHotClickMsg: EventCommandHotClickMsg) {
        // Once the list exists, it highlights and centres the matching entry and loads page 1 of
        // that theme with the category filters shown.
        if (!isFirst) {
            val pos = getClassificationPos(eventCommandHotClickMsg.commandHotBean.id)
            for (i in 0 until classificationData.size) {
                classificationData[i].isSelected = i == pos
            }
            rv_fragment_hall.adapter?.notifyDataSetChanged()
            rvScrollPos(pos)
            theme = classificationData[pos].id
            typeId = ""
            isGood = false
            pageNum = 1
            getClassificationType()
            tv_hall_order.visibility = View.VISIBLE
            tv_hall_size.visibility = View.VISIBLE
        } else {
            isGood = false
            theme = eventCommandHotClickMsg.commandHotBean.id
        }
    }

    /**
     * Switches the tab from outside: updates the tab bar and title sizes, maps the position to a
     * type, and reloads the curated feed from page 1.
     */
    @Subscribe
    fun onChangeMainHallEvent(eventChangeMainHallEvent: EventChangeMainHallEvent) {
        // Setting the tab through code is not assumed to call onTabSelect, so the title sizes and
        // type are updated here directly.
        tl_hall.currentTab = eventChangeMainHallEvent.posTab
        isGood = true
        tl_hall.getTitleView(currentTab).setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        currentTab = eventChangeMainHallEvent.posTab
        tl_hall.getTitleView(currentTab).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        // Uses the same mapping as onTabSelect; an unknown position keeps the current type.
        type = when (eventChangeMainHallEvent.posTab) {
            0 -> {
                0
            }
            1 -> {
                2
            }
            2 -> {
                1
            }
            else -> type
        }
        pageNum = 1
        // isGood was set to true above, so getData reloads the curated feed for the new type.
        getData()
        for (i in 0 until classificationData.size) {
            classificationData[i].isSelected = i == 0
        }
        rv_fragment_hall.adapter?.notifyDataSetChanged()
        tv_hall_order.visibility = View.GONE
        tv_hall_size.visibility = View.GONE
    }
}
