/*
 * Holds the TitleView that RebateApplyStringCallBack reads to show toasts and the title string.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.TitleView;
import kotlin.jvm.internal.Intrinsics;

public final class RebateApplyApplyPresenter extends BasePresenter<TitleView> {
    public TitleView view;

    /**
     * Throws on a null view.
     */
    public RebateApplyApplyPresenter(TitleView rebateApplyApplyView) {
        Intrinsics.checkNotNullParameter(rebateApplyApplyView, "rebateApplyApplyView");
        view = rebateApplyApplyView;
    }
}
