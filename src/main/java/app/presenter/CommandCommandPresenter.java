/*
 * Holds the CommandView that CommandCallBack reads when it delivers a command result or a failure
 * toast.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.CommandView;
import kotlin.jvm.internal.Intrinsics;

public final class CommandCommandPresenter extends BasePresenter<CommandView> {
    public CommandView view;
    /**
     * Throws on a null view, so view starts non-null; the field is public and not final, so it can
     * still be replaced later.
     */
    public CommandCommandPresenter(CommandView commandCommandView) {
        super();
        Intrinsics.checkParameterIsNotNull(commandCommandView, "commandCommandView");
        this.view = commandCommandView;
    }
}
