/*
 * Keeps a CommandBannerView in the public field view; nothing here sends a request or calls the
 * view.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.CommandBannerView;

public final class CommandBannerPresenter extends BasePresenter<CommandBannerView> {

    public CommandBannerView view;

    public CommandBannerPresenter(CommandBannerView commandBannerView) {
        this.view = commandBannerView;
    }
}
