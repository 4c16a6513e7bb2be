/*
 * Holds the InviteView that InviteCallBack reads to show toasts and invite data.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.InviteView;
import kotlin.jvm.internal.Intrinsics;

public final class InvitePresenter extends BasePresenter<InviteView> {
    public InviteView view;

    /**
     * Throws on a null view.
     */
    public InvitePresenter(InviteView inviteView) {
        Intrinsics.checkNotNullParameter(inviteView, "inviteView");
        view = inviteView;
    }
}
