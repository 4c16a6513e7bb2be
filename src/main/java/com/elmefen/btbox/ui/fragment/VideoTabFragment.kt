/*
 * Hosts two pages, a video feed and the like-history list, in a ViewPager linked to a tab bar. The
 * selected tab title is shown at 17sp and the previously selected one drops to 15sp, with
 * `currentTab` tracking which title is enlarged. Visibility changes of this fragment are broadcast
 * on EventBus for other components to react to. Toolbar icons open search, downloads and, for
 * logged-in users, messages.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.OnTabSelectListener
import com.elmefen.btbox.R
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.EventVideoTabVisibleMsg
import com.elmefen.btbox.ui.activity.MsgActivity
import com.elmefen.btbox.ui.activity.MyDownloadActivity
import com.elmefen.btbox.ui.activity.SearchActivity
import com.elmefen.btbox.utils.UserManager

import kotlinx.android.synthetic.main.fragment_video_tab.*

import org.greenrobot.eventbus.EventBus

class VideoTabFragment : BaseFragment() {
    /**
     * Index of the tab whose title is currently enlarged. It starts at 0 to match the pager's
     * first page.
     */
    private var currentTab = 0
    private val mTitles = arrayOf("精选视频", "点赞历史")
    private val mFragments = ArrayList<Fragment>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_video_tab
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // One fragment is created per title, in title order, before `super.onCreate`, so the list
        // is filled before the adapter is built in `initView`.
        for (i in mTitles.indices) {
            when (i) {
                0 -> mFragments.add(DKVideoFragment())
                1 -> mFragments.add(VideoRecordFragment())
                else -> mFragments.add(NewGameFirstFragment())
            }
        }
        super.onCreate(savedInstanceState)
    }
    override fun initData() {}
    override fun initView() {
        vp_video_tab!!.adapter = VideoFragmentAdapter(childFragmentManager)
        // A limit equal to the page count (2) keeps both pages alive while the user switches tabs.
        vp_video_tab!!.offscreenPageLimit = mTitles.size
        tl_video_tab!!.setViewPager(vp_video_tab)
        // Only the initially selected title is enlarged here. Other titles keep their layout size
        // until they are selected.
        val tv0: TextView? = tl_video_tab!!.getTitleView(currentTab) as TextView?
        tv0!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        vp_video_tab.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // The new title is enlarged first. The early return skips shrinking when the page did
            // not change. Swiping from 0 to 1 sets title 1 to 17sp, title 0 to 15sp, and
            // `currentTab` to 1.
            override fun onPageSelected(position: Int) {
                val newTab: TextView? = tl_video_tab!!.getTitleView(position) as TextView?
                newTab!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                if (currentTab == position) {
                    return
                }
                val lastTab: TextView? = tl_video_tab!!.getTitleView(currentTab) as TextView?
                lastTab!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                currentTab = position
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
        tl_video_tab!!.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Changing the pager's current item to a different page fires `onPageSelected`,
                // which updates the title sizes.
                vp_video_tab!!.currentItem = position
            }
            override fun onTabReselect(position: Int) {}
        })
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Every change is posted, both `true` and `false`, carrying the new visibility.
        EventBus.getDefault().post(EventVideoTabVisibleMsg(isVisibleToUser))
    }
    override fun setListener() {
        tv_home_search.setOnClickListener { SearchActivity.start(activity!!) }
        iv_home_search_down!!.setOnClickListener { MyDownloadActivity.start(activity!!) }
        iv_home_search_msg!!.setOnClickListener {
            // The message screen opens only when `isUserLogin` returns `true`.
            if (UserManager.isUserLogin(activity!!)) {
                MsgActivity.start(activity!!)
            }
        }
    }
    /**
     * The page count and titles come from the outer `mFragments` and `mTitles`, so both must stay
     * the same length. A null manager makes `fm!!` throw.
     */
    private inner class VideoFragmentAdapter(fm: FragmentManager?) : FragmentPagerAdapter(
        fm!!
    ) {
        override fun getCount(): Int {
            return mFragments.size
        }
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }
        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }
    }
}
