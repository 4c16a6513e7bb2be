/*
 * Passes a SpecialCardListBean response to the view of a SpecialCardListPresenter through
 * showSpecialCardList, or the failure text through showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.SpecialCardListBean;

public final class SpecialCardCallBack extends CommonNewCallBack<CommonNewBean<SpecialCardListBean>> {

    public final SpecialCardListPresenter presenter;

    public SpecialCardCallBack(SpecialCardListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String msg) {
        presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonNewBean<SpecialCardListBean> t) {
        // The payload comes from getD, and the view is read from the presenter when the reply
        // arrives.
        presenter.view.showSpecialCardList(t.getD());
    }
}
