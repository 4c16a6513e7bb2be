/*
 * Takes a tip string to display, plus the toast method from ToastView.
 */
package app.view;

import app.base.ToastView;

public interface TipView extends ToastView {
    void showTip(String tip);
}
