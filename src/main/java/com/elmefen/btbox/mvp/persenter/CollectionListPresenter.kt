/*
 * Loads one page of entries inside a chosen collection: getCollectionList posts the id, a type and
 * the page number, and the callback delivers the response's d field to onGetCollectionList or a
 * message to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CollectionListBean
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.mvp.view.CollectionListView
import com.vise.xsnow.http.ViseHttp

class CollectionListPresenter(var collectionListView: CollectionListView): BasePresenter<CollectionListView>(){
    /**
     * The page number is sent as text, so pageNum 2 goes out as "2". The reply does not carry the
     * page back, so the caller has to track which page it asked for.
     */
    fun getCollectionList(cid:String,pageNum:Int) {
        ViseHttp.POST("/cdcloud/boxindex/special_edition_inner")
                .addParam("mid",cid)
                .addParam("type","")
                .addParam("pagecode",pageNum.toString())
                .request(object : CommonNewCallBack<CommonNewBean<CollectionListBean>>() {
                    override fun onData(t: CommonNewBean<CollectionListBean>) {
                        collectionListView.onGetCollectionList(t.d)
                    }

                    override fun onFail(msg: String) {
                        collectionListView.onFail(msg)
                    }
                })
    }
}
