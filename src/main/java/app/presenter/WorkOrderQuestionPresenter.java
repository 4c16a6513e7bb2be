/*
 * Loads the work-order question list by executing an ApiRequest whose callback,
 * WorkOrderQuestionCallback, writes the outcome back to the view stored in workOrderQuestionView.
 */
package app.presenter;

import app.base.BasePresenter;
import app.http.request.ApiRequest;
import app.view.WorkOrderQuestionView;

public final class WorkOrderQuestionPresenter extends BasePresenter<WorkOrderQuestionView> {

    public WorkOrderQuestionView workOrderQuestionView;

    public WorkOrderQuestionPresenter(WorkOrderQuestionView workOrderQuestionView) {
        this.workOrderQuestionView = workOrderQuestionView;
    }

    /**
     * Loads the question categories (no parameters); the list d reaches showWorkOrderQuestions.
     */
    public final void getWorkOrderQuestion() {
        // No parameter is added before execute; the callback keeps this presenter and reads its
        // view field only once the response arrives.
        new ApiRequest("/cdcloud/workorder/getquestion").execute(new WorkOrderQuestionCallback(this));
    }
}
