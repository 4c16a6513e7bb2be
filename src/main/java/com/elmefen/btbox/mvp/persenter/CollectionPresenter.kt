/*
 * Sends a collect request for the item named by model and model_id on behalf of uid, then reports
 * to the view: the response's b field goes to onCollection, and a failure message goes to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.mvp.view.CollectionView
import com.vise.xsnow.http.ViseHttp

class CollectionPresenter(var collectionView: CollectionView) : BasePresenter<CollectionView>(){
    fun collection(uid: String,model:String,model_id:String) {
        ViseHttp.POST("/cdcloud/collection/collect")
                .addParam("uid",uid)
                .addParam("model",model)
                .addParam("model_id",model_id)
                .request(object : CommonNewCallBack<CommonNewBean<Any>>() {
                    // The payload is typed as Any because only b is read here; any d in the reply
                    // is ignored.
                    override fun onData(t: CommonNewBean<Any>) {
                        collectionView.onCollection(t.b)
                    }

                    override fun onFail(msg: String) {
                        collectionView.onFail(msg)
                    }
                })
    }
}
