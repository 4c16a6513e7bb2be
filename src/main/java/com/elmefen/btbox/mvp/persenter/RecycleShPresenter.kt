/*
 * Posts a uid and trade id to the OfficialTrans redemption endpoint and reports the response or
 * failure message to the constructor's RecycleShView.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonBean
import com.elmefen.btbox.bean.CommonCallBack
import com.elmefen.btbox.mvp.view.RecycleShView
import com.vise.xsnow.http.ViseHttp

class RecycleShPresenter (var recycleShView: RecycleShView) :BasePresenter<RecycleShView>() {
    fun shRecycle(uid: String, tid: String) {
         ViseHttp.POST("/cdcloud/OfficialTrans/redemption")
             .addParam("uid",uid)
             .addParam("id",tid)
             .request(object : CommonCallBack<CommonBean<Any>>(){
                 override fun onData(t: CommonBean<Any>) {
                     recycleShView.onShRecycle(t.b)
                 }

                 override fun onFail(msg: String) {
                     recycleShView.onFail(msg)
                 }

             })
    }

}
