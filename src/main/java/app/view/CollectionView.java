/*
 * Callback receiving collection items; the wildcard list can be read but not added to.
 */
package app.view;

import com.elmefen.btbox.bean.CollectionItemBean;

import java.util.List;

public interface CollectionView extends app.base.ToastView {
    void showCollectionItems(List<? extends CollectionItemBean> arr);
}
