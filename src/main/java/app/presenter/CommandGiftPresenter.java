/*
 * Holds a CommandGiftView for callbacks; the constructor rejects null and stores the view in the
 * public, reassignable view field.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.CommandGiftView;
import kotlin.jvm.internal.Intrinsics;

public final class CommandGiftPresenter extends BasePresenter<CommandGiftView> {
    public CommandGiftView view;

    public CommandGiftPresenter(CommandGiftView commandGiftView) {
        super();
        Intrinsics.checkNotNullParameter(commandGiftView, "commandGiftView");
        this.view = commandGiftView;
    }
}
