package app.presenter;

import app.ui.helper.GameListCallback;
import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.GameDetailInfoBean;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GameDetailInfoListCallBack extends CommonListNewCallBack<CommonListNewBean<GameDetailInfoBean>> {
    public final GameDetailInfoPresenter presenter;

    @Override
    public void onFail(String msg) {
        Intrinsics.e(msg, "msg");
        this.presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonListNewBean<GameDetailInfoBean> t) {
        Intrinsics.e(t, "t");
        GameListCallback gameListCallback = this.presenter.view;
        List<GameDetailInfoBean> d = t.getD();
        Intrinsics.b(d, "t.d");
        gameListCallback.onGameListLoaded(d);
    }

    public GameDetailInfoListCallBack(GameDetailInfoPresenter gameDetailInfoPresenter) {
        this.presenter = gameDetailInfoPresenter;
    }
}
