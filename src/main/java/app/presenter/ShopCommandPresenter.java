/*
 * Keeps the ShopCommandView that ShopCommandCallback delivers trade-command lists and errors to;
 * it sends no request and rejects a null view.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.ShopCommandView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 交易命令
 */
public final class ShopCommandPresenter extends BasePresenter<ShopCommandView> {

    public ShopCommandView view;

    public ShopCommandPresenter(final ShopCommandView shopCommandView) {
        Intrinsics.checkNotNullParameter(shopCommandView, "shopCommandView");
        this.view = shopCommandView;
    }
}
