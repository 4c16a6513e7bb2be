/*
 * Builds the user's profile screen: a header showing login state and balances, a four-column grid
 * of tool shortcuts, and a tabbed pager of three child pages. The header is redrawn by
 * updateUserUi on resume, when the fragment becomes visible, and on login, logout and user-info
 * events from EventBus. While logged in, each redraw asks PlatformMoneyPresenter for the balance.
 * The result arrives later through onGetPlatformMoney. setListener casts the grid adapter that
 * initView assigns, so initView must run before setListener.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.appbar.AppBarLayout
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.MyToolsAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.EventChangeMyStateBarMsg
import com.elmefen.btbox.bean.EventLoginMsg
import com.elmefen.btbox.bean.EventLogoutMsg
import com.elmefen.btbox.bean.EventUserInfoChangeMsg
import com.elmefen.btbox.bean.MyToolsBean
import com.elmefen.btbox.bean.PlatformMoneyBean
import com.elmefen.btbox.mvp.persenter.PlatformMoneyPresenter
import com.elmefen.btbox.mvp.view.PlatformMoneyView
import com.elmefen.btbox.ui.activity.AccountTradeActivity
import com.elmefen.btbox.ui.activity.InviteActivity
import com.elmefen.btbox.ui.activity.MyCollectionActivity
import com.elmefen.btbox.ui.activity.MyCommentActivity
import com.elmefen.btbox.ui.activity.MyCouponActivity
import com.elmefen.btbox.ui.activity.MyLBActivity
import com.elmefen.btbox.ui.activity.MyRebateActivity
import com.elmefen.btbox.ui.activity.RechargeActivity
import com.elmefen.btbox.ui.activity.SettingsActivity
import com.elmefen.btbox.ui.activity.SpecialCardActivity
import com.elmefen.btbox.ui.activity.SuperUActivity
import com.elmefen.btbox.ui.activity.UserInfoActivity
import com.elmefen.btbox.ui.activity.VoucherActivity
import com.elmefen.btbox.ui.activity.WebUrlActivity
import com.elmefen.btbox.ui.activity.WorkOrderActivity
import com.elmefen.btbox.utils.GlideUtils
import com.elmefen.btbox.utils.UserManager

import kotlinx.android.synthetic.main.fragment_my.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MyFragment : BaseFragment(), PlatformMoneyView {

    /**
     * Created with this fragment as its view, so results come back through onGetPlatformMoney or
     * onFail.
     */
    private var platformMoneyPresenter: PlatformMoneyPresenter = PlatformMoneyPresenter(this)
    /**
     * The count of titles sets the pager's page count and its offscreen limit. Each title pairs
     * with the fragment added at the same index in onCreate.
     */
    private val mTitles =
        arrayOf("正在玩", "已预约", "已收藏")

    /**
     * Child pages, indexed in step with mTitles. The pager adapter hands out these same instances
     * instead of creating new ones.
     */
    private val mFragments = ArrayList<Fragment>()
    private var isFirst = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_my
    }

    override fun onCreate(savedInstanceState : Bundle?) {

        // Fills mFragments in title order, so indices 0, 1 and 2 map to the three page classes.
        // With three titles, exactly three pages are added.
        for (i in mTitles.indices) {
            when (i) {
                0 -> {
                    mFragments.add(MyPlayListFragment())
                }
                1 -> {
                    mFragments.add(MyAppointmentFragment())
                }
                2 -> {
                    mFragments.add(MyCollectionGameFragment())
                }
                else -> {
                    mFragments.add(HomeFragment())
                }
            }
        }

        super.onCreate(savedInstanceState)
        // Registers the @Subscribe handlers below. The unregister in onDestroy releases the bus's
        // hold on this fragment.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        // Requests the balance once at setup, using the username held by AppApplication.
        getPlatFormMoney()
    }

    private fun getPlatFormMoney() {
        platformMoneyPresenter.getPlatformMoney(AppApplication.username)
    }

    override fun initView() {

        val myToolsList = ArrayList<MyToolsBean>()
        myToolsList.add(MyToolsBean(R.mipmap.icon_my_0, "客服中心"))
        myToolsList.add(MyToolsBean(R.mipmap.icon_my_1, "申请返利"))
        myToolsList.add(MyToolsBean(R.mipmap.icon_my_2, "我的折扣券"))
        myToolsList.add(MyToolsBean(R.mipmap.icon_my_3, "我的代金券"))
        myToolsList.add(MyToolsBean(R.mipmap.icon_my_4, "我的收藏"))
        myToolsList.add(MyToolsBean(R.mipmap.icon_my_6, "我的评论"))
        myToolsList.add(MyToolsBean(R.mipmap.icon_my_7, "我的礼包"))
        myToolsList.add(MyToolsBean(R.mipmap.icon_my_8, "账号交易"))
        myToolsList.add(MyToolsBean(R.mipmap.icon_my_9, "转区转游"))
        myToolsList.add(MyToolsBean(R.mipmap.icon_my_10, "赚平台币"))
        myToolsList.add(MyToolsBean(R.mipmap.icon_my_11, "设置"))

        // Four columns, so the eleven tools fill rows of 4, 4 and 3.
        rv_fragment_my_tools.layoutManager = GridLayoutManager(activity, 4)
        rv_fragment_my_tools.adapter =
            MyToolsAdapter(myToolsList)
        // Uses childFragmentManager because the pages are nested inside this fragment.
        vp_my.adapter = MyFragmentAdapter(childFragmentManager)
        // The limit equals the title count (3), so every page stays created while the user swipes
        // between tabs.
        vp_my.offscreenPageLimit = mTitles.size
        tl_my.setViewPager(vp_my)
    }

    private fun updateUserUi() {
        // An empty uid means logged out. In that case the header shows placeholder text, zero
        // balances and the default avatar.
        if (TextUtils.isEmpty(AppApplication.uid)) {
            tv_my_nickname.text = "登录/注册"
            tv_my_username.text = "点击登录  享受更多精彩游戏"
            tv_my_top_platform_money.text = "0"
            tv_my_top_score.text = "0"
            iv_my_pic.setImageResource(R.mipmap.default_head_boy)
        } else {
            // Logged in: nickname and account name come from the application-wide user fields. The
            // avatar loads as a circle, with the default head as placeholder. Balances are not
            // reset here, so the last shown values stay until the presenter replies.
            tv_my_nickname.text = AppApplication.userInfoBean?.nicename
            tv_my_username.text = "账号：" + AppApplication.username

            GlideUtils.loadImageViewCircleImg(activity, AppApplication.userInfoBean?.avatar, iv_my_pic, R.mipmap.default_head_boy)
            // Refreshes the balance on every logged-in redraw, not only at setup.
            getPlatFormMoney()
            GlideUtils.loadImageViewCircleImg(activity, AppApplication.userInfoBean?.avatar, iv_my_pic, R.mipmap.default_head_boy)
        }
    }

    override fun onResume() {
        super.onResume()

        // Redraws on each resume, so changes made in other activities show on return.
        updateUserUi()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Refreshes only when the fragment turns visible; hiding it leaves the header as it was.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            updateUserUi()
        }
    }

    override fun setListener() {
        // Header entries open their activity only when UserManager.isUserLoginFragment returns
        // true for this fragment.
        ll_my_user_info.setOnClickListener {
            if (UserManager.isUserLoginFragment((this@MyFragment))) {
                UserInfoActivity.start(activity!!)
            }
        }
        tv_my_score_exchange.setOnClickListener {

            if (UserManager.isUserLoginFragment((this@MyFragment))) {
                VoucherActivity.start(activity!!)
            }

        }
        tv_my_special_card.setOnClickListener {
            if (UserManager.isUserLoginFragment((this@MyFragment))) {
                SpecialCardActivity.start(activity!!)
            }
        }
        tv_my_recharge.setOnClickListener {
            if (UserManager.isUserLoginFragment((this@MyFragment))) {
                RechargeActivity.start(activity!!)
            }
        }
        ll_my_special_card.setOnClickListener {
            if (UserManager.isUserLoginFragment((this@MyFragment))) {
                SpecialCardActivity.start(activity!!)
            }
        }
        ll_my_super_u.setOnClickListener {
            if (UserManager.isUserLoginFragment((this@MyFragment))) {
                SuperUActivity.start(activity!!)
            }
        }

        (rv_fragment_my_tools.adapter as BaseQuickAdapter<*, *>).setOnItemClickListener(OnItemClickListener { adapter, view, i ->
            when(i) {
                // Positions match the order of myToolsList in initView. Reordering that list means
                // reordering these branches too. Positions 0 and 8 open without the login check.
                0 -> {//客服中心
                    WorkOrderActivity.start(activity!!)
                }
                1 -> {//申请返利
                    if (UserManager.isUserLoginFragment((this@MyFragment))) {
                        MyRebateActivity.start(activity!!)
                    }
                }
                2 -> {//我的折扣券
                    if (UserManager.isUserLoginFragment((this@MyFragment))) {
                        MyCouponActivity.start(activity!!)
                    }
                }
                3 -> {//我的代金券
                    if (UserManager.isUserLoginFragment((this@MyFragment))) {
                        // Same activity as the score-exchange entry, but started with the extra
                        // argument 1.
                        VoucherActivity.start(activity!!, 1)
                    }
                }
                4 -> {//我的收藏
                    if (UserManager.isUserLoginFragment((this@MyFragment))) {
                        MyCollectionActivity.start(activity!!)
                    }
                }
                5 -> {//我的评论
                    if (UserManager.isUserLoginFragment((this@MyFragment))) {
                        MyCommentActivity.start(activity!!)
                    }
                }
                6 -> {//我的礼包
                    if (UserManager.isUserLoginFragment((this@MyFragment))) {
                        MyLBActivity.start(activity!!)
                    }
                }
                7 -> {//账号交易
                    if (UserManager.isUserLoginFragment((this@MyFragment))) {
                        AccountTradeActivity.start(activity!!)
                    }
                }
                8 -> {//转区转游
                    // Opens a fixed web page with its title, with no login check.
                    WebUrlActivity.start(activity!!, "http://box.example/cdcloud/welcome/zy_rule", "转区转游")
                }
                9 -> {//赚平台币
                    if (UserManager.isUserLoginFragment((this@MyFragment))) {
                        InviteActivity.start(activity!!)
                    }
                }
                10 -> {//设置
                    if (UserManager.isUserLoginFragment((this@MyFragment))) {
                        SettingsActivity.start(activity!!)
                    }
                }
            }
        })


        // Starts true while the bar is expanded. It flips on each crossing of the ll_my_top
        // threshold, so each crossing posts one event instead of one per scroll frame.
        var isUp = true
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

            override fun onOffsetChanged(appBarLayout : AppBarLayout?, verticalOffset : Int) {

                // verticalOffset is 0 when the bar is fully expanded and turns negative as it
                // collapses. For example, with ll_my_top 300 px tall, an offset of -300 or less
                // posts true once; scrolling back to -299 posts false once.
                if (verticalOffset <= -ll_my_top.height) {//当appbarLayout偏移量达到ll_my_top的高度时
                    if (isUp) {//防止重复发送通知
                        isUp = false
                        EventBus.getDefault().post(EventChangeMyStateBarMsg(true))//改变状态栏颜色
                    }
                } else {
                    if (!isUp) {
                        isUp = true
                        EventBus.getDefault().post(EventChangeMyStateBarMsg(false))//改变状态栏颜色
                    }
                }
            }
        })
    }


    /**
     * EventBus's default thread mode runs handlers on the posting thread. updateUserUi writes to
     * views, so these events must be posted from the main thread.
     */
    @Subscribe
    fun onLoginEvent(eventLoginMsg : EventLoginMsg) {
        updateUserUi()
    }

    /**
     * A logout clears uid, so the redraw takes the logged-out branch and zeroes the balances.
     */
    @Subscribe
    fun onLogoutEvent(eventLogoutMsg : EventLogoutMsg) {
        updateUserUi()
    }

    @Subscribe
    fun onUserInfoChangeEvent(eventUserInfoChangeMsg : EventUserInfoChangeMsg) {
        updateUserUi()
    }

    override fun onFail(msg: String) {

    }

    /**
     * Called by the presenter after getPlatformMoney. It writes both balance strings into the
     * header, replacing the zeros or older values.
     */
    override fun onGetPlatformMoney(platformMoneyBean: PlatformMoneyBean) {
        tv_my_top_platform_money.text = platformMoneyBean.money
        tv_my_top_score.text = platformMoneyBean.gold
    }

    /**
     * getItem returns the held instances from mFragments, while getCount comes from mTitles. Both
     * lists must keep the same size, or getItem goes out of range.
     */
    private inner class MyFragmentAdapter(fm : FragmentManager?) : FragmentPagerAdapter(fm!!) {
        override fun getItem(position : Int) : Fragment {
            return mFragments[position]
        }

        override fun getCount() : Int {
            return mTitles.size
        }

        override fun getPageTitle(position : Int) : CharSequence? {
            // Supplies the tab labels that tl_my reads after setViewPager in initView.
            return mTitles[position]
        }
    }
}
