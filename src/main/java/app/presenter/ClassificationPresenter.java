/*
 * Holds a ClassificationCallback as the view for the classification screen; it sends no requests
 * itself and only keeps the non-null view it was given.
 */
package app.presenter;

import app.base.BasePresenter;
import app.ui.helper.ClassificationCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * 类型
 */
public final class ClassificationPresenter extends BasePresenter<ClassificationCallback> {

    public ClassificationCallback view;

    public ClassificationPresenter(final ClassificationCallback classificationView) {
        Intrinsics.checkNotNullParameter(classificationView, "classificationView");
        this.view = classificationView;
    }

}
