package app.presenter;

import app.view.InviteDetailView;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.InviteDetailBean;
import m0.k.c.g;

/**
 * Passes an invite detail reply to the presenter's view, and failure text to a toast.
 */
public final class InviteDetailCallback extends CommonNewCallBack<CommonNewBean<InviteDetailBean>> {

    @Override
    public void onData(CommonNewBean<InviteDetailBean> t) {
        g.e(t, "t");
        InviteDetailView view = this.presenter.view;
        Object detail = t.getD();
        g.b(detail, "t.d");
        // The payload must be an InviteDetailBean, or this cast throws ClassCastException.
        view.showInviteDetail((InviteDetailBean) detail);
    }

    @Override
    public void onFail(String msg) {
        g.e(msg, "msg");
        InviteDetailPresenter detailPresenter = this.presenter;
        detailPresenter.view.showToast(msg);
    }

    public final InviteDetailPresenter presenter;

    public InviteDetailCallback(InviteDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
