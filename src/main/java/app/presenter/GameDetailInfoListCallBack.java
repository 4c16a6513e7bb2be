/*
 * Relays a CommonListNewBean<GameDetailInfoBean> response to the presenter's view, used here as a
 * GameListCallback: a failure message becomes a toast, and the list in d goes to onGameListLoaded.
 */
package app.presenter;

import app.ui.helper.GameListCallback;
import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.GameDetailInfoBean;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GameDetailInfoListCallBack extends CommonListNewCallBack<CommonListNewBean<GameDetailInfoBean>> {
    /**
     * The view is read through this presenter on each call rather than stored, so it follows the
     * presenter's current view.
     */
    public final GameDetailInfoPresenter presenter;

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonListNewBean<GameDetailInfoBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        GameListCallback gameListCallback = this.presenter.view;
        List<GameDetailInfoBean> d = t.getD();
        // A null list throws here, while an empty list still reaches onGameListLoaded.
        Intrinsics.checkNotNullExpressionValue(d, "t.d");
        gameListCallback.onGameListLoaded(d);
    }

    public GameDetailInfoListCallBack(GameDetailInfoPresenter gameDetailInfoPresenter) {
        this.presenter = gameDetailInfoPresenter;
    }
}
