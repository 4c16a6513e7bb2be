/*
 * Collects a rebate-not-received work order and submits it through WorkOrderSubmitPresenter. The
 * game comes back from SearchGameActivity through onActivityResult and is stored in gameId. The
 * date and question type are picked in popup dialogs that write straight into their TextViews.
 * Pictures flow from ImagePickerHelper into picPaths, which PicPublishAdapter renders. The commit
 * handler validates every field in a fixed order, builds a text map and a file map, disables the
 * button, and waits for a ProgressView2 callback to enable it again.
 */
package com.elmefen.btbox.ui.activity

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
import com.elmefen.btbox.adapter.PicPublishAdapter
import app.base.BaseActivity
import app.image.ImagePickerHelper
import app.presenter.WorkOrderSubmitPresenter
import app.view.ProgressView2
import com.lxj.xpopup.core.PopupInfo
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.SearchBean
import com.elmefen.btbox.view.dialog.CenterTipDialog
import com.elmefen.btbox.view.dialog.DateSelectDialog
import com.elmefen.btbox.view.dialog.StringSelectDialog
import java.io.File

/**
 * 返利未到账
 */
class ServerRebateNoGetActivity : BaseActivity(), ProgressView2 {
    /**
     * The activity passes itself as the ProgressView2, so submission results return through
     * showProgress or showToast.
     */
    val presenter = WorkOrderSubmitPresenter(this)
    /**
     * Stays empty until a game is picked in SearchGameActivity. An empty value blocks commit
     * before any other field is checked.
     */
    var gameId = ""
    /**
     * Shared with PicPublishAdapter, which shows exactly this list. Its indices become the
     * personal_image[n] upload keys.
     */
    val picPaths = ArrayList<String>()
    /**
     * Passed to ImagePickerHelper.openImagePicker and shrunk in step with picPaths on delete. The
     * shown code never adds to it.
     */
    val picUris = ArrayList<String>()

    override fun getLayoutId(): Int {
        return R.layout.activity_server_rebate_no_get
    }

