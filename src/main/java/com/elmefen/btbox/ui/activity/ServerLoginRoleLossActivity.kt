/*
 * Hosts the role-loss work-order form, showing the user name, letting the user pick a game and
 * pictures, and routing each button to a ClickAction by index. Picked results arrive in
 * onActivityResult, which stores the game id and replaces the selected picture paths that the
 * submit action later reads. The presenter reports back through the two ProgressView2 callbacks,
 * and each one enables the commit button again after submit disabled it.
 */
package com.elmefen.btbox.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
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
import com.elmefen.btbox.bean.SearchBean

class ServerLoginRoleLossActivity : BaseActivity(), ProgressView2 {

    /**
     * The presenter receives this activity as its view, so its results come back to showProgress
     * or showToast.
     */
    var presenter = WorkOrderSubmitPresenter(this)
    var gameId = ""
    /**
     * selectedPics feeds the grid adapter and the submitted files, while picPaths is the list
     * handed to the picker. A delete removes the same position from both lists.
     */
    val selectedPics = ArrayList<String>()
    val picPaths = ArrayList<String>()

    override fun getLayoutId(): Int {
        return R.layout.activity_server_login_role_loss
    }

    override fun initData() {

    }

    override fun initListener() {
        findViewById<ImageButton>(R.id.iv_back).setOnClickListener(ClickAction(0, this))
        findViewById<TextView>(R.id.tv_server_login_role_loss_game).setOnClickListener(ClickAction(1, this))
        findViewById<LinearLayout>(R.id.iv_server_login_role_loss_lab).setOnClickListener(ClickAction(2, this))
        
        val rvSelectPic = findViewById<RecyclerView>(R.id.rv_server_login_role_loss_select_pic)
        (rvSelectPic.adapter as ImagePickAdapter).setPicClickListener(object : ImagePickAdapter.OnPicClickListener {
            override fun onDeleteClick(position: Int) {
                // Removing one position from both lists keeps them aligned only while they hold
                // the same entries in the same order.
                selectedPics.removeAt(position)
                picPaths.removeAt(position)
                findViewById<RecyclerView>(R.id.rv_server_login_role_loss_select_pic).adapter?.notifyDataSetChanged()
                updatePicVisibility()
            }

            override fun onAddClick(position: Int) {
                ImagePickerHelper.openImagePicker(this@ServerLoginRoleLossActivity, picPaths, position)
            }
        })
        
        findViewById<TextView>(R.id.tv_server_login_role_loss_commit).setOnClickListener(ClickAction(3, this))
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "角色丢失"
        findViewById<TextView>(R.id.tv_server_login_role_loss_username).text = AppApplication.username
        
        val rvSelectPic = findViewById<RecyclerView>(R.id.rv_server_login_role_loss_select_pic)
        rvSelectPic.layoutManager = GridLayoutManager(this, 3)
        rvSelectPic.adapter = ImagePickAdapter(this, selectedPics, 3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The returned bean's id becomes gameId, which the submit action requires to be non-empty.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            val bean = data?.getSerializableExtra("bean") as SearchBean
            gameId = bean.id
            findViewById<TextView>(R.id.tv_server_login_role_loss_game).text = bean.gamename
        }
        
        // A picker result replaces the whole selection instead of adding to it, and a missing list
        // leaves the selection empty.
        if (requestCode == ImagePickerHelper.maxSelectable && resultCode == RESULT_OK && data != null) {
            val selectedImages = data.getStringArrayListExtra("select_result")
            selectedPics.clear()
            if (selectedImages != null) {
                selectedPics.addAll(selectedImages)
            }
            findViewById<RecyclerView>(R.id.rv_server_login_role_loss_select_pic).adapter?.notifyDataSetChanged()
            updatePicVisibility()
        }
    }
    
    /**
     * With no pictures the add area shows and the grid hides, and with one or more pictures the
     * grid shows and the add area hides.
     */
    fun updatePicVisibility() {
        if (selectedPics.isEmpty()) {
            findViewById<RecyclerView>(R.id.rv_server_login_role_loss_select_pic).visibility = View.GONE
            findViewById<LinearLayout>(R.id.iv_server_login_role_loss_lab).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.rv_server_login_role_loss_select_pic).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.iv_server_login_role_loss_lab).visibility = View.GONE
        }
    }

    /**
     * Unlike showToast, this callback also closes the screen after showing the message.
     */
    override fun showProgress(msg: String) {
        findViewById<TextView>(R.id.tv_server_login_role_loss_commit).isEnabled = true
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun showToast(msg: String) {
        findViewById<TextView>(R.id.tv_server_login_role_loss_commit).isEnabled = true
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
