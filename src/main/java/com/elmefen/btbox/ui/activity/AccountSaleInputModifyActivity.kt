/*
 * Edits a game-account sale listing. initData asks ShopDetailPresenter for the listing named by
 * the "tid" extra, and showShopDetail fills the form along with the shared fields gid, accountId,
 * price and coinAmount. The user can then change the game and sub-account (read back from
 * AccountSaleActivity under request code 100), the device type, the price and the screenshots, and
 * the price watcher keeps price and coinAmount in step. On submit the inputs are checked in a
 * fixed order, a SaleNoticeDialog asks for confirmation and a code, and AccountSalePresenter
 * receives every field plus the screenshot files.
 */
package com.elmefen.btbox.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.ImagePickAdapter
import app.base.BaseActivity
import app.image.ImagePickerHelper
import app.presenter.AccountSalePresenter
import app.presenter.ShopDetailPresenter
import app.view.NoticeView
import app.view.ShopDetailView

import com.lxj.xpopup.core.PopupInfo

import com.lxj.xpopup.core.BasePopupView
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.ShopDetailBean
import com.elmefen.btbox.view.dialog.SaleNoticeDialog
import com.elmefen.btbox.view.dialog.StringSelectDialog

import java.io.File
import java.util.HashMap

import kotlin.math.floor

/**
 * 账号出售：信息填写页
 */
class AccountSaleInputModifyActivity : BaseActivity(), NoticeView, ShopDetailView {


    /**
     * Listing id taken from the launching intent; it is used both to load the detail and in the
     * submission.
     */
    private var tid = ""

    /**
     * Price as last parsed from the money field or from the loaded listing; submit rejects
     * anything below 6.
     */
    private var price = 0f
    /**
     * Amount shown to the seller, either worked out from price in the money watcher or taken from
     * the listing's gathering value.
     */
    private var coinAmount = 0

    /**
     * Both presenters get this activity as their view, which implements ShopDetailView and
     * NoticeView to receive their callbacks.
     */
    private var detailPresenter = ShopDetailPresenter(this)

    private var publishPresenter = AccountSalePresenter(this)


    /**
     * 选择结果（本地文件路径）。
     */
    private var picPaths = arrayListOf<String>()

    /**
     * Passed to the image picker as its current selection and trimmed along with picPaths on
     * delete; the picker result itself refills only picPaths.
     */
    private var picUrls = arrayListOf<String>()

