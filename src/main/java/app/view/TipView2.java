/*
 * Callback passing a tip string to the implementer.
 */
package app.view;

public interface TipView2 extends app.base.ToastView {
    void showTip(String tip);
}
