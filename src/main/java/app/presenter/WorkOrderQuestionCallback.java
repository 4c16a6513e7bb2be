/*
 * Delivers the question list response to the WorkOrderQuestionView of a
 * WorkOrderQuestionPresenter, showing the value from getD via showWorkOrderQuestions, or the
 * failure message as a toast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.WorkOrderQuestionBean;

import kotlin.jvm.internal.Intrinsics;

public final class WorkOrderQuestionCallback extends CommonListNewCallBack<CommonListNewBean<WorkOrderQuestionBean>> {

    /**
     * getWorkOrderQuestion creates a new callback bound to its own presenter on each call, so
     * every request answers to the view that presenter holds when the response arrives.
     */
    public final WorkOrderQuestionPresenter presenter;

    public WorkOrderQuestionCallback(WorkOrderQuestionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onData(CommonListNewBean<WorkOrderQuestionBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        presenter.workOrderQuestionView.showWorkOrderQuestions(t.getD());
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.workOrderQuestionView.showToast(msg);
    }
}
