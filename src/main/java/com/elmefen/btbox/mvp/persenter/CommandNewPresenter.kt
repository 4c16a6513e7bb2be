/*
 * Requests the new_game_logo list by POST with no parameters, parsing the reply as a
 * CommonListNewBean of GameBean and passing its d field to onGetNew, or the error text to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.bean.GameBean
import com.elmefen.btbox.mvp.view.CommandNewView
import com.vise.xsnow.http.ViseHttp

class CommandNewPresenter(var commandNewView: CommandNewView) :
    BasePresenter<CommandNewView>() {

    /**
     * No paging parameter is sent, so every call sends an identical request.
     */
    fun getNew() {
        ViseHttp.POST("/cdcloud/boxindex/new_game_logo")
            .request(object : CommonListNewCallBack<CommonListNewBean<GameBean>>() {
                override fun onData(t: CommonListNewBean<GameBean>) {
                    commandNewView.onGetNew(t.d)
                }

                override fun onFail(msg: String) {
                    commandNewView.onFail(msg)
                }
            })
    }
}
