/*
 * Loads the transactions tied to one game for the current user and passes the d field of the
 * response to ShopCommandView. The user id is read from AppApplication.uid at call time, so the
 * request carries whichever user is set when getShopCommand runs.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.bean.ShopCommandBean
import com.elmefen.btbox.mvp.view.ShopCommandView
import com.vise.xsnow.http.ViseHttp

class ShopCommandPresenter(var shopCommandView: ShopCommandView) : BasePresenter<ShopCommandView>() {

    /**
     * gid is sent as given; a failure message goes to the view's onFail instead of
     * onGetShopCommand.
     */
    fun getShopCommand(gid: String) {
        ViseHttp.POST("/cdcloud/transaction/about_transactionlists")
                .addParam("uid", AppApplication.uid)
                .addParam("gid", gid)
                .request(object : CommonListNewCallBack<CommonListNewBean<ShopCommandBean>>() {
                    override fun onData(t: CommonListNewBean<ShopCommandBean>) {
                        shopCommandView.onGetShopCommand(t.d)
                    }

                    override fun onFail(msg: String) {
                        shopCommandView.onFail(msg)
                    }
                })
    }
}
