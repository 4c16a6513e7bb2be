/*
 * Runs a form for filing a complaint about a customer-service agent: the user enters the agent's
 * nickname and a remark and may attach images. The paths of the chosen images are kept in
 * selectedPaths. That same list is given to the grid adapter, so the activity changes it in place
 * and then calls notifyDataSetChanged. Picker results arrive in onActivityResult and replace the
 * selection. On commit, the nickname is checked, then string params and a file map are built and
 * passed to the presenter, and the button stays disabled until the presenter calls showProgress or
 * showToast.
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
import java.io.File

class ServerReportServerActivity : BaseActivity(), ProgressView2 {

    /**
     * Holds the attached image paths. The same list instance backs ImagePickAdapter, so it must be
     * changed in place, never reassigned, or the grid stops reflecting it.
     */
    private val selectedPaths = ArrayList<String>()
    /**
     * Passed to the image picker each time it opens. On delete it is trimmed at the same index as
     * selectedPaths.
     */
    private val previewPaths = ArrayList<String>()
    /**
     * Constructed with this activity as its ProgressView2, so submit outcomes come back through
     * showProgress or showToast.
     */
    private val presenter = WorkOrderSubmitPresenter(this)

    override fun getLayoutId(): Int =
        R.layout.activity_server_report_server

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {}

    /**
     * Installs the 3-column grid adapter over selectedPaths. initListener casts this adapter back,
     * so this must run before the listeners are wired.
     */
    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "投诉客服"
        findViewById<TextView>(R.id.tv_server_report_server_username)
            .text = AppApplication.username
        findViewById<RecyclerView>(R.id.rv_server_report_server_select_pic).apply {
            layoutManager = GridLayoutManager(this@ServerReportServerActivity, 3)
            adapter = ImagePickAdapter(this@ServerReportServerActivity, selectedPaths, 3)
        }
    }

    override fun initListener() {
        findViewById<ImageButton>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<LinearLayout>(R.id.iv_server_report_server_lab).setOnClickListener {
            ImagePickerHelper.openImagePicker(
                this@ServerReportServerActivity, previewPaths, 3
            )
        }

        val adapter = findViewById<RecyclerView>(R.id.rv_server_report_server_select_pic)
            .adapter as ImagePickAdapter
        adapter.setPicClickListener(object : ImagePickAdapter.OnPicClickListener {
            // Removes the entry at the same position from both lists, refreshes the grid, and
            // shows the add placeholder again if that was the last image.
            override fun onDeleteClick(position: Int) {
                selectedPaths.removeAt(position)
                previewPaths.removeAt(position)
                findViewById<RecyclerView>(R.id.rv_server_report_server_select_pic)
                    .adapter?.notifyDataSetChanged()
                refreshPicVisibility()
            }

            override fun onAddClick(position: Int) {
                ImagePickerHelper.openImagePicker(
                    this@ServerReportServerActivity, previewPaths, position
                )
            }
        })

        findViewById<TextView>(R.id.tv_server_report_server_commit).setOnClickListener {
            val name = findViewById<EditText>(R.id.et_server_report_server).text.toString()
            // Trimming first means a nickname of only spaces is rejected like an empty one.
            if (TextUtils.isEmpty(name.trim())) {
                Toast.makeText(this@ServerReportServerActivity, "请输入您要投诉的客服昵称", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val params = HashMap<String, String>()
            // Fixed category value for this form; the user-report form sends "13" instead.
            params["type_id"] = "12"
            params["uid"] = AppApplication.userId
            params["username"] = AppApplication.username
            params["customer_name"] = findViewById<EditText>(R.id.et_server_report_server).text.toString().trim()
            params["remark"] = findViewById<EditText>(R.id.et_server_report_content).text.toString().trim()

            val files = HashMap<String, File>()
            // Each image gets an indexed key. For example, two images give personal_image[0] and
            // personal_image[1]. With no images the map is empty.
            for (i in selectedPaths.indices) {
                files["personal_image[$i]"] = File(selectedPaths[i])
            }

            // Disabled to block repeat submits while the request is pending. Both presenter
            // callbacks re-enable it.
            findViewById<TextView>(R.id.tv_server_report_server_commit).isEnabled = false
            presenter.submitOrder(params, files)
        }
    }

    /**
     * Keeps exactly one of the two views visible: the add placeholder when nothing is selected,
     * the grid otherwise.
     */
    private fun refreshPicVisibility() {
        if (selectedPaths.isEmpty()) {
            findViewById<RecyclerView>(R.id.rv_server_report_server_select_pic).visibility = View.GONE
            findViewById<LinearLayout>(R.id.iv_server_report_server_lab).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.rv_server_report_server_select_pic).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.iv_server_report_server_lab).visibility = View.GONE
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker result is matched on ImagePickerHelper.MAX_SELECTABLE as its request code. A
        // cancelled pick or null data leaves the current selection as it was.
        if (requestCode == ImagePickerHelper.MAX_SELECTABLE && resultCode == RESULT_OK) {
            data?.let {
                val result = it.getStringArrayListExtra("select_result")
                // The returned list replaces the old selection rather than being appended. A
                // missing extra leaves the selection empty.
                selectedPaths.clear()
                if (result != null) selectedPaths.addAll(result)
                findViewById<RecyclerView>(R.id.rv_server_report_server_select_pic)
                    .adapter?.notifyDataSetChanged()
                refreshPicVisibility()
            }
        }
    }

    /**
     * Re-enables the button, shows the message, then closes the form.
     */
    override fun showProgress(msg: String) {
        findViewById<TextView>(R.id.tv_server_report_server_commit).isEnabled = true
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Shows the message but keeps the form open with its input intact, so the user can edit and
     * submit again.
     */
    override fun showToast(msg: String) {
        findViewById<TextView>(R.id.tv_server_report_server_commit).isEnabled = true
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
