/*
 * Shows the draw history split into four filtered lists under a title strip. Each page is a
 * MakeMoneyOLGHistoryListFragment made by getInstance with its own tab index. The inner adapter
 * hands out those prebuilt instances, each with the title from mTitles at the same index.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.elmefen.btbox.R
import com.elmefen.btbox.base.BaseFragment

import kotlinx.android.synthetic.main.fragment_make_money_olg_history.*

class MakeMoneyOLGHistoryFragment : BaseFragment() {
    private val mFragments = ArrayList<Fragment>()
    private val mTitles = arrayOf("全部", "进行中", "已中奖", "未中奖")
    // For every title, the index i and the getInstance argument are equal, so page order, title
    // order and filter value line up.
    override fun onCreate(savedInstanceState: Bundle?) {
        for (i in mTitles.indices) {
            val fragment: Fragment = when (i) {
                0 -> MakeMoneyOLGHistoryListFragment.getInstance(0)
                1 -> MakeMoneyOLGHistoryListFragment.getInstance(1)
                2 -> MakeMoneyOLGHistoryListFragment.getInstance(2)
                3 -> MakeMoneyOLGHistoryListFragment.getInstance(3)
                else -> MakeMoneyOLGHistoryListFragment()
            }
            mFragments.add(fragment)
        }
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_make_money_olg_history
    }

    override fun initView() {
        vp_make_money_olg_history.adapter = MakeMoneyOLGHistoryFragmentAdapter(childFragmentManager)
        // A limit equal to the page count keeps all four lists attached after they are first
        // created.
        vp_make_money_olg_history.offscreenPageLimit = mTitles.size
        tl_make_money_olg_history.setViewPager(vp_make_money_olg_history)
    }

    override fun initData() {
    }

    override fun setListener() {}
    private inner class MakeMoneyOLGHistoryFragmentAdapter internal constructor(fm: FragmentManager?) :
        FragmentPagerAdapter(fm!!) {
        override fun getItem(i: Int): Fragment {
            return mFragments[i]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        /**
         * mTitles and mFragments have the same length, so every position the pager asks for has a
         * title.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }
    }
}
