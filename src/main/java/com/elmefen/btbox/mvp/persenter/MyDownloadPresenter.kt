/*
 * Loads the download list with a POST that carries no parameters, and relays the callback's d
 * payload or failure message to the view.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.MyDownloadBean
import com.elmefen.btbox.mvp.view.MyDownloadView
import com.vise.xsnow.http.ViseHttp

class MyDownloadPresenter(var myDownloadView :MyDownloadView) : BasePresenter<MyDownloadView>() {

    /**
     * 我的下载
     */
    fun getMyDownload(){
        // Unlike the other presenters here, no uid or page number is added, so a caller cannot ask
        // for a particular page.
        ViseHttp.POST("/cdcloud/game/my_download")
            .request(object : CommonNewCallBack<CommonNewBean<MyDownloadBean>>(){
                override fun onData(t: CommonNewBean<MyDownloadBean>) {
                    myDownloadView.onGetMyDownload(t.d)
                }

                // onFail gets only a message string, which is forwarded unchanged.
                override fun onFail(msg: String) {
                    myDownloadView.onFail(msg)
                }
            })
    }

}
