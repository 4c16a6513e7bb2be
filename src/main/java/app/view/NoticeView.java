/*
 * Takes a notice string to display, plus the toast method from ToastView.
 */
package app.view;

import app.base.ToastView;

public interface NoticeView extends ToastView {
    void showNotice(String notice);
}
