/*
 * Screen for reporting a gift code that cannot be redeemed, which shows the username, a game
 * picked through a search screen and a three-column grid of picked images. Every click is handled
 * by a ServerRebateNoExchangeButtonClickListener built with an action number. That listener reads
 * the public fields gameId, selectedImages and presenter, so those fields are state the two
 * classes share. Picked games and images come back through onActivityResult, which updates that
 * state and refreshes the grid. The presenter reports back through showProgress or showToast, and
 * both turn the commit button on again. initListener casts the adapter that initView installs, so
 * initView has to run first.
 */
package com.elmefen.btbox.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.BaseActivity
import app.image.ImagePickerHelper
import app.presenter.WorkOrderSubmitPresenter
import app.view.ProgressView2

import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.PicPublishAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.SearchBean

class ServerRebateNoExchangeActivity : BaseActivity(), ProgressView2 {
    /**
     * The presenter is given this activity as its ProgressView2, so its messages arrive through
     * showProgress and showToast.
     */
    @JvmField
    var presenter: WorkOrderSubmitPresenter = WorkOrderSubmitPresenter(this)

    /**
     * gameId stays empty until a game is picked, and the commit action refuses to submit while it
     * is empty.
     */
    @JvmField
    var gameId: String = ""

    /**
     * The grid adapter receives this same list object, so the code changes it only in place
     * (clear, addAll, removeAt) and then calls notifyDataSetChanged.
     */
    @JvmField
    var selectedImages: ArrayList<String> = ArrayList()

    /**
     * This list goes to the image picker, and a delete removes the entry at the same position as
     * in selectedImages.
     */
    @JvmField
    var selectedImagePaths: ArrayList<String> = ArrayList()

    override fun initView() {
        (findViewById<View>(R.id.tv_title) as TextView).text = "礼包码无法兑换"
        (findViewById<View>(R.id.tv_server_rebate_no_exchange_username) as TextView).text =
            AppApplication.username

        val rvSelectPic = findViewById<RecyclerView>(R.id.rv_server_rebate_no_exchange_select_pic)
        rvSelectPic.layoutManager = GridLayoutManager(this, 3)
        // The adapter gets the shared selectedImages list and the number 3, and the grid above
        // uses three columns.
        val adapter = PicPublishAdapter(this, selectedImages, 3)
        rvSelectPic.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 100 is the request code that listener action 1 uses to open SearchGameActivity, and
        // the chosen game comes back as a SearchBean under the "bean" extra.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            val searchBean = data?.getSerializableExtra("bean") as SearchBean
            gameId = searchBean.id
            (findViewById<View>(R.id.tv_server_rebate_no_exchange_game) as TextView).text = searchBean.gamename
        }

        // Image results are matched by ImagePickerHelper.maxSelectable used as the request code.
        // The returned list replaces the whole selection, and a null result leaves it empty.
        if (requestCode == ImagePickerHelper.maxSelectable && resultCode == RESULT_OK) {
            val result = data?.getStringArrayListExtra("select_result")
            selectedImages.clear()
            if (result != null) {
                selectedImages.addAll(result)
            }
            val rvSelectPic = findViewById<RecyclerView>(R.id.rv_server_rebate_no_exchange_select_pic)
            rvSelectPic.adapter?.notifyDataSetChanged()
            // Called after the list changes so that the grid and the placeholder label match the
            // new count.
            updateImageVisibility()
        }
    }

    /**
     * The commit button was turned off before submitting, so it is turned on again here. The
     * message is shown and then the screen closes.
     */
    override fun showProgress(msg: String) {
        (findViewById<View>(R.id.tv_server_rebate_no_exchange_commit) as TextView).isEnabled = true
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * This turns the button back on but keeps the screen open, so the user can correct the form
     * and submit again.
     */
    override fun showToast(msg: String) {
        (findViewById<View>(R.id.tv_server_rebate_no_exchange_commit) as TextView).isEnabled = true
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun getLayoutId(): Int =
        R.layout.activity_server_rebate_no_exchange

    override fun initData() {
    }

    override fun initListener() {
        // Each listener gets an action number: 0 back, 1 game search, 2 role-ID tip, 3 image
        // picker, 4 submit.
        val backButton = findViewById<View>(R.id.iv_back) as ImageButton
        backButton.setOnClickListener(ServerRebateNoExchangeButtonClickListener(mAction = 0, server = this))

        val gameText = findViewById<View>(R.id.tv_server_rebate_no_exchange_game) as TextView
        gameText.setOnClickListener(ServerRebateNoExchangeButtonClickListener(mAction = 1, server = this))

        val serverRoleId = findViewById<View>(R.id.iv_server_rebate_no_exchange_role_id) as ImageView
        serverRoleId.setOnClickListener(ServerRebateNoExchangeButtonClickListener(mAction = 2, server = this))

        val pictureLabel = findViewById<View>(R.id.iv_server_rebate_no_exchange_lab) as LinearLayout
        pictureLabel.setOnClickListener(ServerRebateNoExchangeButtonClickListener(mAction = 3, server = this))

        val recyclerView = findViewById<RecyclerView>(R.id.rv_server_rebate_no_exchange_select_pic)
        // This cast depends on initView having already set a PicPublishAdapter on this
        // RecyclerView.
        val imagePickAdapter = recyclerView.adapter as PicPublishAdapter
        imagePickAdapter.setPicClickListener(object : PicPublishAdapter.OnPicClickListener {
            override fun onDeleteClick(position: Int) {
                // The same position is removed from both lists, for example deleting position 1
                // drops the second entry of each.
                selectedImages.removeAt(position)
                selectedImagePaths.removeAt(position)
                val rvSelectPic = findViewById<RecyclerView>(R.id.rv_server_rebate_no_exchange_select_pic)
                rvSelectPic.adapter?.notifyDataSetChanged()
                updateImageVisibility()
            }

            override fun onAddClick(position: Int) {
                // Hands the picker the current path list and the tapped grid position.
                ImagePickerHelper.openImagePicker(this@ServerRebateNoExchangeActivity, selectedImagePaths, position)
            }
        })

        val commitBtn = findViewById<View>(R.id.tv_server_rebate_no_exchange_commit) as TextView
        commitBtn.setOnClickListener(ServerRebateNoExchangeButtonClickListener(mAction = 4, server = this))
    }

    /**
     * The grid shows only while at least one image is selected. Otherwise the placeholder label
     * shows, and tapping it opens the picker through action 3.
     */
    fun updateImageVisibility() {
        if (selectedImages.isEmpty()) {
            (findViewById<View>(R.id.rv_server_rebate_no_exchange_select_pic) as RecyclerView).visibility =
                RecyclerView.GONE
            (findViewById<View>(R.id.iv_server_rebate_no_exchange_lab) as LinearLayout).visibility = LinearLayout.VISIBLE
        } else {
            (findViewById<View>(R.id.rv_server_rebate_no_exchange_select_pic) as RecyclerView).visibility =
                RecyclerView.VISIBLE
            (findViewById<View>(R.id.iv_server_rebate_no_exchange_lab) as LinearLayout).visibility = LinearLayout.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
