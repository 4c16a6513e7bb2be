/*
 * Screen for reporting that a game server cannot be logged into. The user picks a game (request
 * code 100), fills in server and role fields, picks an abnormal date from a dialog, attaches
 * pictures through ImagePickerHelper, and submits through WorkOrderSubmitPresenter. Most clicks go
 * to ServerLoginNoClickListener by index, and that listener reads the public fields gameId,
 * picPaths, picUrls and presenter directly. picPaths backs the picture grid and is replaced whole
 * when the picker returns; updatePicVisibility then switches between the grid and the upload
 * placeholder. The presenter callbacks re-enable the submit button that submitting disables.
 */
package com.elmefen.btbox.ui.activity

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.PopupInfo
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.PicPublishAdapter
import com.elmefen.btbox.base.AppApplication
import app.base.BaseActivity
import com.elmefen.btbox.bean.SearchBean
import app.image.ImagePickerHelper
import app.presenter.WorkOrderSubmitPresenter
import app.view.ProgressView2
import com.elmefen.btbox.view.dialog.DateSelectDialog

/**
 * 区服无法登录
 */
class ServerLoginNoActivity : BaseActivity(), ProgressView2 {
    /**
     * Built with this activity as its ProgressView2, so submitOrder results come back through
     * showToast or showProgress.
     */
    val presenter:WorkOrderSubmitPresenter = WorkOrderSubmitPresenter(this)
    /**
     * Filled only from the SearchBean returned for request code 100; while it is empty, the submit
     * handler refuses to send.
     */
    var gameId = ""
    // 图片路径存储
    val picPaths = ArrayList<String>()
    // 传给图片选择器的列表
    val picUrls = ArrayList<String>()

    override fun getLayoutId(): Int{
        return R.layout.activity_server_login_no
    }

    override fun onCreate(savedInstanceState : android.os.Bundle?){
        super.onCreate(savedInstanceState)
    }

    override fun initView(){
    // 设置标题
    findViewById<TextView>(R.id.tv_title).text = "无法登录"
    // 用户名回显
    findViewById<TextView>(R.id.tv_server_login_no_username).text = AppApplication.username
    // 图片选择RecyclerView初始化
    findViewById<RecyclerView>(R.id.rv_server_login_no_select_pic).layoutManager = GridLayoutManager(this, 3)
    // The adapter is given the picPaths list itself, so changing picPaths and then calling
    // notifyDataSetChanged is how the grid updates.
    findViewById<RecyclerView>(R.id.rv_server_login_no_select_pic).adapter = PicPublishAdapter(this, picPaths, 3)
    }

    override fun initData(){
    }

