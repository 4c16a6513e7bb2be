/*
 * On a true emission, sends one appointment request chosen by the game's status. Status 0 calls
 * appointGame with a CancelReminderCallback, and status 1 calls reAppointGame with an
 * OnlineReminderCallback. Each callback gets this consumer so it can reach the activity. A false
 * emission, a null gameDetail or any other status sends nothing.
 */
package app.ui.download;

import app.presenter.AppointmentPresenter;

import com.elmefen.btbox.bean.GameDetailBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class GameDetailStatusConsumer<T> implements Consumer<Boolean> {
    public final GameDetailActivity activity;

    @Override
    public final void accept(Boolean bool) {
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            GameDetailBean gameDetail = this.activity.gameDetail;
            if (gameDetail != null && gameDetail.getStatus() == 0) {
                new AppointmentPresenter(new CancelReminderCallback(this)).appointGame(this.activity.gid);
                return;
            }
            gameDetail = this.activity.gameDetail;
            if (gameDetail != null && gameDetail.getStatus() == 1) {
                new AppointmentPresenter(new OnlineReminderCallback(this)).reAppointGame(this.activity.gid);
            }
        }
    }

    public GameDetailStatusConsumer(GameDetailActivity gameDetailActivity) {
        this.activity = gameDetailActivity;
    }
}
