/*
 * Holds the InvitePersonView given at construction in a public field that other classes can read
 * or replace.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.InvitePersonView;
import kotlin.jvm.internal.Intrinsics;

public final class InvitePersonPresenter extends BasePresenter<InvitePersonView> {
    public InvitePersonView view;

    /**
     * Throws on a null view.
     */
    public InvitePersonPresenter(InvitePersonView invitePersonView) {
        Intrinsics.checkNotNullParameter(invitePersonView, "invitePersonView");
        view = invitePersonView;
    }
}
