/*
 * Callback delivering one VipBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.VipBean;

public interface VipView extends app.base.ToastView {
    void showVip(VipBean bean);
}
