/*
 * Holds the AnnouncementView that ForgetPwdCallback reports to; the constructor rejects a null
 * view and stores it in the public view field.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.AnnouncementView;
import kotlin.jvm.internal.Intrinsics;

public final class ForgetPwdPresenter extends BasePresenter<AnnouncementView> {
    public AnnouncementView view;

    public ForgetPwdPresenter(AnnouncementView forgetPwdView) {
        super();
        Intrinsics.checkNotNullParameter(forgetPwdView, "forgetPwdView");
        this.view = forgetPwdView;
    }
}
