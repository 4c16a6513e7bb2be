/*
 * Collects a report of lost in-game currency and submits it through WorkOrderSubmitPresenter. A
 * game is chosen in SearchGameActivity and comes back through onActivityResult, images come from
 * ImagePickerHelper, and the loss date comes from a popup. The submit tap runs ClickHandler action
 * 4. It validates the fields in a fixed order, builds a string map and a file map, disables the
 * commit button and hands both maps to the presenter. The presenter reports back through
 * showProgress or showToast. picPaths is shared by this activity and the grid adapter, and
 * initListener casts the adapter that initView installs, so initView must run first.
 */
package com.elmefen.btbox.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import app.adapter.ImagePickAdapter
import app.base.BaseActivity
import app.image.ImagePickerHelper
import app.presenter.WorkOrderSubmitPresenter
import app.view.ProgressView2

import com.lxj.xpopup.core.PopupInfo

import com.lxj.xpopup.core.BasePopupView
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.SearchBean
import com.elmefen.btbox.view.dialog.CenterTipDialog
import com.elmefen.btbox.view.dialog.DateSelectDialog

import java.io.File
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_server_prop_loss_coin.*

class ServerPropLossCoinActivity : BaseActivity(), ProgressView2 {
    // Built with this activity as its ProgressView2, so its results arrive in showProgress and
    // showToast.
    var presenter: WorkOrderSubmitPresenter = WorkOrderSubmitPresenter(this)

    // 存储图片路径
    var picPaths = ArrayList<String>()
    // Handed to ImagePickerHelper.openImagePicker. onDeleteClick removes the same index here as in
    // picPaths, so the code expects the two lists to line up index for index.
    var selectedPaths = ArrayList<String>()
    // 游戏id
    var gameId: String = ""

