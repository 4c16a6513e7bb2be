/*
 * A shared click listener with no state that posts an EventChangeMainHallEvent(1, 1) to the
 * default EventBus on each tap; what happens next depends on the event's subscribers.
 */
package app.adapter;

import android.view.View;

import com.elmefen.btbox.bean.EventChangeMainHallEvent;

public final class MainHallRefreshClickListener implements View.OnClickListener {
    /**
     * Created once in the static initializer; since the listener has no fields, one object can
     * serve every view.
     */
    public static final MainHallRefreshClickListener INSTANCE;

    static {
        MainHallRefreshClickListener instance = new MainHallRefreshClickListener();
        INSTANCE = instance;
    }

    @Override
    public final void onClick(View view) {
        org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
        eventBus.post(new EventChangeMainHallEvent(1, 1));
    }
}
