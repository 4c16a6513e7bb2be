package app.presenter;

import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.ShopCommandBean;

import m0.k.c.g;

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
        g.e(t, "t");
        presenter.view.showShopCommands(t.getD());
    }

    @Override
    public void onFail(final String msg) {
        g.e(msg, "msg");
        presenter.view.showToast(msg);
    }

}
