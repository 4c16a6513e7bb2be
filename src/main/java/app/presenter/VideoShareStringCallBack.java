/*
 * Relays a CommonBean<Object> response to the presenter's ErrorView: a failure message is shown as
 * a toast, and a successful response's b string is shown through showErrorMessage.
 */
package app.presenter;

import app.view.ErrorView;
import com.elmefen.btbox.bean.CommonBean;
import com.elmefen.btbox.bean.CommonCallBack;
import kotlin.jvm.internal.Intrinsics;

public final class VideoShareStringCallBack extends CommonCallBack<CommonBean<Object>> {
    public final VideoSharePresenter presenter;

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonBean<Object> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        ErrorView errorView = this.presenter.view;
        String b = t.getB();
        // Throws if b is null, and c is not read.
        Intrinsics.checkNotNullExpressionValue(b, "t.b");
        errorView.showErrorMessage(b);
    }

    public VideoShareStringCallBack(VideoSharePresenter videoSharePresenter) {
        this.presenter = videoSharePresenter;
    }
}
