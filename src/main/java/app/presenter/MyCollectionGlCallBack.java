/*
 * Delivers a list of MyCollectionGlBean items to the view of a MyCollectionPresenter through
 * showCollectedGl, or the failure message through showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.MyCollectionGlBean;

public final class MyCollectionGlCallBack extends CommonListNewCallBack<CommonListNewBean<MyCollectionGlBean>> {

    public final MyCollectionPresenter presenter;

    public MyCollectionGlCallBack(MyCollectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String msg) {
        presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonListNewBean<MyCollectionGlBean> t) {
        // The list comes from getD, and the view is looked up on the presenter only when the reply
        // lands.
        presenter.view.showCollectedGl(t.getD());
    }
}
