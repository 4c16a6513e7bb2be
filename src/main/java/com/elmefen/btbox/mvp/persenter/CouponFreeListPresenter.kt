/*
 * Fetches the coupon list that matches a game name and hands the result to its view.
 * getCouponFreeList builds a POST with the keyword and starts it. The callback then passes either
 * the response's d payload or a failure message to couponFreeListView. The method returns before
 * either callback arrives.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.CouponFreeListBean
import com.elmefen.btbox.mvp.view.CouponFreeListView
import com.vise.xsnow.http.ViseHttp
import com.vise.xsnow.http.request.PostRequest

class CouponFreeListPresenter(var couponFreeListView: CouponFreeListView) : BasePresenter<CouponFreeListView>() {
    fun getCouponFreeList(keyword: String) {
        //添加请求网址
        val postRequest: PostRequest = ViseHttp.POST("/cdcloud/deduction/center")
                //添加请求参数
                .addParam("gamename", keyword)


        postRequest.request(object : CommonNewCallBack<CommonNewBean<CouponFreeListBean>>() {
            override fun onData(t: CommonNewBean<CouponFreeListBean>) {
                couponFreeListView.onGetCouponFreeList(t.d)
            }

            override fun onFail(msg: String) {

                couponFreeListView.onFail(msg)
            }
        })
    }
}
