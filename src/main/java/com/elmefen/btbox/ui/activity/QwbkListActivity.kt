/*
 * Lists the items passed in through start. onCreate copies the serialized list from the "list"
 * extra into gameList before calling super.onCreate. initView attaches a vertical
 * LinearLayoutManager and a QwbkListAdapter over that same list.
 */
package com.elmefen.btbox.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.QwbkListAdapter
import app.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.QwbkBean

class QwbkListActivity : BaseActivity() {

    /**
     * The same list object is given to the adapter, so it must be filled before initView binds it.
     */
    private var gameList = ArrayList<QwbkBean.ListDTO>()

    companion object {
        fun start(context: Context, gameList: ArrayList<QwbkBean.ListDTO>) {
            // The ArrayList goes into the intent through the Serializable putExtra overload.
            val starter = Intent(context, QwbkListActivity::class.java)
                .putExtra("list", gameList)
            context.startActivity(starter)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_qwbk_list
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.rv_qwbk_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_qwbk_list).adapter = QwbkListAdapter(gameList)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // This is an unchecked cast; if the "list" extra is missing, casting null to a non-null
        // type throws.
        gameList.addAll(intent.getSerializableExtra("list") as ArrayList<QwbkBean.ListDTO>)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back_qwbk).setOnClickListener {
            finish()
        }
    }

    override fun initStatusBar() {
        // Set up the status bar for this screen
        val statusBar = ImmersionBar.with(this)
        // Passing false requests light status-bar icons.
        statusBar.statusBarDarkFont(false, 1f)
        statusBar.init()
    }
}
