/*
 * Callback delivering one VoucherHistoryBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.VoucherHistoryBean;

public interface VoucherHistoryView extends app.base.ToastView {
    void showVoucherHistory(VoucherHistoryBean bean);
}
