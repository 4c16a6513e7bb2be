/*
 * Fetches the detail of the activity identified by id for a given user. getMyFlGameDetail posts
 * the id and uid, and the callback passes the d payload or the failure message to the view.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.MyFlGameDetailBean
import com.elmefen.btbox.mvp.view.MyFlGameDetailView
import com.vise.xsnow.http.ViseHttp

class MyFlGameDetailPresenter(var myFlGameDetailView: MyFlGameDetailView) : BasePresenter<MyFlGameDetailView>() {

    /**
     * 我的福利-游戏-活动详情
     */
    fun getMyFlGameDetail(uid:String,id:String){
        // Both ids are strings sent as given, with no check before the request.
        ViseHttp.POST("/cdcloud/Information/activitys_info")
            .addParam("id", id)
            .addParam("uid", uid)
            .request(object : CommonNewCallBack<CommonNewBean<MyFlGameDetailBean>>(){
                // This request carries no pagecode, so no paging applies and each call asks for a
                // single detail response.
                override fun onData(t: CommonNewBean<MyFlGameDetailBean>) {
                    myFlGameDetailView.onGetMyFlGameDetail(t.d)
                }

                override fun onFail(msg: String) {
                    myFlGameDetailView.onFail(msg)
                }

            })
    }
}
