/*
 * Pages through items from the news endpoint. Each call to getMyFlOfficial posts one page number,
 * and the callback relays the d payload or the failure text to myFlOfficialView.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.MyFlOfficialBean
import com.elmefen.btbox.mvp.view.MyFlOfficialView
import com.vise.xsnow.http.ViseHttp

class MyFlOfficialPresenter(var myFlOfficialView: MyFlOfficialView) : BasePresenter<MyFlOfficialView>() {


    /**
     * 我的福利-官方
     */
    fun getMyFlOfficial(pageNum:Int){
        // The page is sent as text under pagecode, so pageNum 4 becomes "4". The caller must track
        // which page to ask for next.
        ViseHttp.POST("/cdcloud/Information/news")
            .addParam("pagecode", pageNum.toString())
            .request(object : CommonNewCallBack<CommonNewBean<MyFlOfficialBean>>(){
                // Only t.d is passed to the view.
                override fun onData(t: CommonNewBean<MyFlOfficialBean>) {
                    myFlOfficialView.onGetMyFlOfficial(t.d)
                }

                override fun onFail(msg: String) {
                    myFlOfficialView.onFail(msg)
                }

            })
    }

}
