/*
 * Forwards an invite-person result to the InvitePersonPresenter's view: onData passes the getD()
 * payload to showInvitePerson, and onFail passes the message to showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.InvitePersonBean;

import app.view.InvitePersonView;
import kotlin.jvm.internal.Intrinsics;

public final class InvitePersonCallback extends CommonNewCallBack<CommonNewBean<InvitePersonBean>> {
    public final InvitePersonPresenter presenter;

    @Override
    public void onData(CommonNewBean<InvitePersonBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // The view is read from the presenter when the response arrives, so a view swapped into
        // the public field before then is the one updated.
        final InvitePersonView view = presenter.view;
        final InvitePersonBean t2 = t.getD();
        Intrinsics.checkNotNullExpressionValue(t2, "t.d");
        view.showInvitePerson(t2);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }

    public InvitePersonCallback(InvitePersonPresenter invitePersonPresenter) {
        super();
        this.presenter = invitePersonPresenter;
    }
}
