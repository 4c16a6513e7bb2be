/*
 * Robolectric tests of the My tab and of the lists it fills from actions taken elsewhere: a
 * download, a pre-registration, favourites, a comment, a gift code and messages. Each test acts on
 * another screen, then opens the My tab or one of its tool screens and waits for the list to show
 * the result. The package-visible helpers myTab, homeMenu, rows, clickRow and tab are shared with
 * other tests; MakeMoneyTest, for one, opens the invite page through homeMenu. Server answers
 * arrive later, so every check waits with TestApp.idleUntil, and TestApp.answered is called where
 * two answers could otherwise arrive in the wrong order.
 */
package com.elmefen.btbox;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.fragment.CommandFragment;
import app.ui.fragment.HomeFragment;

import com.elmefen.btbox.ui.activity.AccountTradeActivity;
import com.elmefen.btbox.ui.activity.CommentActivity;
import com.elmefen.btbox.ui.activity.GameDetailActivity;
import com.elmefen.btbox.ui.activity.InviteActivity;
import com.elmefen.btbox.ui.activity.MsgActivity;
import com.elmefen.btbox.ui.activity.MyCollectionActivity;
import com.elmefen.btbox.ui.activity.MyCommentActivity;
import com.elmefen.btbox.ui.activity.MyCouponActivity;
import com.elmefen.btbox.ui.activity.MyFLActivity;
import com.elmefen.btbox.ui.activity.MyFlGameDetailActivity;
import com.elmefen.btbox.ui.activity.MyLBActivity;
import com.elmefen.btbox.ui.activity.MyRebateActivity;
import com.elmefen.btbox.ui.activity.NewGameActivity;
import com.elmefen.btbox.ui.activity.SettingsActivity;
import com.elmefen.btbox.ui.activity.SplashActivity;
import com.elmefen.btbox.ui.activity.VoucherActivity;
import com.elmefen.btbox.ui.activity.WebUrlActivity;
import com.elmefen.btbox.ui.activity.WorkOrderActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.db.DownloadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.elmefen.btbox.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab and the lists of what the user did elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class MyCentreTest extends TestApp {

    /** Opens the My tab of the main screen. */
    static MainActivity myTab(MainActivity main) {
        ((ViewGroup) main.tabLayout.getChildAt(0)).getChildAt(4).performClick();
        // Index 4 of the main tab strip is the My tab, and its fragment must be resumed before
        // callers look up its views.
        TestApp.idleUntil(() -> main.pages[4].isResumed());
        return main;
    }

    /** The program's start with a tap on the splash ad, which opens the main screen and a game's detail on top. */
    private static SplashActivity startTappingAd() {
        SplashActivity splash = TestApp.splash();
        // The tap waits for a non-empty ad address, so that it has a target to open.
        TestApp.idleUntil(() -> !splash.adUrl.isEmpty());
        splash.findViewById(R.id.iv_splash_img).performClick();
        return splash;
    }

    /** Clicks entry i of the home tab's menu and shows the screen it starts. */
    static <T extends Activity> T homeMenu(MainActivity main, int i, Class<T> screen) {
        CommandFragment command = (CommandFragment) ((HomeFragment) main.pages[0]).fragments.get(0);
        // The menu is clicked only once its ad data holds all 10 entries, so any index from 0 to 9
        // is there.
        TestApp.idleUntil(() -> command.adData.size() == 10);
        // getHeadView takes the fragment and returns the header that holds the menu list.
        clickRow(CommandFragment.getHeadView(command).findViewById(R.id.rv_fragment_command_ad), i);
        return TestApp.next(main, screen);
    }

    /** Lays out the list on a phone-sized screen and returns its shown texts. */
    static String rows(RecyclerView list) {
        // Tests compare these texts with rows joined by bars, for example '星海征途 | 角色  356M  12580
        // | 安装'.
        return TestApp.texts(TestApp.layOut(list, 1920));
    }

    /** Lays out the list and clicks its row at the position. */
    static void clickRow(RecyclerView list, int position) {
        // Waits until the adapter has that position, then lays out the list so the row's holder
        // exists. Without that layout, findViewHolderForAdapterPosition returns null.
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() > position);
        rows(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Clicks title i of the sliding tab strip under id. */
    static void tab(Activity screen, int id, int i) {
        ((View) ((SlidingTabLayout) screen.findViewById(id)).getTitleView(i).getParent()).performClick();
    }

    @Test
    public void myPageShowsCoinsAndVipAndEachToolOpensItsScreen() {
        String name = TestApp.login();
        MainActivity main = myTab(TestApp.start());
        // The check waits until both the 100-coin score and the VIP badge are shown.
        TestApp.idleUntil(() -> text(main, R.id.tv_my_top_score).equals("100")
                && main.findViewById(R.id.iv_my_vip).getVisibility() == View.VISIBLE);
        assertEquals("账号：" + name, text(main, R.id.tv_my_username));
        // The array follows the order of the tool rows: row i must start screens[i].
        Class<?>[] screens = {WorkOrderActivity.class, MyRebateActivity.class, MyCouponActivity.class,
                VoucherActivity.class, MyCollectionActivity.class, MyCommentActivity.class, MyLBActivity.class,
                AccountTradeActivity.class, WebUrlActivity.class, InviteActivity.class, SettingsActivity.class};
        RecyclerView tools = main.findViewById(R.id.rv_fragment_my_tools);
        for (int i = 0; i < screens.length; i++) {
            clickRow(tools, i);
            // getNextStartedActivity also removes the intent it returns, so each pass sees only
            // its own tap's start.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The seeded member's VIP level 3 shows as the fourth badge.
        TestApp.loginAs("member1");
        ImageView vip = myTab(TestApp.start()).findViewById(R.id.iv_my_vip);
        // A visible badge is not enough; the wait holds until the drawable comes from the expected
        // mipmap.
        TestApp.idleUntil(() -> vip.getVisibility() == View.VISIBLE && vip.getDrawable() != null && shadowOf(vip.getDrawable()).getCreatedFromResId() == R.mipmap.wan_vip_4);
    }

    @Test
    public void playingListShowsTheDownloadedGameInstallsOpensAndDeletesIt() {
        TestApp.login();
        SplashActivity splash = startTappingAd();
        GameDetailActivity game = TestApp.next(splash, GameDetailActivity.class);
        allowStorage();
        TestApp.idleUntil(() -> game.gameDetail != null);
        game.findViewById(R.id.layout_download).performClick();
        // The download button reads install (安装) once the download has finished.
        TestApp.idleUntil(() -> "安装".equals(text(game, R.id.tv_game_detail_down)));
        shadowOf(game).getNextStartedActivity(); // the installer the finished download opened
        MainActivity main = myTab(TestApp.next(splash, MainActivity.class));
        RecyclerView playing = main.findViewById(R.id.rv_my_play_list);
        // The played list shows the downloaded game with its details and an install action.
        TestApp.idleUntil(() -> rows(playing).contains("星海征途 | 角色  356M  12580 | 安装"));
        // With package installs allowed, the install tap starts an intent with the APK MIME type.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        playing.getChildAt(0).findViewById(R.id.tv_item_my_play_list_down).performClick();
        assertEquals("application/vnd.android.package-archive", shadowOf(main).getNextStartedActivity().getType());
        playing.getChildAt(0).performClick();
        // Tapping the row opens the game's detail with gid 1001.
        assertEquals("1001", TestApp.next(main, GameDetailActivity.class).getIntent().getStringExtra("gid"));
        playing.getChildAt(0).findViewById(R.id.iv_item_my_play_list_del).performClick();
        // The delete dialog's confirm removes the download: the emptied list hides and the
        // download manager holds no entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item_del).performClick();
        assertEquals(View.GONE, playing.getVisibility());
        assertTrue(DownloadManager.getInstance().getAll().isEmpty());
    }

    @Test
    public void preRegisteredGameIsListedAndCancellingRemovesIt() {
        // HomeTest.Calendar is registered under the calendar authority, and calendar read and
        // write are granted, before the pre-register tap.
        Robolectric.setupContentProvider(HomeTest.Calendar.class, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        TestApp.login();
        MainActivity main = TestApp.start();
        // Recorded through the home menu's new-game screen, pre-registration page.
        NewGameActivity games = homeMenu(main, 0, NewGameActivity.class);
        // Page 1 of the new-game screen holds the pre-registration list.
        RecyclerView upcoming = games.fragments.get(1).getView().findViewById(R.id.rv_new_game_appointment_list);
        TestApp.idleUntil(() -> rows(upcoming).contains("剑影江湖"));
        TestApp.answered(); // the page loads twice (created, resumed): the second list must be in
        upcoming.findViewById(R.id.tv_item_new_game_appointment_down).performClick();
        // The toast says pre-registration succeeded and that a reminder will come at launch.
        TestApp.idleUntil(() -> "预约成功，上线时将提醒您".equals(ShadowToast.getTextOfLatestToast()));
        ShadowDialog.reset(); // a fresh start (the home ad is not the privacy dialog) shows the list anew
        RecyclerView mine = myTab(TestApp.start()).findViewById(R.id.rv_fragment_my_appointment);
        // The My tab's pre-registered list shows the game with its genre and size.
        TestApp.idleUntil(() -> rows(mine).contains("剑影江湖 | 角色·仙侠  780M"));
        mine.findViewById(R.id.tv_item_my_appointment_down).performClick();
        // After the cancel toast (已取消预约) the game is gone, and the list hides.
        TestApp.idleUntil(() -> "已取消预约".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, mine.getVisibility());
    }

    @Test
    public void favouritedGameAndActivityAreListedAndBatchDeleteRemovesTheChosen() {
        TestApp.login();
        SplashActivity splash = startTappingAd();
        GameDetailActivity game = TestApp.next(splash, GameDetailActivity.class);
        TestApp.idleUntil(() -> game.gameDetail != null);
        // The game is favourited from its detail screen; the 收藏成功 toast confirms it.
        game.findViewById(R.id.tv_game_detail_collection).performClick();
        TestApp.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        MainActivity main = myTab(TestApp.next(splash, MainActivity.class));
        TestApp.idleUntil(() -> rows(main.findViewById(R.id.rv_my_collection_game)).contains("星海征途"));
        // An activity, favourited on its page in the welfare screen.
        MyFLActivity welfare = homeMenu(main, 6, MyFLActivity.class);
        // Tab 1 of the welfare screen lists activities.
        tab(welfare, R.id.tl_my_fl, 1);
        RecyclerView activities = welfare.findViewById(R.id.rv_my_fl_game);
        TestApp.idleUntil(() -> rows(activities).contains("星海征途开服冲级赛"));
        clickRow(activities, 0);
        MyFlGameDetailActivity activity = TestApp.next(welfare, MyFlGameDetailActivity.class);
        TestApp.idleUntil(() -> activity.detailBean != null);
        activity.findViewById(R.id.iv_right).performClick();
        // The favourite icon turns selected once the favourite has been stored.
        TestApp.idleUntil(() -> activity.findViewById(R.id.iv_right).isSelected());

        // Tool row 4 opens the favourites screen, as the first test's screens array shows.
        clickRow(main.findViewById(R.id.rv_fragment_my_tools), 4);
        MyCollectionActivity favourites = TestApp.next(main, MyCollectionActivity.class);
        RecyclerView chosen = favourites.findViewById(R.id.rv_my_collection_good);
        TestApp.idleUntil(() -> rows(chosen).contains("星海征途开服冲级赛"));
        // Edit mode, select all, then delete; the toast counts 1 favourite removed from this list.
        favourites.findViewById(R.id.tv_right).performClick();
        favourites.findViewById(R.id.tv_my_collection_all).performClick();
        favourites.findViewById(R.id.tv_my_collection_del).performClick();
        TestApp.idleUntil(() -> !rows(chosen).contains("星海征途开服冲级赛"));
        assertEquals("已取消1个收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postedCommentIsListedInMyComments() {
        TestApp.login();
        SplashActivity splash = startTappingAd();
        GameDetailActivity game = TestApp.next(splash, GameDetailActivity.class);
        game.findViewById(R.id.tv_game_detail_comment).performClick();
        CommentActivity comment = TestApp.next(game, CommentActivity.class);
        TestApp.type(comment, R.id.et_comment_content, "冲级很爽");
        comment.findViewById(R.id.tv_comment_publish).performClick();
        // Publishing closes the comment screen, so waiting for it to finish waits for the post.
        TestApp.idleUntil(comment::isFinishing);
        MainActivity main = myTab(TestApp.next(splash, MainActivity.class));
        // Tool row 5 opens my comments.
        clickRow(main.findViewById(R.id.rv_fragment_my_tools), 5);
        MyCommentActivity mine = TestApp.next(main, MyCommentActivity.class);
        TestApp.idleUntil(() -> rows(mine.findViewById(R.id.rv_my_comment)).contains("冲级很爽"));
        assertTrue(rows(mine.findViewById(R.id.rv_my_comment)).contains("星海征途"));
    }

    @Test
    public void claimedGiftCodeIsListedAndCopied() {
        TestApp.login();
        SplashActivity splash = startTappingAd();
        GameDetailActivity game = TestApp.next(splash, GameDetailActivity.class);
        RecyclerView gifts = game.findViewById(R.id.rv_game_detail_welfare_lb);
        TestApp.idleUntil(() -> rows(gifts).contains("新手礼包"));
        gifts.getChildAt(0).findViewById(R.id.tv_item_game_detail_welfare_lb_get).performClick();
        // The claim dialog is ready once it has its copy button.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_game_lb_get_copy) != null);
        MainActivity main = myTab(TestApp.next(splash, MainActivity.class));
        // Tool row 6 opens my gift codes.
        clickRow(main.findViewById(R.id.rv_fragment_my_tools), 6);
        MyLBActivity mine = TestApp.next(main, MyLBActivity.class);
        RecyclerView codes = mine.findViewById(R.id.rv_my_lb);
        // Only the code prefix XH-NEW- is matched, because the rest of the code varies.
        TestApp.idleUntil(() -> rows(codes).contains("星海征途新手礼包 | 礼包码:  XH-NEW-"));
        clickRow(codes, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_my_lb_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold a code the list shows, which ties the dialog's copy to the
        // listed code.
        assertTrue(rows(codes).contains("礼包码:  " + clipboard.getPrimaryClip().getItemAt(0).getText()));
    }

    @Test
    public void messagesListByTabUnreadMarkFallsWhenReadAndAMessageOpensItsPage() {
        TestApp.login();
        MainActivity main = TestApp.start();
        main.pages[0].getView().findViewById(R.id.iv_home_search_msg).performClick();
        MsgActivity inbox = TestApp.next(main, MsgActivity.class);
        // The system tab's unread mark is visible at first.
        TestApp.idleUntil(() -> inbox.findViewById(R.id.view_msg_system).getVisibility() == View.VISIBLE);
        // The first list (service messages, none for a new user) is answered before the tab changes, so the two answers cannot cross.
        TestApp.answered();
        // Opening the system tab hides its mark at once, before its list loads.
        inbox.findViewById(R.id.iv_msg_system).performClick();
        assertEquals(View.GONE, inbox.findViewById(R.id.view_msg_system).getVisibility());
        RecyclerView list = inbox.findViewById(R.id.rv_msg);
        TestApp.idleUntil(() -> rows(list).contains("春节活动"));
        clickRow(list, 0);
        Intent page = TestApp.next(inbox, WebUrlActivity.class).getIntent();
        // The message's page address arrives as the url extra.
        assertEquals("http://api.example/cdcloud/welcome/index", page.getStringExtra("url"));
        // Opened again, the system tab has no unread mark left.
        TestApp.answered(); // the tap's mark-read call is in
        main.pages[0].getView().findViewById(R.id.iv_home_search_msg).performClick();
        MsgActivity again = TestApp.next(main, MsgActivity.class);
        TestApp.answered();
        // With the mark-read call answered, a reopened inbox shows no mark on the system tab.
        assertEquals(View.GONE, again.findViewById(R.id.view_msg_system).getVisibility());
    }
}
