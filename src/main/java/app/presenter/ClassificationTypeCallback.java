/*
 * Routes a classification-type response to the view of its ClassificationTypePresenter: the value
 * of getD() goes to showClassificationType on success, and the error message goes to showToast on
 * failure.
 */
package app.presenter;

import com.elmefen.btbox.bean.ClassificationTypeBean;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;

import kotlin.jvm.internal.Intrinsics;

/**
 * 分类类型
 */
public final class ClassificationTypeCallback extends CommonNewCallBack<CommonNewBean<ClassificationTypeBean>> {

    public final ClassificationTypePresenter presenter;

    public ClassificationTypeCallback(final ClassificationTypePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onData(final CommonNewBean<ClassificationTypeBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // The view is read from the presenter when the response arrives, not when the callback is
        // built.
        presenter.view.showClassificationType(t.getD());
    }

    @Override
    public void onFail(final String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }
}
