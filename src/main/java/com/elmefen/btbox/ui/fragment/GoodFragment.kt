/*
 * Shows a paged list with a header carousel above it. initView sets up the list, inflates a header
 * holding a horizontal strip and a ViewPager, then asks the presenter for page 1 and for header
 * entries. The presenter calls back onGetGood and onGetGoodHead, which refill lists that the
 * adapters hold by reference and then notify them. setTab marks one header entry selected and
 * copies its text into the header; it runs after header loading, strip clicks and page selection.
 * setListener reads the lateinit headView, so initView must run first.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.GoodAdapter
import com.elmefen.btbox.adapter.GoodHeadAdapter
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.GoodBean
import com.elmefen.btbox.bean.GoodHeadBean
import com.elmefen.btbox.mvp.persenter.GoodPresenter
import com.elmefen.btbox.mvp.view.GoodView
import com.elmefen.btbox.utils.GlideUtils
import kotlin.math.abs

class GoodFragment : BaseFragment(), GoodView {
    /**
     * GoodAdapter holds this same list. It is cleared on page 1 and appended to on later pages, so
     * it holds every page loaded since the last refresh.
     */
    private val goodData: MutableList<GoodBean.ListDTO> = ArrayList()
    private val goodPresenter = GoodPresenter(this)
    /**
     * GoodHeadAdapter, the pager adapter and setTab all read this list. Its contents are replaced
     * in place with clear and addAll, so each adapter keeps a reference to current data.
     */
    private var goodHeadData: MutableList<GoodHeadBean> = ArrayList()
    private lateinit var headView: View
    /**
     * The page number starts at 1, and page 1 means the list is replaced. Load-more increments it,
     * and a failed load-more decrements it again.
     */
    private var pageNum = 1
    /**
     * This flag is true from the start of a pull-to-refresh until the page-1 response or a failure
     * arrives. Without it, a load-more during the refresh would raise pageNum, and the page-1
     * response would then be appended instead of replacing the list.
     */
    private var refreshPending = false

    /**
     * Scales both the fade alpha and the image-switch threshold. With 0.5, the alpha peaks at 0.5
     * and the image switches at an offset of 0.25.
     */
    private var divider: Float = 0.5f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The branch uses pageNum as it stood when the request was made. For example, with total_page
     * 3, a response at pageNum 2 calls finishLoadMore, while one at pageNum 3 marks no more data.
     * Page 1 clears the no-more-data state so load-more works again after a refresh.
     */
    override fun onGetGood(goodBean: GoodBean) {
        if (pageNum == 1) {
            goodData.clear()
            refreshPending = false
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_all).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_all).resetNoMoreData()
        } else {
            if (pageNum < goodBean.total_page) {
                requireView().findViewById<SmartRefreshLayout>(R.id.srl_all).finishLoadMore()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.srl_all).finishLoadMoreWithNoMoreData()
            }
        }
        goodData.addAll(goodBean.list)
        requireView().findViewById<RecyclerView>(R.id.rv_fragment_good).adapter?.notifyDataSetChanged()
    }

    /**
     * A new pager adapter is installed on every header response, so the pages are rebuilt from the
     * refilled list.
     */
    override fun onGetGoodHead(goodHeadBeen: List<GoodHeadBean>) {
        goodHeadData.clear()
        goodHeadData.addAll(goodHeadBeen)
        // setTab reads goodHeadData[0], so it runs only when the header list has at least one entry.
        if (goodHeadData.isNotEmpty()) {
            setTab(0)
        }
        headView.findViewById<ViewPager>(R.id.vp_head_view_good).adapter = GoodFragmentAdapter(childFragmentManager)
    }

    /**
     * currentTab is the page the pager last settled on. targetTab is the page a swipe or click is
     * heading to, and the two are equal once a page is selected.
     */
    private var currentTab: Int = 0
    private var targetTab: Int = 0

    /**
     * 滑动过程中是否由用户触发
     */
    private var isUserScroll = false


    /**
     * Builds one GoodHeadPicFragment per header entry and reads goodHeadData when each page is
     * requested. The page count follows the list size.
     */
    private inner class GoodFragmentAdapter internal constructor(fm: FragmentManager?) :
        FragmentPagerAdapter(fm!!) {
        override fun getItem(position: Int): Fragment {
            // TextUtils.isEmpty is true for both null and empty strings, so a missing picture is
            // passed on as an empty string rather than null.
            val pic2 = if (TextUtils.isEmpty(goodHeadData[position].pic2)) "" else goodHeadData[position].pic2
            val maskPic = if (TextUtils.isEmpty(goodHeadData[position].pic)) "" else goodHeadData[position].pic
            return GoodHeadPicFragment.getInstance(
                goodHeadData[position].id,
                pic2,
                goodHeadData[position].color,
                maskPic
            )
        }

        override fun getCount(): Int {
            return goodHeadData.size
        }
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_fragment_good).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv_fragment_good).adapter = GoodAdapter(goodData)
        // The header is inflated with no parent and added as a header view of the list adapter.
        // The header's own views are then found through headView.
        headView = layoutInflater.inflate(R.layout.head_view_good, null)
        (requireView().findViewById<RecyclerView>(R.id.rv_fragment_good).adapter as BaseQuickAdapter<*, *>).addHeaderView(
            headView
        )
        headView.findViewById<RecyclerView>(R.id.rv_head_view_good).layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        headView.findViewById<RecyclerView>(R.id.rv_head_view_good).adapter = GoodHeadAdapter(goodHeadData)
        getData()

        goodPresenter.getGoodHead(1)
    }

    private fun getData() {
        goodPresenter.getGood(pageNum)
    }

    override fun setListener() {
        (headView.findViewById<RecyclerView>(R.id.rv_head_view_good).adapter as BaseQuickAdapter<*, *>).setOnItemClickListener(object : OnItemClickListener {
            // A click records the target and selects the page. The pager's onPageSelected then
            // moves currentTab to the same position.
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                targetTab = position
                setTab(position)
                headView.findViewById<ViewPager>(R.id.vp_head_view_good).currentItem = position
            }
        })
        headView.findViewById<ViewPager>(R.id.vp_head_view_good)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // isUserScroll is true only while a finger drags the pager. This means the swipe
                // direction is inferred only for user drags, while clicks rely on the targetTab
                // they set themselves.
                override fun onPageScrollStateChanged(state: Int) {
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        isUserScroll = true
                    } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                        isUserScroll = false
                    }
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // The alpha rises and falls across the swipe. At offset 0 it is (1 - 1) * 0.5
                    // = 0, at 0.25 it is 0.5 * 0.5 = 0.25, and at 0.5 it peaks at 0.5.
                    requireView().findViewById<View>(R.id.view_head_view_good).alpha =
                        (1 - (abs(positionOffset - 0.5f) / 0.5f)) * divider
                    if (isUserScroll) {
                        // ViewPager reports the left-hand page as position. If that equals
                        // currentTab, the user is moving to the next page; otherwise the left page
                        // is currentTab - 1 and the user is moving back.
                        targetTab = if (position == currentTab) {
                            currentTab + 1
                        } else {
                            currentTab - 1
                        }
                    }
                    // Moving forward, the offset grows from 0, so the target image shows once it
                    // passes 0.25. Moving back, the offset shrinks from 1, so the target image
                    // shows once it drops below 0.25.
                    if (currentTab < targetTab) {
                        if (positionOffset > 0.5f * divider) {
                            GlideUtils.loadGameImgOnDefaultImg(
                                activity,
                                goodHeadData[targetTab].pic1,
                                requireView().findViewById<ImageView>(R.id.iv_head_view_good),
                                R.mipmap.default_img
                            )
                        } else {
                            GlideUtils.loadGameImgOnDefaultImg(
                                activity, goodHeadData[currentTab].pic1,
                                requireView().findViewById<ImageView>(R.id.iv_head_view_good),
                                R.mipmap.default_img
                            )
                        }
                    } else {
                        if (positionOffset < 0.5 * divider) {
                            GlideUtils.loadGameImgOnDefaultImg(
                                activity,
                                goodHeadData[targetTab].pic1,
                                requireView().findViewById<ImageView>(R.id.iv_head_view_good),
                                R.mipmap.default_img
                            )
                        } else {
                            GlideUtils.loadGameImgOnDefaultImg(
                                activity, goodHeadData[currentTab].pic1,
                                requireView().findViewById<ImageView>(R.id.iv_head_view_good),
                                R.mipmap.default_img
                            )
                        }
                    }
                }

                // targetTab is reset to currentTab so that no direction is pending once a page is
                // selected.
                override fun onPageSelected(position: Int) {
                    currentTab = position
                    targetTab = currentTab
                    setTab(position)
                }
            })

        requireView().findViewById<RecyclerView>(R.id.rv_fragment_good)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                // Each scroll reports the list's vertical offset to the parent. The parent must be
                // a HomeFragment, or the cast throws.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    (parentFragment as HomeFragment).onHomeScroll(
                        1,
                        0,
                        requireView().findViewById<RecyclerView>(R.id.rv_fragment_good)
                            .computeVerticalScrollOffset()
                    )
                }
            })

        requireView().findViewById<SmartRefreshLayout>(R.id.srl_all)
            .setOnRefreshListener(object : OnRefreshListener {
                // finishRefresh is called here right away, so the spinner closes before the
                // response arrives. The page-1 response calls finishRefresh again.
                override fun onRefresh(it: RefreshLayout) {
                    pageNum = 1
                    refreshPending = true
                    getData()
                    requireView().findViewById<SmartRefreshLayout>(R.id.srl_all).finishRefresh()
                }
            })
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_all)
            .setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(it: RefreshLayout) {
                    // While a refresh is pending, load-more is closed without changing pageNum or
                    // sending a request.
                    if (refreshPending) {
                        it.finishLoadMore()
                        return
                    }
                    pageNum++
                    getData()
                }
            })
    }

    /**
     * position must be a valid index of goodHeadData. Every other entry is deselected so only one
     * is marked, and up to three fuli tags are shown. Any extra tags are ignored, and a null or
     * empty fuli leaves all three hidden.
     */
    private fun setTab(position: Int) {
        for (i in goodHeadData.indices) {
            goodHeadData[i].isSelected = i == position
        }
        headView.findViewById<RecyclerView>(R.id.rv_head_view_good).adapter?.notifyDataSetChanged()
        headView.findViewById<TextView>(R.id.tv_head_view_good_title).text = goodHeadData[position].gamename
        headView.findViewById<TextView>(R.id.tv_head_view_good_type).text = goodHeadData[position].content
        headView.findViewById<TextView>(R.id.tv_head_view_good_type_1).visibility = View.GONE
        headView.findViewById<TextView>(R.id.tv_head_view_good_type_2).visibility = View.GONE
        headView.findViewById<TextView>(R.id.tv_head_view_good_type_3).visibility = View.GONE
        if (goodHeadData[position].fuli != null) {
            if (goodHeadData[position].fuli.size > 0) {
                headView.findViewById<TextView>(R.id.tv_head_view_good_type_1).visibility = View.VISIBLE
                headView.findViewById<TextView>(R.id.tv_head_view_good_type_1).text =
                    goodHeadData[position].fuli[0]
            }
            if (goodHeadData[position].fuli.size > 1) {
                headView.findViewById<TextView>(R.id.tv_head_view_good_type_2).visibility = View.VISIBLE
                headView.findViewById<TextView>(R.id.tv_head_view_good_type_2).text =
                    goodHeadData[position].fuli[1]
            }
            if (goodHeadData[position].fuli.size > 2) {
                headView.findViewById<TextView>(R.id.tv_head_view_good_type_3).visibility = View.VISIBLE
                headView.findViewById<TextView>(R.id.tv_head_view_good_type_3).text =
                    goodHeadData[position].fuli[2]
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_good
    }

    override fun initData() {}
    /**
     * Any failure ends the pending refresh. If the view is gone, the method does nothing more.
     */
    override fun onFail(msg: String) {
        refreshPending = false
        val srl = view?.findViewById<SmartRefreshLayout>(R.id.srl_all) ?: return
        if (srl.isLoading) {
            // A failed load-more rolls the page back, so the next load-more asks for the same page
            // again. For example, a failure at pageNum 3 sets it to 2, and the next load-more
            // requests 3.
            pageNum--
            srl.finishLoadMore(false)
        }
        srl.finishRefresh(false)
    }
}
