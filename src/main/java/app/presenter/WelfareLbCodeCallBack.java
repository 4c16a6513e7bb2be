/*
 * Casts a successful result to WelfareLbGetCodeBean and hands it, with the server message, to the
 * WelfareCodeView of a WelfareLbGetPresenter; errors become a toast.
 */
package app.presenter;

import app.view.ResponseCallback;
import app.view.WelfareCodeView;
import com.elmefen.btbox.bean.WelfareLbGetCodeBean;
import kotlin.jvm.internal.Intrinsics;

public final class WelfareLbCodeCallBack implements ResponseCallback {
    public final WelfareLbGetPresenter presenter;

    public WelfareLbCodeCallBack(WelfareLbGetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg, String code) {
        presenter.view.showToast(msg);
    }

    @Override
    public void onSuccess(Object data, String msg) {
        // Non-null data of any other type makes this cast throw ClassCastException.
        WelfareLbGetCodeBean bean = (WelfareLbGetCodeBean) data;
        WelfareCodeView welfareCodeView = presenter.view;
        // A null bean never reaches the view, because Kotlin's Intrinsics.throwNpe throws a
        // NullPointerException instead.
        if (bean != null) {
            welfareCodeView.showWelfareCode(bean, msg);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
