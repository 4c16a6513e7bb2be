/*
 * Runs the program under Robolectric as a JUnit test and prints each screen's visible texts
 * instead of asserting anything. It starts the shared server, accepts the privacy dialog if shown,
 * follows the splash to the main screen, then taps each tab in order and prints its page.
 */
package com.elmefen.btbox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.elmefen.btbox.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: starts the server stand-in, launches SplashActivity with Robolectric
 * as the host, follows the program's own navigation, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    static void print(String screen, Activity activity) {
        // texts() joins the visible, non-empty texts with " | ".
        System.out.println("== " + screen + ": " + TestApp.texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void run() {
        System.out.println("server stand-in at " + TestApp.server().url());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the main looper once before the splash's texts are read.
        TestApp.idleUntil(() -> true);
        print("SplashActivity", splash);
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The dialog shows only on a first run, so the check skips it otherwise.
        if (privacy != null) {
            System.out.println("== PrivacyDialog: " + TestApp.texts(privacy.getWindow().getDecorView()));
            privacy.findViewById(R.id.btn_cancel).performClick();
        }
        Intent intent = SplashToMainTest.nextScreen(splash);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ViewGroup tabs = (ViewGroup) main.tabLayout.getChildAt(0);
        // The tab names come from the same array the tabs show, one per tab index.
        String[] names = main.getResources().getStringArray(R.array.main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            // Each tab gets a fixed 1.5 seconds of looper time for its answers to arrive; nothing
            // checks that they did.
            long end = System.currentTimeMillis() + 1500;
            TestApp.idleUntil(() -> System.currentTimeMillis() > end);
            System.out.println("== MainActivity, tab " + names[i] + ": "
                    + TestApp.texts(main.pages[i].getView()));
        }
    }
}
