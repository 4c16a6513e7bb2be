/*
 * Loads a paged discount listing into a header image, a four-column grid and a vertical list, with
 * pull-to-refresh and load-more handled by SmartRefreshLayout. Each request sends pageNum to
 * DiscountPresenter. onGetDiscount rebuilds both lists on page 1 and appends on later pages, then
 * compares against total_page to decide whether more can load. onFail rolls pageNum back so the
 * next load-more retries the same page.
 */
package com.elmefen.btbox.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.elmefen.btbox.R
import com.elmefen.btbox.adapter.DiscountContentAdapter
import com.elmefen.btbox.adapter.DiscountTopAdapter
import com.elmefen.btbox.base.BaseFragment
import com.elmefen.btbox.bean.DiscountBean
import com.elmefen.btbox.mvp.persenter.DiscountPresenter
import com.elmefen.btbox.mvp.view.DiscountView
import com.elmefen.btbox.utils.GlideUtils

class DiscountFragment:BaseFragment(),DiscountView {
    private var discountPresenter = DiscountPresenter(this)
    /**
     * Both lists are held by the adapters built in initView, so they are changed in place and the
     * adapters are then notified.
     */
    private var discountTopData = ArrayList<DiscountBean.ListsDTO>()
    private var discountData = ArrayList<DiscountBean.ListsDTO>()
    private var pageNum = 1
    override fun initData() {
        getData()
    }
    private fun getData(){
        discountPresenter.getDiscount(pageNum)

    }
    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_fragment_discount_top).layoutManager = GridLayoutManager(activity,4)
        requireView().findViewById<RecyclerView>(R.id.rv_fragment_discount_top).adapter = DiscountTopAdapter(discountTopData)
        requireView().findViewById<RecyclerView>(R.id.rv_fragment_discount_content).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv_fragment_discount_content).adapter = DiscountContentAdapter(discountData)
    }

    override fun setListener() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_all).setOnRefreshListener {
            // Refreshing restarts at page 1, which makes onGetDiscount clear and rebuild both
            // lists.
            pageNum = 1
            getData()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_all).setOnLoadMoreListener {
            pageNum++
            getData()
        }
    }

    override fun onGetDiscount(discountBean: DiscountBean) {
        // A response can arrive after the view is destroyed, and this return avoids calling
        // requireView then.
        if (view == null) return
        GlideUtils.loadImageViewOnDefaultImg(activity,discountBean.cover,requireView().findViewById(R.id.iv_fragment_discount_pic),R.mipmap.default_img)
        if(pageNum == 1){
            discountTopData.clear()
            discountData.clear()
            // the first four entries go to the top grid, the rest to the list
            for (index in discountBean.lists.indices) {
                if(index < 4){
                    discountTopData.add(discountBean.lists[index])
                }else{
                    discountData.add(discountBean.lists[index])
                }
            }
            requireView().findViewById<RecyclerView>(R.id.rv_fragment_discount_top).adapter?.notifyDataSetChanged()
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_all).finishRefresh()
            // This re-enables load-more after an earlier page had marked the end of the data.
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_all).resetNoMoreData()
        }else{
            discountData.addAll(discountBean.lists)
        }
        // With total_page 3, pages 1 and 2 finish normally and page 3 marks no more data.
        if(pageNum < discountBean.total_page){
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_all).finishLoadMore()
        }else{
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_all).finishLoadMoreWithNoMoreData()
        }


        requireView().findViewById<RecyclerView>(R.id.rv_fragment_discount_content).adapter?.notifyDataSetChanged()
    }

    override fun onFail(msg: String) {
        // The counter is corrected even when the view is gone: a failed page 3 drops back to 2, so
        // the next load-more asks for page 3 again, and page 1 is never decremented.
        if (pageNum > 1) pageNum--
        if (view == null) return
        // Both are ended as failed because the code doesn't track which one was in progress.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_all).finishRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_all).finishLoadMore(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_discount
    }

}
