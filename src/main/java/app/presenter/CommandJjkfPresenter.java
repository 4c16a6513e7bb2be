package app.presenter;

import app.base.BasePresenter;
import app.view.GameCatalogView;

import m0.k.c.g;

public final class CommandJjkfPresenter extends BasePresenter<GameCatalogView> {

    public GameCatalogView view;

    public CommandJjkfPresenter(final GameCatalogView commandJjkfView) {
        g.e(commandJjkfView, "commandJjkfView");
        this.view = commandJjkfView;
    }

}
