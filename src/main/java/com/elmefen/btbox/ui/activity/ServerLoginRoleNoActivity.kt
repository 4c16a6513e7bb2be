/*
 * A form screen for reporting a banned or muted game role: the user picks a game in
 * SearchGameActivity, types the server, role name and role id, chooses a ban type from a popup,
 * optionally attaches pictures, and submits everything through WorkOrderSubmitPresenter. initView
 * binds a three-column picture grid to the picPaths list, and initListener then reads that adapter
 * back, so initView must have run before initListener. Most clicks go through ActionClickListener,
 * which maps an integer code to an action. Results come back through onActivityResult, which fills
 * in the game and the pictures, and through the ProgressView2 callbacks, which re-enable the
 * commit button.
 */
package com.elmefen.btbox.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat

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
import com.elmefen.btbox.view.dialog.StringSelectDialog

import java.io.File

class ServerLoginRoleNoActivity : BaseActivity(), ProgressView2 {

    /**
     * Built with this activity as its ProgressView2, so submission outcomes arrive through
     * showProgress and showToast.
     */
    val presenter = WorkOrderSubmitPresenter(this)
    /**
     * Stays empty until a game is returned under request code 100; while it is empty, submit stops
     * at the first check with the "choose a game" message.
     */
    var gameId: String = ""
    /**
     * The same list instance backs ImagePickAdapter, so changing it and then calling
     * notifyDataSetChanged redraws the grid; submit uploads these paths.
     */
    var picPaths = ArrayList<String>()
    /**
     * Handed to ImagePickerHelper.openImagePicker; nothing in this class adds entries to it.
     */
    var picFiles = ArrayList<String>()
    override fun getLayoutId(): Int {
        return R.layout.activity_server_login_role_no
    }

    override fun initView() {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "角色被封号/禁言"
        val tvUserName = findViewById<TextView>(R.id.tv_server_login_role_no_username)
        tvUserName.text = AppApplication.stateHolder.username

        // rvPic and rvPic2 below are looked up by the same id, so they are the same RecyclerView.
        val rvPic = findViewById<RecyclerView>(R.id.rv_server_login_role_no_select_pic)
        rvPic.layoutManager = (GridLayoutManager(this, 3))
        val picPublishAdapter = ImagePickAdapter(this, picPaths, 3)
        val rvPic2 = findViewById<RecyclerView>(R.id.rv_server_login_role_no_select_pic)
        rvPic2.adapter = picPublishAdapter
    }

