/*
 * Holds the HintView2 given at construction so that other code holding this presenter can reach
 * it.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.HintView2;
import kotlin.jvm.internal.Intrinsics;

public final class ReportGamePresenter extends BasePresenter<HintView2> {
    public HintView2 view;

    /**
     * Throws on a null view; the public field can still be reassigned later.
     */
    public ReportGamePresenter(HintView2 reportGameView) {
        super();
        Intrinsics.checkParameterIsNotNull(reportGameView, "reportGameView");
        this.view = reportGameView;
    }
}
