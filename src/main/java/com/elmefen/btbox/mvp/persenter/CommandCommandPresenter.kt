/*
 * Fetches the recommend block with one parameterless POST. Unlike the list presenters it uses the
 * CommonNewBean callback, and it forwards the response's d field to onGetCommand or the failure
 * text to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommandCommandBean
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.mvp.view.CommandCommandView
import com.vise.xsnow.http.ViseHttp

class CommandCommandPresenter(var commandCommandView: CommandCommandView) : BasePresenter<CommandCommandView>(){
    fun getCommand() {
        ViseHttp.POST("/cdcloud/boxindex/recommend")
                .request(object : CommonNewCallBack<CommonNewBean<CommandCommandBean>>() {
                    // d is typed through CommonNewBean<CommandCommandBean> and passed to the view
                    // without checks.
                    override fun onData(t: CommonNewBean<CommandCommandBean>) {
                        commandCommandView.onGetCommand(t.d)
                    }

                    override fun onFail(msg: String) {
                        commandCommandView.onFail(msg)
                    }
                })
    }
}
