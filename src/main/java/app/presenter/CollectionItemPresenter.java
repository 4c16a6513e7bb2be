/*
 * Holds the CollectionView that CollectionListCallBack reads in order to deliver results.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.CollectionView;

/**
 * 收藏
 */
public final class CollectionItemPresenter extends BasePresenter<CollectionView> {
    public CollectionView view;

    public CollectionItemPresenter(CollectionView collectionItemView) {
        view = collectionItemView;
    }
}
