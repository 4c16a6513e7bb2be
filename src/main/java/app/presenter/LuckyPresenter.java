/*
 * Presenter that keeps the PairResultView passed to its constructor in a public field and adds
 * nothing else.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.PairResultView;

public final class LuckyPresenter extends BasePresenter<PairResultView> {
    public PairResultView view;

    public LuckyPresenter(PairResultView luckyView) {
        super();
        this.view = luckyView;
    }
}
