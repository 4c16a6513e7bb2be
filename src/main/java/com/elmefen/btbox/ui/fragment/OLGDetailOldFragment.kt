/*
 * Shows a paged list of OlgDetailOldBean entries for the id passed through getInstance, fetched by
 * OlgDetailOldPresenter. Requests go out on resume, when the page becomes visible to the user, on
 * load-more, and when an EventOlgBuySuccessMsg arrives through EventBus. Each reply comes back
 * through onGetOlgDetailOld, which fills the data list that the adapter displays.
 */
package com.elmefen.btbox.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.OLGDetailOldAdapter
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.EventOlgBuySuccessMsg
import com.elmefen.btbox.bean.OlgDetailOldBean
import com.elmefen.btbox.mvp.persenter.OlgDetailOldPresenter
import com.elmefen.btbox.mvp.view.OlgDetailOldView
import kotlinx.android.synthetic.main.fragment_olg_detail_old.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class OLGDetailOldFragment : BaseFragment(),OlgDetailOldView{

    /**
     * The presenter is built with this fragment as its view, so results arrive through
     * onGetOlgDetailOld or onFail.
     */
    private var olgDetailOldPresenter=OlgDetailOldPresenter(this)

    /**
     * OLGDetailOldAdapter keeps this list. It is changed in place and the adapter is then
     * notified, so the field must never be replaced.
     */
    private val data = ArrayList<OlgDetailOldBean.ListDTO>()

    private var id_2 = ""

    companion object {
        /**
         * Stores the id in the arguments under "id", and onCreate reads it back into id_2.
         */
        fun getInstance(id: String): OLGDetailOldFragment {
            val fragment = OLGDetailOldFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The id is read before super.onCreate, so id_2 is already set when the base class runs.
        // If there are no arguments, the safe call yields null and toString turns it into the text
        // "null".
        id_2 = arguments?.getString("id", "").toString()
        super.onCreate(savedInstanceState)
        // Subscribes this fragment so that onOlgBuySuccess receives purchase events.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        
    }

    /**
     * This is the page that getData requests. It starts at 1 and only the load-more listener
     * changes it.
     */
    private var pageNum=1

    private fun getData(){
        olgDetailOldPresenter.getOlgDetailOld(id_2,pageNum)
    }

    override fun initView() {
        rv_olg_detail_old.layoutManager=LinearLayoutManager(activity)
        rv_olg_detail_old.adapter=OLGDetailOldAdapter(data)
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser){
            getData()
        }
    }

    override fun setListener() {
        (rv_olg_detail_old.adapter as BaseQuickAdapter<*, *>).loadMoreModule.setOnLoadMoreListener {
            pageNum++
            getData()
        }
    }

    override fun onGetOlgDetailOld(olgDetailOldBean: OlgDetailOldBean) {
        // A reply can arrive after the view is gone, and then the synthetic lookup gives null. In
        // that case the reply is dropped.
        if (rv_olg_detail_old==null){
            return
        }

        (rv_olg_detail_old.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreComplete()

        // Page 1 replaces the list. Later pages call loadMoreEnd once pageNum reaches total_page.
        // For example, with total_page 3, page 2 leaves load-more open and page 3 ends it.
        if (pageNum<=1){
            data.clear()
        }else{
            if (pageNum<olgDetailOldBean.total_page){
                (rv_olg_detail_old.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreComplete()
            }else{
                (rv_olg_detail_old.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreEnd()
            }
        }

        data.addAll(olgDetailOldBean.list)
        rv_olg_detail_old.adapter?.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_olg_detail_old
    }

    @Subscribe
    fun onOlgBuySuccess(eventOlgBuySuccessMsg: EventOlgBuySuccessMsg) {
        getData()
    }

    override fun onFail(msg: String) {}


}
