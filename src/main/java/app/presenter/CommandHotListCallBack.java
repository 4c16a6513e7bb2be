/*
 * Relays a CommonListNewBean<CommandHotBean> response to the presenter's CommandHotView: a failure
 * message becomes a toast, and the list in d goes to showHotCommands.
 */
package app.presenter;

import app.view.CommandHotView;
import com.elmefen.btbox.bean.CommandHotBean;
import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CommandHotListCallBack extends CommonListNewCallBack<CommonListNewBean<CommandHotBean>> {
    /**
     * Kept as a presenter reference so that each callback uses whatever view the presenter holds
     * when it fires.
     */
    public final CommandHotPresenter presenter;

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonListNewBean<CommandHotBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        CommandHotView commandHotView = this.presenter.view;
        List<CommandHotBean> d = t.getD();
        // Throws on a null list so showHotCommands never gets null, but an empty list is still
        // delivered.
        Intrinsics.checkNotNullExpressionValue(d, "t.d");
        commandHotView.showHotCommands(d);
    }

    public CommandHotListCallBack(CommandHotPresenter commandHotPresenter) {
        this.presenter = commandHotPresenter;
    }
}