    /**
     * The RecyclerView is given PicPublishAdapter here, because initListener later casts that
     * adapter to attach the picture callbacks.
     */
    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "返利未到账"
        findViewById<TextView>(R.id.tv_server_rebate_no_get_username).text =
            AppApplication.username
        // Uses a three-column grid, matching the 3 passed to PicPublishAdapter.
        findViewById<RecyclerView>(R.id.rv_server_rebate_no_get_select_pic).layoutManager =
            GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rv_server_rebate_no_get_select_pic).adapter =
            PicPublishAdapter(this, picPaths, 3)
    }

    override fun initData() {
    }

    /**
     * Attaches the handlers. Simple clicks go to the private onClick dispatcher, while the date
     * and question-type pickers are handled inline.
     */
    override fun initListener() {
        findViewById<ImageButton>(R.id.iv_back).setOnClickListener { onClick(it) }
        findViewById<TextView>(R.id.tv_server_rebate_no_get_game).setOnClickListener { onClick(it) }
        findViewById<ImageView>(R.id.iv_server_rebate_no_get_role_id).setOnClickListener { onClick(it) }
        findViewById<TextView>(R.id.tv_server_rebate_no_get_date).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                // The chosen date is written as year-month-day text into the date TextView. Commit
                // later reads that text back as recharge_date.
                val dateSelectDialog = DateSelectDialog(
                    this@ServerRebateNoGetActivity,
                    object : DateSelectDialog.DateSelectedListener {
                        override fun onDateSelected(year: String, month: String, day: String) {
                            findViewById<TextView>(R.id.tv_server_rebate_no_get_date).text =
                                "$year-$month-$day"
                        }
                    })
                // Configures the popup with a black navigation bar, no shift for the keyboard, and
                // dragging enabled, before it is shown.
                val popupOptions1 = PopupInfo()
                run {
                    popupOptions1.navigationBarColor = this@ServerRebateNoGetActivity.resources.getColor(R.color.black)
                    popupOptions1.isMoveUpToKeyboard = false
                }
                popupOptions1.enableDrag = true
                dateSelectDialog.popupInfo = popupOptions1
                dateSelectDialog.show()
            }
        })
        // The question type can only be set by choosing from this dialog's fixed list. Commit
        // rejects the form while the view's text is blank.
        findViewById<TextView>(R.id.tv_server_rebate_no_get_question_type).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                // Holds the six fixed problem categories. The one the user picks is sent verbatim
                // as the question field.
                val list = java.util.ArrayList<String>()
                list.add("货币未收到")
                list.add("货币收到但少了")
                list.add("道具未收到")
                list.add("道具收到但少了")
                list.add("道具发错了")
                list.add("货币和道具均有错误")
                val stringSelectDialog = StringSelectDialog(
                    this@ServerRebateNoGetActivity,
                    "问题类型", list, object : StringSelectDialog.OnStringItemSelectedListener {
                        override fun onStringSelected(str: String) {
                            findViewById<TextView>(R.id.tv_server_rebate_no_get_question_type).text =
                                str
                        }
                    })
                val popupOptions1 = PopupInfo()
                run {
                    popupOptions1.navigationBarColor = this@ServerRebateNoGetActivity.resources.getColor(R.color.black)
                    popupOptions1.isDismissOnTouchOutside = true
                }
                popupOptions1.isDismissOnBackPressed = true
                stringSelectDialog.popupInfo = popupOptions1
                stringSelectDialog.show()
            }
        })
        // This label sits where the picture grid goes; refreshPicVisibility shows exactly one of
        // the two.
        findViewById<LinearLayout>(R.id.iv_server_rebate_no_get_lab).setOnClickListener { onClick(it) }
        (findViewById<RecyclerView>(R.id.rv_server_rebate_no_get_select_pic).adapter as PicPublishAdapter).setPicClickListener(
            object : PicPublishAdapter.OnPicClickListener {
                // Removes the entry at the same position from both lists, then redraws the grid.
                // When the last picture goes, the grid is hidden and the add label returns.
                override fun onDeleteClick(position: Int) {
                    picPaths.removeAt(position)
                    picUris.removeAt(position)
                    findViewById<RecyclerView>(R.id.rv_server_rebate_no_get_select_pic).adapter?.notifyDataSetChanged()
                    refreshPicVisibility()
                }

                // Forwards the tapped grid position to the picker along with the current picUris.
                override fun onAddClick(position: Int) {
                    ImagePickerHelper.openImagePicker(
                        this@ServerRebateNoGetActivity,
                        picUris,
                        position
                    )
                }
            })
        findViewById<TextView>(R.id.tv_server_rebate_no_get_commit).setOnClickListener { onClick(it) }
    }

    /**
     * Toggles between the picture grid and the add label so that exactly one is visible. Call it
     * after every change to picPaths.
     */
    fun refreshPicVisibility() {
        if (picPaths.isEmpty()) {
            findViewById<RecyclerView>(R.id.rv_server_rebate_no_get_select_pic).visibility =
                View.GONE
            findViewById<LinearLayout>(R.id.iv_server_rebate_no_get_lab).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.rv_server_rebate_no_get_select_pic).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(R.id.iv_server_rebate_no_get_lab).visibility = View.GONE
        }
    }

    /**
     * A single dispatcher keyed by view id for the listeners attached in initListener.
     */
    private fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }

            // Request code 100 is the one onActivityResult checks to read the chosen game.
            R.id.tv_server_rebate_no_get_game -> {
                val intent = Intent(this, SearchGameActivity::class.java)
                startActivityForResult(intent, 100)
            }

            // Only shows an informational dialog about where to find the role ID. No form state
            // changes.
            R.id.iv_server_rebate_no_get_role_id -> {
                val popupOptions1 = PopupInfo()
                run {
                    popupOptions1.navigationBarColor = this@ServerRebateNoGetActivity.resources.getColor(R.color.black)
                    popupOptions1.isDismissOnTouchOutside = true
                }
                popupOptions1.isDismissOnBackPressed = true
                val centerTipDialog = CenterTipDialog(
                    this,
                    "角色ID一般在游戏内点击头像查看，或点击游戏设置按钮查看，提供准确的角色ID信息有助于客服更快地解决您的问题~！",
                    "知道了"
                )
                centerTipDialog.popupInfo = popupOptions1
                centerTipDialog.show()
            }

            // The add label opens the picker with 3 as its third argument.
            R.id.iv_server_rebate_no_get_lab -> {
                ImagePickerHelper.openImagePicker(this, picUris, 3)
            }

            // Fields are checked in order: game, server, role, role ID, amount, date, question
            // type. Only the first failure is reported as a toast, and the method returns.
            R.id.tv_server_rebate_no_get_commit -> {
                if (TextUtils.isEmpty(gameId)) {
                    Toast.makeText(this, "请选择游戏", Toast.LENGTH_SHORT).show()
                    return
                }
                // Values are trimmed both for the blank checks and when put in the map. A field of
                // only spaces is rejected, and stored values carry no surrounding spaces.
                val server =
                    findViewById<EditText>(R.id.et_server_rebate_no_get_server).text.toString()
                if (TextUtils.isEmpty(server.trim())) {
                    Toast.makeText(this, "区服不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                val role_name =
                    findViewById<EditText>(R.id.et_server_rebate_no_get_role).text.toString()
                if (TextUtils.isEmpty(role_name.trim())) {
                    Toast.makeText(this, "角色不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                val role_id =
                    findViewById<EditText>(R.id.et_server_rebate_no_get_role_id).text.toString()
                if (TextUtils.isEmpty(role_id.trim())) {
                    Toast.makeText(this, "角色id不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                val apply_money =
                    findViewById<EditText>(R.id.et_server_rebate_no_get_money).text.toString()
                if (TextUtils.isEmpty(apply_money.trim())) {
                    Toast.makeText(this, "申请金额不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                val recharge_date =
                    findViewById<TextView>(R.id.tv_server_rebate_no_get_date).text.toString()
                if (TextUtils.isEmpty(recharge_date.trim())) {
                    Toast.makeText(this, "请选择充值日期", Toast.LENGTH_SHORT).show()
                    return
                }
                val question_type =
                    findViewById<TextView>(R.id.tv_server_rebate_no_get_question_type).text.toString()
                if (TextUtils.isEmpty(question_type.trim())) {
                    Toast.makeText(this, "请选择问题类型", Toast.LENGTH_SHORT).show()
                    return
                }
                // The type_id is fixed at 2, and uid and username come from AppApplication. The
                // remark is optional and is sent even when empty.
                val map = java.util.HashMap<String, String>()
                map.put("type_id", "2")
                map.put("uid", AppApplication.userId)
                map.put("username", AppApplication.username)
                map.put("gid", gameId)
                map.put("server", server.trim())
                map.put("role_name", role_name.trim())
                map.put("role_id", role_id.trim())
                map.put(
                    "remark",
                    findViewById<EditText>(R.id.et_server_rebate_no_get_content).text.toString()
                        .trim()
                )
                map.put("apply_money", apply_money.trim())
                map.put("recharge_date", recharge_date.trim())
                map.put("question", question_type.trim())
                // Each picture is keyed by its index; for example, two paths become
                // personal_image[0] and personal_image[1].
                val files = java.util.HashMap<String, File>()
                for (index in picPaths.indices) {
                    files.put("personal_image[$index]", File(picPaths.get(index)))
                }
                // Disabling commit ignores further taps until showProgress or showToast enables it
                // again.
                findViewById<TextView>(R.id.tv_server_rebate_no_get_commit).isEnabled = false
                presenter.submitOrder(map, files)
            }
        }
    }

    /**
     * Two kinds of request are handled: the game search (code 100) and the image picker (code
     * ImagePickerHelper.maxSelectable). Any other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // SearchGameActivity returns a SearchBean under the extra "bean". Its id becomes
                // gameId, and its name fills the game TextView.
                val searchBean = data?.getSerializableExtra("bean") as SearchBean
                gameId = searchBean.getId()
                findViewById<TextView>(R.id.tv_server_rebate_no_get_game).text =
                    searchBean.getGamename()
            }
        }
        // On success, the picker's select_result list replaces picPaths entirely rather than
        // adding to it. A missing list leaves picPaths empty.
        if (requestCode == ImagePickerHelper.maxSelectable) {
            if (resultCode == RESULT_OK && data != null) {
                val pathList = data.getStringArrayListExtra("select_result")
                picPaths.clear()
                if (pathList != null) {
                    picPaths.addAll(pathList)
                }
                findViewById<RecyclerView>(R.id.rv_server_rebate_no_get_select_pic).adapter?.notifyDataSetChanged()
                refreshPicVisibility()
            }
        }
    }

    /**
     * This ProgressView2 callback enables commit again, toasts the message, and closes the form.
     */
    override fun showProgress(message: String) {
        findViewById<TextView>(R.id.tv_server_rebate_no_get_commit).isEnabled = true
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * This ProgressView2 callback enables commit again and toasts the message, but keeps the form
     * open so the user can retry.
     */
    override fun showToast(message: String) {
        findViewById<TextView>(R.id.tv_server_rebate_no_get_commit).isEnabled = true
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only defers to BaseActivity; setup is expected to go through getLayoutId and the init
     * methods.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
