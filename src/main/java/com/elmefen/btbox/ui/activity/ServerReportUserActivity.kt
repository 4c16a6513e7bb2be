/*
 * Runs a form for reporting another user: the user picks a game through SearchGameActivity, enters
 * a server, a role name and a remark, and may attach images. The picked game's id is kept in
 * gameId. Attached image paths live in selectedPaths, the list shared with the grid adapter. Both
 * the game search and the image picker return through onActivityResult and are told apart by
 * request code. On commit, game, server and role are checked in that order, then params and files
 * go to the presenter, with the button disabled until showProgress or showToast re-enables it.
 */
package com.elmefen.btbox.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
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
import app.presenter.WorkOrderSubmitPresenter
import app.view.ProgressView2
import app.image.ImagePickerHelper
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.SearchBean
import java.io.File

class ServerReportUserActivity : BaseActivity(), ProgressView2 {

    /**
     * Id of the game picked in SearchGameActivity. It stays empty until a game is chosen, and
     * while empty the commit is refused.
     */
    private var gameId = ""
    /**
     * Backs ImagePickAdapter directly, so it is changed in place and the adapter is then notified.
     */
    private val selectedPaths = ArrayList<String>()
    /**
     * Given to the image picker on open and trimmed at the same index as selectedPaths on delete.
     */
    private val previewPaths = ArrayList<String>()
    private val presenter = WorkOrderSubmitPresenter(this)

    override fun getLayoutId(): Int =
        R.layout.activity_server_report_user

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {}

    /**
     * Sets the grid adapter that initListener later casts back, so this must run first.
     */
    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "投诉其他用户违规"
        findViewById<TextView>(R.id.tv_server_report_user_username)
            .text = AppApplication.username
        findViewById<RecyclerView>(R.id.rv_server_report_user_select_pic).apply {
            layoutManager = GridLayoutManager(this@ServerReportUserActivity, 3)
            adapter = ImagePickAdapter(this@ServerReportUserActivity, selectedPaths, 3)
        }
    }

    override fun initListener() {
        findViewById<ImageButton>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // Request code 100 marks this game search so onActivityResult can tell it apart from the
        // image picker.
        findViewById<TextView>(R.id.tv_server_report_user_game).setOnClickListener {
            val intent = Intent(this@ServerReportUserActivity, SearchGameActivity::class.java)
            startActivityForResult(intent, 100)
        }

        findViewById<LinearLayout>(R.id.iv_server_report_user_lab).setOnClickListener {
            ImagePickerHelper.openImagePicker(
                this@ServerReportUserActivity, previewPaths, 3
            )
        }

        val adapter = findViewById<RecyclerView>(R.id.rv_server_report_user_select_pic)
            .adapter as ImagePickAdapter
        adapter.setPicClickListener(object : ImagePickAdapter.OnPicClickListener {
            // Removes from both lists at the same position, refreshes the grid, and shows the
            // placeholder again when no image remains.
            override fun onDeleteClick(position: Int) {
                selectedPaths.removeAt(position)
                previewPaths.removeAt(position)
                findViewById<RecyclerView>(R.id.rv_server_report_user_select_pic)
                    .adapter?.notifyDataSetChanged()
                refreshPicVisibility()
            }

            override fun onAddClick(position: Int) {
                ImagePickerHelper.openImagePicker(
                    this@ServerReportUserActivity, previewPaths, position
                )
            }
        })

        findViewById<TextView>(R.id.tv_server_report_user_commit).setOnClickListener {
            // Validation stops at the first failure: no game, then an empty server, then an empty
            // role, each with its own toast.
            if (TextUtils.isEmpty(gameId)) {
                Toast.makeText(this@ServerReportUserActivity, "请选择游戏", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val server = findViewById<EditText>(R.id.et_server_report_user_server).text.toString().trim()
            if (TextUtils.isEmpty(server)) {
                Toast.makeText(this@ServerReportUserActivity, "区服不能为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val role = findViewById<EditText>(R.id.et_server_report_user_role).text.toString().trim()
            if (TextUtils.isEmpty(role)) {
                Toast.makeText(this@ServerReportUserActivity, "角色不能为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val params = HashMap<String, String>()
            // Fixed category value for this form; the agent-complaint form sends "12".
            params["type_id"] = "13"
            params["uid"] = AppApplication.userId
            params["username"] = AppApplication.username
            // gid, server and other_name carry the already-validated values; remark may be empty.
            params["gid"] = gameId
            params["server"] = server
            params["other_name"] = role
            params["remark"] = findViewById<EditText>(R.id.et_server_report_user_content).text.toString().trim()

            val files = HashMap<String, File>()
            // Images are keyed by index, for example personal_image[0], personal_image[1]. No
            // images gives an empty map.
            for (i in selectedPaths.indices) {
                files["personal_image[$i]"] = File(selectedPaths[i])
            }

            // Blocks duplicate submits until a presenter callback re-enables the button.
            findViewById<TextView>(R.id.tv_server_report_user_commit).isEnabled = false
            presenter.submitOrder(params, files)
        }
    }

    /**
     * Shows the add placeholder when no images are selected, and the grid otherwise.
     */
    private fun refreshPicVisibility() {
        if (selectedPaths.isEmpty()) {
            findViewById<RecyclerView>(R.id.rv_server_report_user_select_pic).visibility = View.GONE
            findViewById<LinearLayout>(R.id.iv_server_report_user_lab).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.rv_server_report_user_select_pic).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.iv_server_report_user_lab).visibility = View.GONE
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // An OK result is expected to carry a SearchBean under "bean". Its id becomes gid and
            // its gamename replaces the game row's text.
            val bean = data?.getSerializableExtra("bean") as SearchBean
            gameId = bean.id
            findViewById<TextView>(R.id.tv_server_report_user_game).text = bean.gamename
        }
        // Checked independently of the game branch, so one callback serves both request codes.
        // Cancelled picks or null data keep the current images.
        if (requestCode == ImagePickerHelper.MAX_SELECTABLE && resultCode == RESULT_OK) {
            data?.let {
                val result = it.getStringArrayListExtra("select_result")
                // Replaces the selection with the picker's list; a missing extra leaves it empty.
                selectedPaths.clear()
                if (result != null) selectedPaths.addAll(result)
                findViewById<RecyclerView>(R.id.rv_server_report_user_select_pic)
                    .adapter?.notifyDataSetChanged()
                refreshPicVisibility()
            }
        }
    }

    /**
     * Re-enables the button, shows the message and closes the form.
     */
    override fun showProgress(msg: String) {
        findViewById<TextView>(R.id.tv_server_report_user_commit).isEnabled = true
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Shows the message and leaves the form open so the user can correct the input and resubmit.
     */
    override fun showToast(msg: String) {
        findViewById<TextView>(R.id.tv_server_report_user_commit).isEnabled = true
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
