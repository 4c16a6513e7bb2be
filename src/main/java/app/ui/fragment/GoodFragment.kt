/*
 * Shows a paged list of goods under a header that holds a horizontal tab list, a picture pager, a
 * header image, a title, a type and up to three labels. initView binds the adapters to the shared
 * goodList and goodHeadData lists and sends the first list request and the head request. Results
 * come back through the GoodView methods, which refill those lists in place and notify the
 * adapters. pageNumber is shared by the refresh, load-more and failure paths. currentTab,
 * targetTab and userDragging tell the pager listener which way a swipe is going. initListener
 * reads the lateinit headView, so initView has to run first.
 */
package app.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.adapter.GoodAdapter
import app.adapter.GoodHeadAdapter
import app.base.BaseFragment
import app.http.request.ApiRequest
import app.image.ImageLoader
import app.presenter.GoodCallBack
import app.presenter.GoodHeadCallback
import app.presenter.GoodPresenter
import app.view.GoodView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.GoodBean
import com.elmefen.btbox.bean.GoodHeadBean
import java.util.HashMap

class GoodFragment : BaseFragment(), GoodView {

    private lateinit var headView: View
    /**
     * The page the header pager last settled on; only onPageSelected changes it.
     */
    private var currentTab = 0
    /**
     * The page a swipe or tab click is moving to; it equals currentTab when no move is in
     * progress.
     */
    private var targetTab = 0
    /**
     * True from the start of a user drag until the pager goes idle, so targetTab is inferred from
     * the scroll only for real drags.
     */
    private var userDragging = false
    /**
     * Views looked up by id; getCachedView creates the map on first use, and it is cleared
     * whenever the view hierarchy may have been replaced.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * GoodAdapter holds this list by reference, so it is changed in place and the adapter is
     * notified rather than replaced.
     */
    private var goodList = ArrayList<GoodBean.ListDTO>()
    private var presenter = GoodPresenter(this)

    /**
     * Shared by reference with GoodHeadAdapter and GoodHeadPagerAdapter; the pager's page count is
     * this list's size.
     */
    private var goodHeadData: ArrayList<GoodHeadBean> = arrayListOf()

    /**
     * Sent as pagecode. A value of 1 means refresh and replaces the list; higher values append.
     */
    private var pageNumber = 1

    /**
     * Scales both the overlay's peak alpha and the swipe offset at which the header image switches
     * (0.5 * 0.5 = 0.25).
     */
    private val alphaRatio = 0.5f
    override fun getLayoutId(): Int {
        return R.layout.fragment_good
    }

    override fun loadData() = Unit

    override fun initView() {
        (getCachedView(R.id.rv_fragment_good) as RecyclerView).layoutManager =
            LinearLayoutManager(activity)
        (getCachedView(R.id.rv_fragment_good) as RecyclerView).adapter = GoodAdapter(goodList)
        // Inflated without a parent and attached as the list adapter's header, so the tabs and
        // pager scroll with the list.
        headView = layoutInflater.inflate(R.layout.head_view_good, null)
        val adapter = (getCachedView(R.id.rv_fragment_good) as RecyclerView).adapter as BaseQuickAdapter<*, *>
        adapter.addHeaderView(headView)
        headView.findViewById<RecyclerView>(R.id.rv_head_view_good).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        headView.findViewById<RecyclerView>(R.id.rv_head_view_good).adapter =
            GoodHeadAdapter(goodHeadData)
        // Fetches the goods page held in pageNumber, which starts at 1; the head request below
        // always asks for page 1.
        requestGoodList()
        val headRequest = ApiRequest("/cdcloud/boxindex/boutique")
        headRequest.params("pagecode", 1.toString())
        headRequest.execute(GoodHeadCallback(presenter))
    }

