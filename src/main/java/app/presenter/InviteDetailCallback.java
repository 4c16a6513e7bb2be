/*
 * Hands a CommonNewBean response to the presenter's InviteDetailView. The d payload, cast to
 * InviteDetailBean, goes to showInviteDetail, and a failure message goes to showToast.
 */
package app.presenter;

import app.view.InviteDetailView;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.InviteDetailBean;
import kotlin.jvm.internal.Intrinsics;

public final class InviteDetailCallback extends CommonNewCallBack<CommonNewBean<InviteDetailBean>> {

    @Override
    public void onData(CommonNewBean<InviteDetailBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        InviteDetailView view = this.presenter.view;
        Object detail = t.getD();
        // A null d throws here; a non-null d of another type instead fails with ClassCastException
        // at the cast below.
        Intrinsics.checkNotNullExpressionValue(detail, "t.d");
        view.showInviteDetail((InviteDetailBean) detail);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        InviteDetailPresenter detailPresenter = this.presenter;
        detailPresenter.view.showToast(msg);
    }

    public final InviteDetailPresenter presenter;

    public InviteDetailCallback(InviteDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
