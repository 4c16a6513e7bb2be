/*
 * Loads the list of work-order questions and gives it to the view for display. The request takes
 * no parameters. It uses the list forms of the response bean and callback, and its view type comes
 * from a different package than the other presenters' views.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.bean.CommonListNewBean
import com.elmefen.btbox.bean.CommonListNewCallBack
import com.elmefen.btbox.bean.WorkOrderQuestionBean
import app.view.WorkOrderQuestionView
import com.vise.xsnow.http.ViseHttp

class WorkOrderQuestionPresenter(var workOrderQuestionView: WorkOrderQuestionView) : BasePresenter<WorkOrderQuestionView>() {


    fun getWorkOrderQuestion() {
        ViseHttp.POST("/cdcloud/workorder/getquestion")
                .request(object : CommonListNewCallBack<CommonListNewBean<WorkOrderQuestionBean>>() {
                    override fun onData(t: CommonListNewBean<WorkOrderQuestionBean>) {
                        workOrderQuestionView.showWorkOrderQuestions(t.d)
                    }

                    override fun onFail(msg: String) {
                        // Failures reach the user only as a toast through showToast; this
                        // presenter never calls an onFail method.
                        workOrderQuestionView.showToast(msg)
                    }


                })

    }
}
