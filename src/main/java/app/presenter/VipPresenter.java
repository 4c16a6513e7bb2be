/*
 * Holds the VipView for the membership screen in its public view field after a null check.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.VipView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 会员
 */
public final class VipPresenter extends BasePresenter<VipView> {

    public VipView view;

    public VipPresenter(final VipView vipView) {
        Intrinsics.checkNotNullParameter(vipView, "vipView");
        this.view = vipView;
    }

}
