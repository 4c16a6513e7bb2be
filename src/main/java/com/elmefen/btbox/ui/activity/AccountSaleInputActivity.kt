/*
 * Collects the details of an account listing and submits them through AccountSalePresenter. The
 * game and account come back from AccountSaleActivity under request 100, the device type comes
 * from a string dialog and the screenshots come from ImagePickerHelper, while a text watcher turns
 * the typed price into the coin payout. The commit button checks the fields in a fixed order and
 * toasts the first problem. Only when all checks pass does a notice dialog appear, and its confirm
 * sends every field plus the screenshots; showNotice toasts the reply and closes the screen.
 */
package com.elmefen.btbox.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elmefen.btbox.adapter.PicPublishAdapter
import app.base.BaseActivity
import app.image.ImagePickerHelper
import app.presenter.AccountSalePresenter
import app.view.NoticeView

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.view.dialog.SaleNoticeDialog
import com.elmefen.btbox.view.dialog.StringSelectDialog

import java.io.File
import java.util.ArrayList
import java.util.HashMap

class AccountSaleInputActivity : BaseActivity(), NoticeView {
    /**
     * Price as last read by the watcher: 0 for an empty field, otherwise at least 5; the commit
     * check and the submitted price both read this value, not the text.
     */
    var price:Float=0f
    var coinCount = 0
    var presenter = AccountSalePresenter(this)
    /**
     * Same list instance the PicPublishAdapter draws from, so it is cleared and refilled in place
     * before each notifyDataSetChanged.
     */
    var selectedPics: ArrayList<String> = ArrayList()
    var picPaths = ArrayList<String>()
    var gameId = ""
    /**
     * Filled only from AccountSaleActivity's result; while it is empty, the commit check asks for
     * an account.
     */
    var accountId = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_account_sale_input
    }

    override fun initData() {}
    override fun initView() {
        val title = findViewById<TextView>(R.id.tv_title)
        title.text = "我要卖号"
        (findViewById<View>(R.id.rv_account_sale_input_select_pic) as RecyclerView).layoutManager = GridLayoutManager(this, 3)
        (findViewById<View>(R.id.rv_account_sale_input_select_pic) as RecyclerView).adapter = PicPublishAdapter(this, selectedPics, 9)
    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun initListener() {
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_account_sale_input_game).setOnClickListener {
            val intent = Intent(this@AccountSaleInputActivity, AccountSaleActivity::class.java)
            startActivityForResult(intent, 100)
        }
        findViewById<View>(R.id.tv_account_sale_input_device_type).setOnClickListener {
            // The chosen entry is written into the device type TextView, and the submit reads it
            // back from there.
            val deviceTypes = arrayListOf("安卓", "苹果")
            val xPopup: BasePopupView = StringSelectDialog(this@AccountSaleInputActivity, "设备类型", deviceTypes,
                    object : StringSelectDialog.OnStringItemSelectedListener {
                        override fun onStringSelected(str: String) {
                            (findViewById<View>(R.id.tv_account_sale_input_device_type) as TextView).text = str
                        }
                    })
            val p = PopupInfo()
            p.navigationBarColor = this@AccountSaleInputActivity.resources.getColor(R.color.black)
            p.isDismissOnBackPressed = true
            p.isDismissOnTouchOutside = p.isDismissOnBackPressed
            xPopup.popupInfo = p
            xPopup.show()
        }
        (findViewById<View>(R.id.et_account_sale_input_money) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    // Text that is not a number becomes 0, which the clamp below then lifts to 5.
                    price=s.toString().trim().toFloatOrNull() ?: 0f
                    // Any entry under 5 is counted as 5, which still fails the commit check of at
                    // least 6, so such entries are rejected at submit time rather than here.
                    if (price < 5) {
                        price = 5f
                    }
                    // 5% fee with a minimum of 5; the rest is paid out at 10 coins per unit
                    var menegeFee = price * 0.05
                    // Example: 50 gives a fee of 2.5, raised to 5, leaving 45 and 450 coins; 200
                    // gives a fee of 10, leaving 190 and 1900 coins.
                    if (menegeFee < 5) {
                        menegeFee = 5.0
                    }
                    var realPrice = price - menegeFee
                    if (realPrice < 0) {
                        realPrice = 0.0
                    }
                    // Floor drops fractions: 12.34 leaves about 7.34 after the fee, and 73.4
                    // floors to 73 coins.
                    coinCount = Math.floor(realPrice * 10).toInt()
                    (findViewById<View>(R.id.tv_account_sale_input_coin) as TextView).text = coinCount.toString()
                } else {
                    price=0f
                    coinCount = 0
                    (findViewById<View>(R.id.tv_account_sale_input_coin) as TextView).text = "0"
                }
            }
        })
        // The same picker is also reached from the grid's add cell; its result lands in
        // onActivityResult under ImagePickerHelper.REQUEST_CODE.
        findViewById<View>(R.id.iv_account_sale_input_lab).setOnClickListener{   ImagePickerHelper.openImagePicker(this, picPaths, 9)}
        ((findViewById<View>(R.id.rv_account_sale_input_select_pic) as RecyclerView).adapter as PicPublishAdapter).setPicClickListener( object : PicPublishAdapter.OnPicClickListener {
            // Removing from selectedPics before the redraw keeps the grid in step with the list;
            // refreshPicVisibility then swaps back to the add icon once the last picture goes.
            override fun onDeleteClick(position: Int) {
                selectedPics.removeAt(position)
                picPaths.removeAt(position)
                (findViewById<View>(R.id.rv_account_sale_input_select_pic) as RecyclerView).adapter?.notifyDataSetChanged()
                refreshPicVisibility()
            }

            override fun onAddClick(position: Int) {
                ImagePickerHelper.openImagePicker(this@AccountSaleInputActivity, picPaths, position)
            }
        })
        findViewById<View>(R.id.tv_account_sale_input_commit).setOnClickListener {
            val game = (findViewById<View>(R.id.tv_account_sale_input_game) as TextView).text.toString()
            val message: String
            // Only the first failing check is reported, in this order: game, account, server,
            // price, title, then at least 3 screenshots; the des, pwd and device type fields are
            // not checked.
            message = if (TextUtils.isEmpty(game.trim())) {
                "请选择游戏"
            } else if (TextUtils.isEmpty(accountId)) {
                "请选择小号"
            } else if (TextUtils.isEmpty((findViewById<View>(R.id.et_account_sale_input_server) as EditText).text.toString().trim())) {
                "请填写游戏区服"
            } else if (price < 6) {
                "不低于6元"
            } else if (TextUtils.isEmpty((findViewById<View>(R.id.et_account_sale_input_title) as EditText).text.toString().trim())) {
                "请设置标题"
            } else if (selectedPics.size < 3) {
                "游戏截图不少于3张"
            } else {
                // The dialog shows the coin payout, and only its confirm sends the listing,
                // passing along the code it returns.
                val noticeDialog = SaleNoticeDialog(this@AccountSaleInputActivity, coinCount.toString(),
                        object : SaleNoticeDialog.OnSaleNoticeConfirmListener {
                            override fun onConfirm(code: String) {
                                val images = HashMap<String, File>()
                                // Keys follow picture order, so two pictures give
                                // personal_image[0] and personal_image[1].
                                for (i in selectedPics.indices) {
                                    images["personal_image[$i]"] = File(selectedPics[i])
                                }
                                presenter.submitTransaction(AppApplication.uid,
                                        gameId,
                                        accountId,
                                        "",
                                        (findViewById<View>(R.id.tv_account_sale_input_device_type) as TextView).text.toString().trim(),
                                        price.toString(),
                                        coinCount.toString(),
                                        (findViewById<View>(R.id.et_account_sale_input_title) as EditText).text.toString().trim(),
                                        (findViewById<View>(R.id.et_account_sale_input_des) as EditText).text.toString().trim(),
                                        (findViewById<View>(R.id.et_account_sale_input_pwd) as EditText).text.toString().trim(),
                                        (findViewById<View>(R.id.et_account_sale_input_server) as EditText).text.toString().trim(),
                                        "6",
                                        code,
                                        images)
                            }
                        })
                val p = PopupInfo()
                p.navigationBarColor = this@AccountSaleInputActivity.resources.getColor(R.color.black)
                p.isDismissOnBackPressed = true
                p.isDismissOnTouchOutside = p.isDismissOnBackPressed
                noticeDialog.popupInfo = p
                noticeDialog.show()
                // Leaves the click handler so the toast below runs only for a failed check.
                return@setOnClickListener
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Closes the form after any notice, whatever the message says.
     */
    override fun showNotice(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 matches the game picker started in initListener, and the extras carry
        // the keys AccountSaleActivity puts into its result.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            val account = data?.getStringExtra("account")
            accountId = data?.getStringExtra("accountId").toString()
            gameId = data?.getStringExtra("gid").toString()
            val gameName = data?.getStringExtra("gameName")
            (findViewById<View>(R.id.tv_account_sale_input_game) as TextView).text = gameName
            (findViewById<View>(R.id.tv_account_sale_input_account) as TextView).text = account
        }
        // The picker's list replaces the current selection wholesale, so pictures dropped there
        // are dropped here too; a missing list leaves nothing selected.
        if (requestCode == ImagePickerHelper.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            val newSelected = data.getStringArrayListExtra("select_result")
            selectedPics.clear()
            if (newSelected != null) {
                selectedPics.addAll(newSelected)
            }
            (findViewById<View>(R.id.rv_account_sale_input_select_pic) as RecyclerView).adapter?.notifyDataSetChanged()
            refreshPicVisibility()
        }
    }

    /**
     * The grid shows only while at least one picture is chosen; otherwise the add icon takes its
     * place, so exactly one of the two is visible.
     */
    fun refreshPicVisibility() {
        if (selectedPics.isEmpty()) {
            findViewById<View>(R.id.rv_account_sale_input_select_pic).visibility = View.GONE
            findViewById<View>(R.id.iv_account_sale_input_lab).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.rv_account_sale_input_select_pic).visibility = View.VISIBLE
            findViewById<View>(R.id.iv_account_sale_input_lab).visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
