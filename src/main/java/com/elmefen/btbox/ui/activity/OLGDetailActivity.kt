/*
 * Shows the details of one pool whose id comes from the "pid" intent extra. onCreate builds one
 * fragment per tab title before calling super.onCreate, and DetailPagerAdapter serves those
 * instances to the ViewPager. Every onResume sends a request with that id, handing an
 * OlgDetailCallback that wraps a presenter built with this activity as its view. showOlgDetail
 * stores the returned bean, fills the header views and places the progress label. The buy button
 * can open OLGBuyDialog only after that bean has been stored.
 */
package com.elmefen.btbox.ui.activity

import android.os.Bundle
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.base.BaseActivity
import app.presenter.OlgDetailCallback
import app.presenter.OlgDetailPresenter
import app.view.OlgDetailView
import app.ui.fragment.OlgDetailNowFragment
import app.ui.fragment.OlgDetailOldFragment
import app.ui.fragment.OpenRulesFragment
import app.image.ImageLoader
import com.lxj.xpopup.core.PopupInfo
import app.http.request.ApiRequest
import com.flyco.tablayout.SlidingTabLayout
import com.lxj.xpopup.core.BasePopupView
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.OlgDetailBean
import com.elmefen.btbox.view.dialog.OLGBuyDialog
import androidx.fragment.app.FragmentPagerAdapter

class OLGDetailActivity : BaseActivity(), OlgDetailView {

    /**
     * The order sets the tab order and the fragment built for each index in onCreate; getPageTitle
     * indexes this array, so fragments must never outgrow it.
     */
    private val tabTitles = arrayOf("本期参与", "往期揭晓", "开奖规则")

    /**
     * Filled once in onCreate, index-aligned with tabTitles; the adapter returns these exact
     * instances instead of creating new ones.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * Assigned only in showOlgDetail and read by the buy listener, which checks isInitialized
     * first.
     */
    private lateinit var olgDetailBean: OlgDetailBean

    private var poolId = ""

    /**
     * Created at construction with this activity as its view, and reused for every onResume
     * request.
     */
    private var presenter = OlgDetailPresenter(this)


