package app.presenter;

import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.GameBean;

import m0.k.c.g;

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
        g.e(t, "t");
        presenter.view.showGameList(t.getD());
    }

    @Override
    public void onFail(final String msg) {
        g.e(msg, "msg");
        presenter.view.showToast(msg);
    }
}
