/*
 * Delivers a first-release new-game list response to the NewGameFirstView of its
 * NewGameFirstPresenter: getD() goes to showNewGameFirst on success, and the message goes to
 * showToast on failure.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.NewGameFirstBean;

import kotlin.jvm.internal.Intrinsics;

/**
 * 首发新游
 */
public final class NewGameFirstCallback extends CommonListNewCallBack<CommonListNewBean<NewGameFirstBean>> {

    public final NewGameFirstPresenter presenter;

    public NewGameFirstCallback(final NewGameFirstPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onData(final CommonListNewBean<NewGameFirstBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // Reads the presenter's current view when the response comes in, so the view field must
        // already be set.
        presenter.view.showNewGameFirst(t.getD());
    }

    @Override
    public void onFail(final String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }
}
