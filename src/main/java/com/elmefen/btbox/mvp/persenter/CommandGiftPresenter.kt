/*
 * Loads the news_gift data for one user: getCommandGift posts uid, and the callback passes the
 * response's d field to onGetCommandGift or a failure message to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommandGiftBean
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.mvp.view.CommandGiftView
import com.vise.xsnow.http.ViseHttp

class CommandGiftPresenter(var commandGiftView: CommandGiftView) : BasePresenter<CommandGiftView>(){
    /**
     * uid is sent unchanged, and the reply is parsed as CommonNewBean<CommandGiftBean> before the
     * view sees it.
     */
    fun getCommandGift(uid: String) {
        ViseHttp.POST("/cdcloud/deduction/news_gift")
                .addParam("uid",uid)
                .request(object : CommonNewCallBack<CommonNewBean<CommandGiftBean>>() {
                    override fun onData(t: CommonNewBean<CommandGiftBean>) {
                        commandGiftView.onGetCommandGift(t.d)
                    }

                    override fun onFail(msg: String) {
                        commandGiftView.onFail(msg)
                    }
                })
    }
}
