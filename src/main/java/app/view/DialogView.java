/*
 * Callback passing a result string to showDialogMessage for the implementer to present.
 */
package app.view;

public interface DialogView extends app.base.ToastView {
    void showDialogMessage(String result);
}
