/*
 * Holds the TipView2 that PwdModifyCallback reports to; the constructor rejects null and stores
 * the view publicly.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.TipView2;
import kotlin.jvm.internal.Intrinsics;

public final class PwdModifyPresenter extends BasePresenter<TipView2> {
    public TipView2 view;

    public PwdModifyPresenter(TipView2 pwdModifyView) {
        super();
        Intrinsics.checkNotNullParameter(pwdModifyView, "pwdModifyView");
        this.view = pwdModifyView;
    }
}
