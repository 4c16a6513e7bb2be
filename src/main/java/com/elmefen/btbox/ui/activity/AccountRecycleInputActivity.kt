/*
 * Collects the form for putting one game account up for recycling. The account is named by intent
 * extras; initData fetches its details, and showAccountDetail fills in the game, nickname and
 * totals and derives price and coinAmount. The user picks a device type from a popup and adds
 * screenshots through the image picker, whose result in onActivityResult becomes picPaths. The
 * commit button checks the title and screenshots, then shows a notice dialog, and its confirm code
 * is sent with all fields and files through submitPresenter.
 */
package com.elmefen.btbox.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.elmefen.btbox.adapter.PicPublishAdapter
import app.base.BaseActivity
import app.image.ImagePickerHelper
import app.presenter.AccountDetailCallBack
import app.presenter.AccountDetailPresenter
import app.presenter.AccountRecycleSendPresenter
import app.view.AccountDetailView
import app.view.MessageView
import app.http.HttpConfig
import app.http.RequestHelper
import com.lxj.xpopup.core.PopupInfo

import com.lxj.xpopup.core.BasePopupView
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.AccountDetailBean
import com.elmefen.btbox.view.dialog.SaleNoticeDialog
import com.elmefen.btbox.view.dialog.StringSelectDialog

import kotlinx.android.synthetic.main.activity_account_recycle_input.*

import java.io.File

/**
 * 我要回收
 */
class AccountRecycleInputActivity : BaseActivity(), AccountDetailView, MessageView {

    val presenter = AccountDetailPresenter(this)
    val submitPresenter = AccountRecycleSendPresenter(this)
    val picPaths = ArrayList<String>()
    val picUrls = ArrayList<String>()
    /**
     * These three are set from extras in onCreate; a missing extra becomes the text "null", since
     * toString is called on a null String.
     */
    var gid = ""
    var gameUsername = ""
    var accountId = ""
    /**
     * price and coinAmount keep these defaults until showAccountDetail runs, so a submit before
     * the detail arrives sends price "0" and 0 coins.
     */
    var price = "0"
    var coinAmount = 0

