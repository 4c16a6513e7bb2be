/*
 * Callback passing a title string to the implementer.
 */
package app.view;

public interface TitleView extends app.base.ToastView {
    void showTitle(String title);
}
