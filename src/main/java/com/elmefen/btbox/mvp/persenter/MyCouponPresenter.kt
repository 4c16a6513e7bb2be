/*
 * Requests one page of the user's coupons, filtered by type. getMyCoupon returns nothing itself;
 * the result arrives through the callback, which passes the d payload or the error text to the
 * view given at construction.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.MyCouponBean
import com.elmefen.btbox.mvp.view.MyCouponView
import com.vise.xsnow.http.ViseHttp

class MyCouponPresenter(var myCouponView :MyCouponView ) : BasePresenter<MyCouponView>() {

    /**
     * 我的优惠券
     */
    fun getMyCoupon(username:String,type:Int,pageNum:Int){
        // Both ints are turned into strings, so type 1 and pageNum 2 go out as "1" and "2", while
        // username is passed unchanged.
        ViseHttp.POST("/cdcloud/deduction/my_deduction")
            .addParam("username", username)
            .addParam("pagecode", pageNum.toString())
            .addParam("type", type.toString())
            .request(object : CommonNewCallBack<CommonNewBean<MyCouponBean>>(){
                override fun onData(t: CommonNewBean<MyCouponBean>) {
                    myCouponView.onGetMyCoupon(t.d)
                }

                override fun onFail(msg: String) {
                    myCouponView.onFail(msg)
                }

            })
    }

}
