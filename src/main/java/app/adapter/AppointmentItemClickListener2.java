/*
 * Click handler for a NewGameAppointmentAdapter row that opens the game detail screen for the
 * bound appointment item.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.NewGameAppointmentBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

public final class AppointmentItemClickListener2 implements View.OnClickListener {
    public final NewGameAppointmentAdapter adapter;
    public final NewGameAppointmentBean.ListDTO item;

    public AppointmentItemClickListener2(NewGameAppointmentAdapter newGameAppointmentAdapter, NewGameAppointmentBean.ListDTO listDTO) {
        this.adapter = newGameAppointmentAdapter;
        this.item = listDTO;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.adapter.getContext();
        String gid = this.item.getGid();
        String upTime = this.item.getUp_time();
        String time = this.item.getTime();
        // Passes gid, the fixed flag "1", up_time and time in that order. What the flag selects is
        // decided inside GameDetailActivity.
        GameDetailActivity.launchWithDetails(context, gid, "1", upTime, time);
    }
}
