/*
 * Hosts three money-making pages in a ViewPager under a title strip, drawing the selected tab's
 * title large and shrinking the one it leaves. The page fragments are built once in onCreate and
 * handed out by the inner adapter, so mFragments and mTitles must keep the same length and order.
 * The header icons open search, downloads and, for logged-in users only, messages. An EventBus
 * EventMainTabChangeMsg jumps straight to its posTab page, and MakeMoneyOLG, the third page,
 * subscribes to the same event and reads posLab, so one post can set both levels.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.elmefen.btbox.R
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.EventMainTabChangeMsg
import com.elmefen.btbox.ui.activity.MsgActivity
import com.elmefen.btbox.ui.activity.MyDownloadActivity
import com.elmefen.btbox.ui.activity.SearchActivity
import com.elmefen.btbox.utils.UserManager

import kotlinx.android.synthetic.main.fragment_make_money.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MakeMoneyFragment : BaseFragment() {
    private val mFragments = ArrayList<Fragment>()
    private val mTitles = arrayOf("任务赚金", "试玩赚金", "金币夺宝")
    /**
     * Index of the page whose title is currently drawn large; it starts at 0, matching the first
     * page the pager shows.
     */
    private var currentTab = 0
    /**
     * The page list is filled before super.onCreate, so it is complete before the base class goes
     * on; each fragment instance is then reused for the pager's whole life.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        for (i in mTitles.indices) {
            val fragment: Fragment = when (i) {
                0 -> MakeMoneyTaskFragment()
                1 -> MakeMoneyTryFragment()
                2 -> MakeMoneyOLG()
                else -> MakeMoneyTaskFragment()
            }
            mFragments.add(fragment)
        }
        super.onCreate(savedInstanceState)
        // 注册事件
        EventBus.getDefault().register(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_make_money
    }

    override fun initView() {
        vp_make_money.adapter = MakeMoneyFragmentAdapter(childFragmentManager)
        // A limit equal to the page count keeps every page attached once created, so switching
        // tabs never rebuilds them.
        vp_make_money.offscreenPageLimit = mTitles.size
        tl_make_money.setViewPager(vp_make_money)
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the starting tab's title is 18sp and the others
        // keep their layout size until onPageSelected shrinks one to 14sp.
        tl_make_money.getTitleView(currentTab).setTextSize(2, 18F);
        vp_make_money.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Example: with currentTab 0, picking page 2 sets title 2 to 18sp, drops title 0 to
            // 14sp and stores 2; picking the current page again only re-enlarges its title.
            override fun onPageSelected(position: Int) {
                tl_make_money.getTitleView(position).setTextSize(2, 18F);
                if (currentTab == position) return
                tl_make_money.getTitleView(currentTab).setTextSize(2, 14F);
                currentTab = position

            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    override fun initData() {
    }

    override fun setListener() {
        // activity!! throws if a click arrives while the fragment is detached from its activity.
        tv_hall_search.setOnClickListener { SearchActivity.start(activity!!) }
        iv_search_dark_down.setOnClickListener { MyDownloadActivity.start(activity!!) }
        iv_search_dark_msg.setOnClickListener {
            // The tap opens messages only when isUserLogin returns true; otherwise nothing happens
            // here.
            if (UserManager.isUserLogin(activity!!)) {
                MsgActivity.start(activity!!)
            }
        }
    }

    /**
     * getItem is asked only for pages the child FragmentManager does not already hold, and it
     * returns the prebuilt instance at that index rather than creating a new one.
     */
    private inner class MakeMoneyFragmentAdapter internal constructor(fm: FragmentManager?) :
        FragmentPagerAdapter(fm!!) {
        override fun getItem(i: Int): Fragment {
            return mFragments[i]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }

    }

    /**
     * Switches to the event's posTab page without the slide animation, which also triggers
     * onPageSelected and its title resizing.
     */
    @Subscribe
    fun onChangeMainTabEvent(eventMainTabChangeMsg: EventMainTabChangeMsg) {
        vp_make_money.setCurrentItem(eventMainTabChangeMsg.posTab, false)
    }
}
