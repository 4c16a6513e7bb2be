package app.presenter;

import app.base.BasePresenter;
import app.view.VipView;

import m0.k.c.g;

/**
 * 会员
 */
public final class VipPresenter extends BasePresenter<VipView> {

    public VipView view;

    public VipPresenter(final VipView vipView) {
        g.e(vipView, "vipView");
        this.view = vipView;
    }

}
