/*
 * Requests one page of voucher history for a user and sends the outcome to the view given in the
 * constructor: a failure message goes to onFail, and the response's d field goes to
 * onGetVoucherHistory. The presenter stores only the view, so each call starts a new POST.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.VoucherHistoryBean
import com.elmefen.btbox.mvp.view.VoucherHistoryView
import com.vise.xsnow.http.ViseHttp

class VoucherHistoryPresenter(var voucherHistoryView: VoucherHistoryView) : BasePresenter<VoucherHistoryView>() {

    fun getVoucherHistory(username: String, pageNum: Int) {
        ViseHttp.POST("/cdcloud/pay/djq_remain")
                .addParam("username", username)
                .addParam("pagecode", pageNum.toString())
                .request(object : CommonNewCallBack<CommonNewBean<VoucherHistoryBean>>() {
                    override fun onFail(msg: String) {
                        voucherHistoryView.onFail(msg)
                    }

                    override fun onData(t: CommonNewBean<VoucherHistoryBean>) {
                        voucherHistoryView.onGetVoucherHistory(t.d)
                    }


                })

    }
}
