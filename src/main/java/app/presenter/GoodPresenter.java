/*
 * Holds the GoodView that GoodHeadCallback reads to show results or failures.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.GoodView;

public final class GoodPresenter extends BasePresenter<GoodView> {

    public GoodView view;

    public GoodPresenter(GoodView goodView) {
        super();
        this.view = goodView;
    }
}
