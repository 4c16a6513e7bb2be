/*
 * Posts one rebate application and reports the result to the view given to the constructor;
 * applyRebateApply returns nothing, so callers learn the outcome only through that view's
 * onApplyRebateApply or onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonBean
import com.elmefen.btbox.bean.CommonCallBack
import com.elmefen.btbox.mvp.view.RebateApplyApplyView
import com.vise.xsnow.http.ViseHttp

class RebateApplyApplyPresenter(var rebateApplyApplyView: RebateApplyApplyView) : BasePresenter<RebateApplyApplyView>() {
    fun applyRebateApply(
        username: String,
        gid: String,
        time: String,
        server: String,
        role: String,
        roleId: String,
        content: String
    ) {
        // Wire keys differ from argument names: server is sent as servername, role as rolename,
        // roleId as roleid and content as ext, so renaming a parameter does not change what the
        // server receives.
        ViseHttp.POST("/cdcloud/gm/applyFanli")
            .addParam("username", username)
            .addParam("gid", gid)
            .addParam("time", time)
            .addParam("servername", server)
            .addParam("roleid", roleId)
            .addParam("rolename", role)
            .addParam("ext", content)
            .request(object : CommonCallBack<CommonBean<Any>>() {
                override fun onData(t: CommonBean<Any>) {
                    rebateApplyApplyView.onApplyRebateApply(t.b)
                }

                override fun onFail(msg: String) {
                    rebateApplyApplyView.onFail(msg)
                }
            })
    }
}
