package com.elmefen.btbox;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import gamebox.server.GameBoxServer;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the server stand-in, waiting on the main looper, and a screen's text. */
public final class TestApp {
    private static GameBoxServer server;

    private TestApp() {
    }

    /** Starts the server stand-in once and points the app's hosts at it. */
    public static synchronized GameBoxServer server() {
        if (server == null) {
            server = GameBoxServer.start(0);
            System.setProperty("gamebox.server", server.url());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (answers arrive on background threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown views under root, in layout order. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
