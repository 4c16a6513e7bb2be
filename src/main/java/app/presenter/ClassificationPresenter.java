package app.presenter;

import app.base.BasePresenter;
import app.ui.helper.ClassificationCallback;

import m0.k.c.g;

/**
 * 类型
 */
public final class ClassificationPresenter extends BasePresenter<ClassificationCallback> {

    public ClassificationCallback view;

    public ClassificationPresenter(final ClassificationCallback classificationView) {
        g.e(classificationView, "classificationView");
        this.view = classificationView;
    }

}
