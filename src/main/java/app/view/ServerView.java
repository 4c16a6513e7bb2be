/*
 * Callback delivering one ServerBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.ServerBean;

public interface ServerView extends app.base.ToastView {
    void showServer(ServerBean bean);
}