    /**
     * Handles two request codes: 100 for the game search and ImagePickerHelper.MAX_SELECTABLE for
     * picked images.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val searchBean = data?.getSerializableExtra("bean") as SearchBean
            // Only the id is kept for submission; the game name is shown but not sent.
            gameId = searchBean.id
            val tvGame = findViewById<TextView>(R.id.tv_server_login_role_no_game)
            tvGame.text = searchBean.gamename
        }
        if (requestCode == ImagePickerHelper.MAX_SELECTABLE && resultCode == Activity.RESULT_OK && data != null) {
            val selectedImages = data.getStringArrayListExtra("select_result")
            // Clearing first means a picker result replaces the current selection rather than
            // appending to it; for example, two earlier paths and a result of one leave one path,
            // and a missing "select_result" extra leaves the list empty.
            this.picPaths.clear()
            selectedImages?.let { return@let this.picPaths.addAll(it) }
            val rvPic = findViewById<RecyclerView>(R.id.rv_server_login_role_no_select_pic)
            rvPic.adapter?.notifyDataSetChanged()
            // Called after the grid refresh so the grid and the placeholder switch to match the
            // new list size.
            updateImageVisibility()
        }

    }

    override fun initData() {

    }

    override fun initListener() {
        val ivBack = findViewById<ImageButton>(R.id.iv_back)
        ivBack.setOnClickListener(ActionClickListener(0, this))
        val ivGame = findViewById<TextView>(R.id.tv_server_login_role_no_game)
        ivGame.setOnClickListener(ActionClickListener(1, this))
        val imgRoleId = findViewById<ImageView>(R.id.iv_server_login_role_no_role_id)
        imgRoleId.setOnClickListener(ActionClickListener(2, this))
        val tvNoType = findViewById<TextView>(R.id.tv_server_login_role_no_no_type)
        // The chosen string is stored only as the TextView's text; submit reads it back from there
        // as stop_type.
        tvNoType.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val list = arrayListOf("设备被封禁", "角色被封禁", "角色被禁言", "发言别人看不到")
                val popupInfo = PopupInfo()
                popupInfo.navigationBarColor = ContextCompat.getColor(this@ServerLoginRoleNoActivity, R.color.black)
                popupInfo.isDismissOnBackPressed = true
                popupInfo.isDismissOnTouchOutside = true
                val dialog: BasePopupView = StringSelectDialog(this@ServerLoginRoleNoActivity, "封禁类型", list, object :
                    StringSelectDialog.OnStringItemSelectedListener {
                    override fun onStringSelected(string: String) {
                        val tvType = findViewById<TextView>(R.id.tv_server_login_role_no_no_type)
                        tvType.text = string
                    }
                })
                dialog.popupInfo = popupInfo
                dialog.show()
            }
        }
        )

        val ivLab = findViewById<LinearLayout>(R.id.iv_server_login_role_no_lab)
        ivLab.setOnClickListener(ActionClickListener(3, this))
        val rvPic = findViewById<RecyclerView>(R.id.rv_server_login_role_no_select_pic)
        // This cast needs the adapter that initView installed; without it the cast fails.
        val picPublishAdapter = rvPic.adapter as ImagePickAdapter
        picPublishAdapter.setPicClickListener(object : ImagePickAdapter.OnPicClickListener {
            override fun onDeleteClick(position: Int) {
                // Removes the tapped index from both lists before refreshing, so the grid and
                // visibility reflect the shorter list.
                picPaths.removeAt(position)
                picFiles.removeAt(position)
                val rvPic2 = findViewById<RecyclerView>(R.id.rv_server_login_role_no_select_pic)
                rvPic2.adapter?.notifyDataSetChanged()
                updateImageVisibility()
            }

            override fun onAddClick(position: Int) {
                ImagePickerHelper.openImagePicker(this@ServerLoginRoleNoActivity, picFiles, position)
            }
        })
        val tvCommit = findViewById<TextView>(R.id.tv_server_login_role_no_commit)
        tvCommit.setOnClickListener(ActionClickListener(4, this))
    }

    /**
     * Keeps exactly one of the grid and the placeholder layout visible: an empty list shows the
     * placeholder, whose click (action 3) opens the picker, and any pictures show the grid
     * instead.
     */
    fun updateImageVisibility() {
        if (this.picPaths.isEmpty()) {
            val rvPic = findViewById<RecyclerView>(R.id.rv_server_login_role_no_select_pic)
            rvPic.visibility = View.GONE
            val ivLab = findViewById<LinearLayout>(R.id.iv_server_login_role_no_lab)
            ivLab.visibility = View.VISIBLE
        } else {
            val rvPic = findViewById<RecyclerView>(R.id.rv_server_login_role_no_select_pic)
            rvPic.visibility = View.VISIBLE
            val ivLab = findViewById<LinearLayout>(R.id.iv_server_login_role_no_lab)
            ivLab.visibility = View.GONE
        }
    }

