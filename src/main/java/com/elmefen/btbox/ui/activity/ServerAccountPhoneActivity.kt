/*
 * Form for asking to change the account's phone number: it shows the current username, requests an
 * SMS code, attaches up to three pictures and submits the order through WorkOrderSubmitPresenter.
 * Picked image paths arrive in onActivityResult and go into selectedPics, which also backs the
 * PicPublishAdapter grid. updatePicVisibility switches between the grid and the add-picture
 * placeholder. The commit button is disabled while an order is in flight. It is re-enabled by
 * showProgress, which then closes the screen, or by showToast, which keeps it open.
 */
package com.elmefen.btbox.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.PicPublishAdapter
import com.elmefen.btbox.base.AppApplication
import app.base.BaseActivity
import app.presenter.CodePresenter
import app.presenter.WorkOrderSubmitPresenter
import app.view.CodeView
import app.view.ProgressView2
import app.image.ImagePickerHelper
import app.image.ResendCountDownTimer

import kotlinx.android.synthetic.main.activity_server_account_phone.*

import java.io.File

/**
 * 换绑手机号
 * Android端换绑手机号页面
 */
class ServerAccountPhoneActivity : BaseActivity(), CodeView, ProgressView2 {

    /**
     * The grid adapter shares this instance, and each path here becomes one uploaded file part on
     * commit.
     */
    var selectedPics = ArrayList<String>()
    /**
     * Handed to the image picker on every open; a delete removes the same position here as in
     * selectedPics.
     */
    var previewPaths = ArrayList<String>()
    val presenter = WorkOrderSubmitPresenter(this)

    override fun getLayoutId(): Int {
        return R.layout.activity_server_account_phone
    }

    override fun initData() {
        
    }

    override fun initView() {
        tv_title.text="换绑手机"
        tv_server_account_phone_username.text=AppApplication.username
        // Three columns, and the adapter is also given 3 as its picture limit.
        rv_server_account_phone_select_pic.layoutManager = GridLayoutManager(this, 3)
        rv_server_account_phone_select_pic.adapter = PicPublishAdapter(this, selectedPics,3)
    }

    override fun initListener() {
        iv_back.setOnClickListener { finish() }
        iv_server_account_phone_lab.setOnClickListener { ImagePickerHelper.openImagePicker(this, previewPaths, 3) }
        (rv_server_account_phone_select_pic.adapter as PicPublishAdapter).setPicClickListener(object : PicPublishAdapter.OnPicClickListener {
            override fun onAddClick(maxSelectable: Int) {
                ImagePickerHelper.openImagePicker(this@ServerAccountPhoneActivity, previewPaths, maxSelectable)
            }

            // Removing the last picture hides the grid and shows the placeholder again through
            // updatePicVisibility.
            override fun onDeleteClick(position: Int) {
                selectedPics.removeAt(position)
                previewPaths.removeAt(position)
                rv_server_account_phone_select_pic.adapter?.notifyDataSetChanged()
                updatePicVisibility()
            }
        })
        tv_server_account_phone_code_get.setOnClickListener {
            // Sends the trimmed phone with the fixed type "9"; on success showVerifyCode starts
            // the resend countdown.
            CodePresenter(this).sendVerifyCode(et_server_account_phone_phone.text.toString().trim(), "9")
        }
        tv_server_account_phone_commit.setOnClickListener {
            val phone = et_server_account_phone_phone.text.toString().trim()
            // Phone and code are required, but the remark may be empty and is sent as is.
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(this@ServerAccountPhoneActivity, "请输入手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val code = et_server_account_phone_code.text.toString().trim()
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(this@ServerAccountPhoneActivity, "请输入验证码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The order uses the fixed type_id "14", and uid and username are taken from
            // AppApplication.
            val params = HashMap<String, String>()
            params["type_id"] = "14"
            params["uid"] = AppApplication.userId
            params["username"] = AppApplication.username
            params["new_phone"] = et_server_account_phone_phone.text.toString().trim()
            params["yzm"] = et_server_account_phone_code.text.toString().trim()
            params["remark"] = et_server_account_phone_des.text.toString().trim()

            val files = HashMap<String, File>()
            // Keys are numbered by position, so two pictures give personal_image[0] and
            // personal_image[1]; with no pictures no file parts are sent.
            for (i in selectedPics.indices) {
                files["personal_image[$i]"] = File(selectedPics[i])
            }
            // Blocks repeat submits until the presenter answers through showProgress or showToast.
            tv_server_account_phone_commit.isEnabled = false
            presenter.submitOrder(params, files)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepted only when the request code equals ImagePickerHelper.maxSelectable, the result
        // is OK and data is present. The "select_result" list replaces the whole selection, and a
        // missing list leaves it empty.
        if (requestCode == ImagePickerHelper.maxSelectable && resultCode == android.app.Activity.RESULT_OK && data != null) {
            val paths = data.getStringArrayListExtra("select_result")
            selectedPics.clear()
            paths?.let { selectedPics.addAll(it) }
            rv_server_account_phone_select_pic.adapter?.notifyDataSetChanged()
            updatePicVisibility()
        }
    }

    /**
     * The grid and the placeholder are never visible together.
     */
    fun updatePicVisibility() {
        if (selectedPics.isEmpty()) {
            rv_server_account_phone_select_pic.visibility = View.GONE
            iv_server_account_phone_lab.visibility = View.VISIBLE
        } else {
            rv_server_account_phone_select_pic.visibility = View.VISIBLE
            iv_server_account_phone_lab.visibility = View.GONE
        }
    }



    /**
     * 60,000 ms with 1,000 ms ticks on the get-code button gives 60 one-second steps.
     */
    override fun showVerifyCode(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        // 开启倒计时
        ResendCountDownTimer(this, tv_server_account_phone_code_get, 60_000, 1000).start()
    }

    /**
     * Success path: the button is re-enabled, the message shown and the form closed.
     */
    override fun showProgress(msg: String) {
        tv_server_account_phone_commit.isEnabled = true
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Failure path: the form stays open with the button usable again, so the user can resubmit.
     */
    override fun showToast(msg: String) {
        tv_server_account_phone_commit.isEnabled = true
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
