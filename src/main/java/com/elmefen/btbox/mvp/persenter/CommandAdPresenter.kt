/*
 * Fetches the jingangac list with a parameterless POST. On success the response's c field is
 * handed to onGetAd; otherwise the failure message goes to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListBean
import com.elmefen.btbox.bean.CommonListCallBack
import com.elmefen.btbox.bean.CommandAdBean
import com.elmefen.btbox.mvp.view.CommandAdView
import com.vise.xsnow.http.ViseHttp

class CommandAdPresenter(var commandAdView: CommandAdView) : BasePresenter<CommandAdView>(){
    fun getAd() {
        ViseHttp.POST("/cdcloud/newgamev2/jingangac")
                .request(object : CommonListCallBack<CommonListBean<CommandAdBean>>() {
                    // The list in c reaches the view exactly as parsed, with no filtering here.
                    override fun onData(t: CommonListBean<CommandAdBean>) {
                        commandAdView.onGetAd(t.c)
                    }

                    override fun onFail(msg: String) {
                        commandAdView.onFail(msg)
                    }
                })
    }
}
