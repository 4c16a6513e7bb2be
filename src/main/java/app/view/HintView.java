/*
 * Takes a hint string to display, plus the toast method from ToastView.
 */
package app.view;

import app.base.ToastView;

public interface HintView extends ToastView {
    void showHint(String hint);
}
