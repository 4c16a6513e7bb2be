/*
 * Submits a report as an upload request carrying both text fields and files, and passes the
 * outcome to the constructor's ReportGameView.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.mvp.view.ReportGameView
import com.vise.xsnow.http.ViseHttp
import java.io.File

class ReportGamePresenter(var reportGameView: ReportGameView) : BasePresenter<ReportGameView>() {
    fun reportGame(map: Map<String, String>, fileMap: Map<String, File>) {
        ViseHttp.UPLOAD("/cdcloud/discountalarm/submit_alarm")
            .addParams(map)
            .addFiles(fileMap)
            .request(object : CommonNewCallBack<CommonNewBean<Any>>() {
                override fun onData(t: CommonNewBean<Any>) {
                    reportGameView.onReportGame(t.b)
                }

                override fun onFail(msg: String) {
                    reportGameView.onFail(msg)
                }
            })
    }

}
