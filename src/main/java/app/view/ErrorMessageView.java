/*
 * Takes an error message string to display, plus ToastView's toast method.
 */
package app.view;

import app.base.ToastView;

public interface ErrorMessageView extends ToastView {
    void showErrorMessage(String message);
}
