/*
 * Holds the CommandListView that CommandListCallBack reads when it delivers a command list or a
 * failure toast.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.CommandListView;
import kotlin.jvm.internal.Intrinsics;

public final class CommandFreshPresenter extends BasePresenter<CommandListView> {
    public CommandListView view;
    /**
     * A null view throws here; the stored view is read by each callback invocation rather than
     * captured once.
     */
    public CommandFreshPresenter(CommandListView commandFreshView) {
        super();
        Intrinsics.checkParameterIsNotNull(commandFreshView, "commandFreshView");
        this.view = commandFreshView;
    }

}
