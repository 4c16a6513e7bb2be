/*
 * Loads a user's collection of type "3" from the shared collection endpoint. It passes the
 * response's d field to the view's onGetMyCollection, or the failure message to its onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.bean.MyCollectionGlBean
import com.elmefen.btbox.mvp.view.MyCollectionGlView
import com.vise.xsnow.http.ViseHttp

/**
 * 我的收藏-攻略
 */
class MyCollectionGlPresenter(var myCollectionView: MyCollectionGlView) : BasePresenter<MyCollectionGlView>() {

    fun getMyCollectionGl(uid: String) {
        ViseHttp.POST("/cdcloud/mycenter/my_collection")
                .addParam("uid", uid)
                .addParam("collection_type", "3")
                .request(object : CommonListNewCallBack<CommonListNewBean<MyCollectionGlBean>>() {
                    override fun onFail(msg: String) {
                        myCollectionView.onFail(msg)
                    }

                    override fun onData(t: CommonListNewBean<MyCollectionGlBean>) {
                        myCollectionView.onGetMyCollection(t.d)
                    }
                })
    }
}
