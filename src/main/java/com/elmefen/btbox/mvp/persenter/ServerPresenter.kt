/*
 * Requests one page of game server entries for a device and passes the d field of the response to
 * ServerView, or the error message to its onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.ServerBean
import com.elmefen.btbox.mvp.view.ServerView
import com.vise.xsnow.http.ViseHttp

class ServerPresenter(var serverView: ServerView) : BasePresenter<ServerView>() {

    /**
     * type is sent as the time parameter and pageNum as pagecode, both as strings; nothing here
     * tracks the current page, so the caller must keep pageNum itself.
     */
    fun getServer(imei: String, type: Int, pageNum: Int) {
        ViseHttp.POST("/cdcloud/game/getserver")
                .addParam("imei", imei)
                .addParam("pagecode", pageNum.toString() + "")//页码
                .addParam("time", type.toString() + "")
                .request(object : CommonNewCallBack<CommonNewBean<ServerBean>>() {
                    override fun onData(t: CommonNewBean<ServerBean>) {
                        serverView.onGetServer(t.d)
                    }

                    override fun onFail(msg: String) {
                        serverView.onFail(msg)
                    }
                })
    }
}
