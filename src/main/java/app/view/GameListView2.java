/*
 * Callback receiving GameBean entries, the same element type GameCatalogView and GameSearchView
 * take.
 */
package app.view;

import com.elmefen.btbox.bean.GameBean;

import java.util.List;

public interface GameListView2 extends app.base.ToastView {
    void showGames(List<? extends GameBean> arr);
}
