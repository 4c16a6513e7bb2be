package app.presenter;

import app.base.BasePresenter;
import app.view.ShopCommandView;

import m0.k.c.g;

/**
 * 交易命令
 */
public final class ShopCommandPresenter extends BasePresenter<ShopCommandView> {

    public ShopCommandView view;

    public ShopCommandPresenter(final ShopCommandView shopCommandView) {
        g.e(shopCommandView, "shopCommandView");
        this.view = shopCommandView;
    }
}
