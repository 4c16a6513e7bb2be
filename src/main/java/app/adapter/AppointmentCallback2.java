/*
 * StatusView callback bound to one row of NewGameAppointmentAdapter. It reads its Context from the
 * adapter, changes the bound item in place, and then redraws the list.
 */
package app.adapter;

import android.content.Context;
import android.widget.Toast;

import app.image.CalendarHelper;
import app.view.StatusView;

import com.elmefen.btbox.bean.NewGameAppointmentBean;

/**
 * Handles a reservation being removed. It shows the message, deletes the calendar reminder, marks
 * the item status 0, and refreshes the list.
 */
public final class AppointmentCallback2 implements StatusView {
    public final NewGameAppointmentAdapter adapter;
    public final NewGameAppointmentBean.ListDTO item;

    public AppointmentCallback2(NewGameAppointmentAdapter newGameAppointmentAdapter, NewGameAppointmentBean.ListDTO listDTO) {
        this.adapter = newGameAppointmentAdapter;
        this.item = listDTO;
    }

    @Override
    public void showStatus(String str) {
        Context context = this.adapter.getContext();
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
        // The title passed is the game name plus a fixed suffix. For example, a game named X gives
        // "X-上线提醒".
        CalendarHelper.deleteEventsByTitle(this.adapter.getContext(), this.item.getGamename() + "-上线提醒");
        this.item.setStatus(0);
        // The callback holds no row position, so the whole list is redrawn to show the status
        // change.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Only shows the message; the item, the calendar and the list stay as they were.
     */
    @Override
    public void showToast(String str) {
        Context context = this.adapter.getContext();
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }
}
