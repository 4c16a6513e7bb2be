/*
 * Takes a message string to display, plus the toast method from ToastView.
 */
package app.view;

import app.base.ToastView;

public interface MessageView extends ToastView {
    void showMessage(String message);
}
