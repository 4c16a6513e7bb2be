/*
 * Holds the WxPayView in its public view field after checking that it is non-null; it starts no
 * request itself.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.WxPayView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 微信支付
 */
public final class WxPayPresenter extends BasePresenter<WxPayView> {

    public WxPayView view;

    public WxPayPresenter(final WxPayView wxPayView) {
        Intrinsics.checkNotNullParameter(wxPayView, "wxPayView");
        this.view = wxPayView;
    }

}
