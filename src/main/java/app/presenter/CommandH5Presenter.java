package app.presenter;

import app.base.BasePresenter;
import app.view.GameSearchView;
import m0.k.c.g;

public final class CommandH5Presenter extends BasePresenter<GameSearchView> {
    public GameSearchView view;

    /**
     * Keeps the GameSearchView that GameListCallback reads on each response.
     */
    public CommandH5Presenter(GameSearchView commandH5View) {
        super();
        g.e(commandH5View, "commandH5View");
        this.view = commandH5View;
    }
}
