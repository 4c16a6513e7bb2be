/*
 * Fetches one page of the user's own vouchers and sends the outcome to the view given in the
 * constructor: failure text goes to onFail, and the response's d field goes to onGetMyVoucher.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.VoucherMyBean
import com.elmefen.btbox.mvp.view.VoucherMyView
import com.vise.xsnow.http.ViseHttp

class VoucherMyPresenter(var voucherMyView: VoucherMyView): BasePresenter<VoucherMyView>() {

    fun getMyVoucher(username: String, pageNum: Int) {
        ViseHttp.POST("/cdcloud/mycenter/my_djq")
            .addParam("username", username)
            .addParam("pagecode", pageNum.toString())
            .request(object : CommonNewCallBack<CommonNewBean<VoucherMyBean>>() {
                override fun onFail(msg: String) {
                    voucherMyView.onFail(msg)
                }

                override fun onData(t: CommonNewBean<VoucherMyBean>) {
                    voucherMyView.onGetMyVoucher(t.d)
                }


            })

    }
}