    override fun initListener() {
        (headView.findViewById<RecyclerView>(R.id.rv_head_view_good).adapter as BaseQuickAdapter<*, *>).setOnItemClickListener { _, _, position ->
            targetTab = position
            // A tab click updates the selection and text at once. Setting currentItem then lets
            // onPageSelected update currentTab, and because userDragging stays false, the scroll
            // callbacks keep this targetTab.
            updateHeadView(position)
            headView.findViewById<ViewPager>(R.id.vp_head_view_good).currentItem = position
        }
        headView.findViewById<ViewPager>(R.id.vp_head_view_good)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // Alpha peaks mid-swipe: an offset of 0 gives 0, 0.25 gives (1 - 0.5) * 0.5 =
                    // 0.25, and 0.5 gives 0.5.
                    getCachedView(R.id.view_head_view_good)!!.alpha =
                        (1 - Math.abs(positionOffset - 0.5f) / 0.5f) * alphaRatio
                    // During a drag, position equals currentTab when moving forward; otherwise the
                    // pager reports the previous page, so the move is backward.
                    if (userDragging) {
                        targetTab =
                            if (position == currentTab) currentTab + 1 else currentTab - 1
                    }
                    // Switch the header image to the target page once the swipe passes the threshold
                    if (currentTab < targetTab) {
                        // Going forward, the offset rises from 0, so the target's image replaces
                        // the current one once the offset passes 0.25.
                        ImageLoader.loadImageW720(
                            activity, if (positionOffset > 0.5f * alphaRatio) {
                                goodHeadData[targetTab].pic1
                            } else goodHeadData[currentTab].pic1,
                            getCachedView(R.id.iv_head_view_good)?.let {
                                it as ImageView
                            },
                            R.mipmap.default_img
                        )
                    } else ImageLoader.loadImageW720(
                        activity, if (positionOffset < 0.5f * alphaRatio) {
                            goodHeadData[targetTab].pic1
                        } else goodHeadData[currentTab].pic1,
                        getCachedView(R.id.iv_head_view_good)?.let {
                            it as ImageView
                        },
                        R.mipmap.default_img
                    )
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // Settling is not handled, so the flag stays set through a fling until the
                    // pager is idle.
                    when (state) {
                        ViewPager.SCROLL_STATE_DRAGGING -> userDragging = true
                        ViewPager.SCROLL_STATE_IDLE -> {
                            userDragging = false
                        }
                    }
                }

