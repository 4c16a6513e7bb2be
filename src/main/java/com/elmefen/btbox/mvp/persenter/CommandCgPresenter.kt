/*
 * Loads the cg game list by a parameterless POST and types the reply as GameBean items. The
 * callback passes d to onGetCommandCg on success and the message to onFail otherwise.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.bean.GameBean
import com.elmefen.btbox.mvp.view.CommandCgView
import com.vise.xsnow.http.ViseHttp

/**
 * Calling getCommandCg again sends a fresh request, which reloads the list.
 */
class CommandCgPresenter(var commandCgView : CommandCgView) : BasePresenter<CommandCgView>(){
    fun getCommandCg() {
        ViseHttp.POST("/cdcloud/boxindex/cg")
                .request(object : CommonListNewCallBack<CommonListNewBean<GameBean>>() {
                    override fun onData(t: CommonListNewBean<GameBean>) {
                        commandCgView.onGetCommandCg(t.d)
                    }

                    override fun onFail(msg: String) {
                        commandCgView.onFail(msg)
                    }
                })
    }
}
