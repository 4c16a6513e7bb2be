/*
 * Receives the game detail trade result for GameDetailTradePresenter. On success, the bean's d
 * payload goes to showTrade on the presenter's view; on failure, the message is shown through
 * showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.GameDetailTradeBean;

public final class GameDetailTradeCallBack extends CommonNewCallBack<CommonNewBean<GameDetailTradeBean>> {

    public final GameDetailTradePresenter presenter;

    public GameDetailTradeCallBack(GameDetailTradePresenter gameDetailTradePresenter) {
        this.presenter = gameDetailTradePresenter;
    }

    @Override
    public void onData(CommonNewBean<GameDetailTradeBean> t) {
        presenter.view.showTrade(t.getD());
    }

    @Override
    public void onFail(String msg) {
        presenter.view.showToast(msg);
    }
}
