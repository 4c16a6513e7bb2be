/*
 * Reads the deduction offers for one game and requests a single deduction by id, reporting both to
 * one view. getGameDetailDiscountList parses a list-shaped response and forwards its d payload to
 * onGetGameDetailDiscountList. getGameDetailDiscount parses a single-object response of untyped
 * data and forwards its b field instead. Both calls send failures to the same onFail, so that
 * callback alone does not show which request failed.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.GameDetailDiscountBean
import com.elmefen.btbox.mvp.view.GameDetailDiscountView
import com.vise.xsnow.http.ViseHttp
import com.vise.xsnow.http.request.PostRequest

class GameDetailDiscountPresenter(var gameDetailDiscountView: GameDetailDiscountView) : BasePresenter<GameDetailDiscountView>() {
    fun getGameDetailDiscountList(uid: String, gid: String) {
        //添加请求网址
        val postRequest: PostRequest = ViseHttp.POST("/cdcloud/game/gamedeductions")
                //添加请求参数
                .addParam("gid", gid)
                .addParam("uid", uid)


        postRequest.request(object : CommonListNewCallBack<CommonListNewBean<GameDetailDiscountBean>>() {
            override fun onData(t: CommonListNewBean<GameDetailDiscountBean>) {
                gameDetailDiscountView.onGetGameDetailDiscountList(t.d)
            }

            override fun onFail(msg: String) {

                gameDetailDiscountView.onFail(msg)
            }
        })

    }

    fun getGameDetailDiscount(uid: String, cid: String) {
        //添加请求网址
        val postRequest: PostRequest = ViseHttp.POST("/cdcloud/game/get_gamededuction")
                //添加请求参数
                .addParam("deduction_id", cid)
                .addParam("uid", uid)


        postRequest.request(object : CommonNewCallBack<CommonNewBean<Any>>() {
            override fun onData(t: CommonNewBean<Any>) {
                // The payload is typed Any here, and only b is passed on.
                gameDetailDiscountView.onGetGameDetailDiscount(t.b)
            }

            override fun onFail(msg: String) {

                gameDetailDiscountView.onFail(msg)
            }
        })
    }
}
