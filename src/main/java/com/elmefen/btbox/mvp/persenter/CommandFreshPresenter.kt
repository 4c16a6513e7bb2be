/*
 * Loads the special_edition list with a parameterless POST. It delivers the response's d field,
 * typed as CommandListBean items, to onGetFresh, or the failure message to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommandListBean
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.mvp.view.CommandFreshView
import com.vise.xsnow.http.ViseHttp

class CommandFreshPresenter(var commandFreshView: CommandFreshView) : BasePresenter<CommandFreshView>(){
    fun getFresh() {
        // No paging parameter is sent, so every call asks for the same list.
        ViseHttp.POST("/cdcloud/boxindex/special_edition")
                .request(object : CommonListNewCallBack<CommonListNewBean<CommandListBean>>() {
                    override fun onData(t: CommonListNewBean<CommandListBean>) {
                        commandFreshView.onGetFresh(t.d)
                    }

                    override fun onFail(msg: String) {
                        commandFreshView.onFail(msg)
                    }
                })
    }
}
