/*
 * Stores the NewGameFirstView that NewGameFirstCallback writes new-game lists and errors to; a
 * null view fails in the constructor.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.NewGameFirstView;

import kotlin.jvm.internal.Intrinsics;

public final class NewGameFirstPresenter extends BasePresenter<NewGameFirstView> {

    public NewGameFirstView view;

    public NewGameFirstPresenter(final NewGameFirstView newGameFirstView) {
        Intrinsics.checkNotNullParameter(newGameFirstView, "newGameFirstView");
        this.view = newGameFirstView;
    }

}
