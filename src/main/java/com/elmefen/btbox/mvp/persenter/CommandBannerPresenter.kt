/*
 * Fetches the game slide list with a single POST that carries a type parameter, then routes the
 * result to the view: the response's d field reaches onGetBanner, and a failure message reaches
 * onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommandBannerBean
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.mvp.view.CommandBannerView
import com.vise.xsnow.http.ViseHttp

class CommandBannerPresenter(var commandBannerView: CommandBannerView): BasePresenter<CommandBannerView>(){
    fun getBanner() {
        ViseHttp.POST("/cdcloud/boxindex/gameSlide")
                .addParam("type","")
                .request(object : CommonListNewCallBack<CommonListNewBean<CommandBannerBean>>() {
                    // Only d is forwarded; the other fields of the parsed response are dropped at
                    // this point.
                    override fun onData(t: CommonListNewBean<CommandBannerBean>) {
                        commandBannerView.onGetBanner(t.d)
                    }

                    override fun onFail(msg: String) {
                        commandBannerView.onFail(msg)
                    }
                })
    }
}
