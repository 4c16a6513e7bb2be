/*
 * Callback passing a verify_code string to the implementer.
 */
package app.view;

public interface CodeView extends app.base.ToastView {
    void showVerifyCode(String verify_code);
}
