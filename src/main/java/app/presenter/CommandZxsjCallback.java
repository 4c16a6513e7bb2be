/*
 * Routes a game list response to the RecommendGameView of a CommandZxsjPresenter: success hands
 * the value from getD to showRecommendGames, and failure shows the message as a toast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.GameBean;

import kotlin.jvm.internal.Intrinsics;

public final class CommandZxsjCallback extends CommonListNewCallBack<CommonListNewBean<GameBean>> {

    /**
     * The presenter's view field is read each time a result arrives, so the view held at that
     * moment receives it.
     */
    public final CommandZxsjPresenter presenter;

    public CommandZxsjCallback(CommandZxsjPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onData(CommonListNewBean<GameBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        presenter.commandZxsjView.showRecommendGames(t.getD());
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.commandZxsjView.showToast(msg);
    }
}
