/*
 * Loads one page of gold records for a user and forwards either the result or the failure message
 * to the view supplied at construction.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.bean.GoldRecordBean
import com.elmefen.btbox.mvp.view.GoldRecordView
import com.vise.xsnow.http.ViseHttp

class GoldRecordPresenter (var goldRecordView: GoldRecordView) : BasePresenter<GoldRecordView>() {

    fun getGoldRecord(username : String, pageNum:Int) {
        ViseHttp.POST("/cdcloud/moneysavingcard/shq_gold_info")
                .addParam("u", username)
                .addParam("p", pageNum.toString())
                .request(object : CommonNewCallBack<CommonNewBean<GoldRecordBean>>() {
                    override fun onFail(msg: String) {
                        goldRecordView.onFail(msg)
                    }


                    override fun onData(c: CommonNewBean<GoldRecordBean>) {
                        goldRecordView.onGetGoldRecord(c.d)
                    }

                })

    }
}
