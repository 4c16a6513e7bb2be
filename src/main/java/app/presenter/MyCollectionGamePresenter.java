package app.presenter;

import app.base.BasePresenter;
import app.view.MyCollectionGameView;

public final class MyCollectionGamePresenter extends BasePresenter<MyCollectionGameView> {
    /**
     * Public so callbacks can reach the view through the presenter.
     */
    public MyCollectionGameView view;

    public MyCollectionGamePresenter(MyCollectionGameView myCollectionGameView) {
        view = myCollectionGameView;
    }
}