    /**
     * Re-enables the commit button, shows the message, then closes the form.
     */
    override fun showProgress(msg: String) {
        val tvCommit = findViewById<TextView>(R.id.tv_server_login_role_no_commit)
        tvCommit.isEnabled = true
        Toast.makeText(this@ServerLoginRoleNoActivity, msg, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Unlike showProgress, this keeps the form open and re-enables commit, so the user can edit
     * and submit again after action 4 disabled it.
     */
    override fun showToast(msg: String) {
        val tvCommit = findViewById<TextView>(R.id.tv_server_login_role_no_commit)
        tvCommit.isEnabled = true
        Toast.makeText(this@ServerLoginRoleNoActivity, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Shared click handler chosen by action code: 0 closes, 1 opens the game search, 2 shows the
     * role-id tip, 3 opens the image picker, 4 validates and submits.
     */
    class ActionClickListener(val action: Int, val activity: ServerLoginRoleNoActivity) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            when (action) {
                0 -> activity.finish()
                1 -> {
                    val intent = Intent(activity, SearchGameActivity::class.java)
                    // Request code 100 must match the check in onActivityResult for the chosen
                    // game to be applied.
                    activity.startActivityForResult(intent, 100)
                }

                2 -> {
                    val popupInfo = PopupInfo()
                    popupInfo.navigationBarColor = ContextCompat.getColor(activity, R.color.black)
                    popupInfo.isDismissOnBackPressed = true
                    popupInfo.isDismissOnTouchOutside = true
                    val dialog: BasePopupView = CenterTipDialog(
                        activity,
                        "角色ID一般在游戏内点击头像查看，或点击游戏设置按钮查看，提供准确的角色ID信息有助于客服更快地解决您的问题~！",
                        "知道了"
                    )
                    dialog.popupInfo = popupInfo
                    dialog.show()
                }

                3 -> {
                    ImagePickerHelper.openImagePicker(activity, activity.picFiles, 3)
                }

                4 -> {
                    // Checks run in a fixed order: game, server, role name, role id, ban type.
                    // Only the first failure's message is shown and later fields are not read; for
                    // example, with a game chosen and the server field holding only spaces, the
                    // trimmed value is empty, so the server message appears. Remark is optional.
                    var errorMsg = ""
                    if (TextUtils.isEmpty(activity.gameId)) {
                        errorMsg = "请选择游戏"
                    } else {
                        val tvServer =
                            activity.findViewById<EditText>(R.id.et_server_login_role_no_server).text.toString()
                        if (TextUtils.isEmpty(tvServer.trim())) errorMsg = "区服不能为空"
                        else {
                            val tvRole =
                                activity.findViewById<EditText>(R.id.et_server_login_role_no_role).text.toString()
                            if (TextUtils.isEmpty(tvRole.trim())) errorMsg = "角色不能为空"
                            else {
                                val tvRoleId =
                                    activity.findViewById<EditText>(R.id.et_server_login_role_no_role_id).text.toString()
                                if (TextUtils.isEmpty(tvRoleId.trim())) errorMsg = "角色id不能为空"
                                else {
                                    val tvNoType =
                                        activity.findViewById<TextView>(R.id.tv_server_login_role_no_no_type).text.toString()
                                    if (TextUtils.isEmpty(tvNoType.trim())) errorMsg = "请选择封禁类型"
                                    else {
                                        val parms = HashMap<String, String>()
                                        // Every field except type_id is sent trimmed; type_id is
                                        // the fixed value "10" for this form.
                                        parms["type_id"] = "10"
                                        parms["uid"] = AppApplication.stateHolder.userId
                                        parms["username"] = AppApplication.stateHolder.username
                                        parms["gid"] = activity.gameId
                                        parms["server"] = tvServer.trim()
                                        parms["role_name"] = tvRole.trim()
                                        parms["role_id"] = tvRoleId.trim()
                                        val tvContent =
                                            activity.findViewById<EditText>(R.id.et_server_login_role_no_content).text.toString()
                                        parms["remark"] = tvContent.trim()
                                        parms["stop_type"] = tvNoType.trim()
                                        val files: MutableMap<String, File> = java.util.HashMap()
                                        // Each picture is keyed by its index, so two paths give
                                        // personal_image[0] and personal_image[1]; with no
                                        // pictures the map is empty.
                                        for (i in activity.picPaths.indices) {
                                            files["personal_image[$i]"] = File(activity.picPaths[i])
                                        }
                                        val tvCommit = activity.findViewById<TextView>(R.id.tv_server_login_role_no_commit)
                                        // Disabled before submitting so repeated taps do not send
                                        // the order twice; both presenter callbacks turn it back
                                        // on.
                                        tvCommit.isEnabled = false
                                        activity.presenter.submitOrder(parms, files)
                                        // Returning here skips the error toast below, which is
                                        // reached only when a check has failed.
                                        return
                                    }
                                }
                            }
                        }
                    }
                    Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()

                }
            }
        }
    }
}
