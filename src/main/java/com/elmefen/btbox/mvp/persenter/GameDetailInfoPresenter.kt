/*
 * Fetches change data for one game and gives the list-shaped response's d payload to
 * onGetGameDetailInfo, or a failure message to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.bean.GameDetailInfoBean
import com.elmefen.btbox.constants.Constants
import com.elmefen.btbox.view.GameDetailInfoView
import com.vise.xsnow.http.ViseHttp
import com.vise.xsnow.http.request.PostRequest

class GameDetailInfoPresenter(var gameDetailInfoView: GameDetailInfoView) : BasePresenter<GameDetailInfoView>() {

    /**
     * gid identifies the game. The request runs asynchronously, so this method returns before any
     * callback fires.
     */
    fun getGameDetailInfo(gid: String, type: String) {
        //添加请求网址
        val postRequest: PostRequest = ViseHttp.POST("/cdcloud/game/gamechange")
                //添加请求参数
                .addParam("gid", gid)
                .addParam("type", Constants.phoneType)


        // The response is parsed with the list callback, which matches the CommonListNewBean
        // result type.
        postRequest.request(object : CommonListNewCallBack<CommonListNewBean<GameDetailInfoBean>>() {
            override fun onFail(msg: String) {

                gameDetailInfoView.onFail(msg)

            }

            override fun onData(t: CommonListNewBean<GameDetailInfoBean>) {
                gameDetailInfoView.onGetGameDetailInfo(t.d)
            }

        })
    }
}
