package app.presenter;

import app.view.ResponseCallback;
import app.view.WxPayView;
import kotlin.jvm.internal.Intrinsics;

public final class SecondaryCodeCallBack implements ResponseCallback {
    public final WxPayPresenter presenter;

    @Override
    public void onSuccess(Object t, String msg) {
        Intrinsics.e(msg, "msg");
        WxPayView wxPayView = this.presenter.view;
        if (t == null) {
            Intrinsics.h();
            throw null;
        }
        wxPayView.showPayMessage((String) t);
    }

    @Override
    public void onError(String msg, String code) {
        Intrinsics.e(msg, "msg");
        Intrinsics.e(code, "code");
        this.presenter.view.onResult(msg, code);
    }

    public SecondaryCodeCallBack(WxPayPresenter wxPayPresenter) {
        this.presenter = wxPayPresenter;
    }
}
