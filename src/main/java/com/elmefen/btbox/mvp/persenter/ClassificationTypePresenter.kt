/*
 * Queries games matching a filter of edition, type, theme, size range, sort order and page. It
 * forwards the d field of the result to a ClassificationTypeView, and failures to its onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.ClassificationTypeBean
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.mvp.view.ClassificationTypeView
import com.vise.xsnow.http.ViseHttp

class ClassificationTypePresenter(classificationTypeView: ClassificationTypeView) : BasePresenter<ClassificationTypeBean>() {

    var classificationTypeView: ClassificationTypeView = classificationTypeView

    /**
     * All seven arguments become form parameters. Int values pass through toString, so order 1 and
     * pageNum 3 are sent as "1" and "3". min and max go out as the caller's strings without any
     * check.
     */
    fun getClassification(type: Int, typeId: String, theme: String, min: String, max: String, order: Int, pageNum: Int) {
        ViseHttp.POST("/cdcloud/gamehall/allTypeGame")
                .addParam("edition", type.toString())
                .addParam("gametype", typeId)
                .addParam("theme", theme)
                .addParam("min_size", min)
                .addParam("max_size", max)
                .addParam("pagecode", pageNum.toString())
                .addParam("order_type", order.toString())
                .request(object : CommonNewCallBack<CommonNewBean<ClassificationTypeBean>>() {
                    override fun onFail(msg: String) {
                        classificationTypeView.onFail(msg)
                    }

                    override fun onData(t: CommonNewBean<ClassificationTypeBean>) {
                        // Results arrive through onGetClassificationTypeById, the only success
                        // callback this presenter uses.
                        classificationTypeView.onGetClassificationTypeById(t.d)
                    }
                })
    }
}
