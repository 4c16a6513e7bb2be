package app.presenter;

import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.GameBean;

import m0.k.c.g;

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
        g.e(t, "t");
        presenter.view.showGames2(t.getD());
    }

    @Override
    public void onFail(final String msg) {
        g.e(msg, "msg");
        presenter.view.showToast(msg);
    }

}
