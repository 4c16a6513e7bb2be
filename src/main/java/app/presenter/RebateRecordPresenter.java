/*
 * Holds the RebateRecordView that RebateRecordCallback reports rebate records and errors to; it
 * only null-checks and stores the view.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.RebateRecordView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 返利
 */
public final class RebateRecordPresenter extends BasePresenter<RebateRecordView> {

    public RebateRecordView view;

    public RebateRecordPresenter(final RebateRecordView rebateRecordView) {
        Intrinsics.checkNotNullParameter(rebateRecordView, "rebateRecordView");
        this.view = rebateRecordView;
    }

}
