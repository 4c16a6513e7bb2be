/*
 * Loads an existing account-recycle listing, identified by the "tid" intent extra, into an
 * editable form and resubmits it. During setup the shop-detail presenter fetches the listing, and
 * showShopDetail fills the form and stores gameId, accountId, price and gathering for the later
 * submit. Paths picked in the image picker come back through onActivityResult into picPaths, a
 * list the grid adapter also holds, so a change needs only a notify and a visibility refresh.
 * Submitting checks the title and picture count, shows a notice dialog, and only its confirm
 * callback sends everything through the send presenter.
 */
package com.elmefen.btbox.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elmefen.btbox.adapter.PicPublishAdapter
import app.base.BaseActivity
import app.image.ImagePickerHelper
import app.presenter.AccountRecycleSendPresenter
import app.presenter.ShopDetailPresenter
import app.view.AccountDetailView
import app.view.MessageView
import app.view.ShopDetailView

import com.lxj.xpopup.core.PopupInfo

import com.lxj.xpopup.core.BasePopupView
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.AccountDetailBean
import com.elmefen.btbox.bean.ShopDetailBean
import com.elmefen.btbox.view.dialog.SaleNoticeDialog
import com.elmefen.btbox.view.dialog.StringSelectDialog

import java.io.File
import java.util.HashMap

