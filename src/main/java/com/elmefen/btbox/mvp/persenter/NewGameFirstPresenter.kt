/*
 * Fetches the first-launch game list with a POST that carries no parameters. It hands the list
 * wrapper's d payload to the view, or its error message to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.bean.NewGameFirstBean
import com.elmefen.btbox.mvp.view.NewGameFirstView
import com.vise.xsnow.http.ViseHttp

class NewGameFirstPresenter(var newGameFirstView :NewGameFirstView) : BasePresenter<NewGameFirstView>() {

    /**
     * 新游首发
     */
    fun getNewGameFirst(){
        // No uid or page is added, so every call sends the same request.
        ViseHttp.POST("/cdcloud/game/first_launch")
            .request(object : CommonListNewCallBack<CommonListNewBean<NewGameFirstBean>>(){
                // Like the appointment presenter, this uses the list-style wrapper, and only t.d
                // is passed on.
                override fun onData(t: CommonListNewBean<NewGameFirstBean>) {
                    newGameFirstView.onGetNewGameFirst(t.d)
                }

                override fun onFail(msg: String) {
                    newGameFirstView.onFail(msg)
                }

            })
    }

}
