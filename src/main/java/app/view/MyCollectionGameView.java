/*
 * Callback receiving collected games as a list of any MyCollectionGameBean subtype.
 */
package app.view;

import com.elmefen.btbox.bean.MyCollectionGameBean;

import java.util.List;

public interface MyCollectionGameView extends app.base.ToastView {
    void showCollectedGames(List<? extends MyCollectionGameBean> arr);
}
