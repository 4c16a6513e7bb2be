/*
 * Routes a command-list response to the CommandListView of a CommandFreshPresenter: the list in d
 * goes to showCommandList and a failure text goes to showToast.
 */
package app.presenter;

import app.view.CommandListView;
import com.elmefen.btbox.bean.CommandListBean;
import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CommandListCallBack extends CommonListNewCallBack<CommonListNewBean<CommandListBean>> {
    public final CommandFreshPresenter presenter;
    public CommandListCallBack(CommandFreshPresenter presenter) {this.presenter = presenter;}
    /**
     * The list in d is passed on as received, so an empty list reaches the view unchanged and the
     * view decides how to show it; only a null list or a null response throws.
     */
    @Override
    public void onData(CommonListNewBean<CommandListBean> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        CommandListView view = presenter.view;
        List<CommandListBean> d = t.getD();
        Intrinsics.checkExpressionValueIsNotNull(d, "t.d");
        view.showCommandList(d);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        presenter.view.showToast(msg);
    }
}
