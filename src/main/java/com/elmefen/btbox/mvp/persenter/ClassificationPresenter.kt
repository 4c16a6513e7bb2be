/*
 * Fetches the list of game categories with a POST that carries no parameters. It hands the d field
 * of the CommonNewBean response to a ClassificationView, or the failure message to its onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.ClassificationBean
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.view.ClassificationView
import com.vise.xsnow.http.ViseHttp

class ClassificationPresenter(classificationView: ClassificationView) : BasePresenter<ClassificationView>() {

    var classificationView: ClassificationView = classificationView


    /**
     * Takes no input and adds no parameters; each call issues its own request and produces its own
     * callback.
     */
    fun getClassification() {
        ViseHttp.POST("/cdcloud/gamehall/classifys")
                .request(object : CommonNewCallBack<CommonNewBean<ClassificationBean>>() {
                    override fun onFail(msg: String) {
                        classificationView.onFail(msg)
                    }

                    override fun onData(t: CommonNewBean<ClassificationBean>) {
                        classificationView.onGetClassification(t.d)
                    }
                })
    }
}
