/*
 * Holds the GameListView2 that CommandCgCallback reads through the public commandCgView field when
 * games arrive.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.GameListView2;

public final class CommandCgPresenter extends BasePresenter<GameListView2> {

    public GameListView2 commandCgView;

    public CommandCgPresenter(GameListView2 commandCgView) {
        this.commandCgView = commandCgView;
    }
}
