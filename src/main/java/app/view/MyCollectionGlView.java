/*
 * Callback receiving MyCollectionGlBean entries through a wildcard-typed list.
 */
package app.view;

import com.elmefen.btbox.bean.MyCollectionGlBean;

import java.util.List;

public interface MyCollectionGlView extends app.base.ToastView {
    void showCollectedGl(List<? extends MyCollectionGlBean> arr);
}
