/*
 * Runs keyword searches against the game hall and shows the results on a SearchView. search builds
 * an ApiRequest with the keyword as the val parameter. It executes the request with an anonymous
 * callback that passes the getD() list to showSearchResults, or a failure message to showToast.
 * The callback reads the view field only when the response arrives.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.SearchBean;

import java.util.List;

import app.base.BasePresenter;
import app.http.request.ApiRequest;
import app.http.request.HttpRequest;
import app.view.SearchView;
import kotlin.jvm.internal.Intrinsics;

public final class SearchPresenter extends BasePresenter<SearchView> {
    public SearchView view;

    /**
     * The keyword must be non-null; it is not trimmed or checked for emptiness, so an empty string
     * is sent as is.
     */
    public final void search(final String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        HttpRequest<ApiRequest> builder = new ApiRequest("/cdcloud/gamehall/toSearch");
        builder.addParam("val", keyword);
        builder.execute(new CommonListNewCallBack<CommonListNewBean<SearchBean>>() {

            @Override
            public void onData(CommonListNewBean<SearchBean> t) {
                Intrinsics.checkNotNullParameter(t, "t");
                final SearchView view = SearchPresenter.this.view;
                final List<SearchBean> t2 = t.getD();
                Intrinsics.checkNotNullExpressionValue(t2, "t.d");
                view.showSearchResults(t2);
            }

            @Override
            public void onFail(String msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                view.showToast(msg);
            }
        });
    }

    public SearchPresenter(SearchView searchView) {
        super();
        Intrinsics.checkNotNullParameter(searchView, "searchView");
        this.view = searchView;
    }
}