    // Sets the title, shows the user name and builds a three-column image grid whose adapter holds
    // the picPaths list itself.
    override fun initView() {
        tv_title.text = "货币丢失"
        tv_server_prop_loss_coin_username.text = AppApplication.username

        // 设置图片的recycleview
        rv_server_prop_loss_coin_select_pic.layoutManager =
            GridLayoutManager(this, 3)
        // Because the adapter keeps this same list, later changes to picPaths only need
        // notifyDataSetChanged, not a new adapter.
        val imgAdapter =
            ImagePickAdapter(this, picPaths, 3)
        rv_server_prop_loss_coin_select_pic.adapter = imgAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 返回游戏回调
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // The extra is cast without a null check. Setting gameId here is what lets the
                // submit check get past its first step.
                val bean = data?.getSerializableExtra("bean") as SearchBean
                gameId = bean.id
                tv_server_prop_loss_coin_game.text = bean.gamename
            }
        }

        // 选择图片后的，回调
        if (requestCode == ImagePickerHelper.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val selectResult =
                    data.getStringArrayListExtra("select_result")
                // 获取新的选中项
                picPaths.clear()
                if (selectResult != null) {
                    picPaths.addAll(selectResult)
                }
                val imgAdapter =  rv_server_prop_loss_coin_select_pic.adapter
                if (imgAdapter != null) {
                    imgAdapter.notifyDataSetChanged()
                }

                // Runs after the list change so that the grid and the add button match the new
                // count.
                refreshPicVisibility()
            }
        }
    }

    // Re-enables commit, shows the message and closes the screen.
    override fun showProgress(msg: String) {
        tv_server_prop_loss_coin_commit.isEnabled = true
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        finish()
    }

    // Re-enables commit but keeps the screen open, so the form can be sent again.
    override fun showToast(msg: String) {
        tv_server_prop_loss_coin_commit.isEnabled = true
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_server_prop_loss_coin
    }

    override fun initData() {
    }

    override fun initListener() {
        iv_back.setOnClickListener(ClickHandler(0, this))
        // 游戏选择
        tv_server_prop_loss_coin_game.setOnClickListener(ClickHandler(1, this))
        // 角色ID提示
        iv_server_prop_loss_coin_role_id.setOnClickListener(ClickHandler(2, this))
        // 日期选择
        tv_server_prop_loss_coin_date.setOnClickListener(object :View.OnClickListener{
            // The popup writes year, month and day back as one hyphen-joined text, with no padding
            // added here. Submit later only checks that this text is not blank.
            override fun onClick(v: View?) {
                val popupOptions = PopupInfo()
                popupOptions.navigationBarColor = this@ServerPropLossCoinActivity.resources.getColor(R.color.black)
                popupOptions.isMoveUpToKeyboard = false
                popupOptions.enableDrag = true
                val popupView: BasePopupView = DateSelectDialog(this@ServerPropLossCoinActivity, object : DateSelectDialog.DateSelectedListener {
                    override fun onDateSelected(year: String, month: String, day: String) {
                        tv_server_prop_loss_coin_date.text = "$year-$month-$day"
                    }
                })
                popupView.popupInfo = popupOptions
                popupView.show()
            }
        })
        // 图片选择
        iv_server_prop_loss_coin_lab.setOnClickListener(ClickHandler(3, this))
        // 图片删除和点击
        (rv_server_prop_loss_coin_select_pic.adapter as ImagePickAdapter).setPicClickListener(object : ImagePickAdapter.OnPicClickListener {
            // Removes the picture at this position from both lists, refreshes the grid and updates
            // visibility. An emptied list brings back the add button.
            override fun onDeleteClick(position: Int) {
                picPaths.removeAt(position)
                selectedPaths.removeAt(position)
                val imgAdapter = rv_server_prop_loss_coin_select_pic.adapter
                if (imgAdapter != null) {
                    imgAdapter.notifyDataSetChanged()
                }

                refreshPicVisibility()
            }

            override fun onAddClick(position: Int) {
                // Passes the tapped position as the third argument. The add-button path in
                // ClickHandler passes 3 instead.
                ImagePickerHelper.openImagePicker(this@ServerPropLossCoinActivity, selectedPaths, position)
            }
        })
        // 提交
        tv_server_prop_loss_coin_commit.setOnClickListener(ClickHandler(4, this))
    }

    /**
     * 控制添加按钮显示和图片显示
     */
    fun refreshPicVisibility() {
        // An empty list hides the grid and shows the add image. A non-empty list does the reverse,
        // so the two are never shown together.
        if (picPaths.isEmpty()) {
            rv_server_prop_loss_coin_select_pic.visibility = View.GONE
            iv_server_prop_loss_coin_lab.visibility = View.VISIBLE
        } else {
            rv_server_prop_loss_coin_select_pic.visibility = View.VISIBLE
            iv_server_prop_loss_coin_lab.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // One listener class serves several views. The integer set in initListener picks the
    // behaviour: 0 back, 1 game search, 2 role-ID tip, 3 image picker, 4 submit. Any other value
    // does nothing.
    class ClickHandler(
        private val action: Int,
        private val host: ServerPropLossCoinActivity
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            when (action) {
                0 -> host.finish()
                1 -> {
                    // Request code 100 matches the game branch in onActivityResult.
                    host.startActivityForResult(Intent(host, SearchGameActivity::class.java), 100)
                }
                2 -> {
                    val popupOptions = PopupInfo()
                    popupOptions.navigationBarColor = host.resources.getColor(R.color.black)
                    popupOptions.isDismissOnBackPressed = true
                    popupOptions.isDismissOnTouchOutside = true
                    val popupView: BasePopupView = CenterTipDialog(host, "角色ID一般在游戏内点击头像查看，或点击游戏设置按钮查看，提供准确的角色ID信息有助于客服更快地解决您的问题~！", "知道了")
                    popupView.popupInfo = popupOptions
                    popupView.show()
                }
                3 -> {
                    ImagePickerHelper.openImagePicker(host, host.selectedPaths, 3)
                }
                4 -> {
                    // Fields are checked in screen order: game, server, role, role ID, date,
                    // currency name, amount before, amount lost. The first blank one shows a toast
                    // and returns, so each tap gives at most one message. Input made only of
                    // spaces counts as blank because it is trimmed first.
                    var tip: String
                    if (TextUtils.isEmpty(host.gameId)) {
                        tip = "请选择游戏"
                        Toast.makeText(host, tip, Toast.LENGTH_SHORT).show()
                        return
                    }

                    val server = host.findViewById<EditText>(R.id.et_server_prop_loss_coin_server).text.toString()
                    if (TextUtils.isEmpty(server.trim())) {
                        tip = "区服不能为空"
                        Toast.makeText(host, tip, Toast.LENGTH_SHORT).show()
                        return
                    }

                    val role = host.findViewById<EditText>(R.id.et_server_prop_loss_coin_role).text.toString()
                    if (TextUtils.isEmpty(role.trim())) {
                        tip = "角色不能为空"
                        Toast.makeText(host, tip, Toast.LENGTH_SHORT).show()
                        return
                    }

                    val id = host.findViewById<EditText>(R.id.et_server_prop_loss_coin_role_id).text.toString()
                    if (TextUtils.isEmpty(id.trim())) {
                        tip = "角色id不能为空"
                        Toast.makeText(host, tip, Toast.LENGTH_SHORT).show()
                        return
                    }

                    val date = host.findViewById<TextView>(R.id.tv_server_prop_loss_coin_date).text.toString()
                    if (TextUtils.isEmpty(date.trim())) {
                        tip = "请选择丢失时间"
                        Toast.makeText(host, tip, Toast.LENGTH_SHORT).show()
                        return
                    }

                    val name = host.findViewById<EditText>(R.id.et_server_prop_loss_coin_name).text.toString()
                    if (TextUtils.isEmpty(name.trim())) {
                        tip = "请输入丢失的货币名称"
                        Toast.makeText(host, tip, Toast.LENGTH_SHORT).show()
                        return
                    }

                    val before = host.findViewById<EditText>(R.id.et_server_prop_loss_coin_before).text.toString()
                    if (TextUtils.isEmpty(before.trim())) {
                        tip = "请输入丢失前的货币数量"
                        Toast.makeText(host, tip, Toast.LENGTH_SHORT).show()
                        return
                    }

                    val num = host.findViewById<EditText>(R.id.et_server_prop_loss_coin_num).text.toString()
                    if (TextUtils.isEmpty(num.trim())) {
                        tip = "请输入丢失的货币数量"
                        Toast.makeText(host, tip, Toast.LENGTH_SHORT).show()
                        return
                    }

                    val commitMap = HashMap<String, String>()
                    // type_id is always the literal "5". User ID and name come from
                    // AppApplication.
                    commitMap["type_id"] = "5"
                    commitMap["uid"] = AppApplication.userId
                    commitMap["username"] = AppApplication.username
                    commitMap["gid"] = host.gameId
                    commitMap["server"] = server.trim()
                    commitMap["role_name"] = role.trim()

                    commitMap["role_id"] = id.trim()
                    // The remark is the only text field that is not validated, so it may be sent
                    // as an empty string.
                    val content = host.findViewById<EditText>(R.id.et_server_prop_loss_coin_content).text.toString()
                    commitMap["remark"] = content.trim()
                    commitMap["lose_goods"] = name.trim()
                    commitMap["lose_time"] = date.trim()
                    commitMap["lose_before"] = before.trim()
                    commitMap["lose_number"] = num.trim()

                    // Keys run personal_image[0], personal_image[1] and so on, in picPaths order.
                    // With no pictures the file map is sent empty.
                    val picFiles = HashMap<String, File>()
                    for (i in host.picPaths.indices) {
                        picFiles["personal_image[$i]"] = File(host.picPaths[i])
                    }

                    // Disabled before submitting to block repeat taps. Only showProgress or
                    // showToast enable it again.
                    host.findViewById<TextView>(R.id.tv_server_prop_loss_coin_commit).isEnabled = false
                    host.presenter.submitOrder(commitMap, picFiles)
                }
            }
        }
    }

}
