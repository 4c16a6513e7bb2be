/*
 * Holds the VoucherMyView that VoucherMyCallBack reads when a result arrives.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.VoucherMyView;

public final class VoucherMyPresenter extends BasePresenter<VoucherMyView> {
    public VoucherMyView view;

    public VoucherMyPresenter(VoucherMyView voucherMyView) {
        view = voucherMyView;
    }
}
