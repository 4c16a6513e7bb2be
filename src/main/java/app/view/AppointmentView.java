/*
 * Callback receiving appointment entries as a list of any MyAppointmentBean subtype.
 */
package app.view;

import com.elmefen.btbox.bean.MyAppointmentBean;

import java.util.List;

public interface AppointmentView extends app.base.ToastView {
    void showAppointments(List<? extends MyAppointmentBean> arr);
}
