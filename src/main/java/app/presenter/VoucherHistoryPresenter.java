/*
 * Presenter that keeps the VoucherHistoryView passed to its constructor in a public field and has
 * no methods beyond the constructor.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.VoucherHistoryView;

public final class VoucherHistoryPresenter extends BasePresenter<VoucherHistoryView> {
    public VoucherHistoryView view;

    public VoucherHistoryPresenter(VoucherHistoryView voucherHistoryView) {
        super();
        this.view = voucherHistoryView;
    }
}
