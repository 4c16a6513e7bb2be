/*
 * Holds the OlgDetailOldView that OlgDetailOldCallBack reads through the public view field when
 * data arrives.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.OlgDetailOldView;

public final class OlgDetailOldPresenter extends BasePresenter<OlgDetailOldView> {

    public OlgDetailOldView view;

    public OlgDetailOldPresenter(OlgDetailOldView olgDetailOldView) {
        this.view = olgDetailOldView;
    }

}
