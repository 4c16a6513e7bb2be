package app.presenter;

import app.base.BasePresenter;
import app.view.OpenServerView;

import m0.k.c.g;

/**
 * 游戏详情开服
 */
public final class GameDetailOpenServerPresenter extends BasePresenter<OpenServerView> {

    public OpenServerView view;

    public GameDetailOpenServerPresenter(final OpenServerView gameDetailOpenServerView) {
        g.e(gameDetailOpenServerView, "gameDetailOpenServerView");
        this.view = gameDetailOpenServerView;
    }

}
