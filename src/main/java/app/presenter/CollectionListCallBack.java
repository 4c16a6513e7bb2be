/*
 * Receives the collection list result for CollectionItemPresenter. On success, the bean's d list
 * goes to showCollectionItems on the presenter's view; on failure, the message goes to showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CollectionItemBean;
import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;

public final class CollectionListCallBack extends CommonListNewCallBack<CommonListNewBean<CollectionItemBean>> {

    public final CollectionItemPresenter presenter;

    public CollectionListCallBack(CollectionItemPresenter collectionItemPresenter) {
        this.presenter = collectionItemPresenter;
    }

    @Override
    public void onData(CommonListNewBean<CollectionItemBean> t) {
        presenter.view.showCollectionItems(t.getD());
    }

    @Override
    public void onFail(String msg) {
        presenter.view.showToast(msg);
    }
}
