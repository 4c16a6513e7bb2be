/*
 * Delivers a game list response to the GameListView2 held by a CommandCgPresenter, passing the
 * value from getD to showGames on success and the message to showToast on failure.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.GameBean;

import kotlin.jvm.internal.Intrinsics;

public final class CommandCgCallback extends CommonListNewCallBack<CommonListNewBean<GameBean>> {

    /**
     * commandCgView is read through this reference each time a result comes in, so the view
     * current at that moment gets it.
     */
    public final CommandCgPresenter presenter;

    public CommandCgCallback(CommandCgPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onData(CommonListNewBean<GameBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        presenter.commandCgView.showGames(t.getD());
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.commandCgView.showToast(msg);
    }
}
