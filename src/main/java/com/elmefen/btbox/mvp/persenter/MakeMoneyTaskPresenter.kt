/*
 * Loads one of three task lists for a user, choosing the endpoint from a numeric type and posting
 * the username, Constants.phoneType and app id; the list's c field returns to MakeMoneyTaskView
 * along with that same type.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListBean
import com.elmefen.btbox.bean.CommonListCallBack
import com.elmefen.btbox.bean.MakeMoneyTaskBean
import com.elmefen.btbox.constants.Constants
import com.elmefen.btbox.mvp.view.MakeMoneyTaskView
import com.vise.xsnow.http.ViseHttp

class MakeMoneyTaskPresenter(var makeMoneyView: MakeMoneyTaskView) : BasePresenter<MakeMoneyTaskView>() {

    fun getMakeMoney(type: Int, username: String) {
        // The default path is also the fallback: any type other than 0, 1 or 2 leaves it at
        // Junior, so type 5 posts to the same endpoint as type 0.
        var url = "/cdcloud/Task/Junior"
        when(type){
            0 -> url = "/cdcloud/Task/Junior"
            1 -> url = "/cdcloud/Task/daily"
            2 -> url = "/cdcloud/Task/medal"
        }

        ViseHttp.POST(url)
                .addParam("username", username)
                .addParam("phoneType", Constants.phoneType)
                .addParam("appid",AppApplication.VHSDK_APPID)
                .request(object : CommonListCallBack<CommonListBean<MakeMoneyTaskBean>>() {
                    override fun onData(t: CommonListBean<MakeMoneyTaskBean>) {
                        // Echoing type back lets the view tell which of the three lists this reply
                        // belongs to.
                        makeMoneyView.onGetMakeMoney(type,t.c)
                    }

                    override fun onFail(msg: String) {
                        makeMoneyView.onFail(msg)
                    }
                })
    }

}
