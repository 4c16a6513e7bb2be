/*
 * Holds the GameCatalogView that CommandGamesCallback writes game lists and error toasts to; it
 * starts no requests of its own.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.GameCatalogView;

import kotlin.jvm.internal.Intrinsics;

public final class CommandJjkfPresenter extends BasePresenter<GameCatalogView> {

    public GameCatalogView view;

    public CommandJjkfPresenter(final GameCatalogView commandJjkfView) {
        Intrinsics.checkNotNullParameter(commandJjkfView, "commandJjkfView");
        this.view = commandJjkfView;
    }

}
