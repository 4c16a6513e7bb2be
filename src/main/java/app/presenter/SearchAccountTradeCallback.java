/*
 * Delivers a CommonListBean response to the presenter's SearchAccountGameView. Its c list of
 * SearchAccountTradeGameBean goes to showSearchAccountGames, and a failure message goes to
 * showToast. The view is read from the presenter when each callback runs.
 */
package app.presenter;

import app.view.SearchAccountGameView;
import com.elmefen.btbox.bean.CommonListBean;
import com.elmefen.btbox.bean.CommonListCallBack;
import com.elmefen.btbox.bean.SearchAccountTradeGameBean;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchAccountTradeCallback extends CommonListCallBack<CommonListBean<SearchAccountTradeGameBean>> {

    @Override
    public void onData(CommonListBean<SearchAccountTradeGameBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        SearchAccountGameView view = this.presenter.view;
        List<SearchAccountTradeGameBean> games = t.getC();
        // A null list throws here; an empty list is passed on unchanged, so the view must handle
        // zero results.
        Intrinsics.checkNotNullExpressionValue(games, "t.c");
        view.showSearchAccountGames(games);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        SearchAccountTradePresenter tradePresenter = this.presenter;
        tradePresenter.view.showToast(msg);
    }

    public final SearchAccountTradePresenter presenter;

    public SearchAccountTradeCallback(SearchAccountTradePresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
