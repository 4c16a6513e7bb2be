/*
 * Holds the AppointmentView that MyAppointmentCallback fills with appointment lists and error
 * toasts; the constructor only null-checks and stores the view.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.AppointmentView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 我的预约
 */
public final class MyAppointmentPresenter extends BasePresenter<AppointmentView> {

    public AppointmentView view;

    public MyAppointmentPresenter(final AppointmentView myAppointmentView) {
        Intrinsics.checkNotNullParameter(myAppointmentView, "myAppointmentView");
        this.view = myAppointmentView;
    }
}
