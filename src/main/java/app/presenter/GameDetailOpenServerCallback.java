/*
 * Passes the open-server list for a game detail page from getD() to the OpenServerView of its
 * GameDetailOpenServerPresenter, or shows the failure message as a toast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.GameDetailOpenServerBean;

import kotlin.jvm.internal.Intrinsics;

/**
 * 游戏详情开服
 */
public final class GameDetailOpenServerCallback extends CommonListNewCallBack<CommonListNewBean<GameDetailOpenServerBean>> {

    public final GameDetailOpenServerPresenter presenter;

    public GameDetailOpenServerCallback(final GameDetailOpenServerPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onData(final CommonListNewBean<GameDetailOpenServerBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // Uses whatever view the presenter holds when the response arrives, so a replaced view
        // gets the list.
        presenter.view.showOpenServers(t.getD());
    }

    @Override
    public void onFail(final String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }
}
