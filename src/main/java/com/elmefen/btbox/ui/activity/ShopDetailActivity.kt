/*
 * Shows one account-trade listing in one of two modes: a buyer view with a purchase button, or an
 * owner view with take-down and edit buttons chosen by the listing's status. onCreate reads the
 * intent extras, and initView builds a two-column list whose header view holds the banner.
 * initData then requests the listing detail and a list of related listings, and the presenters
 * report back through showShopDetail and showShopCommands. showShopDetail stores the bean in
 * shopDetail, which the favorite, buy and banner listeners read later. headView is lateinit, so
 * initView must run before initListener or showShopDetail touch it.
 */
package com.elmefen.btbox.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.core.content.ContextCompat

import app.adapter.AccountTradeAdapter
import app.base.BaseActivity
import app.presenter.FavoritePresenter
import app.presenter.ShopCommandCallback
import app.presenter.ShopCommandPresenter
import app.presenter.ShopDetailPresenter
import app.presenter.TradeDownPresenter
import app.view.ShopCommandView
import app.view.ShopDetailView
import app.view.ToastView
import app.view.TradeDownView
import app.image.GlideImageLoader
import app.image.GlideImageViewerLoader

import com.lxj.xpopup.core.PopupInfo
import app.http.request.ApiRequest
import com.youth.banner.listener.OnBannerListener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.ImageViewerPopupView
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.ShopCommandBean
import com.elmefen.btbox.bean.ShopDetailBean
import com.elmefen.btbox.view.dialog.BuyNoticeDialog
import com.elmefen.btbox.view.dialog.BuyTypeDialog
import com.youth.banner.Banner

/**
 * Passes itself as the view to each presenter it creates, which is why it implements the three
 * view interfaces.
 */
class ShopDetailActivity : BaseActivity(), ShopDetailView, ShopCommandView, TradeDownView {
    /**
     * Listing id, used for loading the detail, favoriting, taking down, editing and buying.
     */
    private var tid = ""
    /**
     * Game id, sent only with the related-listings request.
     */
    private var gid = ""
    /**
     * In buyer mode, "0" means the listing can be bought; any other value shows it as sold and
     * disables the buy button.
     */
    private var isSell = "0"
    private val presenter = ShopCommandPresenter(this)
    private val gameRefreshPresenter = ShopDetailPresenter(this)
    private val takeDownPresenter = TradeDownPresenter(this)
    private lateinit var headView: View
    /**
     * Set only from an "isMy" extra, which start() never adds, so launches through start() always
     * use buyer mode.
     */
    private var isMy=false
    companion object {
        @JvmStatic
        fun start(context: Context, tid: String, gid: String,isSell:String) {
            val it = Intent(context, ShopDetailActivity::class.java)
            it.putExtra("tid", tid)
            it.putExtra("gid", gid)
            it.putExtra("isSell", isSell)
            context.startActivity(it)
        }
    }

