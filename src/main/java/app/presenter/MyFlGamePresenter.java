/*
 * Holds the MyFlGameView that MyFlGameCallback reads on each response or failure.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.MyFlGameView;

public final class MyFlGamePresenter extends BasePresenter<MyFlGameView> {

    public MyFlGameView view;

    public MyFlGamePresenter(MyFlGameView myFlGameView) {
        super();
        this.view = myFlGameView;
    }
}
