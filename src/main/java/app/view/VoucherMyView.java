/*
 * Callback delivering one VoucherMyBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.VoucherMyBean;

public interface VoucherMyView extends app.base.ToastView {
    void showMyVoucher(VoucherMyBean bean);
}
