/*
 * Holds the GameSearchView that GameListCallback writes search games to; the constructor rejects a
 * null view and stores it publicly.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.GameSearchView;
import kotlin.jvm.internal.Intrinsics;

public final class CommandH5Presenter extends BasePresenter<GameSearchView> {
    public GameSearchView view;

    public CommandH5Presenter(GameSearchView commandH5View) {
        super();
        Intrinsics.checkNotNullParameter(commandH5View, "commandH5View");
        this.view = commandH5View;
    }
}
