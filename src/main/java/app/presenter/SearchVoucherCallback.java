/*
 * Delivers voucher-search games to the SearchVoucherGamePresenter's view. This callback works on a
 * CommonListBean, so the list comes from getC() rather than getD(). The list goes to
 * showSearchVouchers, and failures go to showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonListBean;
import com.elmefen.btbox.bean.CommonListCallBack;
import com.elmefen.btbox.bean.SearchVoucherGameBean;

import java.util.List;

import app.view.SearchVoucherView;
import kotlin.jvm.internal.Intrinsics;

public final class SearchVoucherCallback extends CommonListCallBack<CommonListBean<SearchVoucherGameBean>> {
    public final SearchVoucherGamePresenter presenter;

    @Override
    public void onData(CommonListBean<SearchVoucherGameBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        final SearchVoucherView view = presenter.view;
        // A null list fails the expression check below; an empty list is passed through.
        final List<SearchVoucherGameBean> c = t.getC();
        Intrinsics.checkNotNullExpressionValue(c, "t.c");
        view.showSearchVouchers(c);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }

    public SearchVoucherCallback(SearchVoucherGamePresenter searchVoucherGamePresenter) {
        super();
        this.presenter = searchVoucherGamePresenter;
    }
}
