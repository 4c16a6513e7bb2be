/*
 * Callback delivering one GameDetailWelfareHdBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.GameDetailWelfareHdBean;

public interface WelfareHdView extends app.base.ToastView {
    void showWelfareHd(GameDetailWelfareHdBean bean);
}
