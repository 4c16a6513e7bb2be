/*
 * Loads the compilation list: getCollectionItem posts once to the compilation endpoint with a type
 * parameter, and the callback forwards the response's d field to onGetCollectionItem or the
 * failure message to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CollectionItemBean
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.mvp.view.CollectionItemView
import com.vise.xsnow.http.ViseHttp

class CollectionItemPresenter(var collectionItemView: CollectionItemView) : BasePresenter<CollectionItemView>(){
    fun getCollectionItem() {
        ViseHttp.POST("/cdcloud/boxindex/compilation")
                .addParam("type","")
                .request(object : CommonListNewCallBack<CommonListNewBean<CollectionItemBean>>() {
                    override fun onData(t: CommonListNewBean<CollectionItemBean>) {
                        // This reads d because the callback is the CommonListNewBean variant; the
                        // CommonListBean presenters read c instead.
                        collectionItemView.onGetCollectionItem(t.d)
                    }

                    override fun onFail(msg: String) {
                        collectionItemView.onFail(msg)
                    }
                })
    }
}
