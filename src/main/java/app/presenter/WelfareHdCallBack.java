/*
 * Passes a GameDetailWelfareHdBean response to the view of a GameDetailWelfareHdPresenter through
 * showWelfareHd, or the failure text through showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.GameDetailWelfareHdBean;

public final class WelfareHdCallBack extends CommonNewCallBack<CommonNewBean<GameDetailWelfareHdBean>> {

    public final GameDetailWelfareHdPresenter presenter;

    public WelfareHdCallBack(GameDetailWelfareHdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String msg) {
        presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonNewBean<GameDetailWelfareHdBean> t) {
        // presenter.view is read at reply time, so the view must be set by then.
        presenter.view.showWelfareHd(t.getD());
    }
}
