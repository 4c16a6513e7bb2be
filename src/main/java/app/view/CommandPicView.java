/*
 * Receives a CommandPicBean to display, plus the toast method from ToastView.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.CommandPicBean;

public interface CommandPicView extends ToastView {
    void showCommandPic(CommandPicBean bean);
}
