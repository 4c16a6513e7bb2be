/*
 * Delivers a game list from a CommonListNewBean to the GameSearchView of a CommandH5Presenter.
 * onData passes the getD() list to showSearchGames, and onFail passes the message to showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.GameBean;

import java.util.List;

import app.view.GameSearchView;
import kotlin.jvm.internal.Intrinsics;

public final class GameListCallback extends CommonListNewCallBack<CommonListNewBean<GameBean>> {
    public final CommandH5Presenter presenter;

    @Override
    public void onData(CommonListNewBean<GameBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        final GameSearchView view = presenter.view;
        // A null list from getD() fails the check below before the view is called; an empty list
        // is passed through unchanged.
        final List<GameBean> t2 = t.getD();
        Intrinsics.checkNotNullExpressionValue(t2, "t.d");
        view.showSearchGames(t2);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }

    public GameListCallback(CommandH5Presenter commandH5Presenter) {
        super();
        this.presenter = commandH5Presenter;
    }
}
