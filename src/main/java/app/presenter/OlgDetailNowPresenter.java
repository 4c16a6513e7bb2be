/*
 * Holds an OlgDetailNowView in a public field that the constructor assigns once; the presenter
 * issues no requests itself.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.OlgDetailNowView;

public final class OlgDetailNowPresenter extends BasePresenter<OlgDetailNowView> {

    public OlgDetailNowView view;

    public OlgDetailNowPresenter(OlgDetailNowView olgDetailNowView) {
        this.view = olgDetailNowView;
    }
}
