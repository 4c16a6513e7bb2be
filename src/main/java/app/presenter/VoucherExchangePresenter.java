/*
 * Keeps the DialogView that VoucherExchangeCallback shows exchange messages and errors on; the
 * constructor only null-checks and stores it.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.DialogView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 兑换
 */
public final class VoucherExchangePresenter extends BasePresenter<DialogView> {

    public DialogView view;

    public VoucherExchangePresenter(final DialogView voucherExchangeView) {
        Intrinsics.checkNotNullParameter(voucherExchangeView, "voucherExchangeView");
        this.view = voucherExchangeView;
    }

}
