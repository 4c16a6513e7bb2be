/*
 * Callback delivering one CommandCommandBean to the implementing view.
 */
package app.view;

import com.elmefen.btbox.bean.CommandCommandBean;

public interface CommandView extends app.base.ToastView {
    void showCommand(CommandCommandBean bean);
}
