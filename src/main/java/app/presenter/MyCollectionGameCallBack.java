/*
 * Receives the collected games result for MyCollectionGamePresenter. On success, the bean's d list
 * goes to showCollectedGames on the presenter's view; on failure, the message is shown through
 * showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.MyCollectionGameBean;

public final class MyCollectionGameCallBack extends CommonListNewCallBack<CommonListNewBean<MyCollectionGameBean>> {

    public final MyCollectionGamePresenter presenter;

    public MyCollectionGameCallBack(MyCollectionGamePresenter myCollectionGamePresenter) {
        this.presenter = myCollectionGamePresenter;
    }

    @Override
    public void onData(CommonListNewBean<MyCollectionGameBean> t) {
        presenter.view.showCollectedGames(t.getD());
    }

    @Override
    public void onFail(String msg) {
        presenter.view.showToast(msg);
    }
}
