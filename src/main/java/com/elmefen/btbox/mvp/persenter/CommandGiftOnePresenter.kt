/*
 * Posts uid and type_id to the get_news_gift endpoint and reports the outcome to the view: the
 * response's b field goes to onOneCommandGift, and a failure message goes to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.mvp.view.CommandGiftOneView
import com.vise.xsnow.http.ViseHttp

class CommandGiftOnePresenter(var commandGiftOneView: CommandGiftOneView) : BasePresenter<CommandGiftOneView>(){
    /**
     * typeId goes out under the key type_id. No payload is read back, so the response is typed as
     * Any.
     */
    fun oneCommandGift(uid: String,typeId:String) {
        ViseHttp.POST("/cdcloud/deduction/get_news_gift")
                .addParam("uid",uid)
                .addParam("type_id",typeId)
                .request(object : CommonNewCallBack<CommonNewBean<Any>>() {
                    override fun onData(t: CommonNewBean<Any>) {
                        commandGiftOneView.onOneCommandGift(t.b)
                    }

                    override fun onFail(msg: String) {
                        commandGiftOneView.onFail(msg)
                    }
                })
    }
}
