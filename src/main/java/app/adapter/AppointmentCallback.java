/*
 * Receives the result of a new-game appointment for one list item. showStatus reports success: it
 * shows a toast, adds a calendar reminder built from the game name and up_time, sets the item's
 * status to 1 and refreshes the owning adapter. showToast only shows the message.
 */
package app.adapter;

import android.widget.Toast;

import com.elmefen.btbox.bean.NewGameAppointmentBean;

import app.image.CalendarHelper;
import app.view.StatusView;

public final class AppointmentCallback implements StatusView {

    /**
     * 关联对象
     */
    public final NewGameAppointmentBean.ListDTO item;

    public final NewGameAppointmentAdapter owner;

    public AppointmentCallback(NewGameAppointmentAdapter newGameAppointmentAdapter, NewGameAppointmentBean.ListDTO listDTO) {
        owner = newGameAppointmentAdapter;
        item = listDTO;
    }

    @Override
    public void showStatus(String msg) {
        Toast.makeText(owner.getContext(), msg, Toast.LENGTH_SHORT).show();
        CalendarHelper.addEventWithReminder(
                owner.getContext(),
                item.getGamename(),
                item.getUp_time()
        );
        // The status is set before notifyDataSetChanged so that the rebind reads the new value.
        item.setStatus(1);
        owner.notifyDataSetChanged();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(owner.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
