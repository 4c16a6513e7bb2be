/*
 * Holds the OlgDetailView that OlgDetailCallback reads through olgDetailView to show a detail
 * result or an error toast.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.OlgDetailView;

public final class OlgDetailPresenter extends BasePresenter<OlgDetailView> {

    public OlgDetailView olgDetailView;

    public OlgDetailPresenter(OlgDetailView olgDetailView) {
        this.olgDetailView = olgDetailView;
    }
}
