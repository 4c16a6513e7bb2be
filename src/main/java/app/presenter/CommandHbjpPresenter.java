/*
 * Holds the CommandHbjpView that CommandHbjpListCallBack reads to show toasts and the fetched
 * list.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.CommandHbjpView;
import kotlin.jvm.internal.Intrinsics;

public final class CommandHbjpPresenter extends BasePresenter<CommandHbjpView> {
    public CommandHbjpView view;

    /**
     * A null view is rejected here, before any callback can use it.
     */
    public CommandHbjpPresenter(CommandHbjpView commandHbjpView) {
        Intrinsics.checkNotNullParameter(commandHbjpView, "commandHbjpView");
        view = commandHbjpView;
    }
}
