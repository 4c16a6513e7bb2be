/*
 * Cancels several collected items for a user in one request. It reports the response's b field or
 * the failure message to the view given at construction.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.mvp.view.MyCollectionDelView
import com.vise.xsnow.http.ViseHttp

/**
 * 批量取消收藏
 */
class MyCollectionDelPresenter(var myCollectionDelView: MyCollectionDelView) : BasePresenter<MyCollectionDelView>() {

    /**
     * The values go out as given: type as model, ids as model_ids and num as num. Nothing here
     * checks that num agrees with ids, so the caller must build them together.
     */
    fun delMyCollection(uid: String, type: String, ids: String, num: String) {
        ViseHttp.POST("/cdcloud/collection/batch_cancel")
                .addParam("uid", uid)
                .addParam("model", type)
                .addParam("model_ids", ids)
                .addParam("num", num)
                .request(object : CommonNewCallBack<CommonNewBean<Any>>() {
                    override fun onFail(msg: String) {
                        myCollectionDelView.onFail(msg)
                    }

                    // The response is typed Any, so only b is read and passed on.
                    override fun onData(t: CommonNewBean<Any>) {
                        myCollectionDelView.onDelMyCollection(t.b)
                    }
                })
    }
}
