/*
 * Handles the two splash taps, chosen by clickType: 0 on the ad image and 1 on the skip text. Each
 * path that leaves the screen starts MainActivity, cancels any pending splashTimer and finishes,
 * so the timer cannot launch MainActivity again.
 */
package com.elmefen.btbox.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.elmefen.btbox.MainActivity;

import java.util.Timer;

public final class SplashClickListener implements View.OnClickListener
      {

    public final int clickType;
    public final Object activity;

    public SplashClickListener(int clickType, Object activity) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.clickType) {
            case 0:
                // With no ad target loaded the tap does nothing, and the scheduled timer still
                // navigates.
                if (!TextUtils.isEmpty((CharSequence)((SplashActivity)this.activity).adUrl)) {
                    // MainActivity is started before GameDetailActivity, so the detail screen sits
                    // above it in the back stack.
                    MainActivity.start((SplashActivity)this.activity);
                    SplashActivity splashActivity = (SplashActivity)this.activity;
                    GameDetailActivity.launch(splashActivity, splashActivity.adUrl);
                    Timer timer = ((SplashActivity)this.activity).splashTimer;
                    // splashTimer stays null if navigateToMain has not run yet, for example while
                    // the privacy dialog is open.
                    if (timer != null) {
                        timer.cancel();
                    }

                    ((SplashActivity)this.activity).finish();
                }
                break;
            case 1:
                MainActivity.start((SplashActivity)this.activity);

                Timer splashTimer = ((SplashActivity)this.activity).splashTimer;
                if (splashTimer != null) {
                    splashTimer.cancel();
                }

                ((SplashActivity)this.activity).finish();
                break;
            default:
                // Any clickType other than 0 or 1 throws a NullPointerException.
                throw null;
        }

    }
}
