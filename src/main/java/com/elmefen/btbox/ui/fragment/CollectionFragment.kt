/*
 * Loads collection items in one request and splits them across two views. The first item fills a
 * top area with its picture, up to four of its games in a four-column grid, and its description.
 * Every later item goes into a vertical list below. The first load starts in initData, and
 * pull-to-refresh repeats it. Both lists are backing lists owned by their adapters and are
 * refilled in place.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.kennyc.view.MultiStateView
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.CollectionContentAdapter
import com.elmefen.btbox.adapter.CollectionTopAdapter
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.CollectionItemBean
import com.elmefen.btbox.mvp.persenter.CollectionItemPresenter
import com.elmefen.btbox.mvp.view.CollectionItemView
import com.elmefen.btbox.utils.GlideUtils
import kotlinx.android.synthetic.main.fragment_collection.*

class CollectionFragment : BaseFragment(), CollectionItemView {

    private var collectionTopData = ArrayList<CollectionItemBean.GameListDTO>()
    private var collectionContentData = ArrayList<CollectionItemBean>()
    private var collectionItemPresenter = CollectionItemPresenter(this)

    override fun getLayoutId(): Int {
        return R.layout.fragment_collection
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        getData()
    }

    override fun initView() {
        // Plays the loading drawable in the loading view until a result or failure switches the
        // state to content.
        Glide.with(this).load(R.drawable.wan_loading).into(iv_view_comm_loading)
        rv_fragment_collection_top.layoutManager = GridLayoutManager(activity, 4)
        rv_fragment_collection_top.adapter = CollectionTopAdapter(collectionTopData)
        rv_collection_content.layoutManager = LinearLayoutManager(activity)
        rv_collection_content.adapter = CollectionContentAdapter(collectionContentData)
    }

    override fun setListener() {
        srl_all.setOnRefreshListener {
            getData()
        }
    }

    private fun getData() {
        collectionItemPresenter.getCollectionItem()
    }

    // For example, with five items where the first has six games, the grid shows that item's first
    // four games and the list shows items 1 to 4. An empty result still switches to the content
    // state but leaves the old data on screen.
    override fun onGetCollectionItem(collectionItemBeen: List<CollectionItemBean>) {
        srl_all.finishRefresh()
        msv_collection.setViewState(MultiStateView.VIEW_STATE_CONTENT)
        if (collectionItemBeen.isNotEmpty()) {
            GlideUtils.loadImageViewOnDefaultImg(
                activity,
                collectionItemBeen[0].pic,
                iv_collection_pic,
                R.mipmap.default_img
            )
            collectionTopData.clear()
            for (i in collectionItemBeen[0].game_list.indices) {
                if (i < 4) {
                    collectionTopData.add(collectionItemBeen[0].game_list[i])
                }
            }
            rv_fragment_collection_top.adapter?.notifyDataSetChanged()
            // A null or empty describe hides the text view rather than showing a blank line.
            if (!TextUtils.isEmpty(collectionItemBeen[0].describe)) {
                tv_collection_content.visibility = View.VISIBLE
                tv_collection_content.text = collectionItemBeen[0].describe
            } else {
                tv_collection_content.visibility = View.GONE
            }
            collectionContentData.clear()
            // Index 0 is skipped because the first item is already shown in the top area.
            for (i in collectionItemBeen.indices) {
                if (i != 0) {
                    collectionContentData.add(collectionItemBeen[i])
                }
            }
            rv_collection_content.adapter?.notifyDataSetChanged()
        }
    }

    override fun onFail(msg: String) {
        // On failure the spinner stops, the loading state is left for the content state so a pull
        // can retry, and the message is shown. The data is left as it was.
        srl_all.finishRefresh()
        msv_collection.setViewState(MultiStateView.VIEW_STATE_CONTENT)
        activity?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }
}
