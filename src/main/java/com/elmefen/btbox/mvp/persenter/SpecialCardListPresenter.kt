/*
 * Loads the list of special cards with a POST that has no parameters and passes the d field of the
 * response to SpecialCardListView, with failures going to its onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.SpecialCardListBean
import com.elmefen.btbox.mvp.view.SpecialCardListView
import com.vise.xsnow.http.ViseHttp

class SpecialCardListPresenter(var specialCardListView: SpecialCardListView) : BasePresenter<SpecialCardListView>() {
    //特惠卡列表
    fun getSpecialCardList() {
        // No user or app id is added to the request, so every call sends the same parameters.
        ViseHttp.POST("/cdcloud/moneysavingcard/get_shq_card")
                .request(object : CommonNewCallBack<CommonNewBean<SpecialCardListBean>>() {
                    override fun onData(t: CommonNewBean<SpecialCardListBean>) {
                        //特惠卡列表
                        specialCardListView.onGetSpecialCardList(t.d)
                    }

                    override fun onFail(msg: String) {
                        specialCardListView.onFail(msg)
                    }
                })
    }
}
