/*
 * Holds the GoodClassificationView that ClassificationGoodCallBack reads to deliver toasts and
 * classification results.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.GoodClassificationView;
import kotlin.jvm.internal.Intrinsics;

public final class ClassificationGoodPresenter extends BasePresenter<GoodClassificationView> {
    public GoodClassificationView view;

    /**
     * Rejects a null view, so a presenter never starts without one.
     */
    public ClassificationGoodPresenter(GoodClassificationView classificationGoodView) {
        Intrinsics.checkNotNullParameter(classificationGoodView, "classificationGoodView");
        view = classificationGoodView;
    }
}
