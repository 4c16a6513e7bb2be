/*
 * Requests the hot_theme list by POST with no parameters; the callback parses a CommonListNewBean
 * of CommandHotBean and forwards its d field to onGetHot, or the error message to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommandHotBean
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.mvp.view.CommandHotView
import com.vise.xsnow.http.ViseHttp

class CommandHotPresenter(var commandHotView: CommandHotView) :
    BasePresenter<CommandHotView>() {

    /**
     * Each call issues a fresh request; nothing here caches an earlier result.
     */
    fun getHot() {

        ViseHttp.POST("/cdcloud/boxindex/hot_theme")
            .request(object : CommonListNewCallBack<CommonListNewBean<CommandHotBean>>() {
                override fun onData(t: CommonListNewBean<CommandHotBean>) {
                    commandHotView.onGetHot(t.d)
                }

                override fun onFail(msg: String) {
                    commandHotView.onFail(msg)
                }
            })

    }
}
