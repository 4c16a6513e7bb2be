/*
 * Delivers a list of MyCollectionXhBean items to the view of a MyCollectionXhPresenter through
 * showCollectedXh, or the failure message through showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.MyCollectionXhBean;

public final class MyCollectionXhCallBack extends CommonListNewCallBack<CommonListNewBean<MyCollectionXhBean>> {

    public final MyCollectionXhPresenter presenter;

    public MyCollectionXhCallBack(MyCollectionXhPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String msg) {
        presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonListNewBean<MyCollectionXhBean> t) {
        // Both paths read presenter.view when the reply arrives, so that field must be set before
        // then.
        presenter.view.showCollectedXh(t.getD());
    }
}
