/*
 * Callback delivering one MyFlGameBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.MyFlGameBean;

public interface MyFlGameView extends app.base.ToastView {
    void showFlGame(MyFlGameBean bean);
}
