/*
 * Handles the success reply of the appointment request sent when a game's status is 0. It shows
 * the server message, passes the game name and updateTime to CalendarHelper.addEventWithReminder,
 * sets the game's status to 1 and relabels the download button with the cancel text, the date and
 * the time. The owning GameDetailStatusConsumer supplies the activity whose fields it reads and
 * writes.
 */
package app.ui.download;

import android.widget.TextView;
import android.widget.Toast;

import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.GameDetailBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

import java.text.SimpleDateFormat;

import app.image.CalendarHelper;
import app.view.StatusView;
import kotlin.jvm.internal.Intrinsics;

public final class CancelReminderCallback implements StatusView {
    public final GameDetailStatusConsumer owner;

    public CancelReminderCallback(GameDetailStatusConsumer gameDetailStatusConsumer) {
        this.owner = gameDetailStatusConsumer;
    }

    @Override
    public void showStatus(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        Toast.makeText(this.owner.activity, str, Toast.LENGTH_SHORT).show();
        GameDetailActivity activity = this.owner.activity;
        GameDetailBean gameDetailBean = activity.gameDetail;
        CalendarHelper.addEventWithReminder(activity, gameDetailBean != null ? gameDetailBean.getGamename() : null, this.owner.activity.updateTime);
        GameDetailBean gameDetailBean2 = this.owner.activity.gameDetail;
        if (gameDetailBean2 != null) {
            // Status 1 makes the next confirmed tap in GameDetailStatusConsumer take the
            // reAppointGame path.
            gameDetailBean2.setStatus(1);
        }
        TextView textView = (TextView) this.owner.activity._$_findCachedViewById(R.id.tv_game_detail_down);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_game_detail_down");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("取消提醒\n(");
        // updateTime is a count of seconds held as a string, so "1500" becomes 1500000 ms; a
        // non-numeric value throws NumberFormatException before the label is set.
        long toMillis = Long.parseLong(this.owner.activity.updateTime) * 1000;
        String dateString = new SimpleDateFormat("MM-dd").format(Long.valueOf(toMillis));
        Intrinsics.checkNotNullExpressionValue(dateString, "SimpleDateFormat(\"MM-dd\").format(dateLong)");
        stringBuilder.append(dateString);
        stringBuilder.append("  ");
        stringBuilder.append(this.owner.activity.time);
        stringBuilder.append(')');
        textView.setText(stringBuilder.toString());
    }

    @Override
    public void showToast(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        Toast.makeText(this.owner.activity, str, Toast.LENGTH_SHORT).show();
    }
}
