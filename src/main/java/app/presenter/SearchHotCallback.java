/*
 * Delivers hot-search entries to the SearchPresenter's SearchView: onData passes the getD() list
 * to showHotSearches, and onFail passes the message to showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.SearchHotBean;

import java.util.List;

import app.view.SearchView;
import kotlin.jvm.internal.Intrinsics;

public final class SearchHotCallback extends CommonListNewCallBack<CommonListNewBean<SearchHotBean>> {
    /**
     * Shares the presenter's view with SearchPresenter.search, so hot searches and search results
     * update the same view.
     */
    public final SearchPresenter presenter;

    @Override
    public void onData(CommonListNewBean<SearchHotBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        final SearchView view = presenter.view;
        // The list is checked for null only; an empty list reaches showHotSearches unchanged.
        final List<SearchHotBean> t2 = t.getD();
        Intrinsics.checkNotNullExpressionValue(t2, "t.d");
        view.showHotSearches(t2);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }

    public SearchHotCallback(SearchPresenter searchPresenter) {
        super();
        this.presenter = searchPresenter;
    }
}
