/*
 * Holds the CommandHotView through which CommandHotListCallBack shows toasts and hot command
 * lists.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.CommandHotView;
import kotlin.jvm.internal.Intrinsics;

public final class CommandHotPresenter extends BasePresenter<CommandHotView> {
    public CommandHotView view;

    /**
     * Throws on a null view, so the presenter is never built without one.
     */
    public CommandHotPresenter(CommandHotView commandHotView) {
        Intrinsics.checkNotNullParameter(commandHotView, "commandHotView");
        view = commandHotView;
    }
}
