/*
 * Shows a game's detail info as three collapsible text sections and a four-column grid of related
 * items. getInstance stores gid and type in the fragment arguments, and onCreate reads them back.
 * The text sections are filled from a GameDetailBean posted on the default EventBus. The grid is
 * filled through onGetGameDetailInfo after initData asks the presenter for data. Each section is
 * measured after layout: if it runs past lineCount lines it is clipped and a toggle row appears,
 * and clicking the row switches the section between lineCount and 100 lines.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.GameDetailInfoLikeAdapter
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.GameDetailBean
import com.elmefen.btbox.bean.GameDetailInfoBean
import com.elmefen.btbox.constants.Constants
import com.elmefen.btbox.mvp.persenter.GameDetailInfoPresenter
import com.elmefen.btbox.view.GameDetailInfoView

import kotlinx.android.synthetic.main.fragment_game_detail_info.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GameDetailInfoFragment : BaseFragment(), GameDetailInfoView {


    /**
     * A value of 1 selects the good-game layout in getLayoutId, and any other value selects the
     * default layout; the value is also passed to the adapter.
     */
    private var type: Int = 0
    private val gameDetailInfoPresenter = GameDetailInfoPresenter(this)
    /**
     * This list is shared with the adapter, so new results are copied into this same instance
     * rather than replacing it.
     */
    private val gameDetailInfoLikeData = arrayListOf<GameDetailInfoBean>()

    companion object {

        // Fragment arguments are kept by the framework when the fragment is recreated, so gid and
        // type survive that.
        fun getInstance(gid: String, type: Int): GameDetailInfoFragment {
            val gameDetailInfoFragment = GameDetailInfoFragment()
            val bundle = Bundle()
            bundle.putString("gid", gid)
            bundle.putInt("type", type)
            gameDetailInfoFragment.arguments = bundle
            return gameDetailInfoFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        gid = arguments?.getString("gid", "").toString()
        // With no arguments bundle this throws instead of falling back to 0.
        type = arguments?.getInt("type", 0) ?: throw NullPointerException()
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * This is the collapse threshold. For example, content that measures 6 lines is clipped to 4
     * and gets a toggle, while 3 lines stay fully shown with no toggle.
     */
    private var lineCount = 4
    override fun getLayoutId() = if (type == 1) R.layout.fragment_good_game_detail_info else R.layout.fragment_game_detail_info

    override fun initData() {
        gameDetailInfoPresenter.getGameDetailInfo(gid, Constants.phoneType)
    }

    private var gid = ""
    /**
     * A null bean sets every section's text to null.
     */
    private fun updateView(gameDetailBean: GameDetailBean?) {
        tv_game_detail_info_content.text = gameDetailBean?.content
        // post defers the check until after layout, because a TextView reports lineCount as 0
        // before it has a layout.
        tv_game_detail_info_content.post {
            if (tv_game_detail_info_content.lineCount > lineCount) {
                tv_game_detail_info_content.maxLines = lineCount
                tv_game_detail_info_content_all.text = "查看全部"
                ll_game_detail_info_content_more.visibility = View.VISIBLE
                view_game_detail_info_content.visibility = View.VISIBLE
            } else {
                ll_game_detail_info_content_more.visibility = View.GONE
                // The cap of 100 is treated as expanded, since the click handlers count any
                // maxLines above lineCount as expanded.
                tv_game_detail_info_content.maxLines = 100
                view_game_detail_info_content.visibility = View.GONE
            }
        }
        // Only the first fuli entry is shown; a null or empty list leaves the text null.
        tv_game_detail_info_fl.text = gameDetailBean?.fuli?.firstOrNull()
        tv_game_detail_info_fl.post {
            if (tv_game_detail_info_fl.lineCount > lineCount) {
                tv_game_detail_info_fl.maxLines = lineCount
                tv_game_detail_info_fl_all.text = "查看全部"
                ll_game_detail_info_fl_more.visibility = View.VISIBLE
                view_game_detail_info_fl.visibility = View.VISIBLE
            } else {
                ll_game_detail_info_fl_more.visibility = View.GONE
                tv_game_detail_info_fl.maxLines = 100
                view_game_detail_info_fl.visibility = View.GONE
            }
        }
        tv_game_detail_info_vip.text = gameDetailBean?.vip
        tv_game_detail_info_vip.post {
            if (tv_game_detail_info_vip.lineCount > lineCount) {
                tv_game_detail_info_vip.maxLines = lineCount
                tv_game_detail_info_vip_all.text = "查看全部"
                ll_game_detail_info_vip_more.visibility = View.VISIBLE
                view_game_detail_info_vip.visibility = View.VISIBLE
            } else {
                ll_game_detail_info_vip_more.visibility = View.GONE
                tv_game_detail_info_vip.maxLines = 100
                view_game_detail_info_vip.visibility = View.GONE
            }
        }
    }

    override fun initView() {

        rv_game_detail_info_like.layoutManager = GridLayoutManager(activity, 4)
        rv_game_detail_info_like.adapter = GameDetailInfoLikeAdapter(gameDetailInfoLikeData, type)
    }

    override fun setListener() {

        ll_game_detail_info_content_more.setOnClickListener {
            // maxLines above lineCount means the section is expanded, so a click collapses it and
            // resets the label; otherwise the click expands it.
            if (tv_game_detail_info_content.maxLines > lineCount) {
                tv_game_detail_info_content.maxLines = lineCount
                tv_game_detail_info_content_all.text = "查看全部"
            } else {
                tv_game_detail_info_content.maxLines = 100
                tv_game_detail_info_content_all.text = "收起"

            }
        }
        ll_game_detail_info_fl_more.setOnClickListener {
            if (tv_game_detail_info_fl.maxLines > lineCount) {
                tv_game_detail_info_fl.maxLines = lineCount
                tv_game_detail_info_fl_all.text = "查看全部"
            } else {
                tv_game_detail_info_fl.maxLines = 100
                tv_game_detail_info_fl_all.text = "收起"

            }
        }
        ll_game_detail_info_vip_more.setOnClickListener {
            if (tv_game_detail_info_vip.maxLines > lineCount) {
                tv_game_detail_info_vip.maxLines = lineCount
                tv_game_detail_info_vip_all.text = "查看全部"
            } else {
                tv_game_detail_info_vip.maxLines = 100
                tv_game_detail_info_vip_all.text = "收起"

            }
        }
    }

    /**
     * Events arrive only between the register call in onCreate and the unregister call in
     * onDestroy; with EventBus's default thread mode, this runs on the posting thread.
     */
    @Subscribe
    fun updateUi(gameDetailBean: GameDetailBean) {
        updateView(gameDetailBean)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }
    override fun onGetGameDetailInfo(gameDetailInfoBeen: List<GameDetailInfoBean>) {
        // Clearing first replaces the items rather than appending, so an empty result empties the
        // grid.
        gameDetailInfoLikeData.clear()
        gameDetailInfoLikeData.addAll(gameDetailInfoBeen)
        rv_game_detail_info_like.adapter?.notifyDataSetChanged()
    }

    /**
     * Failures are ignored, and the grid keeps its previous items.
     */
    override fun onFail(msg: String) {
    }
}