                // Resets targetTab so both indexes agree once a page is chosen.
                override fun onPageSelected(position: Int) {
                    currentTab = position
                    targetTab = position
                    updateHeadView(position)
                }
            })
        (getCachedView(R.id.rv_fragment_good) as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Casts the parent to HomeFragment, so any other parent throws here. For example,
                // a scroll offset of 150 with scrollDistance 200 passes 150 / 300 = 0.5.
                val homeFragment = parentFragment as HomeFragment
                homeFragment.updateSearchAlpha(
                    1, (getCachedView(R.id.rv_fragment_good) as RecyclerView).computeVerticalScrollOffset().toFloat()
                            / (homeFragment.scrollDistance + 100)
                )
            }
        })
        (getCachedView(R.id.srl_all) as SmartRefreshLayout).setOnRefreshListener {
            // A refresh restarts at page 1, which showGood treats as a full replacement.
            pageNumber = 1
            requestGoodList()
        }
        (getCachedView(R.id.srl_all) as SmartRefreshLayout).setOnLoadMoreListener {
            // Incremented before the request; showToast steps it back if a load-more is still
            // running when a failure is reported.
            pageNumber++
            requestGoodList()
        }
    }

    /**
     * Returns the cached view, or looks it up in the current view and stores the result. Returns
     * null without caching when the fragment has no view. An id that isn't found is stored as
     * null, so it is looked up again on the next call.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        return viewCache!![id] ?: (view ?: return null).findViewById<View>(id).also {
            viewCache!![id] = it
        }
    }

    /**
     * Each call sends whatever pageNumber holds at that moment, so callers set pageNumber first.
     */
    fun requestGoodList() {
        val request = ApiRequest("/cdcloud/boxindex/boutique_list")
        request.params("pagecode", pageNumber.toString())
        request.execute(GoodCallBack(presenter))
    }

    override fun showToast(msg: String) {
        val srl = getCachedView(R.id.srl_all) as SmartRefreshLayout? ?: return
        // The head request fails here too, so only a running load-more steps the page back.
        if (srl.isLoading && pageNumber > 1) pageNumber--
        srl.finishLoadMore(false)
        // Closes both refresh and load-more as failed, so neither indicator is left running.
        srl.finishRefresh(false)
    }

    /**
     * With total_page 3, page 2 ends the load normally and page 3 marks that no more data remains.
     * Page 1 clears the list and re-enables load-more without checking total_page.
     */
    override fun showGood(goodBean: GoodBean) {
        if (pageNumber == 1) {
            goodList.clear()
            (getCachedView(R.id.srl_all) as SmartRefreshLayout).finishRefresh()
            (getCachedView(R.id.srl_all) as SmartRefreshLayout).setNoMoreData(false)
        } else {
            if (pageNumber < goodBean.total_page)
                (getCachedView(R.id.srl_all) as SmartRefreshLayout).finishLoadMore(true)
            else (getCachedView(R.id.srl_all) as SmartRefreshLayout).finishLoadMoreWithNoMoreData()
        }
        // Appended after the status calls, so page 1 results fill the list that was just cleared.
        goodList.addAll(goodBean.list)
        (getCachedView(R.id.rv_fragment_good) as RecyclerView).adapter?.notifyDataSetChanged()
    }

    /**
     * Copied into the existing list so the adapters holding it stay bound to it.
     */
    override fun showGoodHeads(goodHeadBeen: List<GoodHeadBean>) {
        goodHeadData.clear()
        goodHeadData.addAll(goodHeadBeen)
        // updateHeadView already notifies the tab adapter and needs index 0 to exist, so the
        // explicit notify covers only an empty result.
        if (goodHeadData.isNotEmpty()) updateHeadView(0)
        else headView.findViewById<RecyclerView>(R.id.rv_head_view_good).adapter?.notifyDataSetChanged()
        // A new pager adapter is set for every result, which rebuilds its pages from the refilled
        // list.
        headView.findViewById<ViewPager>(R.id.vp_head_view_good).adapter =
            GoodHeadPagerAdapter(childFragmentManager)
    }


    /**
     * Cleared so that later lookups search the current view hierarchy.
     */
    override fun onLazyResume() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view hierarchy is gone after this, so cached views from it must not be returned
        // later.
        viewCache?.clear()
    }

    /**
     * position must be a valid index into goodHeadData. Exactly one entry is marked selected. All
     * three labels are hidden first, so a head with fewer labels doesn't keep text left by an
     * earlier head.
     */
    fun updateHeadView(position: Int) {
        for (i in 0 until goodHeadData.size) {
            goodHeadData[i].isSelected = i == position
        }
        headView.findViewById<RecyclerView>(R.id.rv_head_view_good).adapter?.notifyDataSetChanged()
        headView.findViewById<TextView>(R.id.tv_head_view_good_title).text =
            goodHeadData[position].gamename
        headView.findViewById<TextView>(R.id.tv_head_view_good_type).text =
            goodHeadData[position].content

        headView.findViewById<TextView>(R.id.tv_head_view_good_type_1).visibility = View.GONE
        headView.findViewById<TextView>(R.id.tv_head_view_good_type_2).visibility = View.GONE
        headView.findViewById<TextView>(R.id.tv_head_view_good_type_3).visibility = View.GONE
        // A null or empty fuli leaves all three labels hidden; with more than three entries, only
        // the first three are shown.
        goodHeadData[position].fuli?.let {
            if (it.size > 0) {
                headView.findViewById<TextView>(R.id.tv_head_view_good_type_1).visibility =
                    View.VISIBLE
                headView.findViewById<TextView>(R.id.tv_head_view_good_type_1).text =
                    goodHeadData[position].fuli?.get(0)
            }
            if (it.size > 1) {
                headView.findViewById<TextView>(R.id.tv_head_view_good_type_2).visibility =
                    View.VISIBLE
                headView.findViewById<TextView>(R.id.tv_head_view_good_type_2).text =
                    goodHeadData[position].fuli?.get(1)
            }
            if (it.size > 2) {
                headView.findViewById<TextView>(R.id.tv_head_view_good_type_3).visibility =
                    View.VISIBLE
                headView.findViewById<TextView>(R.id.tv_head_view_good_type_3).text =
                    goodHeadData[position].fuli?.get(2)
            }
        }
    }

    /**
     * The manager must not be null, or the constructor throws. The count reads goodHeadData live.
     */
    inner class GoodHeadPagerAdapter(manager: FragmentManager?) :
        FragmentStatePagerAdapter(manager!!) {
        override fun getCount(): Int {
            return goodHeadData.size
        }

        override fun getItem(position: Int): Fragment {
            // A null or empty pic2 or pic is passed as an empty string rather than null.
            val url =
                if (TextUtils.isEmpty(goodHeadData[position].pic2)) ""
                else goodHeadData[position].pic2
            val pic =
                if (TextUtils.isEmpty(goodHeadData[position].pic)) ""
                else goodHeadData[position].pic
            val gid = goodHeadData[position].id
            val bgColor = goodHeadData[position].color
            val fragment = GoodHeadPicFragment()
            val bundle = Bundle()
            // GoodHeadPicFragment gets these four values as its arguments; url carries pic2.
            bundle.putString("gid", gid)
            bundle.putString("url", url)
            bundle.putString("bgColor", bgColor)
            bundle.putString("pic", pic)
            fragment.arguments = bundle
            return fragment
        }
    }
}
