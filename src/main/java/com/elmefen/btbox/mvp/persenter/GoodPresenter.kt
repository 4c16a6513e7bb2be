/*
 * Serves one view with two independent requests, and each sends the page number as pagecode.
 * getGood posts to the boutique_list endpoint, and getGoodHead posts to the boutique endpoint. The
 * two may complete in either order, and failures from both reach the same onFail with nothing to
 * tell which request failed.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.GoodBean
import com.elmefen.btbox.bean.GoodHeadBean
import com.elmefen.btbox.mvp.view.GoodView
import com.vise.xsnow.http.ViseHttp

class GoodPresenter(var goodView: GoodView) : BasePresenter<GoodView>() {

    fun getGood(page : Int) {
        ViseHttp.POST("/cdcloud/boxindex/boutique_list")
                .addParam("pagecode", page.toString())
                .request(object : CommonNewCallBack<CommonNewBean<GoodBean>>() {
                    override fun onFail(msg: String) {
                        goodView.onFail(msg)
                    }

                    override fun onData(c: CommonNewBean<GoodBean>) {
                        goodView.onGetGood(c.d)

                    }

                })

    }

    fun getGoodHead(page : Int) {
        ViseHttp.POST("/cdcloud/boxindex/boutique")
                .addParam("pagecode", page.toString())
                .request(object : CommonListNewCallBack<CommonListNewBean<GoodHeadBean>>() {
                    override fun onFail(msg: String) {
                        goodView.onFail(msg)
                    }

                    override fun onData(c: CommonListNewBean<GoodHeadBean>) {
                        goodView.onGetGoodHead(c.d)

                    }

                })

    }



}
