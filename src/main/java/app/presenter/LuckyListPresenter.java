/*
 * Stores the LuckyLuckView that LuckyListCallback delivers results to; it runs no request itself
 * and refuses a null view.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.LuckyLuckView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 幸运列表
 */
public final class LuckyListPresenter extends BasePresenter<LuckyLuckView> {

    public LuckyLuckView view;

    public LuckyListPresenter(final LuckyLuckView luckyListView) {
        Intrinsics.checkNotNullParameter(luckyListView, "luckyListView");
        this.view = luckyListView;
    }
}
