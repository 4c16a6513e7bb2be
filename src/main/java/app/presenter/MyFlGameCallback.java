/*
 * Passes a CommonNewBean response to the presenter's MyFlGameView. The d payload, cast to
 * MyFlGameBean, goes to showFlGame, and a failure message goes to showToast.
 */
package app.presenter;

import app.view.MyFlGameView;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.MyFlGameBean;
import kotlin.jvm.internal.Intrinsics;

public final class MyFlGameCallback extends CommonNewCallBack<CommonNewBean<MyFlGameBean>> {

    @Override
    public void onData(CommonNewBean<MyFlGameBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        MyFlGameView view = this.presenter.view;
        Object game = t.getD();
        // A null d throws here, before the cast; a d of another type fails at the cast instead.
        Intrinsics.checkNotNullExpressionValue(game, "t.d");
        view.showFlGame((MyFlGameBean) game);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        MyFlGamePresenter gamePresenter = this.presenter;
        gamePresenter.view.showToast(msg);
    }

    public final MyFlGamePresenter presenter;

    public MyFlGameCallback(MyFlGamePresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
