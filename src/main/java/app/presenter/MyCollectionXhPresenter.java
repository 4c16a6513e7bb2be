/*
 * Keeps a MyCollectionXhView in the public field view; this code issues no request and makes no
 * view call.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.MyCollectionXhView;

public final class MyCollectionXhPresenter extends BasePresenter<MyCollectionXhView> {

    public MyCollectionXhView view;

    public MyCollectionXhPresenter(MyCollectionXhView myCollectionXhView) {
        this.view = myCollectionXhView;
    }
}
