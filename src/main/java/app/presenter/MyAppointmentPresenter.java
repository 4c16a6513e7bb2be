package app.presenter;

import app.base.BasePresenter;
import app.view.AppointmentView;

import m0.k.c.g;

/**
 * 我的预约
 */
public final class MyAppointmentPresenter extends BasePresenter<AppointmentView> {

    public AppointmentView view;

    public MyAppointmentPresenter(final AppointmentView myAppointmentView) {
        g.e(myAppointmentView, "myAppointmentView");
        this.view = myAppointmentView;
    }
}
