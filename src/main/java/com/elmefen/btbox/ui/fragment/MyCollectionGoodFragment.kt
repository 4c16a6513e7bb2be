/*
 * Lists the user's collected guides and supports multi-select deletion driven by EventBus
 * messages. The fragment registers in onCreate and unregisters in onDestroy, so it receives events
 * for its whole lifetime. Data is fetched in initData and again on each resume, and the result
 * lands in onGetMyCollection. EventMyCollectionMsg events change the isVis and isSelected flags on
 * every item, or trigger a delete of the selected ids. A successful delete reloads the list while
 * staying in edit mode and posts EventMyCollectionUpdateMsg.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.kennyc.view.MultiStateView
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.MyCollectionGoodAdapter
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.EventMyCollectionMsg
import com.elmefen.btbox.bean.EventMyCollectionUpdateMsg
import com.elmefen.btbox.bean.MyCollectionGlBean
import com.elmefen.btbox.mvp.persenter.MyCollectionDelPresenter
import com.elmefen.btbox.mvp.persenter.MyCollectionGlPresenter
import com.elmefen.btbox.mvp.view.MyCollectionDelView
import com.elmefen.btbox.mvp.view.MyCollectionGlView
import kotlinx.android.synthetic.main.fragment_my_collection_good.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MyCollectionGoodFragment : BaseFragment(), MyCollectionGlView,
        MyCollectionDelView {


    private val myCollectionPresenter = MyCollectionGlPresenter(this)
    private val myCollectionDelPresenter = MyCollectionDelPresenter(this)
    private val myCollectionData = ArrayList<MyCollectionGlBean>()
    /**
     * Remembers edit mode across reloads. It is set after a delete and cleared by a status 0
     * event, and onGetMyCollection copies it onto freshly fetched items.
     */
    private var isVis: Boolean = false
    override fun setListener() {

    }

    override fun getLayoutId() = R.layout.fragment_my_collection_good

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun initData() {

        getData()
    }

    private fun getData() {

        myCollectionPresenter.getMyCollectionGl(AppApplication.uid)
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun initView() {
        rv_my_collection_good.layoutManager = LinearLayoutManager(activity)
        rv_my_collection_good.adapter = MyCollectionGoodAdapter(myCollectionData)
    }


    /**
     * The list is always replaced, even when empty, and the empty state is chosen from the new
     * result.
     */
    override fun onGetMyCollection(myCollectionBeen: List<MyCollectionGlBean>) {
        if (myCollectionBeen.isEmpty()) {
            msv_my_collection_good.viewState = MultiStateView.VIEW_STATE_EMPTY
        } else {
            msv_my_collection_good.viewState = MultiStateView.VIEW_STATE_CONTENT
        }

        myCollectionData.clear()

        if (isVis) {
            for (it in myCollectionBeen) {
                it.isVis = true
            }
        }

        myCollectionData.addAll(myCollectionBeen)
        rv_my_collection_good.adapter?.notifyDataSetChanged()
    }

    /**
     * isVis is set before getData so the reloaded items still show their selection controls.
     */
    override fun onDelMyCollection(msg: String) {

        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        isVis = true
        getData()
        EventBus.getDefault().post(EventMyCollectionUpdateMsg(0, true))

    }

    /**
     * The current list is kept on failure. The empty state appears only if nothing has been
     * loaded.
     */
    override fun onFail(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        if (myCollectionData.isEmpty()) {
            msv_my_collection_good.viewState = MultiStateView.VIEW_STATE_EMPTY
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe

    fun onMyCollectionChange(eventMyCollectionMsg: EventMyCollectionMsg) {
        if (eventMyCollectionMsg.status == 0) {
            isVis = false
            updateData(false, false)
        } else if (eventMyCollectionMsg.status == 1) {

            updateData(true,false)
        } else {
            if (eventMyCollectionMsg.pos == 0) {
                if (eventMyCollectionMsg.status == 2) {
                    updateData(true,true)
                } else if (eventMyCollectionMsg.status == 3) {
                    updateData(true,false)
                } else if (eventMyCollectionMsg.status == 4) {
                    delMyCollection()
                }
            }
        }
    }

    /**
     * Joins the selected ids with commas. For example, selected ids 7 and 9 give "7,9," and then
     * "7,9", so the call becomes delMyCollection(uid, "3", "7,9", "2"). With nothing selected, a
     * toast asks the user to tick items and no request is sent.
     */
    private fun delMyCollection() {
        val builder = StringBuilder()
        var num = 0
        for (i in myCollectionData) {
            if (i.isSelected) {
                builder.append(i.id + ",")
                num++
            }
        }
        // StringBuilder.deleteCharAt(-1) would throw when nothing was appended, which is why this
        // guard is here.
        if (builder.isNotEmpty()) {
            builder.deleteCharAt(builder.lastIndexOf(","))
        }
        if (num == 0) {
            Toast.makeText(activity, "请勾选要删除内容", Toast.LENGTH_SHORT).show()
            return
        }
        myCollectionDelPresenter.delMyCollection(
                AppApplication.uid,
                "3", builder.toString(), num.toString())
    }


    /**
     * Applies both flags to every item and then redraws the whole list.
     */
    private fun updateData(isVis: Boolean, isSelected: Boolean) {
        for (it in myCollectionData) {
            it.isVis = isVis
            it.isSelected = isSelected
        }
        rv_my_collection_good.adapter?.notifyDataSetChanged()
    }
}
