/*
 * Callback delivering one PlatformMoneyBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.PlatformMoneyBean;

public interface PlatformMoneyView extends app.base.ToastView {
    void showPlatformMoney(PlatformMoneyBean bean);
}
