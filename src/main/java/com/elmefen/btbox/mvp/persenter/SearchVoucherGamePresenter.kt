/*
 * Looks up the games a voucher can be used in that match a keyword, sending the app id from
 * AppApplication along with the keyword. Results come back as a CommonListBean whose c field goes
 * to the view, and failures go to the view's onFail.
 */
package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.AppApplication
import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListBean
import com.elmefen.btbox.bean.CommonListCallBack
import com.elmefen.btbox.bean.SearchVoucherGameBean
import com.elmefen.btbox.mvp.view.SearchVoucherGameView
import com.vise.xsnow.http.ViseHttp

class SearchVoucherGamePresenter(var searchVoucherGameView: SearchVoucherGameView) : BasePresenter<SearchVoucherGameView>() {

    //搜索代金券使用游戏
    fun searchVoucherGame(keyword: String) {
        // Unlike SearchPresenter, this uses CommonListCallBack and CommonListBean, so the result
        // is read from c rather than d.
        ViseHttp.POST("/cdcloud/GoldCoin/gamelist")
                .addParam("appid", AppApplication.VHSDK_APPID)
                .addParam("val", keyword)
                .request(object : CommonListCallBack<CommonListBean<SearchVoucherGameBean>>() {
                    override fun onData(t: CommonListBean<SearchVoucherGameBean>) {
                        searchVoucherGameView.onGetSearchVoucherGame(t.c)
                    }

                    override fun onFail(msg: String) {
                        searchVoucherGameView.onFail(msg)
                    }
                })
    }
}
