/*
 * Holds the LuckyUserListView that LuckyUserCallBack reads when delivering a result.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.LuckyUserListView;

public final class LuckyUserListPresenter extends BasePresenter<LuckyUserListView> {
    public LuckyUserListView view;

    public LuckyUserListPresenter(LuckyUserListView luckyUserListView) {
        view = luckyUserListView;
    }
}
