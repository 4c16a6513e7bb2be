/*
 * Holds a DiscountView; the constructor rejects a null view and stores it in the public view field
 * for callbacks to use.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.DiscountView;
import kotlin.jvm.internal.Intrinsics;

public final class DiscountPresenter extends BasePresenter<DiscountView> {
    public DiscountView view;

    public DiscountPresenter(DiscountView discountView) {
        super();
        Intrinsics.checkNotNullParameter(discountView, "discountView");
        this.view = discountView;
    }
}
