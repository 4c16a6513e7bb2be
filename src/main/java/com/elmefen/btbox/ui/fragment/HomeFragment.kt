/*
 * Hosts the home screen's four tabbed pages in a ViewPager and switches the tab strip and search
 * bar between a white and a dark look. Pages report their scrolling through onHomeScroll, and
 * setViewUI turns the vertical offset into the search bar's alpha. On the first two tabs the style
 * flips when that alpha crosses 0.5. topMap remembers each tab's alpha so returning to a tab
 * restores it, while tabs 2 and 3 are forced dark and opaque on selection. Style changes post
 * EventChangeHomeStateBarMsg, and visibility changes post EventHomeTabVisibleMsg.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle
import android.util.TypedValue

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.elmefen.btbox.R
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.EventChangeHomeStateBarMsg
import com.elmefen.btbox.bean.EventHomeTabVisibleMsg
import com.elmefen.btbox.ui.activity.MsgActivity
import com.elmefen.btbox.ui.activity.MyDownloadActivity
import com.elmefen.btbox.ui.activity.SearchActivity
import com.elmefen.btbox.utils.OnHomeScrollListener
import com.elmefen.btbox.utils.UserManager
import kotlinx.android.synthetic.main.fragment_home.*

import org.greenrobot.eventbus.EventBus

class HomeFragment : BaseFragment(), OnHomeScrollListener {

    /**
     * Index of the selected page, starting at 0. It changes only in onPageSelected, after the old
     * tab's alpha has been saved.
     */
    private var currentTab = 0

    private val mTitles = arrayOf("推荐", "精品大作", "BT合集", "折扣专区")

    /**
     * Filled once in onCreate in the same order as mTitles, so adapter position i pairs page i
     * with title i.
     */
    private val mFragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        for (i in mTitles.indices) {
            when (i) {
                0 -> mFragments.add(CommandNewFragment())
                1 -> mFragments.add(GoodFragment())
                2 -> mFragments.add(CollectionFragment())
                3 -> mFragments.add(DiscountFragment())
                else -> mFragments.add(NewGameFirstFragment())
            }
            // Every tab starts with a saved alpha of 0, and onPageSelected relies on this entry
            // existing when it reads topMap with !!.
            topMap[i] = 0f
        }
        super.onCreate(savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Posts on every hint change, both when the page becomes visible and when it is hidden.
        EventBus.getDefault().post(EventHomeTabVisibleMsg(isVisibleToUser))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initData() {

    }

    override fun initView() {
        // Child pages are nested fragments, so they go through childFragmentManager.
        vp_home.adapter = let { HomeFragmentAdapter(childFragmentManager) }
        // With four titles the limit is 4, which is more than the three other pages, so all pages
        // are kept alive while swiping.
        vp_home.offscreenPageLimit = mTitles.size
        tl_home.setViewPager(vp_home)
        tl_home.getTitleView(currentTab).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        vp_home.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                tl_home.getTitleView(position).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                if (currentTab == position) {
                    return
                }
                // The alpha of the tab being left must be saved before currentTab moves on, or it
                // would be stored under the new index.
                topMap[currentTab] = view_home_search.alpha
                tl_home.getTitleView(currentTab).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                currentTab = position
                // Tabs 2 and 3 are always dark with an opaque bar, and isWhite is left untouched.
                // For example, leaving tab 0 at alpha 0.8 sets isWhite to false, so going back
                // calls setTabDark and then setViewUI(0, 0.8), which does not flip.
                if (currentTab >= 2) {
                    setTabDark()
                    view_home_search.alpha = 1f
                } else {
                    if (isWhite) {
                        setTabWhite()
                    } else {
                        setTabDark()
                    }
                    // position now equals currentTab, so setViewUI's guard passes and the saved
                    // alpha is applied.
                    setViewUI(currentTab, topMap[position]!!)
                }
            }

        })

    }

    override fun setListener() {
        //搜索
        tv_home_search.setOnClickListener {
            SearchActivity.start(activity!!)
        }
        //下载
        iv_home_search_down.setOnClickListener { MyDownloadActivity.start(activity!!) }
        //消息
        iv_home_search_msg.setOnClickListener {
            // The message screen opens only when isUserLogin returns true.
            if (UserManager.isUserLogin(activity!!)) {
                MsgActivity.start(activity!!)
            }
        }
    }

    /**
     * Applies the light look and posts false to EventChangeHomeStateBarMsg; setTabDark mirrors
     * this and posts true.
     */
    private fun setTabWhite() {
        tl_home.setTextSelectColor(resources.getColor(R.color.white))
        tl_home.setTextUnselectColor(resources.getColor(R.color.white))
        tl_home.setIndicatorColor(resources.getColor(R.color.white))
        tv_home_search.background = resources.getDrawable(R.drawable.bg_home_search_shape)
        tv_home_search.setHintTextColor(resources.getColor(R.color.color_F5F7F9))
        tl_home.getTitleView(currentTab).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        EventBus.getDefault().post(EventChangeHomeStateBarMsg(false))
        iv_home_search_msg.setImageResource(R.mipmap.icon_home_notice_white)
        iv_home_search_down.setImageResource(R.mipmap.icon_home_down_white)
        val drawable = resources.getDrawable(R.mipmap.icon_search_white)
        // setCompoundDrawables draws with the bounds it is given, so without setBounds the icon
        // would have empty bounds and not show.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tv_home_search.setCompoundDrawables(drawable, null, null, null)
    }

    private fun setTabDark() {
        tl_home.setTextSelectColor(resources.getColor(R.color.color_blue))
        tl_home.setTextUnselectColor(resources.getColor(R.color.color_1b1b1b))
        tl_home.setIndicatorColor(resources.getColor(R.color.color_blue))
        tv_home_search.background = resources.getDrawable(R.drawable.bg_home_search_dark_shape)
        tv_home_search.setHintTextColor(resources.getColor(R.color.color_BFBFBF))
        tl_home.getTitleView(currentTab).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        EventBus.getDefault().post(EventChangeHomeStateBarMsg(true))
        iv_home_search_msg.setImageResource(R.mipmap.icon_home_notice_dark)
        iv_home_search_down.setImageResource(R.mipmap.icon_home_down_dark)
        val drawable = resources.getDrawable(R.mipmap.icon_search_dark)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tv_home_search.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * Scroll scale: the alpha is scrollY / (dis + 100), so with 550 it is scrollY / 650.
     */
    private var dis = 550
    private var topMap = HashMap<Int, Float>()
    //默认是否是白色
    private var isWhite = true

    /**
     * Reports from pages that are not selected are ignored. For tabs 2 and 3 only the alpha is
     * applied and the style stays dark. On tabs 0 and 1 the style changes only when alpha crosses
     * 0.5 in the opposite direction from the current look, so each crossing causes one restyle and
     * one event.
     */
    private fun setViewUI(position: Int, alpha: Float) {
        if (position != currentTab) {
            return
        }
        view_home_search.alpha = alpha
        //前两个标签页按搜索栏透明度在白色和深色样式间切换
        if (currentTab == 0 || currentTab == 1) {
            if (!isWhite && view_home_search.alpha < 0.5f) {
                isWhite = true
                setTabWhite()
                return
            }
            if (isWhite && view_home_search.alpha >= 0.5f) {
                isWhite = false
                setTabDark()
            }
        }


    }

    override fun onHomeScroll(position: Int, scrollX: Int, scrollY: Int) {
        // For example, scrollY 0 gives alpha 0 (white), and scrollY 325 gives 0.5, which switches
        // tabs 0 and 1 to dark.
        setViewUI(position, scrollY.toFloat() / (dis + 100))
    }


    /**
     * An inner class, so pages and titles come straight from mFragments and mTitles.
     */
    private inner class HomeFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mTitles[position]
        }

    }
}
