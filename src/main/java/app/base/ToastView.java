/*
 * Contract for a view that can show a short text message.
 */
package app.base;

public interface ToastView {
    void showToast(String msg);
}
