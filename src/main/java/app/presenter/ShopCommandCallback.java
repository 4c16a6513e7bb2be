/*
 * Hands a trade-command list response to the ShopCommandView of its ShopCommandPresenter: the list
 * from getD() goes to showShopCommands, and a failure message goes to showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.ShopCommandBean;

import kotlin.jvm.internal.Intrinsics;

/**
 * 交易命令
 */
public final class ShopCommandCallback extends CommonListNewCallBack<CommonListNewBean<ShopCommandBean>> {

    public final ShopCommandPresenter presenter;

    public ShopCommandCallback(final ShopCommandPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onData(final CommonListNewBean<ShopCommandBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // The view is read from the presenter when the response arrives, so a replaced view gets
        // the result.
        presenter.view.showShopCommands(t.getD());
    }

    @Override
    public void onFail(final String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }

}
