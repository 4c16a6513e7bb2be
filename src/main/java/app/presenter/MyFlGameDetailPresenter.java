/*
 * Holds the MyFlGameDetailView that MyFlGameDetailCallback reads through its presenter reference
 * when a response or failure arrives.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.MyFlGameDetailView;

public final class MyFlGameDetailPresenter extends BasePresenter<MyFlGameDetailView> {

    public MyFlGameDetailView view;

    public MyFlGameDetailPresenter(MyFlGameDetailView myFlGameDetailView) {
        super();
        this.view = myFlGameDetailView;
    }
}
