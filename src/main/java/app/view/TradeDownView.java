/*
 * Takes a result string; TradeDownPresenter2 holds a view of this type.
 */
package app.view;

import app.base.ToastView;

public interface TradeDownView extends ToastView {
    void showTradeDown(String result);
}
