/*
 * Callback delivering one GameDetailBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.GameDetailBean;

public interface GameDetailView extends app.base.ToastView {
    void showGameDetail(GameDetailBean bean);
}
