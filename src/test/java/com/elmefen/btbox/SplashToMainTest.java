/*
 * Robolectric tests of the program's start: the splash asks for privacy consent on the first run
 * only, then opens the main screen, whose five tabs each switch the pager. Tapping the splash ad
 * starts both the main screen and a game detail. nextScreen() is also used by StartProgram to
 * follow the splash to its next screen.
 */
package com.elmefen.btbox;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmefen.btbox.ui.activity.GameDetailActivity;
import com.elmefen.btbox.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash opens the main screen; the privacy dialog shows on the first run only. */
@RunWith(RobolectricTestRunner.class)
public class SplashToMainTest extends TestApp {

    /** Waits for the splash's two-second timer to start the next screen. */
    static Intent nextScreen(SplashActivity splash) {
        // A one-element array lets the lambda hand the intent out.
        Intent[] next = new Intent[1];
        // getNextStartedActivity() removes the intent it returns, so each started screen is seen
        // only once.
        TestApp.idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void firstRunAsksPrivacyThenOpensMainWithFiveTabs() {
        // The server runs before the splash is built, so its first requests reach it.
        TestApp.server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull(privacy);
        assertTrue(privacy.isShowing());
        // The button with id btn_cancel is the one labelled "Agree", and tapping it accepts.
        assertEquals("Agree", ((TextView) privacy.findViewById(R.id.btn_cancel)).getText().toString());
        privacy.findViewById(R.id.btn_cancel).performClick();
        assertFalse(privacy.isShowing());

        Intent intent = nextScreen(splash);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The main screen is built from the splash's own intent, as the system would build it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ViewGroup tabs = (ViewGroup) main.tabLayout.getChildAt(0);
        assertEquals(5, tabs.getChildCount());
        // Walking down from the last tab means every tap changes the pager, which starts on item
        // 0; tapping tab 0 first would test nothing.
        for (int i = 4; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            // A condition that is always true runs the main looper exactly once.
            TestApp.idleUntil(() -> true);
            assertEquals(i, main.viewPager.getCurrentItem());
            assertTrue(main.pages[i].isResumed());
        }

        // A second start remembers the answer and goes straight on.
        ShadowDialog.reset();
        // Within this test the first answer is still stored, so no dialog is expected.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextScreen(again).getComponent().getClassName());
    }

    @Test
    public void tappingTheAdOpensMainThenTheGameDetail() {
        TestApp.server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The ad's target arrives from the server; before that, a tap has nothing to open.
        TestApp.idleUntil(() -> !splash.adUrl.isEmpty());
        splash.findViewById(R.id.iv_splash_img).performClick();
        // The game detail is started last, on top of the main screen.
        Intent detail = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The detail gets the game id that the ad carries.
        assertEquals("1001", detail.getStringExtra("gid"));
        GameDetailActivity game = Robolectric.buildActivity(GameDetailActivity.class, detail).setup().get();
        // The detail screen shows the game's name once its data arrives.
        TestApp.idleUntil(() -> TestApp.texts(game.getWindow().getDecorView()).contains("星海征途"));
    }
}
