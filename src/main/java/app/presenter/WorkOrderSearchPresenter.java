/*
 * Holds the WorkOrderSearchView given at construction so that other code holding this presenter
 * can reach it.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.WorkOrderSearchView;
import kotlin.jvm.internal.Intrinsics;

public final class WorkOrderSearchPresenter extends BasePresenter<WorkOrderSearchView> {
    public WorkOrderSearchView view;

    /**
     * Throws on a null view, so view starts non-null, though as a public field it can be
     * reassigned.
     */
    public WorkOrderSearchPresenter(WorkOrderSearchView workOrderSearchView) {
        super();
        Intrinsics.checkParameterIsNotNull(workOrderSearchView, "workOrderSearchView");
        this.view = workOrderSearchView;
    }
}
