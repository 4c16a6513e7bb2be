/*
 * Relays a CommonBean<InviteBean> response to the presenter's InviteView: a failure message
 * becomes a toast, and the payload in c (not d, as in the CommonNewBean callbacks) goes to
 * showInvite.
 */
package app.presenter;

import app.view.InviteView;
import com.elmefen.btbox.bean.CommonBean;
import com.elmefen.btbox.bean.CommonCallBack;
import com.elmefen.btbox.bean.InviteBean;
import kotlin.jvm.internal.Intrinsics;

public final class InviteCallBack extends CommonCallBack<CommonBean<InviteBean>> {
    public final InvitePresenter presenter;

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonBean<InviteBean>  t) {
        Intrinsics.checkNotNullParameter(t, "t");
        InviteView inviteView = this.presenter.view;
        InviteBean c = t.getC();
        // Throws when c is null, so showInvite never receives null.
        Intrinsics.checkNotNullExpressionValue(c, "t.c");
        inviteView.showInvite(c);
    }

    public InviteCallBack(InvitePresenter invitePresenter) {
        this.presenter = invitePresenter;
    }
}
