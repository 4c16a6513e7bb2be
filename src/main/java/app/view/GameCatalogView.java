/*
 * Callback receiving game entries as a list of any GameBean subtype.
 */
package app.view;

import com.elmefen.btbox.bean.GameBean;

import java.util.List;

public interface GameCatalogView extends app.base.ToastView {
    void showGameList(List<? extends GameBean> arr);

}
