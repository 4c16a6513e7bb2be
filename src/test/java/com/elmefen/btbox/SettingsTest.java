package com.elmefen.btbox;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.elmefen.btbox.ui.activity.SettingsActivity;
import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Clear the cache, check for an update (Settings from the My tab). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends TestApp {

    @Test
    public void clearCacheEmptiesTheCacheFoldersAndShowsTheNewSize() throws Exception {
        TestApp.login();
        MainActivity main = TestApp.start();
        File cached = new File(main.getCacheDir(), "pictures.bin");
        Files.write(cached.toPath(), new byte[3 * 1024 * 1024]);
        SettingsActivity settings = AccountTest.settings(main);
        assertEquals("3.00M", TestApp.text(settings, R.id.tv_settings_clear));
        settings.findViewById(R.id.ll_settings_clear).performClick();
        assertFalse(cached.exists());
        assertEquals("0.00M", TestApp.text(settings, R.id.tv_settings_clear));
    }

    @Test
    public void updateCheckOffersTheDialogOnlyWhenTheServerVersionIsNewer() throws Exception {
        TestApp.login();
        ShadowToast.reset();
        MainActivity main = TestApp.start();
        // The main screen's quiet check at start: the same version shows neither a dialog nor a toast.
        TestApp.answered();
        assertFalse(updateOffered());
        assertNull(ShadowToast.getTextOfLatestToast());
        SettingsActivity settings = AccountTest.settings(main);
        ShadowDialog.reset();
        settings.findViewById(R.id.ll_settings_version).performClick();
        TestApp.idleUntil(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
        // The installed app (manifest version 1, the same as the server's) made older than the server's.
        shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).versionCode = 0;
        settings.findViewById(R.id.ll_settings_version).performClick();
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(true, update.isShowing() && update.findViewById(R.id.tv_update_version_update) != null);
        // Its tap target downloads the new version, through the update service, to the installer.
        GameDetailTest.forgetDownloads();
        allowStorage();
        Intent service = new Intent(settings.getApplication(), DownloadService.class);
        shadowOf(settings.getApplication()).setComponentNameAndServiceForBindServiceForIntent(service, service.getComponent(),
                Robolectric.setupService(DownloadService.class).onBind(service));
        tapUpdate(update);
        Intent[] install = new Intent[1];
        TestApp.idleUntil(() -> (install[0] = shadowOf(settings).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // A start against a newer server version offers the update unasked.
        update.dismiss();
        TestApp.start();
        TestApp.idleUntil(SettingsTest::updateOffered);
        TestApp.answered(); // the main screen's own requests are answered before the server goes
        // With the server out of reach the download gets no answer at all, and says so.
        String server = System.getProperty("gamebox.server");
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("gamebox.server", server.replaceAll(":\\d+$", ":" + closed));
        try {
            ShadowToast.reset();
            tapUpdate(ShadowDialog.getShownDialogs().stream().filter(shown -> shown.findViewById(R.id.tv_update_version_update) != null)
                    .reduce((earlier, later) -> later).get());
            // A late request of the main screen that fails the same way may toast after it.
            TestApp.idleUntil(() -> ShadowToast.showedToast("更新新版本出错，服务器网络异常或宕机，请稍候重试"));
        } finally {
            System.setProperty("gamebox.server", server);
        }
    }

    /** A touch on the dialog's update word reaches the bar that it lies on. */
    private static void tapUpdate(Dialog update) {
        View word = update.findViewById(R.id.tv_update_version_update);
        int[] at = new int[2];
        word.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            update.getWindow().getDecorView().dispatchTouchEvent(
                    MotionEvent.obtain(0, 0, action, at[0] + word.getWidth() / 2f, at[1] + word.getHeight() / 2f, 0));
        }
    }

    private static boolean updateOffered() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shown.findViewById(R.id.tv_update_version_update) != null);
    }
}
