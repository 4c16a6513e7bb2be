/*
 * Callback delivering one GameDetailWelfareLbBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.GameDetailWelfareLbBean;

public interface WelfareLbView extends app.base.ToastView {
    void showWelfareLb(GameDetailWelfareLbBean bean);
}
