/*
 * Callback receiving MyCollectionXhBean entries through a wildcard-typed list.
 */
package app.view;

import com.elmefen.btbox.bean.MyCollectionXhBean;

import java.util.List;

public interface MyCollectionXhView extends app.base.ToastView {
    void showCollectedXh(List<? extends MyCollectionXhBean> arr);
}
