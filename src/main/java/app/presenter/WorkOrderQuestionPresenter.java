package app.presenter;

import app.base.BasePresenter;
import app.view.WorkOrderQuestionView;

/**
 * WorkOrderQuestionCallback reads workOrderQuestionView directly, so the field must stay public.
 */
public final class WorkOrderQuestionPresenter extends BasePresenter<WorkOrderQuestionView> {

    public WorkOrderQuestionView workOrderQuestionView;

    public WorkOrderQuestionPresenter(WorkOrderQuestionView workOrderQuestionView) {
        this.workOrderQuestionView = workOrderQuestionView;
    }
}
