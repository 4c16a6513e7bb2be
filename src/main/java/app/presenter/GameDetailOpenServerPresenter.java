/*
 * Owns the OpenServerView that GameDetailOpenServerCallback reports open-server lists and errors
 * to; the constructor only checks the view for null and stores it.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.OpenServerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 游戏详情开服
 */
public final class GameDetailOpenServerPresenter extends BasePresenter<OpenServerView> {

    public OpenServerView view;

    public GameDetailOpenServerPresenter(final OpenServerView gameDetailOpenServerView) {
        Intrinsics.checkNotNullParameter(gameDetailOpenServerView, "gameDetailOpenServerView");
        this.view = gameDetailOpenServerView;
    }

}
