/*
 * Callback receiving search-result games as a list of any GameBean subtype.
 */
package app.view;

import com.elmefen.btbox.bean.GameBean;

import java.util.List;

public interface GameSearchView extends app.base.ToastView {
    void showSearchGames(List<? extends GameBean> arr);
}
