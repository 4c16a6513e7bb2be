package app.presenter;

import app.base.BasePresenter;
import app.view.SpecialCardCoinGetView;

/**
 * Only stores the view; it makes no requests itself.
 */
public final class SpecialCardCoinGetPresenter extends BasePresenter<SpecialCardCoinGetView> {
    public SpecialCardCoinGetView view;

    public SpecialCardCoinGetPresenter(SpecialCardCoinGetView specialCardCoinGetView) {
        view = specialCardCoinGetView;
    }
}
