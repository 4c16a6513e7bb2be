package app.presenter;

import app.base.BasePresenter;
import app.view.DialogView;

import m0.k.c.g;

/**
 * 兑换
 */
public final class VoucherExchangePresenter extends BasePresenter<DialogView> {

    public DialogView view;

    public VoucherExchangePresenter(final DialogView voucherExchangeView) {
        g.e(voucherExchangeView, "voucherExchangeView");
        this.view = voucherExchangeView;
    }

}
