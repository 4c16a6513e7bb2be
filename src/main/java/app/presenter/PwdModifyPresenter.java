package app.presenter;

import app.base.BasePresenter;
import app.view.TipView2;
import m0.k.c.g;

public final class PwdModifyPresenter extends BasePresenter<TipView2> {
    public TipView2 view;

    /**
     * Keeps the TipView2 that PwdModifyCallback reads on each response.
     */
    public PwdModifyPresenter(TipView2 pwdModifyView) {
        super();
        g.e(pwdModifyView, "pwdModifyView");
        this.view = pwdModifyView;
    }
}
