/*
 * Takes a list of NewGameAppointmentBean entries to display, plus ToastView's toast method.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.NewGameAppointmentBean;

import java.util.List;

public interface NewGameAppointmentView extends ToastView {
    void showNewGameAppointments(List<? extends NewGameAppointmentBean> appointments);
}
