/*
 * Holds the CommandPicView that CommandPicCallBack reads when a result arrives.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.CommandPicView;

public final class CommandPicPresenter extends BasePresenter<CommandPicView> {

    public CommandPicView view;

    public CommandPicPresenter(CommandPicView commandPicView) {
        view = commandPicView;
    }

}
