package app.presenter;

import app.base.BasePresenter;
import app.view.AdImageView;
import kotlin.jvm.internal.Intrinsics;

public final class AdImagePresenter extends BasePresenter<AdImageView> {
    public AdImageView view;
    /**
     * Throws on a null view; AdImageCallBack later reads this field on each call.
     */
    public AdImagePresenter(AdImageView adImageView) {
        super();
        Intrinsics.checkParameterIsNotNull(adImageView, "adImageView");
        this.view = adImageView;
    }
}
