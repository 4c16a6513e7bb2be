/*
 * Holds the MyCollectionGlView that MyCollectionGlCallBack reads through the public view field on
 * each response.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.MyCollectionGlView;

public final class MyCollectionPresenter extends BasePresenter<MyCollectionGlView> {

    public MyCollectionGlView view;

    public MyCollectionPresenter(MyCollectionGlView myCollectionView) {
        this.view = myCollectionView;
    }
}
