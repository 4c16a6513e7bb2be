/*
 * Holds the GoldRecordView that GoldRecordCallBack reads to show a gold record or a failure toast.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.GoldRecordView;
import kotlin.jvm.internal.Intrinsics;

public final class GoldRecordPresenter extends BasePresenter<GoldRecordView> {
    public GoldRecordView view;
    /**
     * Throws on a null view; the field stays public and mutable after construction.
     */
    public GoldRecordPresenter(GoldRecordView goldRecordView) {
        super();
        Intrinsics.checkParameterIsNotNull(goldRecordView, "goldRecordView");
        this.view = goldRecordView;
    }
}
