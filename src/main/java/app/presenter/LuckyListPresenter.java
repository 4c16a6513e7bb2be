package app.presenter;

import app.base.BasePresenter;
import app.view.LuckyLuckView;

import m0.k.c.g;

/**
 * 幸运列表
 */
public final class LuckyListPresenter extends BasePresenter<LuckyLuckView> {

    public LuckyLuckView view;

    public LuckyListPresenter(final LuckyLuckView luckyListView) {
        g.e(luckyListView, "luckyListView");
        this.view = luckyListView;
    }
}
