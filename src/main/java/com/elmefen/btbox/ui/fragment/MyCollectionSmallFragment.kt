/*
 * Shows the collection list fetched for AppApplication.uid and lets the user tick entries and
 * delete them. Each onResume asks MyCollectionXhPresenter for the list, and onGetMyCollectionXh
 * refills myCollectionXhData in place and redraws the RecyclerView. Commands arrive as
 * EventMyCollectionMsg events over EventBus. They either rewrite the isVis and isSelected flags on
 * every held item or start a delete through MyCollectionDelPresenter. A successful delete reloads
 * the list and posts EventMyCollectionUpdateMsg.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kennyc.view.MultiStateView
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.MyCollectionSmallAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.EventMyCollectionMsg
import com.elmefen.btbox.bean.EventMyCollectionUpdateMsg
import com.elmefen.btbox.bean.MyCollectionXhBean
import com.elmefen.btbox.mvp.persenter.MyCollectionDelPresenter
import com.elmefen.btbox.mvp.persenter.MyCollectionXhPresenter
import com.elmefen.btbox.mvp.view.MyCollectionDelView
import com.elmefen.btbox.mvp.view.MyCollectionXhView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 小号收藏
 */
class MyCollectionSmallFragment : BaseFragment(), MyCollectionXhView, MyCollectionDelView {
    /**
     * Set true only after a successful delete, cleared on cancel. While true, each reload marks the incoming items as
     * visible before they reach the adapter.
     */
    private var isVis = false
    private var myCollectionXhPresenter = MyCollectionXhPresenter(this)
    private var myCollectionDelPresenter = MyCollectionDelPresenter(this)
    /**
     * The adapter is built over this list in initView. Later code only clears and refills it in
     * place and then calls notifyDataSetChanged, so the adapter is never replaced.
     */
    private val myCollectionXhData: ArrayList<MyCollectionXhBean> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.fragment_my_collection_small
    }

    override fun initData() {}

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_my_collection_small).layoutManager = LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.rv_my_collection_small).adapter = MyCollectionSmallAdapter(myCollectionXhData)
    }

    private fun getData() {
        myCollectionXhPresenter.getMyCollectionXh(AppApplication.uid)
    }

    override fun setListener() {}
    /**
     * The list is fetched on every resume rather than once in initData, so it is reloaded each
     * time the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

    /**
     * An empty reply shows the empty state and any other reply shows content. In both cases the
     * held items are replaced wholesale, not merged.
     */
    override fun onGetMyCollectionXh(myCollectionXhBeen: List<MyCollectionXhBean>) {
        if (myCollectionXhBeen.isEmpty()) {
            requireView().findViewById<MultiStateView>(R.id.msv_my_collection_small).viewState = MultiStateView.VIEW_STATE_EMPTY
        } else {
            requireView().findViewById<MultiStateView>(R.id.msv_my_collection_small).viewState = MultiStateView.VIEW_STATE_CONTENT
        }
        myCollectionXhData.clear()
        if (isVis) {
            for (myCollectionXhBean in myCollectionXhBeen) {
                myCollectionXhBean.isVis = true
            }
        }
        myCollectionXhData.addAll(myCollectionXhBeen)
        requireView().findViewById<RecyclerView>(R.id.rv_my_collection_small).adapter?.notifyDataSetChanged()
    }

    override fun onDelMyCollection(msg: String) {
        Toast.makeText(requireActivity(),msg,Toast.LENGTH_SHORT).show()
        // The flag is set before getData so that the reloaded items, which no longer include the
        // deleted ones, come back already marked visible.
        isVis = true
        getData()
        EventBus.getDefault().post(EventMyCollectionUpdateMsg(1, true))
    }

    override fun onFail(msg: String) {
        // A failed load keeps any items already shown. The empty state appears only when nothing
        // is held.
        if (myCollectionXhData.isEmpty()) requireView().findViewById<MultiStateView>(R.id.msv_my_collection_small).viewState = MultiStateView.VIEW_STATE_EMPTY
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onMyCollectionChange(eventMyCollectionMsg: EventMyCollectionMsg) {
        // Statuses 0 and 1 act whatever pos is, but only status 0 also resets the isVis field.
        // Statuses 2, 3 and 4 act only when pos is 1, and any other combination is ignored.
        if (eventMyCollectionMsg.status == 0) {
            //取消管理
            isVis = false
            updateData(isVis = false, isSelected = false)
        } else if (eventMyCollectionMsg.status == 1) {
            //点击管理
            updateData(isVis = true, isSelected = false)
        } else {
            if (eventMyCollectionMsg.pos == 1) {
                // Status 2 ticks every item, status 3 unticks all of them while keeping them
                // shown, and status 4 deletes the ticked ones.
                when (eventMyCollectionMsg.status) {
                    2 -> updateData(isVis = true, isSelected = true)
                    3 -> updateData(isVis = true, isSelected = false)
                    4 -> delMyCollection()
                    else -> {}
                }
            }
        }
    }

    /**
     * Joins the ids of ticked items with commas and drops the trailing one. For example, ticked
     * ids 5 and 9 give "5,9," and then "5,9", with num sent as "2".
     */
    private fun delMyCollection() {
        val stringBuilder = StringBuilder()
        var num = 0
        for (myCollectionXhBean in myCollectionXhData) {
            if (myCollectionXhBean.isSelected) {
                stringBuilder.append(myCollectionXhBean.id.toString() + ",")
                num++
            }
        }
        if (stringBuilder.isNotEmpty()) {
            val endIndex = stringBuilder.lastIndexOf(",")
            stringBuilder.deleteCharAt(endIndex)
        }
        // With nothing ticked, only a toast is shown and no request is made.
        if (num == 0) {
            Toast.makeText(requireActivity(),"请勾选要删除内容", Toast.LENGTH_SHORT).show()
            return
        }
        val ids = stringBuilder.toString()
        myCollectionDelPresenter.delMyCollection(AppApplication.uid, "2", ids, num.toString())
    }

    /**
     * Overwrites both flags on every held item with the given values and redraws. It changes no
     * list contents and sends no request.
     */
    private fun updateData(isVis: Boolean, isSelected: Boolean) {
        for (myCollectionXhBean in myCollectionXhData) {
            myCollectionXhBean.isVis = isVis
            myCollectionXhBean.isSelected = isSelected
        }
        requireView().findViewById<RecyclerView>(R.id.rv_my_collection_small).adapter?.notifyDataSetChanged()
    }

}
