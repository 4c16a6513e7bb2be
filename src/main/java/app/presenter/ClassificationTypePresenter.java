package app.presenter;

import app.base.BasePresenter;
import app.view.ClassificationTypeView;
import com.elmefen.btbox.bean.ClassificationTypeBean;

import m0.k.c.g;

/**
 * 分类类型
 */
public final class ClassificationTypePresenter extends BasePresenter<ClassificationTypeBean> {

    public ClassificationTypeView view;

    public ClassificationTypePresenter(final ClassificationTypeView classificationTypeView) {
        g.e(classificationTypeView, "classificationTypeView");
        this.view = classificationTypeView;
    }

}
