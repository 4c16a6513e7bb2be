/*
 * Robolectric tests cover a game's detail screen, opened from the home tab's featured game: data
 * and tabs from the test server, the screenshot viewer, the boutique detail, downloading and
 * installing, gift codes, news, coupons, favourites, comments and likes, sharing and discount
 * reports. Shared helpers are used by other tests too: openGame waits for the featured game, opens
 * its detail and waits for the first frame and the detail data; forgetDownloads clears download
 * state; waitFor lays a view out and polls its texts; writeComment drives the comment screen.
 * Results are read from toasts, the latest dialog, started intents, the clipboard and log lines.
 */
package com.elmefen.btbox;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.ReportPicAdapter;

import com.elmefen.btbox.base.AppApplication;

import com.elmefen.btbox.ui.activity.CommentActivity;
import com.elmefen.btbox.ui.activity.CommentDetailActivity;
import com.elmefen.btbox.ui.activity.GameDetailActivity;
import com.elmefen.btbox.ui.activity.GoodGameDetailActivity;
import com.elmefen.btbox.ui.activity.LoginActivity;
import com.elmefen.btbox.ui.activity.MyFlGameDetailActivity;
import com.elmefen.btbox.ui.activity.MyReportActivity;
import com.elmefen.btbox.ui.activity.ReportGameActivity;
import com.elmefen.btbox.view.dialog.ShareBottomDialog;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import app.ui.fragment.CommandFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A game's detail, reached from the home tab's featured game. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailTest extends TestApp {

    /** The home tab's featured game opens its detail, filled from the server. */
    static GameDetailActivity openGame(MainActivity main) {
        // The home page's first child fragment is taken as the featured page; its bean arrives
        // from the server, so the header is only tapped after it is set.
        CommandFragment command = (CommandFragment) main.pages[0].getChildFragmentManager().getFragments().get(0);
        TestApp.idleUntil(() -> command.getCommandBean() != null);
        command.headView.findViewById(R.id.ll_fragment_command_game).performClick();
        GameDetailActivity game = TestApp.next(main, GameDetailActivity.class);
        waitFor(game.getWindow().getDecorView()); // the first frame creates the tab pages
        // The first frame builds the screen, but its data arrives later, so the test also waits
        // for gameDetail.
        TestApp.idleUntil(() -> game.gameDetail != null);
        return game;
    }

    /**
     * Removes the downloads and download records earlier tests left in the download manager, and the storage root the
     * file provider kept from an earlier test's storage folder.
     */
    static void forgetDownloads() throws ReflectiveOperationException {
        // The loop runs over a copy of the map's values because removing a task takes it out of
        // that map; remove(true) also deletes the task's file.
        for (DownloadTask task : new ArrayList<>(OkDownload.getInstance().getTaskMap().values())) {
            task.remove(true);
        }
        // Records in the download database may outlast their tasks, so each record's row and file
        // are removed as well.
        for (Progress record : DownloadManager.getInstance().getAll()) {
            DownloadManager.getInstance().delete(record.tag);
            new File(record.filePath).delete();
        }
        // FileProvider keeps its path roots in a private static cache; get(null) reads that static
        // map, and clearing it makes the roots be worked out again on next use.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Lays the view out on a phone-sized screen until it shows all the texts. */
    static void waitFor(View root, String... texts) {
        try {
            // Each poll lays the view out anew, since rows get views only once laid out, and takes
            // one snapshot of texts(root) to check every wanted text against.
            TestApp.idleUntil(() -> {
                TestApp.layOut(root, 1920);
                // With no texts, allMatch on an empty stream is true, so waitFor(view) lays the
                // view out once and returns, as openGame uses it.
                return Arrays.stream(texts).allMatch(TestApp.texts(root)::contains);
            });
        } catch (AssertionError e) {
            // The rethrown error lists the wanted texts and every text found, and keeps the
            // timeout as its cause.
            throw new AssertionError(Arrays.toString(texts) + " not in: " + TestApp.texts(root), e);
        }
    }

    /** Taps the detail's tab (a page loads when first shown) and returns its page. */
    private static View tab(GameDetailActivity game, int index) {
        ((ViewGroup) ((ViewGroup) game.findViewById(R.id.tl_game_detail)).getChildAt(0)).getChildAt(index).performClick();
        // The tab index is also the index into the screen's fragment list.
        return game.getFragments().get(index).getView();
    }

    /** On the comment screen that from opened: an empty comment is refused, then a new one is sent; returns it. */
    static String writeComment(Activity from) {
        CommentActivity write = TestApp.next(from, CommentActivity.class);
        write.findViewById(R.id.tv_comment_publish).performClick();
        // An empty comment is refused with a toast at once, before anything is sent.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // The nanoTime suffix makes the comment unique, so later screens can find it among earlier
        // comments.
        String text = "好玩" + System.nanoTime();
        TestApp.type(write, R.id.et_comment_content, text);
        write.findViewById(R.id.tv_comment_publish).performClick();
        TestApp.idleUntil(write::isFinishing);
        return text;
    }

    private static View windowOf(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void detailShowsGameTabsFromServerAndScreenshotOpensViewer() {
        MainActivity main = TestApp.start();
        GameDetailActivity game = openGame(main);
        waitFor(game.getWindow().getDecorView(), "星海征途", "角色扮演·356M", "5.0折", "上线送VIP8", "社区(");
        waitFor(tab(game, 1), "新手礼包", "星海征途开服冲级赛");
        // The server's two upcoming servers and one opened server are shown with their states.
        waitFor(tab(game, 2), "S102 月影", "即将开服", "S100 银河", "已开服"); // today's S101 may have opened
        waitFor(tab(game, 3), "画面很棒，福利也多。");
        View trades = tab(game, 4);
        waitFor(trades, "满级剑仙号出售");
        // A trade row strikes through the original price, the listing's hint, beside the price asked.
        RecyclerView tradeList = TestApp.find(trades, RecyclerView.class);
        // Only the row with the listing's title is checked; rows that have no view are not
        // children of the list.
        for (int i = 0; i < tradeList.getChildCount(); i++) {
            View row = tradeList.getChildAt(i);
            if (TestApp.texts(row).contains("满级剑仙号出售")) {
                assertEquals("2000", ((TextView) row.findViewById(R.id.tv_item_game_detail_trade_price)).getText().toString());
                assertEquals("128", ((TextView) row.findViewById(R.id.tv_item_game_detail_trade_coupon)).getText().toString());
            }
        }
        RecyclerView pics = game.findViewById(R.id.rv_game_detail_pic);
        pics.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The viewer is a separate dialog; the detail's screenshot list is not part of it.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.rv_game_detail_pic) == null);
        ViewPager shots = TestApp.find(windowOf(ShadowDialog.getLatestDialog()), ViewPager.class);
        shots.setCurrentItem(2); // the last screenshot, past the list's laid-out rows
        assertEquals(2, shots.getCurrentItem());

        // The home tab's boutique page opens a game in the boutique detail.
        View home = main.pages[0].getView();
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tl_home)).getChildAt(0)).getChildAt(1).performClick();
        RecyclerView boutiques = home.findViewById(R.id.rv_fragment_good);
        // More than one item is needed because the second row, child 1, is tapped.
        TestApp.idleUntil(() -> ((RecyclerView.Adapter<?>) boutiques.getAdapter()).getItemCount() > 1);
        waitFor(boutiques);
        boutiques.getChildAt(1).performClick();
        GoodGameDetailActivity boutique = TestApp.next(main, GoodGameDetailActivity.class);
        TextView name = boutique.findViewById(R.id.tv_good_game_detail_name);
        TestApp.idleUntil(() -> name.getText().length() > 0);
        // The boutique detail's name appears among the tapped row's texts.
        assertTrue(TestApp.texts(boutiques.getChildAt(1)).contains(name.getText()));
    }

    @Test
    public void downloadShowsProgressDialogAndHandsFileToInstaller() throws ReflectiveOperationException {
        // Earlier tasks are cleared so the started activity below comes from this download.
        forgetDownloads();
        GameDetailActivity game = openGame(TestApp.start());
        allowStorage();
        game.findViewById(R.id.layout_download).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        Intent[] install = new Intent[1];
        // The array slot lets the lambda keep the intent it polled; the wait ends once any
        // activity start is recorded.
        TestApp.idleUntil(() -> (install[0] = shadowOf(game).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The progress dialog is closed by the time the installer is started.
        assertFalse(progress.isShowing());
        assertTrue(new File(OkDownload.getInstance().getTask(game.gid).progress.filePath).isFile());
        assertEquals("安装", ((TextView) game.findViewById(R.id.tv_game_detail_down)).getText().toString());
    }

    @Test
    public void giftCodeIsShownAndCopiedAndNotClaimedTwice() {
        // Claiming a gift needs a logged-in user.
        TestApp.login();
        GameDetailActivity game = openGame(TestApp.start());
        waitFor(tab(game, 1), "新手礼包", "领取");
        RecyclerView gifts = tab(game, 1).findViewById(R.id.rv_game_detail_welfare_lb);
        gifts.getChildAt(0).findViewById(R.id.tv_item_game_detail_welfare_lb_get).performClick();
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_game_lb_get_code) != null);
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        String shown = ((TextView) codeDialog.findViewById(R.id.tv_dialog_game_lb_get_code)).getText().toString();
        codeDialog.findViewById(R.id.tv_dialog_game_lb_get_copy).performClick();
        ClipboardManager clipboard = game.getSystemService(ClipboardManager.class);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text is non-empty and ends the shown text, so the dialog shows the code after
        // some leading text.
        assertTrue(copied.length() > 0 && shown.endsWith(copied));

        // The page reloads twice around the claim and the answers may cross, so the claim is read on a fresh opening.
        GameDetailActivity again = openGame(TestApp.start());
        waitFor(tab(again, 1), "已领取");
        ((RecyclerView) tab(again, 1).findViewById(R.id.rv_game_detail_welfare_lb)).getChildAt(0).findViewById(R.id.tv_item_game_detail_welfare_lb_get).performClick();
        // A second claim of the same gift opens no code dialog.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_game_lb_get_code) == null);
    }

    @Test
    public void giftClaimAnsweredAfterTheWelfarePageIsGoneIsDropped() {
        TestApp.login();
        GameDetailActivity game = openGame(TestApp.start());
        waitFor(tab(game, 1), "新手礼包", "领取");
        ((RecyclerView) tab(game, 1).findViewById(R.id.rv_game_detail_welfare_lb)).getChildAt(0).findViewById(R.id.tv_item_game_detail_welfare_lb_get).performClick();
        androidx.fragment.app.Fragment welfare = game.getFragments().get(1);
        // commitNow removes the welfare page at once, before the claim's answer is handled.
        welfare.getParentFragmentManager().beginTransaction().remove(welfare).commitNow(); // left before the answer
        TestApp.answered();
        // No dialog with a gift code may show once the answer comes for a page that is gone.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.tv_dialog_game_lb_get_code) != null));
    }

    @Test
    public void newsItemOpensItsDetailPage() {
        GameDetailActivity game = openGame(TestApp.start());
        waitFor(tab(game, 1), "星海征途开服冲级赛");
        RecyclerView news = tab(game, 1).findViewById(R.id.rv_game_detail_welfare_hd);
        news.getChildAt(0).performClick();
        MyFlGameDetailActivity page = TestApp.next(game, MyFlGameDetailActivity.class);
        waitFor(page.getWindow().getDecorView(), "星海征途开服冲级赛", "星海征途");
    }

    @Test
    public void couponAsksLoginThenIsClaimedOnce() {
        AppApplication.setUserId(""); // logged out
        GameDetailActivity game = openGame(TestApp.start());
        RecyclerView coupons = game.findViewById(R.id.rv_game_detail_coupon);
        waitFor(coupons, "满30元可用");
        coupons.getChildAt(0).performClick();
        // A logged-out tap only starts the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        TestApp.login();
        coupons.getChildAt(0).performClick();
        TestApp.idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The second tap waits until the coupon's is_have has moved off -1, so the repeat-claim
        // toast comes from the updated list.
        TestApp.idleUntil(() -> game.getCoupons().get(0).getIs_have() != -1);
        coupons.getChildAt(0).performClick();
        assertEquals("您已领取过抵扣券", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteShowsInMyCollectionAndSecondTapRemovesIt() {
        TestApp.login();
        MainActivity main = TestApp.start();
        GameDetailActivity game = openGame(main);
        TextView favourite = game.findViewById(R.id.tv_game_detail_collection);
        favourite.performClick();
        TestApp.idleUntil(() -> "已收藏".equals(favourite.getText().toString()));

        // The favourites list, "已收藏" on the My tab, as the next start shows it.
        ShadowDialog.reset(); // the first start's pop-ups
        // A fresh start loads the favourites again from the server.
        MainActivity next = TestApp.start();
        ((ViewGroup) next.tabLayout.getChildAt(0)).getChildAt(4).performClick();
        waitFor(next.pages[4].getView());
        waitFor(next.pages[4].getView().findViewById(R.id.rv_my_collection_game), "星海征途");

        favourite.performClick();
        TestApp.idleUntil(() -> "收藏".equals(favourite.getText().toString()));
        // The second tap removes the favourite, restores the label and shows the removal toast.
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentAndReplyAppearLikeCountsOnceEmptyCommentNotSent() {
        TestApp.login();
        MainActivity main = TestApp.start();
        GameDetailActivity game = openGame(main);
        game.findViewById(R.id.tv_game_detail_comment).performClick();
        String text = writeComment(game);

        // The detail is opened again so the comments tab loads after the new comment was sent.
        GameDetailActivity again = openGame(main);
        waitFor(tab(again, 3), text);
        RecyclerView list = tab(again, 3).findViewById(R.id.rv_game_detail_comment);
        // Every row holding the new comment is tapped; the text is unique, so only one matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestApp.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
            }
        }
        CommentDetailActivity detail = TestApp.next(again, CommentDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        waitFor(screen, text);
        TestApp.type(detail, R.id.et_comment_bottom_reply, "同感" + text);
        detail.findViewById(R.id.iv_comment_bottom_send).performClick();
        waitFor(detail.findViewById(R.id.rv_comment_detail), "同感" + text); // the field holds it too

        TextView likes = detail.findViewById(R.id.tv_comment_detail_comment_num);
        likes.performClick();
        // The first like raises the count to 1; the second is refused and leaves it at 1.
        TestApp.idleUntil(() -> "1".equals(likes.getText().toString()));
        likes.performClick();
        TestApp.idleUntil(() -> "您已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", likes.getText().toString());
    }

    @Test
    public void shareOffersFourTargetsAndHandsLinkToShareService() {
        GameDetailActivity game = openGame(TestApp.start());
        // platforms[i] is the name expected at the start of the i-th share row's log line.
        String[] platforms = {"Wechat", "WechatMoments", "QQ", "QZone"};
        for (int i = 0; i < 4; i++) {
            game.findViewById(R.id.iv_game_detail_share).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            waitFor(windowOf(dialog), "微信", "微信朋友圈", "QQ", "QQ空间");
            View view = dialog.findViewById(R.id.rv_dialog_share_share);
            // The listener lives on the dialog's ShareBottomDialog view, found by walking up from
            // its list to the nearest such parent.
            while (!(view instanceof ShareBottomDialog)) {
                view = (View) view.getParent();
            }
            ShareBottomDialog share = (ShareBottomDialog) view;
            boolean[] shared = new boolean[1];
            share.setonShareCompleteListener(() -> shared[0] = true);
            ((RecyclerView) dialog.findViewById(R.id.rv_dialog_share_share)).getChildAt(i).performClick();
            TestApp.idleUntil(() -> shared[0] && !dialog.isShowing());
            // Each round adds one log line under the tag, so the i-th line belongs to the i-th
            // row.
            String sent = ShadowLog.getLogsForTag("JShare").get(i).msg;
            // The line must name the platform and carry the game's first picture and its jump link
            // with the game id.
            assertTrue(sent, sent.startsWith("share " + platforms[i] + " ") && sent.contains("imageUrl=http://img.example/game/" + game.gid + "/pic1.png")
                    && sent.contains("url=http://share.example/cdcloud/welcome/jump?gid=" + game.gid));
        }
    }

    @Test
    public void discountReportNeedsPictureThenIsListedInMyReports() throws IOException {
        TestApp.login();
        GameDetailActivity game = openGame(TestApp.start());
        game.findViewById(R.id.ll_game_detail_report_game).performClick();
        ReportGameActivity report = TestApp.next(game, ReportGameActivity.class);
        // The nanoTime suffix makes the platform unique, so this report can be found in the list.
        String platform = "九游" + System.nanoTime();
        TestApp.type(report, R.id.et_report_game_plate, platform);
        TestApp.type(report, R.id.et_report_game_dis, "0.1");
        TestApp.type(report, R.id.et_report_game_con, "0.2");
        TestApp.type(report, R.id.et_report_game_tel, "13800000000");
        report.findViewById(R.id.tv_report_game_report).performClick();
        // A report without a picture is refused before it is sent.
        assertEquals("请上传证据图片", ShadowToast.getTextOfLatestToast());

        allowStorage();
        report.findViewById(R.id.iv_report_game_lab).performClick();
        // Three pictures are picked; one is deleted below, before the report is sent.
        TestApp.pick(report, 3);
        // Deleting the second picture leaves the first and third, which are sent.
        TestApp.layOut(report.findViewById(R.id.rv_report_game_select_pic), 1000);
        ((RecyclerView) report.findViewById(R.id.rv_report_game_select_pic)).getChildAt(1).findViewById(R.id.iv_item_pic_del).performClick();
        report.findViewById(R.id.tv_report_game_report).performClick();
        TestApp.idleUntil(report::isFinishing);

        game.findViewById(R.id.ll_game_detail_report_game).performClick();
        ReportGameActivity again = TestApp.next(game, ReportGameActivity.class);
        // The report screen's right title action opens the user's own reports.
        again.findViewById(R.id.tv_right).performClick();
        MyReportActivity mine = TestApp.next(again, MyReportActivity.class);
        waitFor(mine.getWindow().getDecorView(), platform, "星海征途");
        // The list keeps the upload order of the pictures that were sent.
        assertEquals(Arrays.asList("http://img.example/report/picture0.png", "http://img.example/report/picture2.png"),
                ((ReportPicAdapter) ((RecyclerView) mine.findViewById(R.id.rv_item_my_report_pic)).getAdapter()).getData());
    }
}
