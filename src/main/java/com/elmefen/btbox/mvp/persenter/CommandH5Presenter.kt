/*
 * Requests a home-page list by POST with no parameters and routes the outcome to the view held in
 * commandH5View: the d field of the parsed wrapper on success, the message string on failure.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.bean.GameBean
import com.elmefen.btbox.mvp.view.CommandH5View
import com.vise.xsnow.http.ViseHttp

class CommandH5Presenter(var commandH5View: CommandH5View) : BasePresenter<CommandH5View>() {

    /**
     * Nothing here tracks or cancels a request already in flight.
     */
    fun  getCommandH5() {
        ViseHttp.POST("/cdcloud/boxindex/carefully_h5")
            .request(object : CommonListNewCallBack<CommonListNewBean<GameBean>>() {
                override fun onData(t: CommonListNewBean<GameBean>) {
                    commandH5View.onGetCommandH5(t.d)
                }

                override fun onFail(msg: String) {
                    commandH5View.onFail(msg)
                }
            })
    }
}
