/*
 * Collects and submits a report about a recharge that was not credited. The user picks a game
 * through SearchGameActivity (request code 100), fills in server, role, role id, amount, date and
 * an optional remark, and attaches up to three pictures. ClickHandler routes most clicks by an int
 * type, while the date picker and picture-grid callbacks are inline objects. gameId, picPaths and
 * previewPaths are changed by those handlers and by onActivityResult, and are read at submit time.
 * WorkOrderSubmitPresenter reports back through showProgress (success, closes the screen) or
 * showToast (failure, allows a retry).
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

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elmefen.btbox.adapter.PicPublishAdapter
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

/**
 * 服充未到账
 */
class ServerPayOrderNoGetActivity : BaseActivity(), ProgressView2 {
    /**
     * Built when the activity is constructed, with this activity as its ProgressView2, so its
     * results arrive in showProgress or showToast.
     */
    var presenter: WorkOrderSubmitPresenter = WorkOrderSubmitPresenter(this)
    /**
     * Stays empty until a game comes back from SearchGameActivity, and the submit check rejects an
     * empty value.
     */
    var gameId: String = ""
    /**
     * The same list instance is given to the adapter, so changing it and then calling
     * notifyDataSetChanged redraws the grid; each entry becomes one uploaded file.
     */
    var picPaths = ArrayList<String>()
    /**
     * Given to the image picker as its current selection; the delete callback removes entries from
     * it at the same index as picPaths.
     */
    var previewPaths = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_server_pay_order_no_get
    }

    override fun initView() {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "充值不到账"
        val tvUserName = findViewById<TextView>(R.id.tv_server_pay_order_no_get_username)
        tvUserName.text = AppApplication.username
        val rvPics = findViewById<RecyclerView>(R.id.rv_server_pay_order_no_get_select_pic)
        // Three columns, matching the limit of three pictures given to the adapter.
        rvPics.layoutManager = GridLayoutManager(this, 3)
        rvPics.adapter = PicPublishAdapter(this, picPaths, 3)
    }

    override fun initData() {
    }

    /**
     * Has to run after initView, because it casts the adapter that initView attached to the
     * picture RecyclerView.
     */
    override fun initListener() {
        // back
        findViewById<ImageButton>(R.id.iv_back).setOnClickListener(ClickHandler(0, this))
        // select game
        findViewById<TextView>(R.id.tv_server_pay_order_no_get_game).setOnClickListener(ClickHandler(1, this))
        // role id tip
        findViewById<ImageView>(R.id.iv_server_pay_order_no_get_role_id).setOnClickListener(ClickHandler(2, this))
        // select recharge date
        findViewById<TextView>(R.id.tv_server_pay_order_no_get_date).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val options = PopupInfo()
                options.navigationBarColor = ContextCompat.getColor(this@ServerPayOrderNoGetActivity, R.color.black)
                // The date dialog keeps its position when the keyboard opens and can be dragged.
                options.isMoveUpToKeyboard = false
                options.enableDrag = true
                val dialog: BasePopupView = DateSelectDialog(this@ServerPayOrderNoGetActivity,
                    object : DateSelectDialog.DateSelectedListener {
                        override fun onDateSelected(
                            year: String,
                            month: String,
                            day: String
                        ) {
                            val tvDate = findViewById<TextView>(R.id.tv_server_pay_order_no_get_date)
                            // The parts are joined with hyphens exactly as the dialog supplies
                            // them, with no padding added here, and the submit step only checks
                            // that the text is not blank.
                            tvDate.text = "$year-$month-$day"
                        }
                    })
                dialog.popupInfo = options
                dialog.show()
            }
        })
        // pick pictures
        findViewById<LinearLayout>(R.id.iv_server_pay_order_no_get_lab).setOnClickListener(ClickHandler(3, this))
        // pic click action
        val picRv = findViewById<RecyclerView>(R.id.rv_server_pay_order_no_get_select_pic)
        (picRv.adapter as PicPublishAdapter).setPicClickListener(object : PicPublishAdapter.OnPicClickListener {
            override fun onDeleteClick(position: Int) {
                // Removes from both lists at the same position, so both must hold at least
                // position + 1 entries or removeAt throws.
                picPaths.removeAt(position)
                previewPaths.removeAt(position)
                findViewById<RecyclerView>(R.id.rv_server_pay_order_no_get_select_pic).adapter?.notifyDataSetChanged()
                // After the last picture is deleted, the grid is hidden and the add button shows
                // again.
                updatePicVisibility()
            }

            // maxCount comes from the adapter, which was created with a limit of 3.
            override fun onAddClick(maxCount: Int) {
                ImagePickerHelper.openImagePicker(this@ServerPayOrderNoGetActivity, previewPaths, maxCount)
            }
        })
        // commit
        val commit = findViewById<TextView>(R.id.tv_server_pay_order_no_get_commit)
        commit.setOnClickListener(ClickHandler(4, this))
    }

    /**
     * Shows either the picture grid or the standalone add button, depending only on whether
     * picPaths is empty.
     */
    fun updatePicVisibility() {
        if (picPaths.isEmpty()) {
            findViewById<RecyclerView>(R.id.rv_server_pay_order_no_get_select_pic).visibility = View.GONE
            findViewById<LinearLayout>(R.id.iv_server_pay_order_no_get_lab).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.rv_server_pay_order_no_get_select_pic).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.iv_server_pay_order_no_get_lab).visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the result of the game search started by ClickHandler type 1 with request code
        // 100.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The cast expects a SearchBean extra, so a null Intent or a missing extra makes this
            // line throw.
            val bean = data?.getSerializableExtra("bean") as SearchBean
            gameId = bean.id
            findViewById<TextView>(R.id.tv_server_pay_order_no_get_game).text = bean.getGamename()
        }
        // Picker results use ImagePickerHelper.maxSelectable as the request code; the returned
        // list replaces picPaths completely instead of being added to it.
        if (requestCode == ImagePickerHelper.maxSelectable && resultCode == Activity.RESULT_OK && data != null) {
            val selected: ArrayList<String>? = data.getStringArrayListExtra("select_result")
            picPaths.clear()
            if (selected != null) {
                picPaths.addAll(selected)
            }
            findViewById<RecyclerView>(R.id.rv_server_pay_order_no_get_select_pic).adapter?.notifyDataSetChanged()
            updatePicVisibility()
        }
    }

    /**
     * Success path: turns the commit button back on, shows the message and closes the screen.
     */
    override fun showProgress(msg: String) {
        findViewById<TextView>(R.id.tv_server_pay_order_no_get_commit).isEnabled = true
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Failure path: turns the commit button back on so the user can submit again, and keeps the
     * form open.
     */
    override fun showToast(msg: String) {
        findViewById<TextView>(R.id.tv_server_pay_order_no_get_commit).isEnabled = true
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * The type selects the action: 0 back, 1 game search, 2 role id tip, 3 image picker, 4
     * validate and submit.
     */
    class ClickHandler(private val type: Int, private val activity: ServerPayOrderNoGetActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (type) {
                0 -> activity.finish()
                1 -> {
                    val intent = Intent(activity, SearchGameActivity::class.java)
                    activity.startActivityForResult(intent, 100)
                }
                2 -> {
                    val options = PopupInfo()
                    options.navigationBarColor = ContextCompat.getColor(activity, R.color.black)
                    options.isDismissOnBackPressed = true
                    options.isDismissOnTouchOutside = true
                    // Explains where a player can find the role id in the game; the dialog can be
                    // closed with back or by touching outside it.
                    val dialog: BasePopupView = CenterTipDialog(activity, "角色ID一般在游戏内点击头像查看，或点击游戏设置按钮查看，提供准确的角色ID信息有助于客服更快地解决您的问题~！", "知道了")
                    dialog.popupInfo = options
                    dialog.show()
                }
                3 -> {
                    // Opens the picker with a fixed limit of 3 and the current previewPaths as the
                    // selection.
                    ImagePickerHelper.openImagePicker(activity, activity.previewPaths, 3)
                }
                4 -> {
                    // Checks run in order and stop at the first blank field with a toast: game,
                    // server, role, role id, amount, date. The remark is not checked.
                    if (TextUtils.isEmpty(activity.gameId)) {
                        Toast.makeText(activity, "请选择游戏", Toast.LENGTH_SHORT).show()
                        return
                    }
                    val server = activity.findViewById<EditText>(R.id.et_server_pay_order_no_get_server).text.toString()
                    if (TextUtils.isEmpty(server.trim())) {
                        Toast.makeText(activity, "区服不能为空", Toast.LENGTH_SHORT).show()
                        return
                    }
                    val role = activity.findViewById<EditText>(R.id.et_server_pay_order_no_get_role).text.toString()
                    if (TextUtils.isEmpty(role.trim())) {
                        Toast.makeText(activity, "角色不能为空", Toast.LENGTH_SHORT).show()
                        return
                    }
                    val roleId = activity.findViewById<EditText>(R.id.et_server_pay_order_no_get_role_id).text.toString()
                    if (TextUtils.isEmpty(roleId.trim())) {
                        Toast.makeText(activity, "角色id不能为空", Toast.LENGTH_SHORT).show()
                        return
                    }
                    val money = activity.findViewById<EditText>(R.id.et_server_pay_order_no_get_money).text.toString()
                    if (TextUtils.isEmpty(money.trim())) {
                        Toast.makeText(activity, "充值金额不能为空", Toast.LENGTH_SHORT).show()
                        return
                    }
                    val date = activity.findViewById<TextView>(R.id.tv_server_pay_order_no_get_date).text.toString()
                    if (TextUtils.isEmpty(date.trim())) {
                        Toast.makeText(activity, "请选择充值时间", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Fields are read again and trimmed, so a server typed as "  s1 " is sent as
                    // "s1"; type_id "3" is sent as a fixed value for this kind of report.
                    val stringParts = HashMap<String, String>()
                    stringParts["type_id"] = "3"
                    stringParts["uid"] = AppApplication.userId
                    stringParts["username"] = AppApplication.username
                    stringParts["gid"] = activity.gameId
                    stringParts["server"] = activity.findViewById<EditText>(R.id.et_server_pay_order_no_get_server).text.toString().trim()
                    stringParts["role_name"] = activity.findViewById<EditText>(R.id.et_server_pay_order_no_get_role).text.toString().trim()
                    stringParts["role_id"] = activity.findViewById<EditText>(R.id.et_server_pay_order_no_get_role_id).text.toString().trim()
                    stringParts["remark"] = activity.findViewById<EditText>(R.id.et_server_pay_order_no_get_content).text.toString().trim()
                    stringParts["recharge_money"] = activity.findViewById<EditText>(R.id.et_server_pay_order_no_get_money).text.toString().trim()
                    stringParts["recharge_date"] = activity.findViewById<TextView>(R.id.tv_server_pay_order_no_get_date).text.toString().trim()
                    val stringFiles: MutableMap<String, File> = HashMap()
                    // Each picture gets an indexed key, so two pictures are sent as
                    // personal_image[0] and personal_image[1]; an empty list sends no files.
                    for (i in activity.picPaths!!.indices) {
                        stringFiles["personal_image[$i]"] = File(activity.picPaths[i])
                    }
                    val commit = activity.findViewById<TextView>(R.id.tv_server_pay_order_no_get_commit)
                    // Turned off to block repeat submits until the presenter calls showProgress or
                    // showToast.
                    commit.isEnabled = false
                    activity.presenter.submitOrder(stringParts, stringFiles)
                }
                else -> {
                    // Reached only for a type other than 0 to 4, which none of the handlers
                    // created in initListener use.
                    throw NullPointerException()
                }
            }
        }
    }
}
