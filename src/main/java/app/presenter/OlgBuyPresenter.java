package app.presenter;

import app.base.BasePresenter;
import app.view.OlgBuyView;

/**
 * Only stores the view; it makes no requests itself.
 */
public final class OlgBuyPresenter extends BasePresenter<OlgBuyView> {
    public OlgBuyView view;

    public OlgBuyPresenter(OlgBuyView olgBuyView) {
        view = olgBuyView;
    }
}
