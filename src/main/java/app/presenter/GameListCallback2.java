/*
 * Sends a game-list response to the view of a CommandNewPresenter: the list from getD() goes to
 * showGames2, and an error message goes to showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.GameBean;

import kotlin.jvm.internal.Intrinsics;

/**
 * 游戏列表
 */
public final class GameListCallback2 extends CommonListNewCallBack<CommonListNewBean<GameBean>> {

    public final CommandNewPresenter presenter;

    public GameListCallback2(final CommandNewPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onData(final CommonListNewBean<GameBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // The view is fetched through presenter.view at response time, so it must be set before a
        // response can arrive.
        presenter.view.showGames2(t.getD());
    }

    @Override
    public void onFail(final String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }

}
