/*
 * Receives an integer code with its message text, plus ToastView's toast method.
 */
package app.view;

import app.base.ToastView;

public interface CodeMessageView extends ToastView {
    void showCodeMessage(int code, String message);
}