    /**
     * Game id and sub-account id, set from the loaded listing or from the game picker's result; an
     * empty accountId blocks submission.
     */
    private var gid = ""
    private var accountId = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_account_sale_input_modify
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so it is already set when the base class starts up; a missing
        // extra gives null, and toString() turns that into the text "null" rather than an empty
        // string.
        tid = intent.getStringExtra("tid").toString()
        super.onCreate(savedInstanceState)
    }

    override fun initData() {

        // On success the presenter hands the listing to showShopDetail, which fills the form.
        detailPresenter.loadShopDetail(tid)
    }

    override fun initView() {

        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.setText("我要卖号")


        val rvPic: RecyclerView = findViewById<RecyclerView>(R.id.rv_account_sale_input_modify_select_pic)

        // Three-column grid; the adapter shares the picPaths list itself, so later edits to that
        // list only need notifyDataSetChanged.
        rvPic.setLayoutManager(GridLayoutManager(this, 3))



        rvPic.setAdapter(ImagePickAdapter(this, picPaths, 9))
    }

    override fun initListener() {

        val ivBack = findViewById<ImageButton>(R.id.iv_back)
        ivBack.setOnClickListener {
            finish()
        }

        val game = findViewById<TextView>(R.id.tv_account_sale_input_modify_game)
        game.setOnClickListener {

            //选择游戏
            val intent = Intent(this, AccountSaleActivity::class.java)

            // onActivityResult matches request code 100 to read back gameName, account, accountId
            // and gid.
            startActivityForResult(intent, 100)
        }

        val type = findViewById<TextView>(R.id.tv_account_sale_input_modify_device_type)
        type.setOnClickListener {

            val list = arrayListOf<String>()
            list.add("安卓")
            list.add("苹果")


            val setting = PopupInfo()
            setting.navigationBarColor = this@AccountSaleInputModifyActivity.resources.getColor(R.color.black)
            setting.isDismissOnBackPressed = true
            setting.isDismissOnTouchOutside = true

            // The chosen entry is written into the device-type label, and submit sends that
            // label's text as deviceType; nothing checks that it has been filled.
            val dialog: BasePopupView = StringSelectDialog(
                this,
                "设备类型",
                list, object : StringSelectDialog.OnStringItemSelectedListener {
                    override fun onStringSelected(string: String) {

                        val type = findViewById<TextView>(R.id.tv_account_sale_input_modify_device_type)
                        type.setText(string)
                    }

                })
            dialog.popupInfo = setting
            dialog.show()
        }

        //金额处理
        val money = findViewById<EditText>(R.id.et_account_sale_input_modify_money)
        money.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Example: entering 20 gives a 5% charge of 1.0, which is raised to the minimum of 5,
            // so the net is 15 and the coin count is 150; entering 100 gives a charge of 5.0, a
            // net of 95 and 950 coins. Input that is unparsable or below 5 counts as 5 and yields
            // 0 coins.
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    price = s.toString().trim().toFloatOrNull() ?: 0f
                    if (price < 5) {
                        price = 5f
                    }

                    val platformCharge = price * 0.05
                    var realMoney =
                        price - (if (platformCharge < 5) 5.0 else platformCharge)
                    if (realMoney < 0) {
                        realMoney = 0.0
                    }

                    // The net amount times 10, rounded down, is the coin count, so a net of 12.35
                    // gives 123.
                    coinAmount =
                        floor(realMoney * 10).toInt()


                    val moneyCoin = findViewById<TextView>(R.id.tv_account_sale_input_modify_coin)
                    moneyCoin.text = coinAmount.toString()
                } else {
                    // A blank field resets both values, so submit then fails the price check.
                    price = 0f
                    coinAmount = 0

                    val moneyCoin = findViewById<TextView>(R.id.tv_account_sale_input_modify_coin)
                    moneyCoin.text = "0"
                }
            }
        })

        //选择截图
        val lines = findViewById<LinearLayout>(R.id.iv_account_sale_input_modify_lab)
        lines.setOnClickListener {
            ImagePickerHelper.openImagePicker(this, picUrls, 9)
        }

        val rvPic: RecyclerView = findViewById<RecyclerView>(R.id.rv_account_sale_input_modify_select_pic)

        (rvPic.adapter as ImagePickAdapter).setPicClickListener(object : ImagePickAdapter.OnPicClickListener {
            override fun onDeleteClick(pos: Int) {
                // The same position is removed from both lists, then the grid redraws and
                // refreshPicVisibility switches back to the add label once no pictures remain.
                picPaths.removeAt(pos)
                picUrls.removeAt(pos)
                rvPic.adapter?.notifyDataSetChanged()
                refreshPicVisibility()
            }


            override fun onAddClick(size: Int) {
                ImagePickerHelper.openImagePicker(this@AccountSaleInputModifyActivity, picUrls, size)
            }
        })


        //提交
        val commit = findViewById<TextView>(R.id.tv_account_sale_input_modify_commit)
        commit.setOnClickListener {
            val gameName = findViewById<TextView>(R.id.tv_account_sale_input_modify_game).text.toString()

            var msg = ""

            // The checks run in this order and only the first failing one's message is toasted; a
            // price of 5, which the watcher allows, still fails here.
            if (TextUtils.isEmpty(gameName.trim())) {
                msg = "请选择游戏"
            } else if (TextUtils.isEmpty(accountId)) {
                msg = "请选择小号"
            } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_account_sale_input_modify_server).text.toString().trim())) {
                msg = "请填写游戏区服"
            } else if (price < 6) {
                msg = "不低于6元"
            } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_account_sale_input_modify_title).text.toString().trim())) {
                msg = "请设置标题"
            } else if (picPaths.size < 1) {
                msg = "游戏截图不少于1张"
            } else {
                val setting = PopupInfo()
                setting.navigationBarColor = this@AccountSaleInputModifyActivity.resources.getColor(R.color.black)
                setting.isDismissOnBackPressed = true
                setting.isDismissOnTouchOutside = true

                val dialog: BasePopupView = SaleNoticeDialog(
                    this, coinAmount.toString(),
                    object : SaleNoticeDialog.OnSaleNoticeConfirmListener {
                        override fun onConfirm(code: String) {
                            // Each screenshot becomes a file part keyed personal_image[0],
                            // personal_image[1] and so on, in picPaths order.
                            val files = HashMap<String, File>()
                            val n: Int = picPaths.size
                            for (i in 0 until n) {
                                files.put("personal_image[" + i + "]", File(picPaths.get(i)))
                            }

                            val type = findViewById<TextView>(R.id.tv_account_sale_input_modify_device_type)

                            val deviceType = type.text.toString().trim()

                            // The code typed into the confirm dialog is passed along, and the coin
                            // value sent is the same one the dialog displayed.
                            publishPresenter.submitTransaction(
                                AppApplication.userId,
                                gid,
                                accountId,
                                tid,
                                deviceType,
                                price.toString(),
                                coinAmount.toString(),
                                findViewById<EditText>(R.id.et_account_sale_input_modify_title).text.toString().trim(),
                                findViewById<EditText>(R.id.et_account_sale_input_modify_des).text.toString().trim(),
                                findViewById<EditText>(R.id.et_account_sale_input_modify_pwd).text.toString().trim(),
                                findViewById<EditText>(R.id.et_account_sale_input_modify_server).text.toString().trim(),
                                "6",
                                code,
                                files
                            )
                        }
                    })
                dialog.popupInfo = setting
                dialog.show()
                // Returning here skips the toast below, which otherwise shows the first validation
                // message.
                return@setOnClickListener
            }
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Closes the screen after showing the message, whatever the message says.
     */
    override fun showNotice(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Setting the money field fires the price watcher, which recomputes price, coinAmount and the
     * coin label. The lines that follow then overwrite the label and both fields with the
     * listing's own prices and gathering, so the server values win.
     */
    override fun showShopDetail(shopDetailBean: ShopDetailBean) {
        val game: TextView = findViewById<TextView>(R.id.tv_account_sale_input_modify_game)
        game.setText(shopDetailBean.transaction_info.gamename)

        val account = findViewById<TextView>(R.id.tv_account_sale_input_modify_account)
        account.setText(shopDetailBean.transaction_info.nickname)

        val server = findViewById<EditText>(R.id.et_account_sale_input_modify_server)
        server.setText(shopDetailBean.transaction_info.server)

        val money = findViewById<EditText>(R.id.et_account_sale_input_modify_money)
        money.setText(shopDetailBean.transaction_info.prices)


        val moneyCoin = findViewById<TextView>(R.id.tv_account_sale_input_modify_coin)
        moneyCoin.text = shopDetailBean.transaction_info.gathering

        val titleView = findViewById<EditText>(R.id.et_account_sale_input_modify_title)
        titleView.setText(shopDetailBean.transaction_info.title)

        val des = findViewById<EditText>(R.id.et_account_sale_input_modify_des)
        des.setText(shopDetailBean.transaction_info.describe)

        val pwd = findViewById<EditText>(R.id.et_account_sale_input_modify_pwd)
        pwd.setText(shopDetailBean.transaction_info.secondary_code)


        gid = shopDetailBean.transaction_info.gid
        accountId = shopDetailBean.transaction_info.xiaohao_id

        // toFloat and toInt throw NumberFormatException if the listing's strings are not plain
        // numbers.
        price = shopDetailBean.transaction_info.prices.toFloat()
        coinAmount = shopDetailBean.transaction_info.gathering.toInt()
    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 100 && resultCode == RESULT_OK) {
            val account = data?.getStringExtra("account")
            // When data is null, accountId and gid become the text "null" rather than empty.
            accountId = data?.getStringExtra("accountId").toString()

            gid = data?.getStringExtra("gid").toString()

            val game = data?.getStringExtra("gameName")


            val gameTv = findViewById<TextView>(R.id.tv_account_sale_input_modify_game)
            gameTv.text = game

            val accountTv = findViewById<TextView>(R.id.tv_account_sale_input_modify_account)
            accountTv.text = account
        }

        //选择图片结果
        if (requestCode == ImagePickerHelper.maxSelectable && resultCode == RESULT_OK) {
            if (data != null) {
                val paths: ArrayList<String>? = data.getStringArrayListExtra("select_result")

                picPaths.clear()
                if (paths != null) {
                    picPaths.addAll(paths)
                }

                val rvPic: RecyclerView = findViewById<RecyclerView>(R.id.rv_account_sale_input_modify_select_pic)

                (rvPic.adapter)?.notifyDataSetChanged()
                refreshPicVisibility()
            }
        }
    }

    /**
     * The grid is shown only when there is at least one picture; otherwise the add label takes its
     * place.
     */
    private fun refreshPicVisibility() {
        if (picPaths.isEmpty()) {
            val id: RecyclerView = findViewById<RecyclerView>(R.id.rv_account_sale_input_modify_select_pic)
            id.visibility = View.GONE
            val lines = findViewById<LinearLayout>(R.id.iv_account_sale_input_modify_lab)
            lines.visibility = View.VISIBLE
        } else {
            val id: RecyclerView = findViewById<RecyclerView>(R.id.rv_account_sale_input_modify_select_pic)
            id.visibility = View.VISIBLE
            val lines = findViewById<LinearLayout>(R.id.iv_account_sale_input_modify_lab)
            lines.visibility = View.GONE
        }
    }
}
