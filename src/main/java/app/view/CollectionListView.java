/*
 * Callback delivering one CollectionListBean, not a list, to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.CollectionListBean;

public interface CollectionListView extends app.base.ToastView {
    void showCollectionList(CollectionListBean bean);
}
