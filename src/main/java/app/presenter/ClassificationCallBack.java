/*
 * Relays a CommonNewBean<ClassificationBean> response to the presenter's view: onFail shows the
 * message as a toast, and onData passes the d payload to onClassificationSelected.
 */
package app.presenter;

import app.ui.helper.ClassificationCallback;
import com.elmefen.btbox.bean.ClassificationBean;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import kotlin.jvm.internal.Intrinsics;

public final class ClassificationCallBack extends CommonNewCallBack<CommonNewBean<ClassificationBean>> {
    /**
     * Each callback reads presenter.view when it fires, so the presenter's current view gets the
     * result.
     */
    public final ClassificationPresenter presenter;

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonNewBean<ClassificationBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        ClassificationCallback classificationCallback = this.presenter.view;
        Object d = t.getD();
        // d is held as Object, so a null d throws here and a value of another type fails the cast
        // below with ClassCastException.
        Intrinsics.checkNotNullExpressionValue(d, "t.d");
        classificationCallback.onClassificationSelected((ClassificationBean) d);
    }

    public ClassificationCallBack(ClassificationPresenter classificationPresenter) {
        this.presenter = classificationPresenter;
    }
}
