/*
 * Requests the recommend_game list by POST with no parameters and forwards the d field of the
 * parsed CommonListNewBean of GameBean to onGetCommandQltj, or the failure message to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.bean.GameBean
import com.elmefen.btbox.mvp.view.CommandQltjView
import com.vise.xsnow.http.ViseHttp

class CommandQltjPresenter(var commandQltjView: CommandQltjView) :
    BasePresenter<CommandQltjView>() {

    fun getCommandQltj() {

        ViseHttp.POST("/cdcloud/boxindex/recommend_game")
            .request(object : CommonListNewCallBack<CommonListNewBean<GameBean>>() {
                override fun onData(t: CommonListNewBean<GameBean>) {
                    // d is passed as is, so the view sees exactly what the wrapper parsed.
                    commandQltjView.onGetCommandQltj(t.d)
                }

                override fun onFail(msg: String) {
                    commandQltjView.onFail(msg)
                }
            })
    }
}
