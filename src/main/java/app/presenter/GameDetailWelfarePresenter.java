/*
 * Keeps a WelfareLbView in the public field view; this code sends no request and never calls the
 * view.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.WelfareLbView;

public final class GameDetailWelfarePresenter extends BasePresenter<WelfareLbView> {

    public WelfareLbView view;

    public GameDetailWelfarePresenter(WelfareLbView gameDetailWelfareLbView) {
        this.view = gameDetailWelfareLbView;
    }
}
