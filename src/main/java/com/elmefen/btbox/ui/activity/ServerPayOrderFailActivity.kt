/*
 * Screen for reporting a failed top-up: it shows the logged-in username and collects a game,
 * server, role, role ID, remark and up to three images. Taps go to
 * ServerPayOrderFailClickListener, which picks its branch by an action number. The listener reads
 * the public fields gameId and picPaths, and the presenter at submit time. The game search result
 * (request code 100) fills gameId. A picker result replaces picPaths, and updatePicVisibility then
 * swaps between the image grid and the placeholder. The presenter reports back through
 * showProgress or showToast, and both re-enable the commit button.
 */
package com.elmefen.btbox.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.PicPublishAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.SearchBean
import app.base.BaseActivity
import app.presenter.WorkOrderSubmitPresenter
import app.view.ProgressView2
import app.image.ImagePickerHelper
import kotlinx.android.synthetic.main.activity_server_pay_order_fail.*

/**
 * 描述:充值失败
 */
class ServerPayOrderFailActivity : BaseActivity(), ProgressView2 {
    // The presenter is given this activity as its ProgressView2, which is the callback target for
    // the submit result.
    var presenter = WorkOrderSubmitPresenter(this)
    // Stays empty until a game is picked; the listener's commit check rejects an empty value with
    // the select-game hint.
    var gameId = ""
    // Local paths of the selected images. The adapter holds this same list, so changing it in
    // place and calling notifyDataSetChanged redraws the grid.
    var picPaths = ArrayList<String>()
    var picUrls = ArrayList<String>()

    override fun getLayoutId(): Int {
        return R.layout.activity_server_pay_order_fail
    }

    override fun initView() {
        tv_title.text = "充值失败"
        tv_server_pay_order_fail_username.text = AppApplication.username
        //图片列表
        rv_server_pay_order_fail_select_pic.layoutManager = GridLayoutManager(this, 3)
        rv_server_pay_order_fail_select_pic.adapter = PicPublishAdapter(this, picPaths, 3)
    }

    override fun initData() {

    }

    override fun initListener() {
        // Each listener holds one action number from 0 to 4, which selects its branch in onClick.
        iv_back.setOnClickListener(ServerPayOrderFailClickListener(0, this))
        tv_server_pay_order_fail_game.setOnClickListener(ServerPayOrderFailClickListener(1, this))
        iv_server_pay_order_fail_role_id.setOnClickListener(ServerPayOrderFailClickListener(2, this))
        iv_server_pay_order_fail_lab.setOnClickListener(ServerPayOrderFailClickListener(3, this))
        (rv_server_pay_order_fail_select_pic.adapter as PicPublishAdapter).setPicClickListener(object : PicPublishAdapter.OnPicClickListener {
            override fun onDeleteClick(pos: Int) {
                // Removes the same position from both lists so their entries stay at matching
                // indexes.
                picPaths!!.removeAt(pos)
                picUrls!!.removeAt(pos)
                rv_server_pay_order_fail_select_pic.adapter?.notifyDataSetChanged()
                updatePicVisibility()
            }

            override fun onAddClick(max: Int) {
                ImagePickerHelper.openImagePicker(this@ServerPayOrderFailActivity, picUrls!!, max)
            }
        })
        tv_server_pay_order_fail_commit.setOnClickListener(ServerPayOrderFailClickListener(4, this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 100 matches the request the listener sends when it opens SearchGameActivity.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The non-null cast throws if data or the "bean" extra is missing.
            val bean = data?.getSerializableExtra("bean") as SearchBean
            gameId = bean.id
            tv_server_pay_order_fail_game.text = bean.gamename
        }
        //图片选择
        if (requestCode == ImagePickerHelper.REQUEST_CODE &&
            resultCode == Activity.RESULT_OK &&
            data != null) {
            //返回的是路径
            val paths = data.getStringArrayListExtra("select_result")
            // Clearing first means a picker result replaces the earlier selection instead of
            // adding to it; a null list leaves the selection empty.
            picPaths!!.clear()
            if (paths != null) {
                picPaths!!.addAll(paths)
            }
            rv_server_pay_order_fail_select_pic.adapter?.notifyDataSetChanged()
            updatePicVisibility()
        }
    }

    // Exactly one of the grid and the placeholder image is visible; the placeholder is also the
    // action 3 tap target that opens the picker.
    fun updatePicVisibility() {
        if (picPaths.isEmpty()) {
            //无图片
            rv_server_pay_order_fail_select_pic.visibility = View.GONE
            iv_server_pay_order_fail_lab.visibility = View.VISIBLE
        } else {
            //有图片
            rv_server_pay_order_fail_select_pic.visibility = View.VISIBLE
            iv_server_pay_order_fail_lab.visibility = View.GONE
        }
    }

    // Success path: re-enables the button, shows the message and closes the screen.
    override fun showProgress(msg: String) {
        tv_server_pay_order_fail_commit.isEnabled = true
        Toast.makeText(this@ServerPayOrderFailActivity, msg, Toast.LENGTH_SHORT).show()
        finish()
    }

    // Error path: the screen stays open so the user can correct the input and submit again.
    override fun showToast(msg: String) {
        tv_server_pay_order_fail_commit.isEnabled = true
        Toast.makeText(this@ServerPayOrderFailActivity, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
