/*
 * Holds a SearchVoucherView, given at construction and checked for null, in a public field other
 * classes can read or replace.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.SearchVoucherView;
import kotlin.jvm.internal.Intrinsics;

public final class SearchVoucherGamePresenter extends BasePresenter<SearchVoucherView> {
    public SearchVoucherView view;

    public SearchVoucherGamePresenter(SearchVoucherView searchVoucherGameView) {
        Intrinsics.checkNotNullParameter(searchVoucherGameView, "searchVoucherGameView");
        view = searchVoucherGameView;
    }
}
