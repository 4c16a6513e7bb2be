package app.presenter;

import app.base.BasePresenter;
import app.view.NewGameFirstView;

import m0.k.c.g;

public final class NewGameFirstPresenter extends BasePresenter<NewGameFirstView> {

    public NewGameFirstView view;

    public NewGameFirstPresenter(final NewGameFirstView newGameFirstView) {
        g.e(newGameFirstView, "newGameFirstView");
        this.view = newGameFirstView;
    }

}
