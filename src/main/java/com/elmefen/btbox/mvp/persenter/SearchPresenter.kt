/*
 * Fetches the hot-search list and keyword search results from the game hall endpoints and passes
 * them to the SearchView given at construction. Each method sends one POST with its own callback,
 * and both route errors to the same onFail, so the view gets failures from either request through
 * one method.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.bean.SearchBean
import com.elmefen.btbox.bean.SearchHotBean
import com.elmefen.btbox.mvp.view.SearchView
import com.vise.xsnow.http.ViseHttp

class SearchPresenter(var searchView: SearchView) : BasePresenter<SearchView>() {

    //热搜
    fun getSearchHot() {
        // No parameters are sent; the d field of the response goes straight to onGetHotSearch.
        ViseHttp.POST("/cdcloud/gamehall/hot_search").request(object : CommonListNewCallBack<CommonListNewBean<SearchHotBean>>() {
            override fun onData(t: CommonListNewBean<SearchHotBean>) {
                searchView.onGetHotSearch(t.d)
            }

            override fun onFail(msg: String) {
                searchView.onFail(msg)
            }
        })
    }

    //搜索
    fun search(keyword: String) {
        // The keyword is posted unchanged under the key val, with no trimming or empty check, so
        // an empty string is still sent.
        ViseHttp.POST("/cdcloud/gamehall/toSearch").addParam("val", keyword)
                .request(object : CommonListNewCallBack<CommonListNewBean<SearchBean>>() {
                    override fun onData(t: CommonListNewBean<SearchBean>) {
                        searchView.onSearch(t.d)
                    }

                    override fun onFail(msg: String) {
                        searchView.onFail(msg)
                    }
                })
    }
}
