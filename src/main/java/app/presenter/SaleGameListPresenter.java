/*
 * Holds the SaleGameView that SaleGameListCallback reads through its presenter reference on each
 * response.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.SaleGameView;

public final class SaleGameListPresenter extends BasePresenter<SaleGameView> {

    public SaleGameView view;

    public SaleGameListPresenter(SaleGameView saleGameListView) {
        super();
        this.view = saleGameListView;
    }
}
