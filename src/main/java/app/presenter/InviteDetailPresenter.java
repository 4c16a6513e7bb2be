/*
 * Holds the InviteDetailView that InviteDetailCallback reads through its presenter reference on
 * each response or failure.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.InviteDetailView;

public final class InviteDetailPresenter extends BasePresenter<InviteDetailView> {

    public InviteDetailView view;

    public InviteDetailPresenter(InviteDetailView inviteDetailView) {
        super();
        this.view = inviteDetailView;
    }
}
