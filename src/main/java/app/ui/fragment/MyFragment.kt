/*
 * Builds the "my" profile page: a header showing login state, platform money, score and a VIP
 * badge; a four-column grid of tool shortcuts; and three tabbed child lists. Header text is
 * refreshed on resume, when the page becomes visible, and on login, logout or user-info events
 * from EventBus. Money arrives through PlatformMoneyPresenter into showPlatformMoney, and the VIP
 * level through a separate HTTP request into a VipCallBack. Views are looked up through a
 * per-fragment cache that is cleared whenever the view hierarchy may have changed.
 */
package app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.adapter.MyToolsAdapter
import app.base.BaseFragment
import app.image.ImageLoader
import app.presenter.PlatformMoneyPresenter
import app.presenter.VipCallBack
import app.presenter.VipPresenter
import app.view.PlatformMoneyView
import app.view.VipView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.EventChangeMyStateBarMsg
import com.elmefen.btbox.bean.EventLoginMsg
import com.elmefen.btbox.bean.EventLogoutMsg
import com.elmefen.btbox.bean.EventUserInfoChangeMsg
import com.elmefen.btbox.bean.MyToolsBean
import com.elmefen.btbox.bean.PlatformMoneyBean
import com.elmefen.btbox.bean.VipBean
import com.elmefen.btbox.ui.activity.AccountTradeActivity
import com.elmefen.btbox.ui.activity.InviteActivity
import com.elmefen.btbox.ui.activity.LoginActivity
import com.elmefen.btbox.ui.activity.MyCollectionActivity
import com.elmefen.btbox.ui.activity.MyCommentActivity
import com.elmefen.btbox.ui.activity.MyCouponActivity
import com.elmefen.btbox.ui.activity.MyLBActivity
import com.elmefen.btbox.ui.activity.MyRebateActivity
import com.elmefen.btbox.ui.activity.SettingsActivity
import com.elmefen.btbox.ui.activity.VoucherActivity
import com.elmefen.btbox.ui.activity.WebUrlActivity
import com.elmefen.btbox.ui.activity.WorkOrderActivity
import com.elmefen.btbox.utils.Base64Http
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

class MyFragment : BaseFragment(), PlatformMoneyView, VipView {

    //适配器
    override fun initView() {
        //工具
        //表单展示数据集合
        val list = mutableListOf<MyToolsBean>()
        // List order is the click index handled in initListener, so inserting or reordering
        // entries shifts every destination below it.
        list.add(MyToolsBean(R.mipmap.icon_my_0, "客服中心"))
        list.add(MyToolsBean(R.mipmap.icon_my_1, "申请线下福利"))
        list.add(MyToolsBean(R.mipmap.icon_my_2, "我的折扣券"))
        list.add(MyToolsBean(R.mipmap.icon_my_3, "我的代金券"))
        list.add(MyToolsBean(R.mipmap.icon_my_4, "我的收藏"))
        list.add(MyToolsBean(R.mipmap.icon_my_6, "我的评论"))
        list.add(MyToolsBean(R.mipmap.icon_my_7, "我的礼包"))
        list.add(MyToolsBean(R.mipmap.icon_my_8, "账号交易"))
        list.add(MyToolsBean(R.mipmap.icon_my_9, "转区转游"))
        list.add(MyToolsBean(R.mipmap.icon_my_10, "赚平台币"))
        list.add(MyToolsBean(R.mipmap.icon_my_11, "设置"))

        //设置表单数据列表样式，此处为4列

        (findCachedView(R.id.rv_fragment_my_tools) as androidx.recyclerview.widget.RecyclerView).layoutManager = androidx.recyclerview.widget.GridLayoutManager(activity, 4)

        //设置适配器表单数据
        (findCachedView(R.id.rv_fragment_my_tools) as androidx.recyclerview.widget.RecyclerView).adapter =
                MyToolsAdapter(list)

        (findCachedView(R.id.vp_my) as androidx.viewpager.widget.ViewPager).adapter =
                TabPagerAdapter(childFragmentManager)
        (findCachedView(R.id.vp_my) as androidx.viewpager.widget.ViewPager).offscreenPageLimit = tabTitles.size
        (findCachedView(R.id.tl_my) as SlidingTabLayout).setViewPager(findCachedView(R.id.vp_my) as androidx.viewpager.widget.ViewPager)
    }

