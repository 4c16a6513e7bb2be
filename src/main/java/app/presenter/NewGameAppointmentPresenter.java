package app.presenter;

import app.base.BasePresenter;
import app.view.NewGameAppointmentView;

import m0.k.c.g;

public final class NewGameAppointmentPresenter extends BasePresenter<NewGameAppointmentView> {

    public NewGameAppointmentView view;

    public NewGameAppointmentPresenter(final NewGameAppointmentView newGameAppointmentView) {
        g.e(newGameAppointmentView, "newGameAppointmentView");
        this.view = newGameAppointmentView;
    }

}
