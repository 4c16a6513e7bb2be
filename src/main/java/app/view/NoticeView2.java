/*
 * Callback passing a notice string to the implementer.
 */
package app.view;

public interface NoticeView2 extends app.base.ToastView {
    void showNotice(String notice);
}