class AccountRecycleInputModifyActivity : BaseActivity(), AccountDetailView, MessageView,
    ShopDetailView {
    /**
     * Both presenters receive this activity as their view, so results come back through the show*
     * callbacks below.
     */
    var accountDetailPresenter = AccountRecycleSendPresenter(this)
    var recyclePresenter = ShopDetailPresenter(this)
    /**
     * The same list instance is handed to PicPublishAdapter in initView, so clearing or removing
     * items here changes what the grid shows after a notify.
     */
    var picPaths: ArrayList<String> = ArrayList()
    var picUrls: ArrayList<String> = ArrayList()
    var gameId: String = ""
    var accountId: String = ""
    /**
     * Price and gathering stay at their defaults until showShopDetail or showAccountDetail
     * overwrites them, and submit sends whatever they hold at that moment.
     */
    var price: String = "0"
    var gathering: Int = 0
    var transactionId = ""

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker request is matched by comparing requestCode to
        // ImagePickerHelper.maxSelectable, so the picker must be launched with that same code for
        // the result to be handled here.
        if (requestCode == ImagePickerHelper.maxSelectable && resultCode == RESULT_OK && data != null) {
            // 获取选择的图片路径列表
            val selectedPics = data.getStringArrayListExtra("select_result")
            // The picker result replaces the whole list rather than appending, so earlier picks
            // are kept only if the picker returns them again.
            picPaths.clear()
            selectedPics?.let { picPaths.addAll(it) }
            val recyclerView =
                findViewById<RecyclerView>(R.id.rv_account_recycle_input_modify_select_pic)
            val adapter = recyclerView.adapter
            adapter?.notifyDataSetChanged()
            updatePicVisibility()
        }
    }

    override fun showShopDetail(shopDetailBean: ShopDetailBean) {
        findViewById<TextView>(R.id.tv_account_recycle_input_modify_game).text =
            shopDetailBean.transaction_info.gamename
        findViewById<TextView>(R.id.tv_account_recycle_input_modify_account).text =
            shopDetailBean.transaction_info.nickname
        findViewById<EditText>(R.id.et_account_recycle_input_modify_server).setText(
            shopDetailBean.transaction_info.server
        )
        findViewById<TextView>(R.id.tv_account_recycle_input_modify_money).text =
            shopDetailBean.transaction_info.prices
        findViewById<TextView>(R.id.tv_account_recycle_input_modify_get).text =
            shopDetailBean.transaction_info.gathering
        findViewById<EditText>(R.id.et_account_recycle_input_modify_title).setText(
            shopDetailBean.transaction_info.title
        )
        findViewById<EditText>(R.id.et_account_recycle_input_modify_des).setText(
            shopDetailBean.transaction_info.describe
        )
        findViewById<EditText>(R.id.et_account_recycle_input_modify_pwd).setText(
            shopDetailBean.transaction_info.secondary_code
        )
        // These values are not shown as editable fields but are kept for submit, and gathering
        // must be whole-number text because toInt fails on text such as "12.5".
        gameId = shopDetailBean.transaction_info.gid
        accountId = shopDetailBean.transaction_info.xiaohao_id
        price = shopDetailBean.transaction_info.prices
        gathering = shopDetailBean.transaction_info.gathering.toInt()
    }

    override fun showMessage(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The id is read before super.onCreate so it is already set when base-class setup runs. A
        // missing extra gives the text "null", because toString on null returns that text.
        transactionId = intent.getStringExtra("tid").toString()
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_recyle_input_modify
    }

    override fun initData() {
        // Only the shop-detail load is started here, so showShopDetail is the callback that
        // normally fills the form.
        recyclePresenter.loadShopDetail(transactionId)
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "我要回收"
        findViewById<RecyclerView>(R.id.rv_account_recycle_input_modify_select_pic).apply {
            // Pictures show three per row, and the adapter is given picPaths with a limit of 9.
            layoutManager = GridLayoutManager(this@AccountRecycleInputModifyActivity, 3)
            adapter = PicPublishAdapter(
                this@AccountRecycleInputModifyActivity,
                picPaths,
                9
            )
        }
    }

    override fun initListener() {
        findViewById<ImageButton>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_account_recycle_input_modify_device_type).setOnClickListener {
            // The chosen entry is written straight into the device-type TextView, and submit later
            // reads that view's text as the device type.
            val list = arrayListOf("安卓", "苹果")
            // 配置弹窗参数后显示
            val popupInfo = PopupInfo()
            popupInfo.navigationBarColor = this@AccountRecycleInputModifyActivity.resources.getColor(R.color.black)
            popupInfo.isDismissOnBackPressed = true
            popupInfo.isDismissOnTouchOutside = true
            val popupView: BasePopupView = StringSelectDialog(this, "设备类型", list,
                object : StringSelectDialog.OnStringItemSelectedListener {
                    override fun onStringSelected(str: String) {
                        findViewById<TextView>(R.id.tv_account_recycle_input_modify_device_type).text =
                            str
                    }
                })
            popupView.popupInfo = popupInfo
            popupView.show()
        }
        // The large add label is the entry point while there are no pictures. updatePicVisibility
        // hides it once picPaths has items.
        findViewById<LinearLayout>(R.id.iv_account_recycle_input_modify_lab).setOnClickListener {
            ImagePickerHelper.openImagePicker(
                this@AccountRecycleInputModifyActivity, picUrls,
                9
            )
        }
        // The adapter cast assumes initView already installed a PicPublishAdapter, so initView
        // must run before this listener setup.
        findViewById<RecyclerView>(R.id.rv_account_recycle_input_modify_select_pic).run {
            (adapter as PicPublishAdapter).setPicClickListener(object :
                PicPublishAdapter.OnPicClickListener {
                // The path list and the URL list are both trimmed at the same position before the
                // grid is refreshed and the empty/non-empty layout is rechecked.
                override fun onDeleteClick(position: Int) {
                    picPaths.removeAt(position)
                    picUrls.removeAt(position)
                    findViewById<RecyclerView>(R.id.rv_account_recycle_input_modify_select_pic).adapter?.notifyDataSetChanged()
                    updatePicVisibility()
                }

                // The tapped grid position is passed to the picker where the add label passes 9.
                override fun onAddClick(position: Int) {
                    ImagePickerHelper.openImagePicker(
                        this@AccountRecycleInputModifyActivity,
                        picUrls,
                        position
                    )
                }

            })
        }

        findViewById<TextView>(R.id.tv_account_recycle_input_modify_commit).setOnClickListener {
            // Validation stops at the first failure: a blank or whitespace-only title comes first,
            // then an empty picture list. Each failure shows one toast and opens no dialog.
            if (findViewById<EditText>(R.id.et_account_recycle_input_modify_title).text.toString().trim().isEmpty()) {
                Toast.makeText(
                    this@AccountRecycleInputModifyActivity,
                    "请设置标题",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (picPaths.size < 1) {
                Toast.makeText(
                    this@AccountRecycleInputModifyActivity,
                    "游戏截图不少于1张",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // 配置弹窗参数后显示
            val popupInfo = PopupInfo()
            popupInfo.navigationBarColor = this@AccountRecycleInputModifyActivity.resources.getColor(R.color.black)
            popupInfo.isDismissOnBackPressed = true
            popupInfo.isDismissOnTouchOutside = true
            // The notice dialog is shown the current gathering as text, and nothing is submitted
            // unless the user confirms it.
            val popupView: BasePopupView = SaleNoticeDialog(this,
                gathering.toString(),
                object : SaleNoticeDialog.OnSaleNoticeConfirmListener {
                    override fun onConfirm(code: String) {
                        // Each picture becomes one multipart-style entry keyed by its index, for
                        // example two paths give personal_image[0] and personal_image[1].
                        val fileMap = HashMap<String, File>()
                        for (i in picPaths.indices) {
                            fileMap["personal_image[$i]"] = File(picPaths[i])
                        }
                        // Text fields are read from the views at confirm time, so edits made after
                        // validation but before confirming are included. The code string comes
                        // from the dialog's confirm callback.
                        accountDetailPresenter.submit(
                            AppApplication.userId,
                            gameId,
                            accountId,
                            transactionId,
                            findViewById<TextView>(R.id.tv_account_recycle_input_modify_device_type).text.toString()
                                .trim(),
                            price,
                            gathering.toString(),
                            findViewById<EditText>(R.id.et_account_recycle_input_modify_title).text.toString().trim(),
                            findViewById<EditText>(R.id.et_account_recycle_input_modify_des).text.toString().trim(),
                            findViewById<EditText>(R.id.et_account_recycle_input_modify_pwd).text.toString().trim(),
                            findViewById<EditText>(R.id.et_account_recycle_input_modify_server).text.toString().trim(),
                            "6",
                            code,
                            fileMap
                        )
                    }

                })
            popupView.popupInfo = popupInfo
            popupView.show()
        }
    }

    /**
     * Exactly one of the picture grid and the add label is visible at a time, depending on whether
     * picPaths is empty.
     */
    fun updatePicVisibility() {
        if (picPaths.isEmpty()) {
            findViewById<RecyclerView>(R.id.rv_account_recycle_input_modify_select_pic).visibility =
                View.GONE
            findViewById<LinearLayout>(R.id.iv_account_recycle_input_modify_lab).visibility =
                View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.rv_account_recycle_input_modify_select_pic).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(R.id.iv_account_recycle_input_modify_lab).visibility =
                View.GONE
        }
    }

    /**
     * Unlike showShopDetail, this fills only game, nickname, total and derived gathering, and
     * leaves server, title, description and password untouched.
     */
    override fun showAccountDetail(accountDetailBean: AccountDetailBean) {
        findViewById<TextView>(R.id.tv_account_recycle_input_modify_game).text =
            accountDetailBean.gameinfo.gamename
        findViewById<TextView>(R.id.tv_account_recycle_input_modify_account).text =
            accountDetailBean.nickname
        findViewById<TextView>(R.id.tv_account_recycle_input_modify_money).text =
            accountDetailBean.allsum
        findViewById<TextView>(R.id.tv_account_recycle_input_modify_get).text =
            (accountDetailBean.price.toFloat().toInt() * 10).toString()
        price = accountDetailBean.price
        gathering = accountDetailBean.price.toFloat().toInt() * 10
    }
}
