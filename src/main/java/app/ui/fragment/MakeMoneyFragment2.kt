/*
 * Hosts three child pages in a ViewPager that a radio-group tab bar switches, and shows a rule
 * link only over the first page. onCreate fills the page list, and initView later wraps it in
 * TabPagerAdapter. Tab checks and page swipes each drive the other, so the bar and the pager stay
 * on the same index. The fragment listens on the default EventBus from onCreate until onDestroy,
 * so an EventMainTabChangeMsg can move the pager to a given page.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.base.BaseFragment
import com.google.android.material.appbar.AppBarLayout
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.EventMainTabChangeMsg
import com.elmefen.btbox.ui.activity.WebUrlActivity
import kotlinx.android.synthetic.main.fragment_make_money_olg.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MakeMoneyFragment2 : BaseFragment() {

    /**
     * Serves pages straight from the outer fragments list, so page positions match list indexes 0
     * to 2.
     */
    inner class TabPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        override fun getItem(position: Int): androidx.fragment.app.Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

    }

    override fun getLayoutId() = R.layout.fragment_make_money_olg

    private val fragments = ArrayList<androidx.fragment.app.Fragment>()
    override fun initView() {
        vp_make_money_olg.adapter = TabPagerAdapter(childFragmentManager)
        // With three pages and a limit of 3, every page stays alive once it is built and is not
        // torn down on swipe.
        vp_make_money_olg.offscreenPageLimit = fragments.size
    }

    override fun initListener() {

        // Each tab's radio id maps to a fixed page index, and the rule link is visible only while
        // the first page is chosen.
        rg_olg_tab.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.tv_olg_lucky -> {
                    vp_make_money_olg.setCurrentItem(0, false)
                    tv_olg_top_rule.visibility = View.VISIBLE
                }
                R.id.tv_olg_olg -> {
                    vp_make_money_olg.setCurrentItem(1, false)
                    tv_olg_top_rule.visibility = View.INVISIBLE
                }
                R.id.tv_olg_list -> {
                    vp_make_money_olg.setCurrentItem(2, false)
                    tv_olg_top_rule.visibility = View.INVISIBLE
                }
            }
        }
        vp_make_money_olg.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Checking the radio child at the same index fires the check listener above, and its
            // setCurrentItem targets the page that is already current, so the two listeners do not
            // keep calling each other.
            override fun onPageSelected(position: Int) {

                (rg_olg_tab.getChildAt(position) as RadioButton).isChecked = true
            }

        })
        // verticalOffset is zero or negative as the bar collapses, so negating it moves the image
        // by the same amount: an offset of -120 scrolls the image content to y 120.
        appBarLayout_olg.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->

            iv_make_money_olg_pic.scrollTo(0, -verticalOffset)
        })

        tv_olg_top_rule.setOnClickListener {

            WebUrlActivity.start(activity!!,"http://games.example/cdcloud/luck/zpgz.html","转盘规则")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Index 0 is LuckyFragment, 1 is MakeMoneyOlgFragment and 2 is MakeMoneyHistoryFragment,
        // the same order the tab listener uses.
        for (i in 0 until 3) {

            when (i) {
                0 -> fragments.add(LuckyFragment())
                1 -> fragments.add(MakeMoneyOlgFragment())
                2 -> fragments.add(MakeMoneyHistoryFragment())
            }
        }


        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onChangeMainTabEvent(eventMainTabChangeMsg: EventMainTabChangeMsg) {

        vp_make_money_olg.setCurrentItem(eventMainTabChangeMsg.posLab, false)
    }


    override fun loadData() {
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
