/*
 * Second-level container that switches three pages with a RadioGroup over a ViewPager. The radio
 * listener moves the pager and shows the rule link only on the first page. The pager's page
 * listener checks the matching radio button, so taps and swipes both end up in the same radio
 * listener. A collapsing AppBarLayout scrolls the header image by its offset, and an EventBus
 * EventMainTabChangeMsg picks a page by its posLab.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.RadioButton

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.elmefen.btbox.R
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.EventMainTabChangeMsg
import com.elmefen.btbox.ui.activity.WebUrlActivity

import kotlinx.android.synthetic.main.fragment_make_money_olg.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MakeMoneyOLG : BaseFragment() {
    private val mFragments = ArrayList<Fragment>()
    /**
     * Pages are built before super.onCreate and kept for the fragment's life; their order
     * (MakeMoneyLuckyFragment, MakeMoneyOLGListFragment, MakeMoneyOLGHistoryFragment) is what the
     * radio ids and posLab index into.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        for (i in 0..2) {
            val fragment: Fragment = when (i) {
                0 -> MakeMoneyLuckyFragment()
                1 -> MakeMoneyOLGListFragment()
                2 -> MakeMoneyOLGHistoryFragment()
                else -> MakeMoneyOLGHistoryFragment()
            }
            mFragments.add(fragment)
        }
        super.onCreate(savedInstanceState)
        // 注册事件
        EventBus.getDefault().register(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_make_money_olg
    }

    override fun initView() {
        vp_make_money_olg.adapter = MakeMoneyOLGFragmentAdapter(childFragmentManager)
        // A limit equal to the page count keeps all three pages attached once created.
        vp_make_money_olg.offscreenPageLimit = mFragments.size
    }

    override fun initData() {
    }

    override fun setListener() {
        // The rule link's visibility is set only here, yet swipes update it too: onPageSelected
        // checks a radio button, and that fires this listener.
        rg_olg_tab.setOnCheckedChangeListener { radioGroup, i ->
            when(i){
                R.id.tv_olg_lucky ->{
                    vp_make_money_olg.setCurrentItem(0,false)
                    tv_olg_top_rule.visibility = View.VISIBLE

                }
                R.id.tv_olg_olg ->{
                    vp_make_money_olg.setCurrentItem(1,false)
                    tv_olg_top_rule.visibility = View.INVISIBLE

                }

                R.id.tv_olg_list ->{
                    vp_make_money_olg.setCurrentItem(2,false)
                    tv_olg_top_rule.visibility = View.INVISIBLE

                }
            }
        }
        vp_make_money_olg.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Assumes RadioGroup children 0 to 2 are the three buttons in page order. Checking a
            // button that is already checked fires no change, so a tap leads to setCurrentItem,
            // then onPageSelected, and the round trip stops there.
            override fun onPageSelected(position: Int) {
                (rg_olg_tab.getChildAt(position) as RadioButton).isChecked = true
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })


        appBarLayout_olg.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                // The offset i is 0 when the bar is fully expanded and negative as it collapses.
                // Scrolling by -i moves the image content up by the same amount; for example, i =
                // -120 gives scrollTo(0, 120).
                iv_make_money_olg_pic.scrollTo(0, -i)
            }
        })

        tv_olg_top_rule.setOnClickListener {
            // Opens the draw rules page in WebUrlActivity with a fixed title; activity!! throws if
            // tapped while detached.
            WebUrlActivity.start(activity!!,"http://box.example/cdcloud/luck/zpgz.html","转盘规则")
        }
    }

    private inner class MakeMoneyOLGFragmentAdapter internal constructor(fm: FragmentManager?) :
        FragmentPagerAdapter(fm!!) {
        override fun getItem(i: Int): Fragment {
            return mFragments[i]
        }

        override fun getCount(): Int {
            return mFragments.size
        }
    }

    @Subscribe
    fun onChangeMainTabEvent(eventMainTabChangeMsg: EventMainTabChangeMsg) {
        // Jumps to page posLab with no animation; this fires onPageSelected, which checks the
        // matching radio button and so updates the rule link.
        vp_make_money_olg.setCurrentItem(eventMainTabChangeMsg.posLab, false)
    }
}
