/*
 * Requests the h5index list by a parameterless POST and passes the outcome to the view: the
 * response's c field goes to onGetH5, or a failure message goes to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListBean
import com.elmefen.btbox.bean.CommonListCallBack
import com.elmefen.btbox.bean.CollectionH5Bean
import com.elmefen.btbox.mvp.view.CollectionH5View
import com.vise.xsnow.http.ViseHttp

/**
 * Both callbacks read this mutable property only when they fire, so reassigning it sends replies
 * still pending to the new view.
 */
class CollectionH5Presenter(var collectionH5View: CollectionH5View): BasePresenter<CollectionH5View>(){
    fun getH5() {
        ViseHttp.POST("/cdcloud/newgame/h5index")
                .request(object : CommonListCallBack<CommonListBean<CollectionH5Bean>>() {
                    override fun onData(t: CommonListBean<CollectionH5Bean>) {
                        collectionH5View.onGetH5(t.c)
                    }

                    override fun onFail(msg: String) {
                        collectionH5View.onFail(msg)
                    }
                })
    }
}
