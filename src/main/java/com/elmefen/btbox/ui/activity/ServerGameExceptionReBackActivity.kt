/*
 * Lets a user report a game problem as a work order. The user chooses a game in
 * SearchGameActivity, fills in server, role name and role ID, adds an optional remark and
 * screenshots, then submits through WorkOrderSubmitPresenter. onActivityResult handles two
 * returns: the chosen game under request code 100 and the image picker's selection, which fill
 * gameId and selectedPics. The commit handler validates in a fixed order and stops at the first
 * empty field. After sending, the button stays disabled until showProgress or showToast re-enables
 * it, and showProgress also closes the screen.
 */
package com.elmefen.btbox.ui.activity

import android.content.Intent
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
import java.io.File

/**
 * 游戏异常反馈
 */
class ServerGameExceptionReBackActivity : BaseActivity(), ProgressView2 {

    /**
     * Built with this activity as its ProgressView2, so results come back through showProgress or
     * showToast.
     */
    val presenter = WorkOrderSubmitPresenter(this)
    /**
     * Empty until a game is picked, and the commit handler refuses to submit while it is empty. It
     * is set only from the SearchBean returned by SearchGameActivity.
     */
    var gameId = ""
    val selectedPics = ArrayList<String>()   // RecyclerView展示用
    val previewPics  = ArrayList<String>()   // 传给图片选择器

    override fun getLayoutId() = R.layout.activity_server_game_exception_reback

