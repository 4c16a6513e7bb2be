/*
 * Requests the open_shelves list by POST with no parameters; on success the d field of the parsed
 * CommonListNewBean of GameBean goes to onGetCommandZxsj, on failure the message goes to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.bean.GameBean
import com.elmefen.btbox.mvp.view.CommandZxsjView
import com.vise.xsnow.http.ViseHttp

class CommandZxsjPresenter(var commandZxsjView: CommandZxsjView) :
    BasePresenter<CommandZxsjView>() {

    /**
     * Nothing here tracks or cancels a request already in flight.
     */
    fun getCommandZxsj() {

        ViseHttp.POST("/cdcloud/boxindex/open_shelves")
            .request(object : CommonListNewCallBack<CommonListNewBean<GameBean>>() {
                override fun onData(t: CommonListNewBean<GameBean>) {
                    commandZxsjView.onGetCommandZxsj(t.d)
                }

                override fun onFail(msg: String) {
                    commandZxsjView.onFail(msg)
                }
            })

    }
}
