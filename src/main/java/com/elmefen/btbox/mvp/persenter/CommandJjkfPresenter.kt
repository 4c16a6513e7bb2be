/*
 * Requests the open_server list by POST with no parameters and hands the view either the d field
 * of the parsed CommonListNewBean of GameBean or the failure message.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.bean.GameBean
import com.elmefen.btbox.mvp.view.CommandJjkfView
import com.vise.xsnow.http.ViseHttp

class CommandJjkfPresenter(var commandJjkfView: CommandJjkfView) :
    BasePresenter<CommandJjkfView>() {

    fun getCommandJjkf() {
        ViseHttp.POST("/cdcloud/boxindex/open_server")
            .request(object : CommonListNewCallBack<CommonListNewBean<GameBean>>() {
                override fun onData(t: CommonListNewBean<GameBean>) {
                    // d is passed unchanged, so any filtering or empty-list handling is left to
                    // onGetCommandJjkf.
                    commandJjkfView.onGetCommandJjkf(t.d)
                }

                override fun onFail(msg: String) {
                    commandJjkfView.onFail(msg)
                }
            })

    }
}
