package app.presenter;

import app.base.BasePresenter;
import app.view.CommandGiftView;
import m0.k.c.g;

public final class CommandGiftPresenter extends BasePresenter<CommandGiftView> {
    public CommandGiftView view;

    /**
     * Keeps the given view in a public, reassignable field.
     */
    public CommandGiftPresenter(CommandGiftView commandGiftView) {
        super();
        g.e(commandGiftView, "commandGiftView");
        this.view = commandGiftView;
    }
}
