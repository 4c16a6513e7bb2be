/*
 * Fetches the ad image from the getloading path. getAdImage takes no input and posts a fixed type,
 * then passes the response's d field to onGetAdImage or the failure message to onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.AdImageBean
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.mvp.view.AdImageView
import com.vise.xsnow.http.ViseHttp

class AdImagePresenter(var adImageView: AdImageView) : BasePresenter<AdImageView>() {

    fun getAdImage() {
        ViseHttp.POST("/cdcloud/user/getloading")
            .addParam("type", "android")
            .request(object : CommonNewCallBack<CommonNewBean<AdImageBean>>() {

                override fun onData(t: CommonNewBean<AdImageBean>) {
                    adImageView.onGetAdImage(t.d)
                }

                override fun onFail(msg: String) {
                    adImageView.onFail(msg)
                }

            })
    }

}
