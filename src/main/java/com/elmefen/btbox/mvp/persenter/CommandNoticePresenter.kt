/*
 * Requests an activity notice list from the newgame path by POST with no parameters, then gives
 * the view the c field of the parsed CommonListBean, or the error message.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListBean
import com.elmefen.btbox.bean.CommonListCallBack
import com.elmefen.btbox.bean.CommandNoticeBean
import com.elmefen.btbox.mvp.view.CommandNoticeView
import com.vise.xsnow.http.ViseHttp

class CommandNoticePresenter(var commandNoticeView: CommandNoticeView) :
    BasePresenter<CommandNoticeView>() {

    fun getNotice() {

        ViseHttp.POST("/cdcloud/newgame/first_activity")
            .request(object : CommonListCallBack<CommonListBean<CommandNoticeBean>>() {
                override fun onData(t: CommonListBean<CommandNoticeBean>) {
                    commandNoticeView.onGetNotice(t.c)
                }

                override fun onFail(msg: String) {
                    commandNoticeView.onFail(msg)
                }
            })

    }
}
