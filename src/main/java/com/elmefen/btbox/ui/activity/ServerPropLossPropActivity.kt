/*
 * Runs a form for reporting a lost item: it shows the user name, takes a game picked on a search
 * screen, a date from a dialog and a set of pictures, and displays those pictures in a grid.
 * ServerPropLossPropClickListener handles most clicks. It reads and writes this activity's public
 * fields (gameId, picPaths, picUrls, presenter) and the form views, then submits through the
 * presenter. Results from other screens come back through onActivityResult, which fills gameId and
 * picPaths. The ProgressView2 callbacks re-enable the commit button that the listener disabled.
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
import app.adapter.ImagePickAdapter
import app.base.BaseActivity
import app.presenter.WorkOrderSubmitPresenter
import app.view.ProgressView2
import app.image.ImagePickerHelper
import com.lxj.xpopup.core.PopupInfo
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.SearchBean
import com.elmefen.btbox.view.dialog.DateSelectDialog

/**
 * The activity passes itself as the ProgressView2 given to the presenter, and as the obj that each
 * ServerPropLossPropClickListener casts back to this class.
 */
class ServerPropLossPropActivity : BaseActivity(), ProgressView2 {
    
    /**
     * Created with this activity as its view. The submit branch of the listener calls it.
     */
    var presenter: WorkOrderSubmitPresenter = WorkOrderSubmitPresenter(this)
    /**
     * Stays empty until a game comes back with request code 100. The submit branch refuses to send
     * while it is empty.
     */
    var gameId: String = ""
    /**
     * The adapter is given this same list, so the code changes it in place and then calls
     * notifyDataSetChanged instead of replacing it. At submit time each path is turned into a
     * File.
     */
    val picPaths = ArrayList<String>()
    /**
     * Handed to ImagePickerHelper.openImagePicker both from the add cell and from the placeholder
     * click.
     */
    val picUrls = ArrayList<String>()
    
    override fun getLayoutId(): Int {
        return R.layout.activity_server_prop_loss_prop
    }
    
    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "道具丢失"
        findViewById<TextView>(R.id.tv_server_prop_loss_prop_username).text = 
            AppApplication.username
        
        // The grid has three columns. The adapter shares picPaths, so later edits to the list show
        // up after a notify call.
        findViewById<RecyclerView>(R.id.rv_server_prop_loss_prop_select_pic).apply {
            layoutManager = GridLayoutManager(this@ServerPropLossPropActivity, 3)
            adapter = ImagePickAdapter(this@ServerPropLossPropActivity, picPaths, 3)
        }
    }
    
    override fun initData() {
    }
    
    override fun initListener() {
        findViewById<ImageButton>(R.id.iv_back).setOnClickListener(
            ServerPropLossPropClickListener(0, this))
        
        findViewById<TextView>(R.id.tv_server_prop_loss_prop_game).setOnClickListener(
            ServerPropLossPropClickListener(1, this))
        
        findViewById<ImageView>(R.id.iv_server_prop_loss_prop_role_id).setOnClickListener(
            ServerPropLossPropClickListener(2, this))
        
        // The date picker is built inline rather than through the shared listener, because its
        // callback has to write back into this view.
        findViewById<TextView>(R.id.tv_server_prop_loss_prop_date).setOnClickListener {
            val popup = PopupInfo().apply {
                navigationBarColor = this@ServerPropLossPropActivity.resources.getColor(R.color.black)
                isMoveUpToKeyboard = false
                enableDrag = true
            }
            DateSelectDialog(this@ServerPropLossPropActivity, object : DateSelectDialog.DateSelectedListener {
                override fun onDateSelected(year: String, month: String, day: String) {
                    // The three parts are joined with hyphens, for example "y", "m", "d" becomes
                    // "y-m-d". The submit branch reads this text and requires it to be non-empty.
                    findViewById<TextView>(R.id.tv_server_prop_loss_prop_date).text =
                        "$year-$month-$day"
                }
            }).also { it.popupInfo = popup }.show()
        }
        
        findViewById<LinearLayout>(R.id.iv_server_prop_loss_prop_lab).setOnClickListener(
            ServerPropLossPropClickListener(3, this))
        
        // The cast depends on initView having already set an ImagePickAdapter on this
        // RecyclerView.
        findViewById<RecyclerView>(R.id.rv_server_prop_loss_prop_select_pic).apply {
            (adapter as ImagePickAdapter).setPicClickListener(
                object : ImagePickAdapter.OnPicClickListener {
                    override fun onDeleteClick(position: Int) {
                        // The same position is removed from both lists, so they stay index-aligned
                        // with each other.
                        picPaths.removeAt(position)
                        picUrls.removeAt(position)
                        adapter?.notifyDataSetChanged()
                        updatePicVisibility()
                    }
                    
                    override fun onAddClick(position: Int) {
                        ImagePickerHelper.openImagePicker(
                            this@ServerPropLossPropActivity, picUrls, position)
                    }
                })
        }
        
        findViewById<TextView>(R.id.tv_server_prop_loss_prop_commit).setOnClickListener(
            ServerPropLossPropClickListener(4, this))
    }
    
    /**
     * Shows either the picture grid or the add placeholder, never both. With zero paths, only the
     * placeholder is visible.
     */
    fun updatePicVisibility() {
        if (picPaths.isNotEmpty()) {
            findViewById<RecyclerView>(R.id.rv_server_prop_loss_prop_select_pic).visibility = 
                View.VISIBLE
            findViewById<LinearLayout>(R.id.iv_server_prop_loss_prop_lab).visibility = 
                View.GONE
        } else {
            findViewById<RecyclerView>(R.id.rv_server_prop_loss_prop_select_pic).visibility = 
                View.GONE
            findViewById<LinearLayout>(R.id.iv_server_prop_loss_prop_lab).visibility = 
                View.VISIBLE
        }
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        // 100 is the request code the listener's game branch passes to startActivityForResult.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            val searchBean = data?.getSerializableExtra("bean") as SearchBean
            gameId = searchBean.id
            findViewById<TextView>(R.id.tv_server_prop_loss_prop_game).text = 
                searchBean.gamename
        }
        
        if (requestCode == ImagePickerHelper.REQUEST_CODE && resultCode == RESULT_OK) {
            data?.let {
                val selectList = it.getStringArrayListExtra("select_result")
                // A picker result replaces the whole selection rather than appending to it. A
                // missing list leaves picPaths empty, which brings the placeholder back.
                picPaths.clear()
                selectList?.let { list -> picPaths.addAll(list) }
                findViewById<RecyclerView>(R.id.rv_server_prop_loss_prop_select_pic)
                    .adapter?.notifyDataSetChanged()
                updatePicVisibility()
            }
        }
    }
    
    /**
     * Re-enables the commit button, shows the message and then closes the screen.
     */
    override fun showProgress(msg: String) {
        findViewById<TextView>(R.id.tv_server_prop_loss_prop_commit).isEnabled = true
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        finish()
    }
    
    /**
     * Unlike showProgress, this keeps the screen open, so the user can fix the input and submit
     * again.
     */
    override fun showToast(msg: String) {
        findViewById<TextView>(R.id.tv_server_prop_loss_prop_commit).isEnabled = true
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
