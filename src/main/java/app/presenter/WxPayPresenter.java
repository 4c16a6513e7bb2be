package app.presenter;

import app.base.BasePresenter;
import app.view.WxPayView;

import m0.k.c.g;

/**
 * 微信支付
 */
public final class WxPayPresenter extends BasePresenter<WxPayView> {

    public WxPayView view;

    public WxPayPresenter(final WxPayView wxPayView) {
        g.e(wxPayView, "wxPayView");
        this.view = wxPayView;
    }

}
