/*
 * Relays a CommonListNewBean<CommandHbjpBean> response to the presenter's CommandHbjpView: a
 * failure message becomes a toast, and the list in d goes to showHbjp.
 */
package app.presenter;

import app.view.CommandHbjpView;
import com.elmefen.btbox.bean.CommandHbjpBean;
import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CommandHbjpListCallBack extends CommonListNewCallBack<CommonListNewBean<CommandHbjpBean>> {
    /**
     * view is looked up through this presenter on each call, so the callback follows any later
     * change to presenter.view.
     */
    public final CommandHbjpPresenter presenter;

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonListNewBean<CommandHbjpBean>  t) {
        Intrinsics.checkNotNullParameter(t, "t");
        CommandHbjpView commandHbjpView = this.presenter.view;
        List<CommandHbjpBean> d = t.getD();
        // A missing list throws here instead of reaching showHbjp, while an empty list passes
        // through unchanged.
        Intrinsics.checkNotNullExpressionValue(d, "t.d");
        commandHbjpView.showHbjp(d);
    }

    public CommandHbjpListCallBack(CommandHbjpPresenter commandHbjpPresenter) {
        this.presenter = commandHbjpPresenter;
    }
}
