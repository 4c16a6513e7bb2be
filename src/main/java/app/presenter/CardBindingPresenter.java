package app.presenter;

import app.base.BasePresenter;
import app.view.EmptyView;
import m0.k.c.g;

public final class CardBindingPresenter extends BasePresenter<EmptyView> {
    public EmptyView view;

    /**
     * Keeps the EmptyView that CommandCallback reads on each response.
     */
    public CardBindingPresenter(EmptyView cardBindingView) {
        super();
        g.e(cardBindingView, "cardBindingView");
        this.view = cardBindingView;
    }
}