    override fun getLayoutId(): Int = R.layout.activity_account_recycle_input

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the values are already in place for anything that runs
        // inside it.
        gid = intent.getStringExtra("gid").toString()
        gameUsername = intent.getStringExtra("game_username").toString()
        accountId = intent.getStringExtra("accountId").toString()
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        tv_title.text = "我要回收"
        rv_account_recycle_input_select_pic.layoutManager = GridLayoutManager(this, 3)
        rv_account_recycle_input_select_pic.adapter = PicPublishAdapter(this, picPaths, 9)
    }

    override fun initListener() {
        iv_back.setOnClickListener(InputClickListener(0, this))
        tv_account_recycle_input_device_type.setOnClickListener {
            // The chosen label is written into the device type view, and submit reads the text
            // back from that view.
            val gameList = arrayListOf<String?>("安卓", "苹果")
            val popupOptions = PopupInfo()
            popupOptions.navigationBarColor = this@AccountRecycleInputActivity.resources.getColor(R.color.black)
            popupOptions.isDismissOnBackPressed = true
            popupOptions.isDismissOnTouchOutside = true
            val popupView: BasePopupView = StringSelectDialog(this@AccountRecycleInputActivity, "设备类型", gameList, object : StringSelectDialog.OnStringItemSelectedListener {
                override fun onStringSelected(item: String) {
                    tv_account_recycle_input_device_type.text = item
                }
            })
            popupView.popupInfo = popupOptions
            popupView.show()
        }
        iv_account_recycle_input_lab.setOnClickListener(InputClickListener(1, this))
        (rv_account_recycle_input_select_pic.adapter as PicPublishAdapter).setPicClickListener(object : PicPublishAdapter.OnPicClickListener {
            override fun onAddClick(position: Int) {
                ImagePickerHelper.openImagePicker(this@AccountRecycleInputActivity, picUrls, position)
            }

            override fun onDeleteClick(position: Int) {
                // Removes the same position from picPaths and picUrls, so position must be in
                // range for both lists.
                picPaths.removeAt(position)
                picUrls.removeAt(position)
                rv_account_recycle_input_select_pic.adapter?.notifyDataSetChanged()
                updatePicVisibility()
            }
        })
        tv_account_recycle_input_commit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Checks run in order and only the first failure is shown: a blank trimmed title,
                // then no screenshots.
                if (et_account_recycle_input_title.text.toString().trim().isEmpty()) showMessage("请设置标题")
                else if (picPaths.size < 1) showMessage("游戏截图不少于1张")
                else {
                    // The dialog is shown with coinAmount as its text; its confirm callback
                    // supplies the code that is passed to submit.
                    val popupView: BasePopupView = SaleNoticeDialog(this@AccountRecycleInputActivity, "${coinAmount}", object : SaleNoticeDialog.OnSaleNoticeConfirmListener {
                        override fun onConfirm(code: String) {
                            val files = HashMap<String, File>()
                            // Each path becomes a file under an indexed key, e.g. two screenshots
                            // give personal_image[0] and personal_image[1].
                            for (index in 0 until picPaths.size) {
                                val file = File(picPaths[index])
                                files["personal_image[$index]"] = file
                            }
                            submitPresenter.submit(
                                AppApplication.userId, gid, accountId, "", tv_account_recycle_input_device_type.text.toString().trim(),
                                price, "${coinAmount}", et_account_recycle_input_title.text.toString().trim(),
                                et_account_recycle_input_des.text.toString().trim(), et_account_recycle_input_pwd.text.toString().trim(),
                                et_account_recycle_input_server.text.toString().trim(), "6", code, files)
                        }
                    })
                    popupView.popupInfo = PopupInfo().apply {
                        isDismissOnTouchOutside = true
                        isDismissOnBackPressed = true
                        navigationBarColor = this@AccountRecycleInputActivity.resources.getColor(R.color.black)
                    }
                    popupView.show()
                }
            }
        })
    }

    /**
     * Shows the screenshot grid when there are paths, otherwise the placeholder image that opens
     * the picker.
     */
    fun updatePicVisibility() {
        if (picPaths.isEmpty()) {
            rv_account_recycle_input_select_pic.visibility = View.GONE
            iv_account_recycle_input_lab.visibility = View.VISIBLE
        } else {
            rv_account_recycle_input_select_pic.visibility = View.VISIBLE
            iv_account_recycle_input_lab.visibility = View.GONE
        }
    }

    override fun initData() {
        val context = HttpConfig.context
        RequestHelper.requestWithParams("/cdcloud/OfficialTrans/xiaohaoInfo", "gid", gid, "username", gameUsername)
            .execute(AccountDetailCallBack(presenter))
    }

    override fun showMessage(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    override fun showToast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    override fun showAccountDetail(detailBean: AccountDetailBean) {
        tv_account_recycle_input_game.text = detailBean.gameinfo.gamename
        tv_account_recycle_input_account.text = detailBean.nickname
        tv_account_recycle_input_money.text = detailBean.allsum
        // The price text is parsed as a float, truncated and multiplied by 10, e.g. "12.5" gives
        // 12 then 120; a non-numeric price throws NumberFormatException.
        tv_account_recycle_input_get.text = "${detailBean.price.toFloat().toInt() * 10}"
        price = detailBean.price
        coinAmount = detailBean.price.toFloat().toInt() * 10
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handled only when requestCode equals ImagePickerHelper.maxSelectable, the result is OK
        // and data is present; the returned paths replace picPaths entirely, and a missing
        // select_result list empties it and hides the grid.
        if (requestCode == ImagePickerHelper.maxSelectable && resultCode == RESULT_OK && data != null) {
            val results = data.getStringArrayListExtra("select_result") ?: arrayListOf()
            picPaths.clear()
            picPaths.addAll(results)
            rv_account_recycle_input_select_pic.adapter?.notifyDataSetChanged()
            updatePicVisibility()
        }
    }
}
