package app.presenter;

import app.base.BasePresenter;
import app.view.InviteInfoView;
import m0.k.c.g;

public final class InviteInfoPresenter extends BasePresenter<InviteInfoView> {
    public InviteInfoView view;

    /**
     * Keeps the view that InviteInfoCallback reads when each response arrives.
     */
    public InviteInfoPresenter(InviteInfoView inviteInfoView) {
        super();
        g.e(inviteInfoView, "inviteInfoView");
        this.view = inviteInfoView;
    }
}
