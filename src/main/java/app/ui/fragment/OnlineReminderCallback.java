/*
 * Reacts to a status reported for one MyAppointmentBean held by MyAppointmentFragment. showStatus
 * shows the message and deletes calendar events titled with the game name plus a fixed suffix. It
 * then removes the appointment from the fragment's list, refreshes the list adapter and switches
 * between the list and the empty-state view. showToast only shows the message.
 */
package app.ui.fragment;

import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.image.CalendarHelper;
import app.view.StatusView;

import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MyAppointmentBean;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class OnlineReminderCallback implements StatusView
{
    public final MyAppointmentFragment fragment;
    /**
     * Removed from fragment.appointments with List.remove(Object), so the match goes by this
     * bean's equals.
     */
    public final MyAppointmentBean appointment;

    public OnlineReminderCallback(MyAppointmentFragment fragment, MyAppointmentBean appointment) {
        this.fragment = fragment;
        this.appointment = appointment;
    }

    @Override
    public void showStatus(String msg) {
        Intrinsics.checkNotNullParameter((Object) msg, "msg");
        // A fragment with no context skips the whole update, including the calendar deletion and
        // the list removal.
        if (this.fragment.getContext() == null) {
            return;
        }
        Toast.makeText(this.fragment.getContext(), (CharSequence) msg, Toast.LENGTH_SHORT).show();
        // Events are matched by a title built from the game name joined with a fixed suffix.
        CalendarHelper.deleteEventsByTitle(this.fragment.getContext(), this.appointment.getGamename() + "-上线提醒");
        this.fragment.appointments.remove(this.appointment);
        // With no view the appointment is already gone from the list; there is only nothing to
        // redraw.
        if (this.fragment.findViewCached(R.id.rv_fragment_my_appointment) == null) {
            return;
        }
        RecyclerView rv_fragment_my_appointment = (RecyclerView) this.fragment.findViewCached(R.id.rv_fragment_my_appointment);
        Intrinsics.checkNotNullExpressionValue((Object) rv_fragment_my_appointment, "rv_fragment_my_appointment");
        RecyclerView.Adapter adapter = rv_fragment_my_appointment.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // An empty list shows the empty-state scroll view and hides the list; otherwise the reverse.
        if (this.fragment.appointments.isEmpty()) {
            NestedScrollView nsv_my_appointment = (NestedScrollView) this.fragment.findViewCached(R.id.nsv_my_appointment);
            Intrinsics.checkNotNullExpressionValue((Object) nsv_my_appointment, "nsv_my_appointment");
            nsv_my_appointment.setVisibility(View.VISIBLE);
            RecyclerView rv_fragment_my_appointment2 = (RecyclerView) this.fragment.findViewCached(R.id.rv_fragment_my_appointment);
            Intrinsics.checkNotNullExpressionValue((Object) rv_fragment_my_appointment2, "rv_fragment_my_appointment");
            rv_fragment_my_appointment2.setVisibility(View.GONE);
            return;
        }
        NestedScrollView nsv_my_appointment2 = (NestedScrollView) this.fragment.findViewCached(R.id.nsv_my_appointment);
        Intrinsics.checkNotNullExpressionValue((Object) nsv_my_appointment2, "nsv_my_appointment");
        nsv_my_appointment2.setVisibility(View.GONE);
        RecyclerView rv_fragment_my_appointment3 = (RecyclerView) this.fragment.findViewCached(R.id.rv_fragment_my_appointment);
        Intrinsics.checkNotNullExpressionValue((Object) rv_fragment_my_appointment3, "rv_fragment_my_appointment");
        rv_fragment_my_appointment3.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String msg) {
        Intrinsics.checkNotNullParameter((Object) msg, "msg");
        // Shows the message with the fragment's current context and changes nothing else.
        Toast.makeText(this.fragment.getContext(), (CharSequence) msg, Toast.LENGTH_SHORT).show();
    }
}
