/*
 * Forwards a classification-good result from a CommonNewBean to the GoodClassificationView of the
 * presenter it was built with. onData takes getD() and passes it to showClassificationGood, and
 * onFail shows the message as a toast.
 */
package app.presenter;

import com.elmefen.btbox.bean.ClassificationGoodBean;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;

import app.view.GoodClassificationView;
import kotlin.jvm.internal.Intrinsics;

public final class ClassificationGoodCallback extends CommonNewCallBack<CommonNewBean<ClassificationGoodBean>> {
    public final ClassificationGoodPresenter presenter;

    @Override
    public void onData(CommonNewBean<ClassificationGoodBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        final GoodClassificationView view = presenter.view;
        // A null getD() fails the expression check below, so the view only ever receives a
        // non-null bean.
        final ClassificationGoodBean t2 = t.getD();
        Intrinsics.checkNotNullExpressionValue(t2, "t.d");
        view.showClassificationGood(t2);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }

    public ClassificationGoodCallback(ClassificationGoodPresenter classificationGoodPresenter) {
        super();
        this.presenter = classificationGoodPresenter;
    }
}
