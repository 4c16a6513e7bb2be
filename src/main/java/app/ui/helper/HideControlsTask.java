package app.ui.helper;

import android.view.View;

import com.elmefen.btbox.view.JzvdStdTikTok;

/**
 * Makes three player views invisible. bottomProgressBar is also removed from layout unless screen
 * equals 2.
 */
public final class HideControlsTask implements Runnable {
    public final JzvdStdTikTok view;

    public HideControlsTask(JzvdStdTikTok view) {
        this.view = view;
    }

    @Override
    public final void run() {
        JzvdStdTikTok player = this.view;

        player.bottomContainer.setVisibility(View.INVISIBLE);
        player.topContainer.setVisibility(View.INVISIBLE);
        player.startButton.setVisibility(View.INVISIBLE);

        // When screen is 2 (tiny), bottomProgressBar keeps whatever visibility it already had.
        if (player.screen != 2)
            player.bottomProgressBar.setVisibility(View.GONE);
    }
}
