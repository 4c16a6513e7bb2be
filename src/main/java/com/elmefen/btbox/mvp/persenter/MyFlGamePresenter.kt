/*
 * Loads one page of game activities. getMyFlGame sends only a page number, and the callback
 * forwards the response's d payload to the view or its error message to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.MyFlGameBean
import com.elmefen.btbox.mvp.view.MyFlGameView
import com.vise.xsnow.http.ViseHttp

class MyFlGamePresenter(var myFlGameView :MyFlGameView ) : BasePresenter<MyFlGameView>() {

    /**
     * 我的福利-游戏
     */
    fun getMyFlGame(pageNum:Int){
        // Only pagecode is sent, with no uid, and pageNum 1 becomes the string "1".
        ViseHttp.POST("/cdcloud/Information/activitys")
            .addParam("pagecode", pageNum.toString())
            .request(object : CommonNewCallBack<CommonNewBean<MyFlGameBean>>(){
                override fun onData(t: CommonNewBean<MyFlGameBean>) {
                    myFlGameView.onGetMyFlGame(t.d)
                }

                override fun onFail(msg: String) {
                    myFlGameView.onFail(msg)
                }


            })
    }
}
