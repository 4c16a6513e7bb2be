/*
 * Holds the MyFlOfficialView that MyFlOfficialCallback writes to; the constructor rejects a null
 * view and stores it in the public view field.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.MyFlOfficialView;
import kotlin.jvm.internal.Intrinsics;

public final class MyFlOfficialPresenter extends BasePresenter<MyFlOfficialView> {
    public MyFlOfficialView view;

    public MyFlOfficialPresenter(MyFlOfficialView myFlOfficialView) {
        super();
        Intrinsics.checkNotNullParameter(myFlOfficialView, "myFlOfficialView");
        this.view = myFlOfficialView;
    }
}
