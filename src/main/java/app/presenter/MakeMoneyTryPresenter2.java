/*
 * Holds the TipView that MakeMoneyTryCallback reads to show a tip or a toast.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.TipView;

public final class MakeMoneyTryPresenter2 extends BasePresenter<TipView> {

    public TipView view;

    public MakeMoneyTryPresenter2(TipView makeMoneyTryGetView) {
        super();
        this.view = makeMoneyTryGetView;
    }
}
