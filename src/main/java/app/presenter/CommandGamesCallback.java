/*
 * Delivers a game-list response to the GameCatalogView held by its CommandJjkfPresenter: the list
 * from getD() goes to showGameList, and a failure message goes to showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.GameBean;

import kotlin.jvm.internal.Intrinsics;

/**
 * 命令游戏
 */
public final class CommandGamesCallback extends CommonListNewCallBack<CommonListNewBean<GameBean>> {

    public final CommandJjkfPresenter presenter;

    public CommandGamesCallback(final CommandJjkfPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onData(final CommonListNewBean<GameBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // The presenter's view is looked up at delivery time, so replacing it redirects pending
        // results.
        presenter.view.showGameList(t.getD());
    }

    @Override
    public void onFail(final String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }
}
