/*
 * Passes a CommonListBean response to the presenter's SaleGameView. Its c list of SaleGameListBean
 * goes to showSaleGames, and a failure message goes to showToast.
 */
package app.presenter;

import app.view.SaleGameView;
import com.elmefen.btbox.bean.CommonListBean;
import com.elmefen.btbox.bean.CommonListCallBack;
import com.elmefen.btbox.bean.SaleGameListBean;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SaleGameListCallback extends CommonListCallBack<CommonListBean<SaleGameListBean>> {

    @Override
    public void onData(CommonListBean<SaleGameListBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        SaleGameView view = this.presenter.view;
        List<SaleGameListBean> games = t.getC();
        // Only null is rejected; an empty list still reaches showSaleGames.
        Intrinsics.checkNotNullExpressionValue(games, "t.c");
        view.showSaleGames(games);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        SaleGameListPresenter listPresenter = this.presenter;
        listPresenter.view.showToast(msg);
    }

    public final SaleGameListPresenter presenter;

    public SaleGameListCallback(SaleGameListPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
