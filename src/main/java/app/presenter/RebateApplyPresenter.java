/*
 * Holds the RebateApplyView that RebateApplyListCallBack reads to show toasts and the fetched
 * list.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.RebateApplyView;
import kotlin.jvm.internal.Intrinsics;

public final class RebateApplyPresenter extends BasePresenter<RebateApplyView> {
    public RebateApplyView view;

    /**
     * Throws on a null view.
     */
    public RebateApplyPresenter(RebateApplyView rebateApplyView) {
        Intrinsics.checkNotNullParameter(rebateApplyView, "rebateApplyView");
        view = rebateApplyView;
    }
}
