package com.elmefen.btbox;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.http.HttpConfig;

import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.ui.activity.LoginActivity;
import com.elmefen.btbox.ui.activity.RegisterActivity;
import com.elmefen.btbox.ui.activity.SplashActivity;
import com.elmefen.btbox.utils.Base64Http;

import com.lzy.okgo.OkGo;
import com.qiang.imagespickers.ImageSelectorActivity;
import com.vise.xsnow.http.ViseHttp;
import com.zhouyou.http.EasyHttp;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import gamebox.server.GameBoxServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the server stand-in, waiting on the main looper, and a screen's text; each test's answers arrive before the next test begins. */
public class TestApp {
    private static GameBoxServer server;

    @After
    public void answersArrived() {
        answered();
    }

    /** Starts the server stand-in once and points the app's hosts at it. */
    public static synchronized GameBoxServer server() {
        if (server == null) {
            server = GameBoxServer.start(0);
            System.setProperty("gamebox.server", server.url());
        }
        return server;
    }

    /** The program's start: the splash (privacy accepted if asked) opens the main screen, which is returned. */
    public static MainActivity start() {
        return next(splash(), MainActivity.class);
    }

    /** The program's first screen, its privacy dialog accepted if asked. */
    public static SplashActivity splash() {
        server();
        answered(); // an earlier screen's answers come in first
        ShadowDialog.reset(); // a dialog of an earlier start is not the privacy dialog
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // nor a screen an earlier step opened the main screen
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.btn_cancel).performClick();
        }
        return splash;
    }

    /** Builds and shows the screen of the given type that the activity started last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] intent = new Intent[1];
        idleUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** Registers a fresh account by name and password through the register screen, which logs it in; returns the name. */
    public static String login() {
        server();
        String name = "user" + (System.nanoTime() % 100000000L);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.tv_register_tab_pwd).performClick();
        type(register, R.id.et_register_pwd_name, name);
        type(register, R.id.et_register_pwd_pwd, "secret123");
        type(register, R.id.et_register_pwd_again, "secret123");
        register.findViewById(R.id.tv_register_protocol_agree).performClick();
        register.findViewById(R.id.tv_register_register).performClick();
        idleUntil(register::isFinishing);
        assertEquals(name, AppApplication.username);
        return name;
    }

    /** Logs an existing account (password secret123) in through the login screen. */
    public static void loginAs(String name) {
        server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_name, name);
        type(login, R.id.et_login_pwd, "secret123");
        login.findViewById(R.id.tv_login_login).performClick();
        idleUntil(login::isFinishing);
    }

    /** Answers the image picker that the screen opened last: the gallery gives that many new pictures. */
    public static void pick(Activity screen, int count) {
        Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, open).setup().get();
        ClipData chosen = null;
        for (int i = 0; i < count; i++) {
            File picture = new File(screen.getCacheDir(), "picture" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            if (chosen == null) {
                chosen = ClipData.newRawUri("", Uri.fromFile(picture));
            } else {
                chosen.addItem(new ClipData.Item(Uri.fromFile(picture)));
            }
        }
        Intent gallery = new Intent();
        gallery.setClipData(chosen);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, gallery);
        shadowOf(screen).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Waits for a toast and returns its text, clearing it. */
    public static String toast() {
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    /** The text of the text view under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the activity's text view. */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The user allows the storage and camera permissions that downloads, payments and pictures ask for. */
    public static void allowStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** The first view of the type under root, depth first, or null. */
    public static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        assertNotNull(field);
        field.setText(text);
    }

    /** Runs the main looper until the condition holds (answers arrive on background threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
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

    /** Runs the main looper until no HTTP client of the app has a call in flight and the answers are shown. */
    public static void answered() {
        List<Dispatcher> clients = Arrays.asList(HttpConfig.getOkHttpClient().dispatcher(), EasyHttp.getOkHttpClient().dispatcher(),
                OkGo.getInstance().getOkHttpClient().dispatcher(), OkHttpUtils.getInstance().getOkHttpClient().dispatcher(),
                ViseHttp.getOkHttpClient().dispatcher(), base64Client().dispatcher());
        BooleanSupplier quiet = () -> clients.stream().allMatch(calls -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        idleUntil(() -> {
            if (!quiet.getAsBoolean()) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle(); // an answer shown may send the next request
            return quiet.getAsBoolean();
        });
    }

    /** Base64Http keeps its client to itself. */
    private static OkHttpClient base64Client() {
        try {
            Method client = Base64Http.class.getDeclaredMethod("client");
            client.setAccessible(true);
            return (OkHttpClient) client.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays the view out 1080 pixels wide and the given height, and returns it. */
    public static <T extends View> T layOut(T view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
        return view;
    }

    /** Lays the view out again on its window's own size, and returns it. */
    public static <T extends View> T laidOut(T view) {
        view.requestLayout();
        idleUntil(() -> !view.isLayoutRequested());
        return view;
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
