package app.presenter;

import app.view.ResponseCallback;
import app.view.VipView;
import com.elmefen.btbox.bean.VipBean;
import kotlin.jvm.internal.Intrinsics;

public final class VipCallBack implements ResponseCallback {
    public final VipPresenter presenter;

    @Override
    public void onSuccess(Object t, String msg) {
        Intrinsics.e(msg, "msg");
        VipView vipView = this.presenter.view;
        if (t == null) {
            Intrinsics.h();
            throw null;
        }
        vipView.showVip((VipBean) t);
    }

    @Override
    public void onError(String msg, String code) {
        Intrinsics.e(msg, "msg");
        Intrinsics.e(code, "code");
        this.presenter.view.showToast(msg);
    }

    public VipCallBack(VipPresenter vipPresenter) {
        this.presenter = vipPresenter;
    }
}
