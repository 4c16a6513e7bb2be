/*
 * Loads the games a user has collected by posting to the shared collection endpoint with
 * collection_type "1". It forwards the response's d field, or else the failure message, to the
 * view given at construction.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.bean.MyCollectionGameBean
import com.elmefen.btbox.mvp.view.MyCollectionGameView
import com.vise.xsnow.http.ViseHttp

/**
 * 我的收藏-游戏
 */
class MyCollectionGamePresenter(var myCollectionGameView: MyCollectionGameView) : BasePresenter<MyCollectionGameView>() {

    fun getMyCollectionGame(uid: String) {
        ViseHttp.POST("/cdcloud/mycenter/my_collection")
                .addParam("uid", uid)
                .addParam("collection_type", "1")
                .request(object : CommonListNewCallBack<CommonListNewBean<MyCollectionGameBean>>() {
                    override fun onFail(msg: String) {
                        myCollectionGameView.onFail(msg)
                    }

                    override fun onData(t: CommonListNewBean<MyCollectionGameBean>) {
                        myCollectionGameView.onGetMyCollectionGame(t.d)
                    }
                })
    }
}
