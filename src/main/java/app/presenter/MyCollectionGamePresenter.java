/*
 * Holds the MyCollectionGameView and requests a user's collected games. The request's callback,
 * MyCollectionGameCallBack, reads this presenter's view field to deliver either the list or a
 * failure toast.
 */
package app.presenter;

import app.base.BasePresenter;
import app.http.request.ApiRequest;
import app.view.MyCollectionGameView;

public final class MyCollectionGamePresenter extends BasePresenter<MyCollectionGameView> {
    public MyCollectionGameView view;

    public MyCollectionGamePresenter(MyCollectionGameView myCollectionGameView) {
        view = myCollectionGameView;
    }

    /**
     * Loads the games uid has collected (collection_type "1"); the list d reaches showCollectedGames.
     */
    public final void getCollectedGames(String uid) {
        new ApiRequest("/cdcloud/mycenter/my_collection").addParam("uid", uid).addParam("collection_type", "1")
                .execute(new MyCollectionGameCallBack(this));
    }
}
