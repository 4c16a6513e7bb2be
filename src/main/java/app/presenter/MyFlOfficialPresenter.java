package app.presenter;

import app.base.BasePresenter;
import app.view.MyFlOfficialView;
import m0.k.c.g;

public final class MyFlOfficialPresenter extends BasePresenter<MyFlOfficialView> {
    public MyFlOfficialView view;

    /**
     * Keeps the view that MyFlOfficialCallback reads when each response arrives.
     */
    public MyFlOfficialPresenter(MyFlOfficialView myFlOfficialView) {
        super();
        g.e(myFlOfficialView, "myFlOfficialView");
        this.view = myFlOfficialView;
    }
}
