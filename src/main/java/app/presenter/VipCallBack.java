/*
 * Delivers a VipPresenter request's outcome to its VipView: a non-null result, cast to VipBean,
 * goes to showVip, and an error shows only its message as a toast.
 */
package app.presenter;

import app.view.ResponseCallback;
import app.view.VipView;
import com.elmefen.btbox.bean.VipBean;
import kotlin.jvm.internal.Intrinsics;

public final class VipCallBack implements ResponseCallback {
    public final VipPresenter presenter;

    @Override
    public void onSuccess(Object t, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        VipView vipView = this.presenter.view;
        // A null result throws before the cast, and a result of another type would throw
        // ClassCastException there.
        if (t == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        vipView.showVip((VipBean) t);
    }

    @Override
    public void onError(String msg, String code) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(code, "code");
        this.presenter.view.showToast(msg);
    }

    public VipCallBack(VipPresenter vipPresenter) {
        this.presenter = vipPresenter;
    }
}
