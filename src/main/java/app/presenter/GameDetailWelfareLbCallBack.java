/*
 * Routes a response carrying a GameDetailWelfareLbBean to the view of a
 * GameDetailWelfarePresenter. Failure text goes to showToast and the getD payload goes to
 * showWelfareLb.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.GameDetailWelfareLbBean;

public final class GameDetailWelfareLbCallBack extends CommonNewCallBack<CommonNewBean<GameDetailWelfareLbBean>> {

    public final GameDetailWelfarePresenter presenter;

    public GameDetailWelfareLbCallBack(GameDetailWelfarePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String msg) {
        presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonNewBean<GameDetailWelfareLbBean> t) {
        // presenter.view is read at reply time, so a view assigned after the request was sent
        // still receives the data.
        presenter.view.showWelfareLb(t.getD());
    }
}
