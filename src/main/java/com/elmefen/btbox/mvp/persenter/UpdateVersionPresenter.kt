/*
 * Sends the given version string to the version-code endpoint and forwards the d field of the
 * reply to onGetUpdateVersion, or the message to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.UpdateVersionBean
import com.elmefen.btbox.mvp.view.UpdateVersionView
import com.vise.xsnow.http.ViseHttp

class UpdateVersionPresenter(var updateVersionView: UpdateVersionView) : BasePresenter<UpdateVersionView>() {
    fun getUpdateVersion(version: String) {
        val request = ViseHttp.POST("/cdcloud/update/versionCode")
                .addParam("version", version)
        // This reply goes through CommonNewCallBack and CommonNewBean rather than the CommonBean
        // pair, and its payload is read from d, not c.
        request.request(object : CommonNewCallBack<CommonNewBean<UpdateVersionBean>>() {
            override fun onData(t: CommonNewBean<UpdateVersionBean>) {
                updateVersionView.onGetUpdateVersion(t.d)
            }

            override fun onFail(msg: String) {
                updateVersionView.onFail(msg)
            }

        })
    }
}
