/*
 * Takes a message string for showEmpty, plus the toast method from ToastView.
 */
package app.view;

import app.base.ToastView;

public interface EmptyView extends ToastView {
    void showEmpty(String message);
}
