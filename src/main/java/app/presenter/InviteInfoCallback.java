/*
 * Delivers invite info to the InviteInfoPresenter's view. Unlike the CommonNewBean callbacks, this
 * CommonBean response carries its payload in getC(), which goes to showInviteInfo, while failures
 * go to showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonBean;
import com.elmefen.btbox.bean.CommonCallBack;
import com.elmefen.btbox.bean.InviteInfoBean;

import app.view.InviteInfoView;
import kotlin.jvm.internal.Intrinsics;

public final class InviteInfoCallback extends CommonCallBack<CommonBean<InviteInfoBean>> {
    public final InviteInfoPresenter presenter;

    @Override
    public void onData(CommonBean<InviteInfoBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        final InviteInfoView view = presenter.view;
        final InviteInfoBean c = t.getC();
        // A null getC() fails this check, so showInviteInfo never sees null.
        Intrinsics.checkNotNullExpressionValue(c, "t.c");
        view.showInviteInfo(c);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }

    public InviteInfoCallback(InviteInfoPresenter inviteInfoPresenter) {
        super();
        this.presenter = inviteInfoPresenter;
    }
}
