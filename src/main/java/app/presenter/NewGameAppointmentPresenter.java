/*
 * Keeps a NewGameAppointmentView in its public view field after checking that it is non-null; it
 * defines no request or callback of its own.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.NewGameAppointmentView;

import kotlin.jvm.internal.Intrinsics;

public final class NewGameAppointmentPresenter extends BasePresenter<NewGameAppointmentView> {

    public NewGameAppointmentView view;

    public NewGameAppointmentPresenter(final NewGameAppointmentView newGameAppointmentView) {
        Intrinsics.checkNotNullParameter(newGameAppointmentView, "newGameAppointmentView");
        this.view = newGameAppointmentView;
    }

}
