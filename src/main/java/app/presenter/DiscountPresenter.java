package app.presenter;

import app.base.BasePresenter;
import app.view.DiscountView;
import m0.k.c.g;

public final class DiscountPresenter extends BasePresenter<DiscountView> {
    public DiscountView view;

    /**
     * Keeps the given view in a public, reassignable field.
     */
    public DiscountPresenter(DiscountView discountView) {
        super();
        g.e(discountView, "discountView");
        this.view = discountView;
    }
}
