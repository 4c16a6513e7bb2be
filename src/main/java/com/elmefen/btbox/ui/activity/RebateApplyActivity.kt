/*
 * Builds a form for a welfare application about one game. start puts four strings in the intent,
 * onCreate copies them into fields before calling super.onCreate, and initView shows them with
 * AppApplication.username. On commit, the server and role name must be non-blank; the form is then
 * sent as a request with a RebateApplyStringCallBack wrapping a presenter bound to this activity.
 * As the TitleView, showTitle toasts the message and closes the screen, while showToast only
 * toasts.
 */
package com.elmefen.btbox.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import app.base.BaseActivity
import app.presenter.RebateApplyApplyPresenter
import app.presenter.RebateApplyStringCallBack
import app.view.TitleView
import app.http.request.ApiRequest
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication

class RebateApplyActivity : BaseActivity(), TitleView {

    companion object {
        @JvmStatic
        fun start(context: Context, gid: String, gameName: String, money: String, time: String) {
            // These extra keys must match the ones onCreate reads.
            val starter = Intent(context, RebateApplyActivity::class.java)
                .putExtra("gid", gid)
                .putExtra("gameName", gameName)
                .putExtra("money", money)
                .putExtra("time", time)
            context.startActivity(starter)
        }
    }

    /**
     * These start empty and are replaced in onCreate; a missing extra becomes the string "null".
     */
    private var gid = ""
    private var gameName = ""
    private var money = ""
    private var time = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_rebate_apply
    }

    override fun initData() {
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "线下福利申请"

        findViewById<TextView>(R.id.tv_rebate_apply_game).text = gameName
        // The account is read from AppApplication when the view is built, not from the intent.
        findViewById<TextView>(R.id.tv_rebate_apply_account).text = AppApplication.username
        findViewById<TextView>(R.id.tv_rebate_apply_money).text = money
        findViewById<TextView>(R.id.tv_rebate_apply_time).text = time
    }

    override fun initListener() {
        findViewById<ImageButton>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_rebate_apply_commit).setOnClickListener {
            // Input is trimmed, so a whitespace-only server fails the check below.
            val server = findViewById<EditText>(R.id.et_rebate_apply_server).text.toString().trim()
            if (TextUtils.isEmpty(server)) {
                Toast.makeText(this@RebateApplyActivity, "区服信息为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val role = findViewById<EditText>(R.id.et_rebate_apply_role).text.toString().trim()
            if (TextUtils.isEmpty(role)) {
                Toast.makeText(this@RebateApplyActivity, "角色名为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // A new presenter is created on each tap, and every tap that passes the checks sends
            // another request.
            val localRebateApply = RebateApplyApplyPresenter(this@RebateApplyActivity)

            val account = AppApplication.username

            val id = gid

            val dataInfo = time

            // The role id and description are not validated and are sent even when empty.
            val roleId =
                findViewById<EditText>(R.id.et_rebate_apply_role_id).text.toString().trim()

            val des = findViewById<EditText>(R.id.et_rebate_apply_des).text.toString().trim()

            // The server's parameter names differ from the local names: the server becomes
            // servername, the description becomes ext, and the intent's time is sent as time.
            val basePostRequest = ApiRequest("/cdcloud/gm/applyFanli")
            basePostRequest.addParam("username", account)
            basePostRequest.addParam("gid", id)
            basePostRequest.addParam("time", dataInfo)
            basePostRequest.addParam("servername", server)
            basePostRequest.addParam("roleid", roleId)
            basePostRequest.addParam("rolename", role)
            basePostRequest.addParam("ext", des)
            basePostRequest.execute(RebateApplyStringCallBack(localRebateApply))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order matters: fields must be set before super.onCreate so they are ready when the
        // views are filled.
        gid = intent.getStringExtra("gid").toString()
        gameName = intent.getStringExtra("gameName").toString()
        money = intent.getStringExtra("money").toString()
        time = intent.getStringExtra("time").toString()
        super.onCreate(savedInstanceState)
    }

    /**
     * The screen closes right after the toast.
     */
    override fun showTitle(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }


}
