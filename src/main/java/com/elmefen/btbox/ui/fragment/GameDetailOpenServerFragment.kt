/*
 * Shows the server-opening list for the game in gid. The presenter is created with this fragment
 * as its view, and initData asks it for data using the user id, gid and device id. The answer
 * comes back through onGetGameDetailOpenServer. That callback refills the list the adapter holds
 * and switches between the RecyclerView and a placeholder scroll view. The type argument picks the
 * layout and is also handed to the adapter. Instances are meant to be built through getInstance,
 * which packs gid and type into the arguments that onCreate reads.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.GameDetailOpenServerAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.GameDetailOpenServerBean
import com.elmefen.btbox.mvp.persenter.GameDetailOpenServerPresenter
import com.elmefen.btbox.mvp.view.GameDetailOpenServerView
import app.image.DeviceUtils

/**
 * 游戏开服
 */
class GameDetailOpenServerFragment : BaseFragment(), GameDetailOpenServerView {
    private var gid: String = ""

    /**
     * 类型 1 时使用 good_game 布局
     */
    private var type = 0
    private var gameDetailOpenServerPresenter = GameDetailOpenServerPresenter(this)

    /**
     * The adapter keeps this same list, so results are copied into it in place rather than by
     * swapping in a new list.
     */
    private var gameDetailOpenServerData = ArrayList<GameDetailOpenServerBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both arguments are read before super.onCreate runs, so any base-class work in onCreate
        // already sees gid and type.
        gid = arguments?.getString("gid", "").toString()
        type = arguments?.getInt("type", 0)!!
        super.onCreate(savedInstanceState)
    }

    /**
     * Only type 1 gives the good_game layout; 0, 2 or any other value uses the default layout.
     */
    override fun getLayoutId(): Int {
        if (type == 1) {
            return R.layout.fragment_good_game_detail_open_server
        }
        return R.layout.fragment_game_detail_open_server
    }

    override fun initData() {
        gameDetailOpenServerPresenter.getGameDetailOpenServer(
            AppApplication.uid,
            gid,
            DeviceUtils.getDeviceId(activity)
        )
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_game_detail_open_server).layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv_game_detail_open_server).adapter =
            GameDetailOpenServerAdapter(gameDetailOpenServerData, type)
    }

    override fun setListener() {
    }

    /**
     * An empty result only swaps visibility and leaves the list untouched. A non-empty one
     * replaces the list's contents (clear then addAll) and redraws it.
     */
    override fun onGetGameDetailOpenServer(gameDetailOpenServerBeen: List<GameDetailOpenServerBean>) {
        if (gameDetailOpenServerBeen.isEmpty()) {
            requireView().findViewById<NestedScrollView>(R.id.nsv_game_detail_open_server).visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rv_game_detail_open_server).visibility =
                View.GONE
        } else {
            requireView().findViewById<NestedScrollView>(R.id.nsv_game_detail_open_server).visibility =
                View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_game_detail_open_server).visibility =
                View.VISIBLE
            gameDetailOpenServerData.clear()
            gameDetailOpenServerData.addAll(gameDetailOpenServerBeen)
            requireView().findViewById<RecyclerView>(R.id.rv_game_detail_open_server).adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Failures are ignored, so the views keep whatever state they had.
     */
    override fun onFail(msg: String) {
    }

    companion object {
        /**
         * The Bundle keys "gid" and "type" must match the ones onCreate reads.
         */
        fun getInstance(gid: String, type: Int): GameDetailOpenServerFragment {
            val fragment = GameDetailOpenServerFragment()
            val bundle = Bundle()
            bundle.putString("gid", gid)
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
