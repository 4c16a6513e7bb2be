/*
 * Routes a command request's outcome to the CommandView of a CommandCommandPresenter: the d
 * payload of a successful response is shown with showCommand, and a failure text is shown as a
 * toast.
 */
package app.presenter;

import app.view.CommandView;
import com.elmefen.btbox.bean.CommandCommandBean;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import kotlin.jvm.internal.Intrinsics;

public final class CommandCallBack extends CommonNewCallBack<CommonNewBean<CommandCommandBean>> {
    public final CommandCommandPresenter presenter;
    public CommandCallBack(CommandCommandPresenter presenter) {this.presenter = presenter;}
    /**
     * Reads the view through the presenter at call time, so a view reassigned on the presenter
     * gets the result; a null response or null d throws instead.
     */
    @Override
    public void onData(CommonNewBean<CommandCommandBean> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        CommandView view = presenter.view;
        CommandCommandBean d = t.getD();
        Intrinsics.checkExpressionValueIsNotNull(d, "t.d");
        view.showCommand(d);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        presenter.view.showToast(msg);
    }
}
