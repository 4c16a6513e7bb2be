/*
 * Receives the lucky user list result for LuckyUserListPresenter. On success, the bean's d list
 * goes to showLuckyUsers on the presenter's view; on failure, the message is shown through
 * showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.LuckyUserListBean;

public final class LuckyUserCallBack extends CommonListNewCallBack<CommonListNewBean<LuckyUserListBean>> {

    public final LuckyUserListPresenter presenter;

    public LuckyUserCallBack(LuckyUserListPresenter luckyUserListPresenter) {
        this.presenter = luckyUserListPresenter;
    }

    @Override
    public void onData(CommonListNewBean<LuckyUserListBean> t) {
        presenter.view.showLuckyUsers(t.getD());
    }

    @Override
    public void onFail(String msg) {
        presenter.view.showToast(msg);
    }

}