    override fun initData() {}

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "游戏异常反馈"
        findViewById<TextView>(R.id.tv_server_game_exception_re_back_username).text =
            AppApplication.username
        findViewById<RecyclerView>(R.id.rv_server_game_exception_re_back_select_pic)
            .layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rv_server_game_exception_re_back_select_pic)
            .adapter = ImagePickAdapter(this, selectedPics, 3)
    }

    override fun initListener() {
        findViewById<ImageButton>(R.id.iv_back).setOnClickListener { finish() }

        // 选择游戏，结果在 onActivityResult 中以请求码 100 返回
        findViewById<TextView>(R.id.tv_server_game_exception_re_back_game).setOnClickListener {
            startActivityForResult(Intent(this, SearchGameActivity::class.java), 100)
        }

        // Opens a centred tip explaining where to find the role ID. It can be dismissed by the
        // back key or a touch outside, and it only informs without changing any form state.
        findViewById<ImageView>(R.id.iv_server_game_exception_re_back_role_id).setOnClickListener {
            val options = PopupInfo()
            options.navigationBarColor = this@ServerGameExceptionReBackActivity.resources.getColor(R.color.black)
            options.isDismissOnBackPressed = true
            options.isDismissOnTouchOutside = true
            val dialog: BasePopupView = CenterTipDialog(this,
                "角色ID一般在游戏内点击头像查看，或点击游戏设置按钮查看，" +
                "提供准确的角色ID信息有助于客服更快地解决您的问题~！",
                "知道了")
            dialog.popupInfo = options
            dialog.show()
        }

        findViewById<LinearLayout>(R.id.iv_server_game_exception_re_back_lab).setOnClickListener {
            ImagePickerHelper.openImagePicker(this, previewPics, 3)
        }

        val rv = findViewById<RecyclerView>(R.id.rv_server_game_exception_re_back_select_pic)
        // Needs initView to have installed the adapter first; otherwise this cast throws.
        val adapter = rv.adapter as ImagePickAdapter
        adapter.setPicClickListener(object : ImagePickAdapter.OnPicClickListener {
            override fun onDeleteClick(position: Int) {
                selectedPics.removeAt(position)
                previewPics.removeAt(position)
                // After a delete the whole grid is refreshed, and when the last picture goes, the
                // add placeholder returns.
                findViewById<RecyclerView>(R.id.rv_server_game_exception_re_back_select_pic)
                    .adapter?.notifyDataSetChanged()
                updatePicVisibility()
            }

            override fun onAddClick(position: Int) {
                ImagePickerHelper.openImagePicker(this@ServerGameExceptionReBackActivity, previewPics, position)
            }
        })

        findViewById<TextView>(R.id.tv_server_game_exception_re_back_commit).setOnClickListener {
            // The checks run game, server, role and role ID in that order, and each failure shows
            // its own toast and returns. Inputs are trimmed before the check, so "   " in the
            // server box counts as empty.
            if (TextUtils.isEmpty(gameId)) {
                Toast.makeText(this, "请选择游戏", Toast.LENGTH_SHORT).show(); return@setOnClickListener
            }
            val server = findViewById<EditText>(R.id.et_server_game_exception_re_back_server).text.toString()
            if (TextUtils.isEmpty(server.trim())) {
                Toast.makeText(this, "区服不能为空", Toast.LENGTH_SHORT).show(); return@setOnClickListener
            }
            val role = findViewById<EditText>(R.id.et_server_game_exception_re_back_role).text.toString()
            if (TextUtils.isEmpty(role.trim())) {
                Toast.makeText(this, "角色不能为空", Toast.LENGTH_SHORT).show(); return@setOnClickListener
            }
            val roleId = findViewById<EditText>(R.id.et_server_game_exception_re_back_role_id).text.toString()
            if (TextUtils.isEmpty(roleId.trim())) {
                Toast.makeText(this, "角色id不能为空", Toast.LENGTH_SHORT).show(); return@setOnClickListener
            }

            // type_id is fixed at "7" for this screen. The other values are the trimmed inputs
            // already validated above, and only the remark may be empty.
            val fields = HashMap<String, String>()
            fields["type_id"]   = "7"
            fields["uid"]       = AppApplication.userId
            fields["username"]  = AppApplication.username
            fields["gid"]       = gameId
            fields["server"]    = server.trim()
            fields["role_name"] = role.trim()
            fields["role_id"]   = roleId.trim()
            fields["remark"]    = findViewById<EditText>(R.id.et_server_game_exception_re_back_content).text.toString().trim()

            val files = HashMap<String, File>()
            // Pictures become indexed file parts: three pictures give personal_image[0] to
            // personal_image[2], and no pictures means no file parts at all.
            for (i in selectedPics.indices) {
                files["personal_image[$i]"] = File(selectedPics[i])
            }

            // Disabled so repeated taps cannot send duplicates while the request is pending.
            findViewById<TextView>(R.id.tv_server_game_exception_re_back_commit).isEnabled = false
            presenter.submitOrder(fields, files)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The game picked in SearchGameActivity: its id is what gets submitted as gid, while its
        // name is only shown in the game field.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            val bean = data?.getSerializableExtra("bean") as SearchBean
            gameId = bean.id
            findViewById<TextView>(R.id.tv_server_game_exception_re_back_game).text = bean.gamename
        }
        // Picker results use ImagePickerHelper.maxSelectable as the request code. The selection
        // replaces the old list, and a missing select_result leaves it empty, which brings back
        // the add placeholder.
        if (requestCode == ImagePickerHelper.maxSelectable
            && resultCode == RESULT_OK && data != null) {
            val results = data.getStringArrayListExtra("select_result")
            selectedPics.clear()
            results?.let { selectedPics.addAll(it) }
            findViewById<RecyclerView>(R.id.rv_server_game_exception_re_back_select_pic).adapter?.notifyDataSetChanged()
            updatePicVisibility()
        }
    }

    /**
     * Keeps exactly one of the picture grid and the add placeholder visible, depending on whether
     * any picture is selected.
     */
    fun updatePicVisibility() {
        if (selectedPics.isEmpty()) {
            findViewById<RecyclerView>(R.id.rv_server_game_exception_re_back_select_pic).visibility = View.GONE
            findViewById<LinearLayout>(R.id.iv_server_game_exception_re_back_lab).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.rv_server_game_exception_re_back_select_pic).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.iv_server_game_exception_re_back_lab).visibility = View.GONE
        }
    }

    /**
     * The closing callback: it re-enables commit, shows the message and finishes the activity.
     */
    override fun showProgress(msg: String) {
        findViewById<TextView>(R.id.tv_server_game_exception_re_back_commit).isEnabled = true
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Shows the message and re-enables commit while the form stays open for another try.
     */
    override fun showToast(msg: String) {
        findViewById<TextView>(R.id.tv_server_game_exception_re_back_commit).isEnabled = true
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

}
