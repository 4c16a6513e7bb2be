/*
 * Holds the OlgView that OlgCallBack reads for list results and failure toasts.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.OlgView;
import kotlin.jvm.internal.Intrinsics;

public final class OlgPresenter extends BasePresenter<OlgView> {
    public OlgView view;
    /**
     * Throws when the view is null.
     */
    public OlgPresenter(OlgView olgView) {
        super();
        Intrinsics.checkParameterIsNotNull(olgView, "olgView");
        this.view = olgView;
    }
}
