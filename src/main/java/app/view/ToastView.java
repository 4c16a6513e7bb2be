/*
 * Adds showToast2 to app.base.ToastView; the shared simple name forces the fully qualified parent
 * reference.
 */
package app.view;

public interface ToastView extends app.base.ToastView {
    void showToast2(String toast);
}
