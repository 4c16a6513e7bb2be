/*
 * Holds the SpecialCardListView that SpecialCardCallBack reads through the public view field when
 * a response arrives.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.SpecialCardListView;

public final class SpecialCardListPresenter extends BasePresenter<SpecialCardListView> {

    public SpecialCardListView view;

    public SpecialCardListPresenter(SpecialCardListView specialCardListView) {
        this.view = specialCardListView;
    }
}
