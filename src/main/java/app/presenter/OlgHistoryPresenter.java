/*
 * Holds the OlgHistoryView given at construction for use by code that has this presenter.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.OlgHistoryView;
import kotlin.jvm.internal.Intrinsics;

public final class OlgHistoryPresenter extends BasePresenter<OlgHistoryView> {
    public OlgHistoryView view;

    /**
     * Throws on a null view, so the public view field starts non-null.
     */
    public OlgHistoryPresenter(OlgHistoryView olgHistoryView) {
        super();
        Intrinsics.checkParameterIsNotNull(olgHistoryView, "olgHistoryView");
        this.view = olgHistoryView;
    }
}
