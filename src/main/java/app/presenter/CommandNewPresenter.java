/*
 * Presenter that only stores the GameListView passed to its constructor in a public field and
 * declares no methods of its own.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.GameListView;

public final class CommandNewPresenter extends BasePresenter<GameListView> {
    public GameListView view;

    public CommandNewPresenter(GameListView commandNewView) {
        super();
        this.view = commandNewView;
    }
}
