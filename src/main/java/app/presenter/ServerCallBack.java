/*
 * Relays a CommonNewBean<ServerBean> response to the presenter's ServerView: a failure message
 * becomes a toast, and the d payload goes to showServer.
 */
package app.presenter;

import app.view.ServerView;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.ServerBean;
import kotlin.jvm.internal.Intrinsics;

public final class ServerCallBack extends CommonNewCallBack<CommonNewBean<ServerBean>> {
    /**
     * presenter.view is read on each call, so the presenter's current view gets the result.
     */
    public final ServerPresenter presenter;

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonNewBean<ServerBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        ServerView serverView = this.presenter.view;
        Object d = t.getD();
        // d is held as Object, so null throws here, and a non-ServerBean value fails the cast
        // below.
        Intrinsics.checkNotNullExpressionValue(d, "t.d");
        serverView.showServer((ServerBean) d);
    }

    public ServerCallBack(ServerPresenter serverPresenter) {
        this.presenter = serverPresenter;
    }
}
