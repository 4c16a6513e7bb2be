/*
 * Fetches special card information for one user and passes the d field of the response to
 * SpecialCardInfoView, or the error message to its onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.SpecialCardInfoBean
import com.elmefen.btbox.mvp.view.SpecialCardInfoView
import com.vise.xsnow.http.ViseHttp

class SpecialCardInfoPresenter(var specialCardInfoView: SpecialCardInfoView) : BasePresenter<SpecialCardInfoView>() {

    /**
     * Unlike the ShopCommand and ShopDetail presenters, the user is identified by the username
     * argument sent under the key u, not by AppApplication.uid.
     */
    fun getSpecialCardInfo(username: String) {
        ViseHttp.POST("/cdcloud/moneysavingcard/shq_user_info")
                .addParam("u", username)
                .request(object : CommonNewCallBack<CommonNewBean<SpecialCardInfoBean>>() {
                    override fun onData(t: CommonNewBean<SpecialCardInfoBean>) {
                        specialCardInfoView.onGetSpecialCardInfo(t.d)
                    }

                    override fun onFail(msg: String) {
                        specialCardInfoView.onFail(msg)
                    }
                })
    }
}
