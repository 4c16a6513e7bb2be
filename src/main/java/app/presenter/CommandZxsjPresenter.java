/*
 * Holds the RecommendGameView that CommandZxsjCallback reads through commandZxsjView to show
 * recommended games or an error toast.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.RecommendGameView;

public final class CommandZxsjPresenter extends BasePresenter<RecommendGameView> {

    public RecommendGameView commandZxsjView;

    public CommandZxsjPresenter(RecommendGameView commandZxsjView) {
        this.commandZxsjView = commandZxsjView;
    }
}