    /**
     * The `!!` throws if the manager passed in is null.
     */
    inner class DetailPagerAdapter(manager: FragmentManager?) : FragmentPagerAdapter(manager!!) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

    }


    override fun getLayoutId(): Int {
        return R.layout.activity_o_l_g_detail
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "详情"
        findViewById<ViewPager>(R.id.vp_olg_detail).adapter = DetailPagerAdapter(supportFragmentManager)
        // The limit equals the page count (3), so with three pages no page is ever destroyed while
        // swiping.
        findViewById<ViewPager>(R.id.vp_olg_detail).offscreenPageLimit = tabTitles.size

        // Called after the adapter is set so the tab layout can read titles and page count from
        // it.
        findViewById<SlidingTabLayout>(R.id.tl_olg_detail).setViewPager(findViewById<ViewPager>(R.id.vp_olg_detail))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra becomes the string "null", not an empty string, because toString is
        // called on a nullable String.
        poolId = intent.getStringExtra("pid").toString()
        // Index 0 passes the id under key "pid", index 1 passes it under "id", and index 2 gets no
        // arguments.
        tabTitles.forEachIndexed { index, _ ->
            when (index) {
                0 -> {
                    fragments.add(OlgDetailNowFragment().let {
                        it.arguments = Bundle().apply {
                            putString("pid", poolId)
                        }
                        return@let it
                    })
                }
                1 -> {
                    fragments.add(OlgDetailOldFragment().let {
                        it.arguments = Bundle().apply {
                            putString("id", poolId)
                        }
                        return@let it
                    })
                }
                2 -> {
                    fragments.add(OpenRulesFragment())
                }
                else -> {
                    fragments.add(OlgDetailNowFragment().let {
                        it.arguments = Bundle().apply {
                            putString("pid", poolId)
                        }
                        return@let it
                    })
                }
            }
        }
        // Runs after the fragment list is filled.
        super.onCreate(savedInstanceState)

    }

    /**
     * Requests on every resume, so the details refresh each time the screen returns to the front.
     */
    override fun onResume() {
        super.onResume()
        val request = ApiRequest("/cdcloud/luck/luck_gold_show")
        request.addParam("pool_id", poolId)
        request.execute(OlgDetailCallback(presenter))
    }

    override fun showToast(msg: String) {
    }

    override fun initData() {
    }

    override fun initListener() {
        findViewById<ImageButton>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // This listener does nothing until showOlgDetail has run and set the lateinit
        // olgDetailBean.
        findViewById<TextView>(R.id.tv_olg_detail_buy).setOnClickListener {
            if (!::olgDetailBean.isInitialized) return@setOnClickListener
            // Configure the popup and show the purchase dialog
            val popupInfo = PopupInfo()
            popupInfo.navigationBarColor = this@OLGDetailActivity.resources.getColor(R.color.black)
            popupInfo.isDismissOnBackPressed = true
            popupInfo.isMoveUpToKeyboard = true
            val popupView: BasePopupView = OLGBuyDialog(this, olgDetailBean)
            popupView.popupInfo = popupInfo
            popupView.show()
        }
    }

    override fun showOlgDetail(olgDetailBean: OlgDetailBean) {
        this.olgDetailBean = olgDetailBean
        ImageLoader.loadPlaceholderImage(
            this,
            olgDetailBean.image,
            findViewById(R.id.iv_olg_detail_img),
            R.mipmap.default_img
        )

        findViewById<TextView>(R.id.tv_olg_detail_name).text =
            "${olgDetailBean.prize_number}${olgDetailBean.prize_title}"

        findViewById<TextView>(R.id.tv_olg_detail_num).text =
            "商品期号:  ${olgDetailBean.aid}"

        // Truncates, for example a rate of 0.357 gives 35.
        findViewById<ProgressBar>(R.id.pb_olg_detail_progress).progress = (olgDetailBean.rate * 100).toInt()

        // Both values are compared as integers; once the count reaches or passes capacity, the
        // first label is chosen.
        findViewById<TextView>(R.id.tv_olg_detail_status).text =
            if (olgDetailBean.user_count.toInt() >= olgDetailBean.pool_capacity.toInt()) {
                "已结束"
            } else {
                "进行中"
            }

        findViewById<TextView>(R.id.tv_olg_detail_progress).text =
            "${olgDetailBean.user_count}/${olgDetailBean.pool_capacity}"

        // This cast only holds while the label's parent is a LinearLayout.
        val params = findViewById<TextView>(R.id.tv_olg_detail_progress).layoutParams as LinearLayout.LayoutParams

        // Keep the progress label centred on the progress position without leaving the container
        if ((findViewById<LinearLayout>(R.id.ll_olg_detail_progress).width * olgDetailBean.rate).toInt() < findViewById<TextView>(
                R.id.tv_olg_detail_progress
            ).width / 2
        ) {
            // Example with a container width of 600 and a label width of 100: a rate of 0.05 gives
            // 30, which is below 50, so the label is pinned to the left edge. Before layout both
            // widths are 0, so this branch is taken.
            params.leftMargin = 0
        } else if ((findViewById<LinearLayout>(R.id.ll_olg_detail_progress).width * olgDetailBean.rate).toInt()
            > findViewById<LinearLayout>(R.id.ll_olg_detail_progress).width - findViewById<TextView>(
                R.id.tv_olg_detail_progress
            ).width / 2
        ) {
            // A rate of 0.98 gives 588, which is above 550, so the margin is 600 − 100 = 500 and
            // the label's right edge meets the container's.
            params.leftMargin =
                findViewById<LinearLayout>(R.id.ll_olg_detail_progress).width - findViewById<TextView>(
                    R.id.tv_olg_detail_progress
                ).width
        } else {
            // A rate of 0.5 gives 300 − 50 = 250, centring the label on the progress point.
            params.leftMargin =
                (findViewById<LinearLayout>(R.id.ll_olg_detail_progress).width * olgDetailBean.rate).toInt() -
                        findViewById<TextView>(
                            R.id.tv_olg_detail_progress
                        ).width / 2
        }
    }


}
