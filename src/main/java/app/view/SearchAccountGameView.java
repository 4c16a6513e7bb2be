/*
 * Callback receiving account-trade game search results as a wildcard-typed
 * SearchAccountTradeGameBean list.
 */
package app.view;

import com.elmefen.btbox.bean.SearchAccountTradeGameBean;

import java.util.List;

public interface SearchAccountGameView extends app.base.ToastView {
    void showSearchAccountGames(List<? extends SearchAccountTradeGameBean> arr);
}
