/*
 * Loads two kinds of curated game lists for an edition and passes them to a
 * ClassificationGoodView. getClassificationGood fetches a single response. getClassificationGood2
 * adds a pagecode and is parsed into a different bean type. Both unwrap the d field of
 * CommonNewBean and send failures to the shared onFail.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.ClassificationGoodBean
import com.elmefen.btbox.bean.ClassificationGoodBean2
import com.elmefen.btbox.bean.CommonNewBean
import com.elmefen.btbox.bean.CommonNewCallBack
import com.elmefen.btbox.mvp.view.ClassificationGoodView
import com.vise.xsnow.http.ViseHttp

class ClassificationGoodPresenter(classificationGoodView: ClassificationGoodView) : BasePresenter<ClassificationGoodView>() {

    var classificationGoodView: ClassificationGoodView = classificationGoodView

    fun getClassificationGood(type: Int) {
        ViseHttp.POST("/cdcloud/boxindex/carefully_chosen")
                .addParam("edition", type.toString())
                .request(object: CommonNewCallBack<CommonNewBean<ClassificationGoodBean>>(){
                    override fun onFail(msg: String) {
                        classificationGoodView.onFail(msg)
                    }

                    override fun onData(t: CommonNewBean<ClassificationGoodBean>) {
                        classificationGoodView.onGetClassificationGood(t.d)
                    }
                })
    }

    /**
     * pageNum is sent unchanged, so the caller must supply whatever page numbering the server
     * expects.
     */
    fun getClassificationGood2(type: Int, pageNum: Int) {
        ViseHttp.POST("/cdcloud/boxindex/carefully_chosen2")
                .addParam("edition", type.toString())
                .addParam("pagecode", pageNum.toString())
                .request(object: CommonNewCallBack<CommonNewBean<ClassificationGoodBean2>>(){
                    override fun onFail(msg: String) {
                        classificationGoodView.onFail(msg)
                    }

                    override fun onData(t: CommonNewBean<ClassificationGoodBean2>) {
                        // The paged result has its own view callback, separate from the unpaged
                        // one, so the view can handle the two lists differently.
                        classificationGoodView.onGetClassificationGood2(t.d)
                    }
                })
    }
}
