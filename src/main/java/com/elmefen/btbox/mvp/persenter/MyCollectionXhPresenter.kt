/*
 * Loads a user's collection of type "2" from the shared collection endpoint, parsed as a list of
 * MyCollectionXhBean. It hands the response's d field to the view, or the failure message to its
 * onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.bean.MyCollectionXhBean
import com.elmefen.btbox.mvp.view.MyCollectionXhView
import com.vise.xsnow.http.ViseHttp

/**
 * 我的收藏（collection_type 2）
 */
class MyCollectionXhPresenter(var myCollectionXhView: MyCollectionXhView) : BasePresenter<MyCollectionXhView>() {
    fun getMyCollectionXh(uid: String) {
        ViseHttp.POST("/cdcloud/mycenter/my_collection")
                .addParam("uid", uid)
                .addParam("collection_type", "2")
                .request(object : CommonListNewCallBack<CommonListNewBean<MyCollectionXhBean>>() {
                    override fun onFail(msg: String) {
                        myCollectionXhView.onFail(msg)
                    }

                    override fun onData(t: CommonListNewBean<MyCollectionXhBean>) {
                        myCollectionXhView.onGetMyCollectionXh(t.d)
                    }
                })
    }
}
