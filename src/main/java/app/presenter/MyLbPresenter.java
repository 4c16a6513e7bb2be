/*
 * Holds a MyLbView, given at construction and checked for null, in a public field other classes
 * can read or replace.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.MyLbView;
import kotlin.jvm.internal.Intrinsics;

public final class MyLbPresenter extends BasePresenter<MyLbView> {
    public MyLbView view;

    public MyLbPresenter(MyLbView myLbView) {
        Intrinsics.checkNotNullParameter(myLbView, "myLbView");
        view = myLbView;
    }
}
