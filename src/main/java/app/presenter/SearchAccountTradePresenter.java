/*
 * Holds the SearchAccountGameView that SearchAccountTradeCallback reads through its presenter
 * reference whenever a search response or failure arrives.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.SearchAccountGameView;

public final class SearchAccountTradePresenter extends BasePresenter<SearchAccountGameView> {

    public SearchAccountGameView view;

    public SearchAccountTradePresenter(SearchAccountGameView searchAccountTradeGameView) {
        super();
        this.view = searchAccountTradeGameView;
    }
}
