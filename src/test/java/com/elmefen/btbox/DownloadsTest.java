/*
 * One Robolectric test follows a game's download from its detail screen to the downloads screen:
 * listed while running, paused, resumed, completed, listed on the updates tab once the server
 * releases a newer version, handed to the package installer, and finally deleted along with its
 * file. The server is set to stall so the download is still running when the screen pauses it;
 * clearing stalled then lets the resumed download finish. forgetDownloads runs first so only this
 * game's task is listed.
 */
package com.elmefen.btbox;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.MyDownloadUpdateAdapter;

import com.elmefen.btbox.ui.activity.GameDetailActivity;
import com.elmefen.btbox.ui.activity.MyDownloadActivity;
import com.lzy.okserver.OkDownload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The downloads list and its updates tab, from a download started on a game's detail (the home header's download icon opens it). */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest extends TestApp {

    @Test
    public void downloadIsListedPausedResumedInstalledAndDeletedWithItsFile() throws ReflectiveOperationException {
        GameDetailTest.forgetDownloads();
        MainActivity main = TestApp.start();
        GameDetailActivity game = GameDetailTest.openGame(main);
        allowStorage();
        TestApp.server().stalled = true; // the download stays under way until the screen has paused it
        game.findViewById(R.id.layout_download).performClick();
        TestApp.idleUntil(() -> !OkDownload.getInstance().getTaskMap().isEmpty()); // the task starts once one/game answers

        main.pages[0].getView().findViewById(R.id.iv_home_search_down).performClick();
        MyDownloadActivity downloads = TestApp.next(main, MyDownloadActivity.class);
        View screen = downloads.getWindow().getDecorView();
        GameDetailTest.waitFor(screen, "星海征途", "暂停");
        // The same row button pauses, resumes and, once the download is done, installs; the
        // expected texts change at each step.
        View pull = downloads.findViewById(R.id.tv_item_my_download_pull);
        pull.performClick();
        GameDetailTest.waitFor(screen, "继续", "暂停中");
        TestApp.server().stalled = false;
        pull.performClick();
        GameDetailTest.waitFor(screen, "下载完成", "安装");

        TestApp.server().release(game.gid); // the updates tab lists a downloaded game once a newer version is out
        ViewPager pages = downloads.findViewById(R.id.vp_my_download);
        pages.setCurrentItem(1);
        RecyclerView updates = downloads.findViewById(R.id.rv_my_download_update);
        TestApp.idleUntil(() -> updates.getAdapter().getItemCount() > 0);
        assertEquals(1, updates.getAdapter().getItemCount());
        assertEquals("星海征途", ((MyDownloadUpdateAdapter) updates.getAdapter()).getData().get(0).getGamename());
        pages.setCurrentItem(0);
        // The file path is taken before deletion so its absence can be checked afterwards.
        File file = new File(OkDownload.getInstance().getTask(game.gid).progress.filePath);
        RecyclerView list = downloads.findViewById(R.id.rv_my_download);
        // The package manager now reports that installs may be requested, the case in which the
        // install tap is expected to start the install intent.
        shadowOf(downloads.getPackageManager()).setCanRequestPackageInstalls(true);
        list.getChildAt(0).findViewById(R.id.tv_item_my_download_pull).performClick();
        Intent install = shadowOf(downloads).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        list.getChildAt(0).findViewById(R.id.iv_item_my_download_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item_del).performClick();
        // Deleting removes the row, the downloaded file and the download manager's task for the
        // game id.
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(file.exists());
        assertNull(OkDownload.getInstance().getTask(game.gid));
    }
}