    /**
     * Rebinds every field each time it is called, including the reload after a take-down, so both
     * branches below set visibility and enabled state explicitly rather than relying on earlier
     * values.
     */
    override fun showShopDetail(shopDetailBean: ShopDetailBean) {
        shopDetail = shopDetailBean
        gameId = shopDetailBean.gameinfo.id
        findViewById<TextView>(R.id.tv_shop_detail_name).text = shopDetailBean.gameinfo.gamename
        findViewById<TextView>(R.id.tv_shop_detail_title).text = shopDetailBean.transaction_info.title
        // A null or empty description hides the content view instead of showing a blank line.
        if (TextUtils.isEmpty(shopDetailBean.transaction_info.describe)) {
            findViewById<TextView>(R.id.tv_shop_detail_content).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_shop_detail_content).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_shop_detail_content).text = shopDetailBean.transaction_info.describe
        }
        findViewById<TextView>(R.id.tv_shop_detail_small_account).text = shopDetailBean.transaction_info.nickname
        findViewById<TextView>(R.id.tv_shop_detail_small_address).text = shopDetailBean.transaction_info.server
        findViewById<TextView>(R.id.tv_shop_detail_price).text = shopDetailBean.transaction_info.prices
        findViewById<TextView>(R.id.tv_shop_detail_price_old).text =
            "¥" + shopDetailBean.transaction_info.hint
        // Assigning flags replaces the paint's whole flag set rather than adding strike-through to
        // it.
        findViewById<TextView>(R.id.tv_shop_detail_price_old).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        findViewById<TextView>(R.id.tv_shop_detail_time).text =
            "“此小号已创建" + shopDetailBean.transaction_info.day + "天，累计充值" +
                shopDetailBean.transaction_info.hint + "元“"

        // The favorite icon is selected only when collected is exactly "1".
        findViewById<ImageView>(R.id.iv_right).isSelected = shopDetailBean.collected == "1"
        // The banner is reconfigured and restarted with the listing's pictures on every detail
        // load.
        headView.findViewById<Banner>(R.id.banner_shop_detail).setImageLoader(GlideImageLoader())
        headView.findViewById<Banner>(R.id.banner_shop_detail).setImages(shopDetailBean.transaction_info.pic)
        headView.findViewById<Banner>(R.id.banner_shop_detail).setBannerStyle(2)
        headView.findViewById<Banner>(R.id.banner_shop_detail).start()
        findViewById<TextView>(R.id.tv_shop_detail_game)
            .setOnClickListener { GameDetailActivity.launch(this@ShopDetailActivity, gameId) }
        // Buyer mode shows the buy bar and hides the modify bar; owner mode does the reverse and
        // hides the state label.
        if (!isMy){
            if (isSell=="0"){
                findViewById<TextView>(R.id.tv_shop_detail_state).text="信息已审核"
                findViewById<TextView>(R.id.tv_shop_detail_buy).text="立即购买"
            }else{
                findViewById<TextView>(R.id.tv_shop_detail_state).text="已出售"
                findViewById<TextView>(R.id.tv_shop_detail_buy).text="角色已售出"

            }

            findViewById<LinearLayout>(R.id.ll_shop_detail_modify).visibility=View.GONE
            findViewById<LinearLayout>(R.id.ll_shop_detail_buy).visibility=View.VISIBLE
            // A seller cannot buy their own listing
            if (shopDetailBean.transaction_info?.originator_id== AppApplication.userId || isSell!="0"){
                // Either condition greys out and disables the button; the else branch restores
                // both, so a later reload can re-enable it.
                findViewById<TextView>(R.id.tv_shop_detail_buy).setBackgroundResource(R.drawable.bg_ee_round22_shape)
                findViewById<TextView>(R.id.tv_shop_detail_buy).isEnabled=false
            }else{
                findViewById<TextView>(R.id.tv_shop_detail_buy).isEnabled=true
                findViewById<TextView>(R.id.tv_shop_detail_buy).setBackgroundResource(R.drawable.bg_blue_round22_shape)
            }
        }else{
            findViewById<TextView>(R.id.tv_shop_detail_state).visibility=View.GONE
            findViewById<LinearLayout>(R.id.ll_shop_detail_modify).visibility=View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_shop_detail_buy).visibility=View.GONE
            // The status string picks which owner buttons show, e.g. "1" shows take-down and hides
            // edit, while "2" and "3" hide both; a status not listed here leaves the buttons and
            // label as they were.
            when (shopDetailBean.transaction_info.status) {
                "-2" -> {
                    findViewById<TextView>(R.id.tv_shop_detail_down).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_shop_detail_modify).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_shop_detail_modify_state).text = "已下架"
                }
                "-1" -> {
                    findViewById<TextView>(R.id.tv_shop_detail_down).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_shop_detail_modify).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_shop_detail_modify_state).text = "审核未通过"
                }
                "0" -> {
                    findViewById<TextView>(R.id.tv_shop_detail_down).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_shop_detail_modify).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_shop_detail_modify_state).text = "审核中"
                }
                "1" -> {
                    findViewById<TextView>(R.id.tv_shop_detail_down).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_shop_detail_modify).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_shop_detail_modify_state).text = "出售中"
                }
                "2" -> {
                    findViewById<TextView>(R.id.tv_shop_detail_down).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_shop_detail_modify).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_shop_detail_modify_state).text = "已出售"
                }
                "3" -> {
                    findViewById<TextView>(R.id.tv_shop_detail_down).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_shop_detail_modify).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_shop_detail_modify_state).text = "已购买"
                }

            }

        }


    }

    /**
     * Read only when the game link is tapped, so a tap before the detail arrives passes an empty
     * id.
     */
    private var gameId = ""
    private var shopDetail: ShopDetailBean? = null
    /**
     * Replaces the contents in place because the adapter holds this same list object from
     * initView; assigning a new list would leave the adapter showing the old one.
     */
    override fun showShopCommands(shopCommandBeen: List<ShopCommandBean>) {
        commandList.clear()
        commandList.addAll(shopCommandBeen)
        findViewById<RecyclerView>(R.id.rv_shop_detail).adapter?.notifyDataSetChanged()
    }

    /**
     * Reloads the detail after a take-down so the owner status label and buttons reflect the new
     * state.
     */
    override fun showTradeDown(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        gameRefreshPresenter.loadShopDetail(tid)

    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // getStringExtra returns null for a missing extra, and toString turns that into the text
        // "null".
        tid = intent.getStringExtra("tid").toString()
        gid = intent.getStringExtra("gid").toString()
        // isMy and isSell come from different extras: when "isMy" is present, isSell keeps its
        // default "0".
        if (intent.hasExtra("isMy")){
            isMy=intent.getBooleanExtra("isMy",false)
        }else{
            isSell = intent.getStringExtra("isSell").toString()
        }


        // The extras are read before the superclass call so the fields hold the intent values
        // before any code in BaseActivity.onCreate runs.
        super.onCreate(savedInstanceState)


    }

    override fun initData() {
        // Starts two independent loads, and either one may arrive first.
        gameRefreshPresenter.loadShopDetail(tid)
        // Load other listings of the same game
        val request = ApiRequest("/cdcloud/transaction/about_transactionlists")
        request.addParam("uid", AppApplication.userId)
        request.addParam("gid", gid)
        // The callback receives the ShopCommandPresenter that was built with this activity as its
        // view.
        request.execute(ShopCommandCallback(presenter))
    }

    /**
     * Shared with the adapter created in initView, so changes to it show up after a notify call.
     */
    private val commandList = arrayListOf<ShopCommandBean>()
    override fun getLayoutId(): Int {
        return R.layout.activity_shop_detail
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "商品详情"
        findViewById<ImageView>(R.id.iv_right).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_right).setImageResource(R.drawable.icon_detail_collection_selector)
        // Two-column grid; the header added below sits above the related listings.
        findViewById<RecyclerView>(R.id.rv_shop_detail).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.rv_shop_detail).adapter = AccountTradeAdapter(commandList)
        // Inflated without a parent and handed to the adapter as a header; this assignment
        // initializes the lateinit field.
        headView = layoutInflater.inflate(R.layout.head_shop_detail, null)
        (findViewById<RecyclerView>(R.id.rv_shop_detail).adapter as BaseQuickAdapter<*, *>).addHeaderView(headView)
    }

    override fun initListener() {
        findViewById<ImageButton>(R.id.iv_back).setOnClickListener { finish() }
        // Without a logged-in user this opens login for a result instead of favoriting. On
        // success, showToast2 toggles collected locally between "0" and "1" instead of reloading.
        // If no detail has loaded yet, the toggle is skipped and the icon ends up unselected.
        findViewById<ImageView>(R.id.iv_right).setOnClickListener {
            if (TextUtils.isEmpty(AppApplication.userId)) {
                startActivityForResult(Intent(this, LoginActivity::class.java), 10010);
            } else {
                FavoritePresenter(object : ToastView {
                    override fun showToast2(msg: String) {
                        Toast.makeText(this@ShopDetailActivity, msg, Toast.LENGTH_SHORT).show()
                        shopDetail?.apply { collected = if (collected == "0") "1" else "0" }
                        findViewById<ImageView>(R.id.iv_right).isSelected = shopDetail?.collected == "1"
                    }

                    override fun showToast(msg: String) {
                        Toast.makeText(this@ShopDetailActivity, msg, Toast.LENGTH_SHORT).show()
                    }
                }).collect(AppApplication.userId, "2", tid)
            }
        }
        // Requires login, then chains two popups: confirming the notice dialog opens the
        // purchase-type dialog, and each popup gets its own PopupInfo with a black navigation bar
        // that closes on back or an outside touch.
        findViewById<TextView>(R.id.tv_shop_detail_buy).setOnClickListener {
            if (TextUtils.isEmpty(AppApplication.userId)) {
                startActivityForResult(Intent(this, LoginActivity::class.java), 10010);
                return@setOnClickListener
            }

            PopupInfo().apply {
                navigationBarColor = ContextCompat.getColor(this@ShopDetailActivity, R.color.black)
                isDismissOnBackPressed = true
                isDismissOnTouchOutside = true
            }.let {
                BuyNoticeDialog(this@ShopDetailActivity, object :
                    BuyNoticeDialog.BuyNoticeConfirmListener {
                    override fun onConfirm() {
                        PopupInfo().apply {
                            navigationBarColor = ContextCompat.getColor(this@ShopDetailActivity, R.color.black)
                            isDismissOnBackPressed = true
                            isDismissOnTouchOutside = true
                        }.let { it2 ->
                            BuyTypeDialog(this@ShopDetailActivity,
                                shopDetail?.transaction_info?.prices!!,
                                this@ShopDetailActivity.tid,
                                shopDetail?.transaction_info?.title!!,shopDetail?.transaction_info?.describe ?: ""
                            ).apply { popupInfo = it2 }.show()
                        }


                    }
                }).apply {
                    popupInfo = it
                }.show()

            }

        }
        findViewById<TextView>(R.id.tv_shop_detail_down).setOnClickListener {
            // The result comes back through showTradeDown, which shows the message and reloads the
            // detail.
            takeDownPresenter.cancelTransaction(AppApplication.userId, tid)
        }
        findViewById<TextView>(R.id.tv_shop_detail_modify).setOnClickListener {
            // The edit screen receives only the listing id.
            val intent = Intent(this, AccountSaleInputModifyActivity::class.java)
            intent.putExtra("tid", tid)
            startActivity(intent)
        }
        // Opens a full-screen image viewer at the tapped banner position, using a fresh copy of
        // the listing's picture URLs as a list of Any.
        headView.findViewById<Banner>(R.id.banner_shop_detail).setOnBannerListener(OnBannerListener { position ->
            val images = arrayListOf<Any>()
            shopDetail?.transaction_info?.pic?.forEach { images.add(it) }
            val options = PopupInfo().apply { navigationBarColor = ContextCompat.getColor(this@ShopDetailActivity, R.color.black) }
            ImageViewerPopupView(this).let {
                it.setSrcView(null, position)
                it.urls = images
                it.isInfinite = false
                it.isShowPlaceholder = false
                it.placeholderColor = -1
                it.placeholderStrokeColor = -1
                it.placeholderRadius = -1
                it.isShowSaveBtn = true
                it.bgColor = Color.rgb(32, 36, 46)
                // Keep the banner on the page last shown in the image viewer
                it.srcViewUpdateListener = com.lxj.xpopup.interfaces.OnSrcViewUpdateListener { popupView, position ->
                    (headView.findViewById<Banner>(R.id.banner_shop_detail).getChildAt(0) as ViewGroup).getChildAt(
                        0
                    )
                        .let { it2 ->
                            (it2 as ViewPager).setCurrentItem(position + 1, false)
                        }
                    // The viewer's page index is offset by one for the banner's pager, e.g. viewer
                    // image 2 sets pager item 3, and onPageSelected gets the same offset value.
                    headView.findViewById<Banner>(R.id.banner_shop_detail).onPageSelected(position + 1)
                }
                it.imageLoader = GlideImageViewerLoader()
                it.longPressListener = null
                it.popupInfo = options
                it.show()
            }
        })
    }
}
