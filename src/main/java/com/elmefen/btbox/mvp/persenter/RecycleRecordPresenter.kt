/*
 * Requests one page of trade records for a user from the OfficialTrans trades endpoint and hands
 * the result to the constructor's RecycleRecordView.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonBean
import com.elmefen.btbox.bean.CommonCallBack
import com.elmefen.btbox.bean.RecycleRecordBean
import com.elmefen.btbox.mvp.view.RecycleRecordView
import com.vise.xsnow.http.ViseHttp

class RecycleRecordPresenter (var recycleRecordView: RecycleRecordView) : BasePresenter<RecycleRecordView>() {
    fun getRecycleRecord(uid: String, type: String, pageNum: Int) {
        ViseHttp.POST("/cdcloud/OfficialTrans/trades")
            .addParam("uid", uid)
            .addParam("type", "an")
            .addParam("model", type)
            .addParam("pagecode", "$pageNum")
            .request(object : CommonCallBack<CommonBean<RecycleRecordBean>>() {
                override fun onData(t: CommonBean<RecycleRecordBean>) {
                    recycleRecordView.onGetRecycle(t.c)
                }

                override fun onFail(msg: String) {
                    recycleRecordView.onFail(msg)
                }
            })

    }
}
