/*
 * Holds the LoadingView that ShCallBack updates through the public view field after a reply.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.LoadingView;

public final class RecycleShPresenter extends BasePresenter<LoadingView> {

    public LoadingView view;

    public RecycleShPresenter(LoadingView recycleShView) {
        this.view = recycleShView;
    }

}
