/*
 * Loads one page of discount data and passes it to its view. getDiscount sends the page number as
 * text. When the request finishes, the callback forwards the response's d payload or a failure
 * message to discountView.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.DiscountBean
import com.elmefen.btbox.mvp.view.DiscountView
import com.vise.xsnow.http.ViseHttp
import com.vise.xsnow.http.request.PostRequest

class DiscountPresenter(var discountView: DiscountView) : BasePresenter<DiscountView>() {
    fun getDiscount(pageNum: Int) {
        //添加请求网址
        val postRequest: PostRequest = ViseHttp.POST("/cdcloud/boxindex/discount_block")
                //添加请求参数
                .addParam("pagecode", pageNum.toString())


        postRequest.request(object : CommonNewCallBack<CommonNewBean<DiscountBean>>() {
            override fun onData(t: CommonNewBean<DiscountBean>) {
                discountView.onGetDiscount(t.d)
            }

            override fun onFail(msg: String) {

                discountView.onFail(msg)
            }
        })
    }
}
