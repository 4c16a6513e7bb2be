/*
 * Fetches a page of the user's entries from the myGift endpoint. The uid and page number are
 * posted, and the callback hands the d payload or the error message to the view.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.MyLbBean
import com.elmefen.btbox.mvp.view.MyLbView
import com.vise.xsnow.http.ViseHttp

class MyLbPresenter(var myLbView :MyLbView ) : BasePresenter<MyLbView>() {

    /**
     * 我的礼包
     */
    fun getMyLb(uid:String,pageNum:Int){
        // pageNum is converted to a string, so page 2 goes out as "2" next to the uid string.
        ViseHttp.POST("/cdcloud/mycenter/myGift")
            .addParam("uid", uid)
            .addParam("pagecode", pageNum.toString())
            .request(object : CommonNewCallBack<CommonNewBean<MyLbBean>>() {
                override fun onData(t: CommonNewBean<MyLbBean>) {
                    myLbView.onGetMyLb(t.d)
                }

                // Failures reach the view only as a message string.
                override fun onFail(msg: String) {
                    myLbView.onFail(msg)
                }

            })
    }

}
