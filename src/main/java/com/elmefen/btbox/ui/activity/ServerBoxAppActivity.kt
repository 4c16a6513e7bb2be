/*
 * Lets a user send an app feedback work order made of a remark and optional screenshots, submitted
 * through WorkOrderSubmitPresenter, which reports back through the ProgressView2 callbacks.
 * initView sets up a three-column picture grid bound to selectedPics. initListener wires the
 * picker, deletion and commit. onActivityResult replaces selectedPics with the picker's result.
 * The commit button is disabled while a submission is pending and is re-enabled by either
 * callback, and showProgress also closes the screen.
 */
package com.elmefen.btbox.ui.activity

import android.content.Intent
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
import app.image.ImagePickerHelper
import app.presenter.WorkOrderSubmitPresenter
import app.view.ProgressView2
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import java.io.File

/**
 * APP问题反馈
 */
class ServerBoxAppActivity : BaseActivity(), ProgressView2 {

    /**
     * Created at field initialisation with this activity as its view, so submission results arrive
     * as showProgress or showToast calls.
     */
    val presenter = WorkOrderSubmitPresenter(this)
    /**
     * Each entry is used as a file path when the upload map is built on commit.
     */
    val selectedPics = ArrayList<String>()   // RecyclerView展示用
    val previewPics  = ArrayList<String>()   // 传给图片选择器

    override fun getLayoutId() = R.layout.activity_server_box_app

    override fun initData() {}

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "APP问题反馈"
        findViewById<TextView>(R.id.tv_server_box_app_username).text =
            AppApplication.username
        findViewById<RecyclerView>(R.id.rv_server_box_app_select_pic)
            .layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rv_server_box_app_select_pic)
            .adapter = ImagePickAdapter(this, selectedPics, 3)
    }

    override fun initListener() {
        findViewById<ImageButton>(R.id.iv_back).setOnClickListener { finish() }

        findViewById<LinearLayout>(R.id.iv_server_box_app_lab).setOnClickListener {
            ImagePickerHelper.openImagePicker(this, previewPics, 3)
        }

        val rv = findViewById<RecyclerView>(R.id.rv_server_box_app_select_pic)
        // The cast depends on initView having already installed this adapter; if it were missing,
        // the cast would throw.
        val adapter = rv.adapter as ImagePickAdapter
        adapter.setPicClickListener(object : ImagePickAdapter.OnPicClickListener {
            override fun onDeleteClick(position: Int) {
                selectedPics.removeAt(position)
                previewPics.removeAt(position)
                // After a delete the whole grid is refreshed, and removing the last picture swaps
                // back to the add placeholder.
                findViewById<RecyclerView>(R.id.rv_server_box_app_select_pic).adapter?.notifyDataSetChanged()
                updatePicVisibility()
            }

            override fun onAddClick(position: Int) {
                ImagePickerHelper.openImagePicker(this@ServerBoxAppActivity, previewPics, position)
            }
        })

        findViewById<TextView>(R.id.tv_server_box_app_commit).setOnClickListener {
            // The form fields for the upload: type_id is fixed at "11" for this screen, and the
            // remark is trimmed but may be empty because nothing here checks it.
            val fields = HashMap<String, String>()
            fields["type_id"]  = "11"
            fields["username"] = AppApplication.username
            fields["remark"]   = findViewById<EditText>(R.id.et_server_box_app_content)
                .text.toString().trim()
            fields["uid"]      = AppApplication.userId

            val files = HashMap<String, File>()
            // Adds one file part per picture, keyed by its index: two pictures give
            // personal_image[0] and personal_image[1], and with none only the text fields are
            // sent.
            for (i in selectedPics.indices) {
                files["personal_image[$i]"] = File(selectedPics[i])
            }

            // Disabled before sending so further taps cannot submit the same order again until
            // showProgress or showToast re-enables it.
            findViewById<TextView>(R.id.tv_server_box_app_commit).isEnabled = false
            presenter.submitOrder(fields, files)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results are recognised by a request code equal to
        // ImagePickerHelper.maxSelectable. The list is replaced rather than appended to, and a
        // missing select_result leaves it empty.
        if (requestCode == ImagePickerHelper.maxSelectable
            && resultCode == RESULT_OK && data != null) {
            val results = data.getStringArrayListExtra("select_result")
            selectedPics.clear()
            results?.let { selectedPics.addAll(it) }
            findViewById<RecyclerView>(R.id.rv_server_box_app_select_pic).adapter?.notifyDataSetChanged()
            updatePicVisibility()
        }
    }

    /**
     * Shows either the picture grid or the add placeholder, never both, so an empty selection
     * always offers the add button. initView doesn't call this, so the first state comes from the
     * layout.
     */
    fun updatePicVisibility() {
        if (selectedPics.isEmpty()) {
            findViewById<RecyclerView>(R.id.rv_server_box_app_select_pic).visibility = View.GONE
            findViewById<LinearLayout>(R.id.iv_server_box_app_lab).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.rv_server_box_app_select_pic).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.iv_server_box_app_lab).visibility = View.GONE
        }
    }

    /**
     * The closing callback: it re-enables commit, shows the message and finishes the activity.
     */
    override fun showProgress(msg: String) {
        findViewById<TextView>(R.id.tv_server_box_app_commit).isEnabled = true
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Shows the message and re-enables commit but keeps the screen open, so the same form can be
     * sent again.
     */
    override fun showToast(msg: String) {
        findViewById<TextView>(R.id.tv_server_box_app_commit).isEnabled = true
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

}
