/*
 * Handles the success reply of the reAppointGame request sent when a game's status is 1. It shows
 * the server message and deletes calendar events whose title is the game name plus the reminder
 * suffix. It then sets the status back to 0 and relabels the download button with the date, the
 * time and the reminder text.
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

public final class OnlineReminderCallback implements StatusView {

    public final GameDetailStatusConsumer owner;

    public OnlineReminderCallback(GameDetailStatusConsumer gameDetailStatusConsumer) {
        this.owner = gameDetailStatusConsumer;
    }

    @Override
    public void showStatus(String str) {

        Intrinsics.checkNotNullParameter(str, "msg");
        Toast.makeText(owner.activity, str, Toast.LENGTH_SHORT).show();
        GameDetailActivity gameDetailActivity = owner.activity;
        GameDetailBean gameDetailBean = gameDetailActivity.gameDetail;
        // A null gameDetail gives the title "null-上线提醒", because string concatenation turns null
        // into "null".
        CalendarHelper.deleteEventsByTitle(gameDetailActivity, (gameDetailBean != null ? gameDetailBean.getGamename() : null) + "-上线提醒");
        GameDetailBean gameDetailBean2 = owner.activity.gameDetail;
        if (gameDetailBean2 != null) {
            // Status 0 sends the next confirmed tap down the appointGame path again.
            gameDetailBean2.setStatus(0);
        }
        TextView textView = (TextView) owner.activity._$_findCachedViewById(R.id.tv_game_detail_down);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_game_detail_down");
        StringBuilder stringBuilder = new StringBuilder();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
        // Converts seconds to milliseconds, e.g. "1500" gives 1500000; a non-numeric updateTime
        // throws NumberFormatException.
        long l = Long.parseLong(owner.activity.updateTime) * 1000;
        String dateString = simpleDateFormat.format(Long.valueOf(l));
        Intrinsics.checkNotNullExpressionValue(dateString, "SimpleDateFormat(\"MM-dd\").format(dateLong)");
        stringBuilder.append(dateString).append("  ").append(owner.activity.time)
                .append("  首发提醒\n助力开荒新服不迟到");
        textView.setText(stringBuilder.toString());
    }

    @Override
    public void showToast(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        Toast.makeText(owner.activity, str, Toast.LENGTH_SHORT).show();
    }
}
