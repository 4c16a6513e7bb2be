/*
 * Requests the hot_game list by POST with no parameters and passes the d field of the parsed
 * CommonListNewBean to onGetCommandHbjp, or the failure message to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommandHbjpBean
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.mvp.view.CommandHbjpView
import com.vise.xsnow.http.ViseHttp

class CommandHbjpPresenter(var commandHbjpView: CommandHbjpView) :
    BasePresenter<CommandHbjpView>() {

    fun getCommandHbjp() {

        ViseHttp.POST("/cdcloud/boxindex/hot_game")
            .request(object : CommonListNewCallBack<CommonListNewBean<CommandHbjpBean>>() {
                // Items are parsed as CommandHbjpBean, not GameBean, so this wrapper's element
                // type must match the parameter of onGetCommandHbjp.
                override fun onData(t: CommonListNewBean<CommandHbjpBean>) {
                    commandHbjpView.onGetCommandHbjp(t.d)
                }

                override fun onFail(msg: String) {
                    commandHbjpView.onFail(msg)
                }
            })
    }
}
