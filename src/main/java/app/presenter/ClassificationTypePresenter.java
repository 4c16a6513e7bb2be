/*
 * Keeps the ClassificationTypeView that ClassificationTypeCallback reads through the public view
 * field; the constructor rejects a null view with an exception naming the parameter.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.ClassificationTypeView;
import com.elmefen.btbox.bean.ClassificationTypeBean;

import kotlin.jvm.internal.Intrinsics;

/**
 * 分类类型
 */
public final class ClassificationTypePresenter extends BasePresenter<ClassificationTypeBean> {

    public ClassificationTypeView view;

    public ClassificationTypePresenter(final ClassificationTypeView classificationTypeView) {
        Intrinsics.checkNotNullParameter(classificationTypeView, "classificationTypeView");
        this.view = classificationTypeView;
    }

}
