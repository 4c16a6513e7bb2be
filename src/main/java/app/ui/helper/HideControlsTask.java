package app.ui.helper;

import android.view.View;

import com.elmefen.btbox.view.JzvdStdTikTok;

/**
 * Makes three player views invisible. a0 is also removed from layout unless b_4 equals 2.
 */
public final class HideControlsTask implements Runnable {
    public final JzvdStdTikTok view;

    public HideControlsTask(JzvdStdTikTok view) {
        this.view = view;
    }

    @Override
    public final void run() {
        JzvdStdTikTok player = this.view;

        player.o.setVisibility(View.INVISIBLE);
        player.n.setVisibility(View.INVISIBLE);
        player.h_2.setVisibility(View.INVISIBLE);

        // When b_4 is 2, a0 keeps whatever visibility it already had.
        if (player.b_4 != 2)
            player.a0.setVisibility(View.GONE);
    }
}
