/*
 * Callback delivering one GameDetailTradeBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.GameDetailTradeBean;

public interface TradeView extends app.base.ToastView {
    void showTrade(GameDetailTradeBean bean);
}
