/*
 * Holds the InfoView given at construction in a public field.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.InfoView;

public final class SpecialCardCoinGetPresenter extends BasePresenter<InfoView> {
    public InfoView view;

    public SpecialCardCoinGetPresenter(InfoView specialCardCoinGetView) {
        view = specialCardCoinGetView;
    }
}