    //监听器
    override fun initListener() {
        //点击头像填充
        (findCachedView(R.id.ll_my_user_info) as android.widget.LinearLayout).setOnClickListener(MyClickListener(0, this))
        //积分兑换
        (findCachedView(R.id.tv_my_score_exchange) as android.widget.TextView).setOnClickListener(MyClickListener(1, this))
        //我的特权卡
        (findCachedView(R.id.tv_my_special_card) as android.widget.TextView).setOnClickListener(MyClickListener(2, this))
        //充值
        (findCachedView(R.id.tv_my_recharge) as android.widget.TextView).setOnClickListener(MyClickListener(3, this))
        //特权卡
        (findCachedView(R.id.ll_my_special_card) as android.widget.LinearLayout).setOnClickListener(MyClickListener(4, this))
        //超U会员
        (findCachedView(R.id.ll_my_super_u) as android.widget.LinearLayout).setOnClickListener(MyClickListener(5, this))


        ((findCachedView(R.id.rv_fragment_my_tools) as androidx.recyclerview.widget.RecyclerView).adapter as BaseQuickAdapter<*, *>).setOnItemClickListener { adapter, itemView, position ->
            when (position) {
                // Only positions 0 and 8 open without a login check; every other entry sends a
                // user with an empty userId to LoginActivity with request code 10010.
                0 -> WorkOrderActivity.start(activity!!)
                1 -> {
                    //福利
                    if (TextUtils.isEmpty(AppApplication.stateHolder.userId)) {
                        startActivityForResult(Intent(requireContext(), LoginActivity::class.java), 10010)
                    } else {
                        val context = activity!!
                        context.startActivity(Intent(context, MyRebateActivity::class.java))
                    }
                }
                2 -> {
                    //优惠券
                    if (TextUtils.isEmpty(AppApplication.stateHolder.userId)) {
                        startActivityForResult(Intent(requireContext(), LoginActivity::class.java), 10010)
                    } else {
                        val context = activity!!
                        context.startActivity(Intent(context, MyCouponActivity::class.java))
                    }
                }
                3 -> {
                    //代金券
                    if (TextUtils.isEmpty(AppApplication.stateHolder.userId)) {
                        startActivityForResult(Intent(requireContext(), LoginActivity::class.java), 10010)
                    } else {
                        val context = activity!!
                        // Position 3 opens VoucherActivity with extra "pos" set to 1.
                        Intent(context, VoucherActivity::class.java).run {
                            putExtra("pos", 1)
                            context.startActivity(this)
                        }
                    }
                }
                4 -> {
                    //收藏游戏
                    if (TextUtils.isEmpty(AppApplication.stateHolder.userId)) {
                        startActivityForResult(Intent(requireContext(), LoginActivity::class.java), 10010)
                    } else {
                        val context = activity!!
                        context.startActivity(Intent(context, MyCollectionActivity::class.java))
                    }
                }
                5 -> {
                    //游戏评论
                    if (TextUtils.isEmpty(AppApplication.stateHolder.userId)) {
                        startActivityForResult(Intent(requireContext(), LoginActivity::class.java), 10010)
                    } else {
                        val context = activity!!
                        context.startActivity(Intent(context, MyCommentActivity::class.java))
                    }
                }
                6 -> {
                    //我的礼包
                    if (TextUtils.isEmpty(AppApplication.stateHolder.userId)) {
                        startActivityForResult(Intent(requireContext(), LoginActivity::class.java), 10010)
                    } else {
                        val context = activity!!
                        context.startActivity(Intent(context, MyLBActivity::class.java))
                    }
                }
                7 -> {
                    //账号交易
                    if (TextUtils.isEmpty(AppApplication.stateHolder.userId)) {
                        startActivityForResult(Intent(requireContext(), LoginActivity::class.java), 10010)
                    } else {
                        val context = activity!!
                        context.startActivity(Intent(context, AccountTradeActivity::class.java))
                    }
                }
                8 -> {
                    //转区转游
                    WebUrlActivity.start(activity!!, "http://api.example/cdcloud/welcome/zy_rule", "转区转游")
                }
                9 -> {
                    //邀请有礼
                    if (TextUtils.isEmpty(AppApplication.stateHolder.userId)) {
                        startActivityForResult(Intent(requireContext(), LoginActivity::class.java), 10010)
                    } else {
                        InviteActivity.start(activity!!)
                    }
                }

                10 -> {
                    //设置
                    if (TextUtils.isEmpty(AppApplication.stateHolder.userId)) {
                        startActivityForResult(Intent(requireContext(), LoginActivity::class.java), 10010)
                    } else {
                        SettingsActivity.start(activity!!)
                    }
                }
            }
        }

        // 监听状态栏变化
        var flag = true
        (findCachedView(R.id.appBarLayout) as AppBarLayout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val toolbarHeight = (findCachedView(R.id.ll_my_top) as LinearLayout).height
            // Collapsed means the app bar has scrolled at least the header's height: with a height
            // of 120, an offset of -130 counts as collapsed and -50 does not.
            if (verticalOffset <= -toolbarHeight) {
                // flag starts true, so the first collapse posts true once, and nothing more is
                // posted until the bar expands again and posts false; the listener fires on every
                // scroll step, and without the flag it would post an event each time.
                if (flag) {
                    flag = false
                    EventBus.getDefault().post(EventChangeMyStateBarMsg(true))
                }
            } else {
                if (!flag) {
                    flag = true
                    EventBus.getDefault().post(EventChangeMyStateBarMsg(false))
                }
            }
        })
    }

    override fun onLazyResume() {
        // Dropping cached views makes later lookups search the current view hierarchy again.
        viewCache?.clear()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads login state each time the fragment resumes, so changes made on other screens
        // show up on return.
        refreshUserInfo()
    }

    /**
     * Called from onResume, setUserVisibleHint and three event handlers, so it can run before the
     * view exists; the view check then returns early instead of touching missing views.
     */
    fun refreshUserInfo() {
        if (view == null) return
        // A blank userId means logged out: placeholder texts, zeroed counters, the default avatar
        // and a hidden VIP badge.
        if (TextUtils.isEmpty(AppApplication.stateHolder.userId)) {
            (findCachedView(R.id.tv_my_nickname) as android.widget.TextView).text = "登录/注册"
            (findCachedView(R.id.tv_my_username) as android.widget.TextView).text = "点击登录  享受更多精彩游戏"
            (findCachedView(R.id.tv_my_top_platform_money) as android.widget.TextView).text = "0"
            (findCachedView(R.id.tv_my_top_score) as android.widget.TextView).text = "0"
            (findCachedView(R.id.iv_my_pic) as android.widget.ImageView).setImageResource(R.mipmap.default_head_boy)
            (findCachedView(R.id.iv_my_vip) as android.widget.ImageView).visibility = View.GONE
        } else {
            (findCachedView(R.id.tv_my_nickname) as android.widget.TextView).text = AppApplication.stateHolder.currentUser?.nicename
            (findCachedView(R.id.tv_my_username) as android.widget.TextView).text =
                    "账号：${AppApplication.stateHolder.username}"
            //加载头像
            ImageLoader.loadCircleImage(activity, AppApplication.stateHolder.currentUser?.avatar, (findCachedView(R.id.iv_my_pic) as android.widget.ImageView), R.mipmap.default_head_boy)
            // Money and score are filled in asynchronously by showPlatformMoney when the presenter
            // responds.
            presenter.fetchMoney(AppApplication.stateHolder.username)
            ImageLoader.loadCircleImage(activity, AppApplication.stateHolder.currentUser?.avatar, (findCachedView(R.id.iv_my_pic) as android.widget.ImageView), R.mipmap.default_head_boy)
            // A new VipPresenter is made for each refresh, with this fragment as its VipView.
            val vipPresenter = VipPresenter(this)
            val uid = AppApplication.stateHolder.userId
            val username = AppApplication.stateHolder.username
            try {
                // The request body carries the device id as "appid", plus the current uid and
                // username.
                val json = JSONObject()
                json.put("appid", AppApplication.stateHolder.deviceId)
                json.put("uid", uid)
                json.put("username", username)
                // The response is parsed into VipBean and passed to VipCallBack; showVip is this
                // fragment's handler for VIP data.
                Base64Http.postHttp("http://api.example/cdcloud/Supermember/getSupermember",
                        json.toString(), VipBean::class.java,
                        VipCallBack(vipPresenter))
            } catch (e: JSONException) {
                // A failure while building the JSON is only logged, so the VIP badge stays as it
                // was.
                e.printStackTrace()
            }
        }
    }

    override fun loadData() {
        // Only the money figures are loaded here; the full header refresh happens in
        // refreshUserInfo.
        presenter.fetchMoney(AppApplication.stateHolder.username)
    }

    /**
     * Created once per fragment instance and reused by every refresh and loadData call.
     */
    private val presenter = PlatformMoneyPresenter(this)

    override fun showPlatformMoney(platformMoneyBean: PlatformMoneyBean) {
        // Responses can arrive after the view is destroyed; returning early avoids looking up
        // views that no longer exist.
        if (view == null) return
        (findCachedView(R.id.tv_my_top_platform_money) as android.widget.TextView).text = platformMoneyBean.money
        (findCachedView(R.id.tv_my_top_score) as android.widget.TextView).text = platformMoneyBean.gold
    }

    override fun showToast(msg: String) {

    }

    override fun onDestroyView() {
        // Clearing the cache keeps views from a destroyed hierarchy from being returned after the
        // view is recreated.
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // With the ViewPager host, becoming visible also triggers a refresh, not only onResume.
        if (isVisibleToUser) {
            refreshUserInfo()
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_my
    }

    override fun showVip(vipBean: VipBean) {
        // The badge is shown before the level is checked, so a level outside "0" to "5" leaves it
        // visible with its previous image.
        if (view == null) return
        ((findCachedView(R.id.iv_my_vip) as android.widget.ImageView)).visibility = View.VISIBLE
        // Level strings map one above their number to images, for example "3" shows wan_vip_4.
        when (vipBean.supermemberlevel) {
            "0" -> {
                (findCachedView(R.id.iv_my_vip) as android.widget.ImageView).setImageResource(R.mipmap.wan_vip_1)
            }
            "1" -> {
                (findCachedView(R.id.iv_my_vip) as android.widget.ImageView).setImageResource(R.mipmap.wan_vip_2)

            }
            "2" -> {
                (findCachedView(R.id.iv_my_vip) as android.widget.ImageView).setImageResource(R.mipmap.wan_vip_3)

            }
            "3" -> {
                (findCachedView(R.id.iv_my_vip) as android.widget.ImageView).setImageResource(R.mipmap.wan_vip_4)

            }
            "4" -> {
                (findCachedView(R.id.iv_my_vip) as android.widget.ImageView).setImageResource(R.mipmap.wan_vip_5)

            }
            "5" -> {
                (findCachedView(R.id.iv_my_vip) as android.widget.ImageView).setImageResource(R.mipmap.wan_vip_6)

            }
        }
    }

    //tabLayout
    private val tabTitles = arrayOf("正在玩", "已预约", "已收藏")

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds one child fragment per title index, so fragments[i] always matches tabTitles[i]
        // for the pager adapter.
        for (i: Int in tabTitles.indices) {
            val fragment = when (i) {
                //正在玩
                0 -> MyPlayListFragment()
                //已预约
                1 -> MyAppointmentFragment()
                //已收藏
                2 -> MyCollectionGameFragment()

                else -> HomeFragment()
            }
            fragments.add(fragment)
        }
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below receive
        // events for the fragment's whole lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregistering keeps EventBus from holding on to a destroyed fragment and delivering
        // events to it.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Serves the fragments made in onCreate; the page count and titles come from tabTitles, and
     * offscreenPageLimit in initView keeps all three pages alive.
     */
    inner class TabPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        override fun getCount(): Int {
            return tabTitles.size
        }

        override fun getItem(position: Int): Fragment {
            // Returns the same instance on each call; an index outside the three titles throws.
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabTitles[position]
        }

    }

    private val fragments = ArrayList<Fragment>()

    @Subscribe
    fun onLoginEvent(eventLoginMsg: EventLoginMsg) {
        // EventBus calls the login, logout and user-info handlers, and each one re-runs the whole
        // header refresh.
        refreshUserInfo()
    }

    @Subscribe
    fun onLogoutEvent(eventLogoutMsg: EventLogoutMsg) {
        refreshUserInfo()
    }

    @Subscribe
    fun onUserInfoChangeEvent(eventUserInfoChangeMsg: EventUserInfoChangeMsg) {
        refreshUserInfo()
    }

    //view的缓存View
    var viewCache: HashMap<Int, View?>? = null

    /**
     * Creates the map on first use and returns null while the fragment has no view.
     */
    private fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![resId]
        // A null result from findViewById is stored as null as well, so a missing id is searched
        // again on each call.
        if (view == null) {
            val rootView = this.view ?: return null
            val findViewById = rootView.findViewById<View>(resId)
            // Each id is looked up once per hierarchy; later calls return the stored view until
            // the cache is cleared.
            viewCache!![resId] = findViewById
            return findViewById
        } else {
            return view
        }
    }
}