    /**
     * Back, game choice, role-ID hint, upload placeholder and submit share one listener class with
     * indices 0 to 4; the date field and grid callbacks are handled inline.
     */
    override fun initListener(){
        // 返回按钮
        findViewById<ImageButton>(R.id.iv_back).setOnClickListener(ServerLoginNoClickListener(0, this))
        // 选择游戏
        findViewById<TextView>(R.id.tv_server_login_no_game).setOnClickListener(ServerLoginNoClickListener(1, this))
        // 角色ID提示
        findViewById<ImageView>(R.id.iv_server_login_no_role_id).setOnClickListener(ServerLoginNoClickListener(2, this))
        // 异常时间选择
        findViewById<TextView>(R.id.tv_server_login_no_date).setOnClickListener(object : android.view.View.OnClickListener{
            override fun onClick(v : android.view.View) {
                // Dialog options: black navigation bar, no moving up for the keyboard, and
                // dragging enabled.
                val options = PopupInfo().apply {
                    navigationBarColor = ContextCompat.getColor(this@ServerLoginNoActivity, R.color.black)
                    isMoveUpToKeyboard = false
                    enableDrag = true
                }
                val dialog = DateSelectDialog(this@ServerLoginNoActivity, object :
                    DateSelectDialog.DateSelectedListener {
                    override fun onDateSelected(year : String, month : String, day : String) {
                        // The parts are joined with hyphens as the dialog passes them, and the
                        // submit handler sends this text as login_time.
                        findViewById<TextView>(R.id.tv_server_login_no_date).text = "$year-$month-$day"
                    }
                })
                dialog.popupInfo = options
                dialog.show()
            }
        })
        // 上传图片占位
        findViewById<LinearLayout>(R.id.iv_server_login_no_lab).setOnClickListener(ServerLoginNoClickListener(3, this))
        // 图片选择适配器处理
        (findViewById<RecyclerView>(R.id.rv_server_login_no_select_pic).adapter as PicPublishAdapter).setPicClickListener(object : PicPublishAdapter.OnPicClickListener {
            override fun onDeleteClick(position: Int) {
                // Deletes the tapped picture, refreshes the grid, and shows the placeholder again
                // if no pictures are left.
                picPaths.removeAt(position)
                picUrls.removeAt(position)
                findViewById<RecyclerView>(R.id.rv_server_login_no_select_pic).adapter?.notifyDataSetChanged()
                updatePicVisibility()
            }
            override fun onAddClick(position: Int) {
                // Passes picUrls as the picker's current selection together with the tapped
                // position.
                ImagePickerHelper.openImagePicker(this@ServerLoginNoActivity, picUrls, position)
            }
        })
        // 提交按钮
        findViewById<TextView>(R.id.tv_server_login_no_commit).setOnClickListener(ServerLoginNoClickListener(4, this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 100 matches the startActivityForResult call in ServerLoginNoClickListener case 1.
        if (requestCode == 100 && resultCode == android.app.Activity.RESULT_OK) {
            // The chosen game arrives as a serialized SearchBean under "bean"; its id becomes
            // gameId and its gamename is shown.
            val bean = data?.getSerializableExtra("bean") as SearchBean
            gameId = bean.id
            findViewById<TextView>(R.id.tv_server_login_no_game).text = bean.gamename
        }
        if (requestCode == ImagePickerHelper.REQUEST_CODE_SELECT_PIC && resultCode == android.app.Activity.RESULT_OK) {
            data?.let {
                val resultList = it.getStringArrayListExtra("select_result")
                // Replaces the selection instead of appending, so picPaths ends up equal to the
                // picker's "select_result" list; if that list is missing, picPaths stays empty.
                picPaths.clear()
                resultList?.let { list -> picPaths.addAll(list) }
                findViewById<RecyclerView>(R.id.rv_server_login_no_select_pic).adapter?.notifyDataSetChanged()
                updatePicVisibility()
            }
        }
    }

    /**
     * Exactly one of the grid and the placeholder is visible: an empty list shows the placeholder,
     * and one or more pictures show the grid.
     */
    fun updatePicVisibility() {
        if (picPaths.isEmpty()) {
            findViewById<RecyclerView>(R.id.rv_server_login_no_select_pic).visibility = android.view.View.GONE
            findViewById<LinearLayout>(R.id.iv_server_login_no_lab).visibility = android.view.View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.rv_server_login_no_select_pic).visibility = android.view.View.VISIBLE
            findViewById<LinearLayout>(R.id.iv_server_login_no_lab).visibility = android.view.View.GONE
        }
    }

    /**
     * Re-enables submit so the user can try again after the presenter reports a message.
     */
    override fun showToast(msg : kotlin.String){
        findViewById<TextView>(R.id.tv_server_login_no_commit).isEnabled = true
        android.widget.Toast.makeText(this, msg, android.widget.Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the presenter's message and closes the screen.
     */
    override fun showProgress(msg : kotlin.String){
        findViewById<TextView>(R.id.tv_server_login_no_commit).isEnabled = true
        android.widget.Toast.makeText(this, msg, android.widget.Toast.LENGTH_SHORT).show()
        finish()
    }
}
