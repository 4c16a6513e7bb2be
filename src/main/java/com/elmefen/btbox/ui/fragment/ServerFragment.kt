/*
 * Shows a paged server list for one of three tab types, chosen through getInstance.
 * ServerPresenter is queried with the device id, a mapped type and pageNum. Pull-to-refresh resets
 * pageNum to 1, and load-more increases it. onGetServer clears the list on page 1, sets the empty
 * or content state, and uses total_page to decide whether more pages remain. onFail undoes a
 * failed page step so that the next load-more asks for the same page again.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.ServerAdapter
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.ServerBean
import com.elmefen.btbox.mvp.persenter.ServerPresenter
import com.elmefen.btbox.mvp.view.ServerView
import app.image.DeviceUtils
import kotlinx.android.synthetic.main.fragment_server.*

class ServerFragment : BaseFragment(),ServerView{

    private var type=0

    companion object{
        fun getInstance(type:Int):ServerFragment{
            val fragment=ServerFragment()
            val bundle=Bundle()
            bundle.putInt("type",type)
            fragment.arguments=bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tab type is read before super.onCreate. A missing key gives 0, but if the arguments
        // bundle is null, the !! throws.
        type=arguments?.getInt("type", 0)!!
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        // The first load always starts from page 1.
        pageNum=1
        getData()
    }

    private var serverPresenter = ServerPresenter(this)

    private val serverData = ArrayList<ServerBean.ListDTO>()

    private var pageNum=1

    // Maps the fragment's tab type to the type value sent with the request
    private fun getData(){
        // For example, tab 1 sends type 2. Any type outside 0 to 2 falls back to 1, the same value
        // as tab 0.
        val type_2=when(type){
            0->1
            1->2
            2->3
            else->1
        }

        serverPresenter.getServer(DeviceUtils.getDeviceId(activity), type_2,pageNum)
    }

    override fun initView() {
        rv_fragment_server.layoutManager=LinearLayoutManager(activity)
        rv_fragment_server.adapter=ServerAdapter(serverData)
    }

    override fun setListener() {
        srl_all.setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                pageNum=1
                getData()
            }
        })

        srl_all.setOnLoadMoreListener(object :OnLoadMoreListener{
            override fun onLoadMore(it: RefreshLayout) {
                pageNum++
                getData()
            }
        })
    }

    override fun onGetServer(serverBean: ServerBean) {
        // The first page replaces the old items. It also calls resetNoMoreData, which turns
        // load-more back on after an earlier finishLoadMoreWithNoMoreData.
        if (pageNum==1){
            serverData.clear()

            if (serverBean.list.isEmpty()){
                msv_all.viewState=MultiStateView.VIEW_STATE_EMPTY
            }else{
                msv_all.viewState=MultiStateView.VIEW_STATE_CONTENT
            }

            srl_all.finishRefresh()
            srl_all.resetNoMoreData()
        }

        // With total_page 3, pages 1 and 2 leave load-more open and page 3 marks that there is no
        // more data. A total_page of 0 ends load-more on page 1.
        if (pageNum<serverBean.total_page){
            srl_all.finishLoadMore()
        }else{
            srl_all.finishLoadMoreWithNoMoreData()
        }

        serverData.addAll(serverBean.list)
        rv_fragment_server.adapter?.notifyDataSetChanged()
    }

    override fun onFail(msg: String) {
        Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show()

        // Both calls pass false, so whichever gesture started the request stops in a failed state.
        srl_all.finishRefresh(false)
        srl_all.finishLoadMore(false)

        // Only a failed first page shows the empty view. A failure on a later page keeps the items
        // already loaded.
        if (pageNum==1){
            msv_all.viewState=MultiStateView.VIEW_STATE_EMPTY
        }
        // This undoes the step made in onLoadMore, so the failed page is requested again next
        // time. Page 1 stays at 1.
        if (pageNum > 1) pageNum--
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_server
    }
}
