/*
 * Shows a vertical list of games passed in by the caller. launch puts the list into the intent as
 * the "list" extra, onCreate copies it into gameList, and initView gives that same list instance
 * to a GameListAdapter.
 */
package com.elmefen.btbox.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GameListAdapter
import app.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.GameBean
import kotlinx.android.synthetic.main.activity_tx_list.*

class TxListActivity : BaseActivity() {
    var gameList= ArrayList<GameBean>()
    override fun getLayoutId(): Int {
        return R.layout.activity_tx_list
    }

    override fun initView() {

        rv_tx_list.layoutManager=LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        rv_tx_list.adapter=GameListAdapter(gameList)
    }

    override fun initData() {

    }

    override fun initListener() {
        iv_back_tx.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
    }

    companion object{
        @JvmStatic
        fun launch(context: Context,gameList:ArrayList<GameBean>){
            val intent=Intent(context,TxListActivity::class.java)
            // ArrayList is Serializable, so the list travels as a serializable extra and is read
            // back with getSerializableExtra in onCreate.
            intent.putExtra("list",gameList)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Filled before super.onCreate so gameList already holds the games before the base class's
        // setup runs. The cast throws if the activity is started without the "list" extra that
        // launch adds.
        gameList.addAll(intent.getSerializableExtra("list") as ArrayList<GameBean>)
        super.onCreate(savedInstanceState)
    }


    override fun initStatusBar() {
        val bar = ImmersionBar.with(this)
        // Requests light status bar text rather than dark.
        bar.statusBarDarkFont(false, 1.0f)
        bar.init()
    }
}
