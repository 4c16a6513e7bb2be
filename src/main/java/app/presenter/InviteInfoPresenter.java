/*
 * Holds the InviteInfoView that InviteInfoCallback writes to; the constructor rejects a null view
 * and stores it in the public view field.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.InviteInfoView;
import kotlin.jvm.internal.Intrinsics;

public final class InviteInfoPresenter extends BasePresenter<InviteInfoView> {
    public InviteInfoView view;

    public InviteInfoPresenter(InviteInfoView inviteInfoView) {
        super();
        Intrinsics.checkNotNullParameter(inviteInfoView, "inviteInfoView");
        this.view = inviteInfoView;
    }
}
