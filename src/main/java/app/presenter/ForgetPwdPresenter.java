package app.presenter;

import app.base.BasePresenter;
import app.view.AnnouncementView;
import m0.k.c.g;

public final class ForgetPwdPresenter extends BasePresenter<AnnouncementView> {
    public AnnouncementView view;

    /**
     * Keeps the AnnouncementView that ForgetPwdCallback reads when responses arrive.
     */
    public ForgetPwdPresenter(AnnouncementView forgetPwdView) {
        super();
        g.e(forgetPwdView, "forgetPwdView");
        this.view = forgetPwdView;
    }
}
