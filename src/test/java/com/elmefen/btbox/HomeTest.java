/*
 * Robolectric tests of the home tab's pages and of the screens its menu starts, checking rows
 * filled from server answers and the game ids that taps pass on. Shared helpers lay views out very
 * tall, poll until text shows, click tab-strip titles or menu entries, and read the intent each
 * tap starts from Robolectric's queue of started activities. The nested Calendar provider is
 * registered under the calendar authority so pre-registration reminders can be inserted, listed
 * and deleted. Several tests run a second TestApp.start in the same test to check state that lasts
 * across starts.
 */
package com.elmefen.btbox;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NewGameListAdapter;
import app.ui.fragment.CommandFragment;
import app.ui.fragment.HomeFragment;
import app.ui.fragment.MyAppointmentFragment;
import app.ui.fragment.MyFragment;

import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.ui.activity.AccountTradeActivity;
import com.elmefen.btbox.ui.activity.CollectionListActivity;
import com.elmefen.btbox.ui.activity.CouponFreeActivity;
import com.elmefen.btbox.ui.activity.FunPlayActivity;
import com.elmefen.btbox.ui.activity.GameDetailActivity;
import com.elmefen.btbox.ui.activity.GoodGameDetailActivity;
import com.elmefen.btbox.ui.activity.InviteActivity;
import com.elmefen.btbox.ui.activity.LoginActivity;
import com.elmefen.btbox.ui.activity.MyFLActivity;
import com.elmefen.btbox.ui.activity.NewGameActivity;
import com.elmefen.btbox.ui.activity.ServerActivity;
import com.elmefen.btbox.ui.activity.SpecialCardActivity;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's recommendations, ad, gifts, lists, new games, pre-registration and servers. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends TestApp {

    /** Lays the view out tall enough to show all its rows. */
    private static View layout(View view) {
        // Two passes with an idle step between let work posted during the first layout run before
        // the view is measured again.
        for (int i = 0; i < 2; i++) {
            TestApp.layOut(view, 20000);
            TestApp.idleUntil(() -> true);
        }
        return view;
    }

    /** Waits until the laid-out view shows the text. */
    private static View shows(View view, String text) {
        // layout is called inside the condition, so each poll lays the view out again before
        // reading its texts.
        TestApp.idleUntil(() -> TestApp.texts(layout(view)).contains(text));
        return view;
    }

    private static RecyclerView list(View root, int id) {
        return layout(root).findViewById(id);
    }

    private static CommandFragment command(MainActivity main) {
        // pages[0] is the HomeFragment, and entry 0 of its child fragments is the recommendations
        // page used throughout these tests.
        return (CommandFragment) ((HomeFragment) main.pages[0]).fragments.get(0);
    }

    /** Clicks the home tab strip's title i and returns that page's view. */
    private static View homeTab(MainActivity main, int i) {
        HomeFragment home = (HomeFragment) main.pages[0];
        ((View) ((SlidingTabLayout) home.getView().findViewById(R.id.tl_home)).getTitleView(i).getParent()).performClick();
        // The selected page's view is created later, so the test waits until it exists before
        // returning it.
        TestApp.idleUntil(() -> home.fragments.get(i).getView() != null);
        return home.fragments.get(i).getView();
    }

    /** Clicks the home menu entry i (0 new games ... 9 invite); returns the screen it started, or null. */
    private static Intent menu(MainActivity main, int i) {
        // Menu entries only exist once all ten items of adData have loaded; index i matches the
        // screens table in the first test.
        TestApp.idleUntil(() -> command(main).adData.size() == 10);
        list(CommandFragment.getHeadView(command(main)), R.id.rv_fragment_command_ad).getChildAt(i).performClick();
        TestApp.idleUntil(() -> true);
        // getNextStartedActivity removes the intent from Robolectric's queue and returns null when
        // nothing was started, which is how menu entries that start no screen are recognised.
        return shadowOf(main).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        // Comparing class names first makes a wrong target fail with a clear assertion rather than
        // a cast error.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The activity is built from the started intent itself, so it receives the extras the menu
        // put there.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the row and returns the game id of the detail screen it opens. */
    private static String detailOf(Activity from, View row, Class<?> screen) {
        row.performClick();
        // Taking the intent off the queue also keeps it from being seen by a later call.
        Intent detail = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), detail.getComponent().getClassName());
        return detail.getStringExtra("gid");
    }

    @Test
    public void recommendationsShowServerSectionsAndOpenGamesCollectionsAndMenuScreens() {
        TestApp.login();
        MainActivity main = TestApp.start();
        CommandFragment command = command(main);
        // All three server-backed sets must be complete (10 content rows, 3 banners, 3 hot themes)
        // before the head and rows are checked.
        TestApp.idleUntil(() -> command.freshContentData.size() == 10 && command.bannerData.size() == 3 && command.getHotData().size() == 3);
        View head = CommandFragment.getHeadView(command);
        RecyclerView page = list(command.getView(), R.id.rv_command_fresh_content);
        // One indicator dot is drawn per banner, so three banners give three children.
        assertEquals(3, ((ViewGroup) head.findViewById(R.id.ll_command_indicator)).getChildCount());
        assertTrue(TestApp.texts(head).contains("星海征途 | 角色·仙侠  356M  12580"));
        assertTrue(TestApp.texts(head).contains("趣玩百科 | 新手攻略 | 阵容推荐"));
        // Rows 1-10: open shelves, hot games, special pick, CG, open servers, new games, H5, the three collections.
        String[] rows = {"卡牌大师", "消消乐园", "强力推荐 | More | 热门 | 星海征途", "星海征途", " | S", "", "消消乐园", "0元畅玩", "仙侠合集", "策略烧脑"};
        // Rows are checked from child 1 of the page; rows[i - 1] holds each row's expected text.
        // Entry 5 is empty and contains("") is always true, so that row only has to exist; the
        // new-games list is checked just below.
        for (int i = 1; i <= 10; i++) {
            assertTrue(rows[i - 1], TestApp.texts(page.getChildAt(i)).contains(rows[i - 1]));
        }
        RecyclerView newGames = page.getChildAt(6).findViewById(R.id.rv_command_new);
        NewGameListAdapter newGamesAdapter = (NewGameListAdapter) newGames.getAdapter();
        assertEquals(6, newGamesAdapter.games.size());
        // Each row of the endless list is titled with the name of the game it shows.
        View newGame = newGames.getChildAt(0);
        // The list repeats its six games endlessly, so the adapter position is taken modulo 6:
        // position 7 shows game 1.
        assertEquals(newGamesAdapter.games.get(newGames.getChildAdapterPosition(newGame) % 6).getGamename(), TestApp.text(newGame, R.id.tvitemnew));
        assertTrue(TestApp.texts(page.getChildAt(11)).contains("仙侠 | 三国 | 卡牌"));

        // Two levels below the banner widget sits the pager whose children are the page views.
        ViewGroup bannerPager = (ViewGroup) ((ViewGroup) ((ViewGroup) head.findViewById(R.id.banner_fragment_command)).getChildAt(0)).getChildAt(0);
        // Page 0 repeats the last banner; page 1, the one shown, is the first. The pager adds page
        // views in an order that depends on whether the list came before its first layout, so the
        // shown page is found by its place.
        View shownBanner = null;
        for (int i = 0; i < bannerPager.getChildCount(); i++) {
            // The shown page is the child whose left edge equals the pager's scroll offset.
            if (bannerPager.getChildAt(i).getLeft() == bannerPager.getScrollX()) {
                shownBanner = bannerPager.getChildAt(i);
            }
        }
        assertEquals("1001", detailOf(main, shownBanner, GameDetailActivity.class));
        assertEquals("1005", detailOf(main, ((RecyclerView) page.getChildAt(1).findViewById(R.id.rv_command_zxsj)).getChildAt(0), GameDetailActivity.class));
        page.getChildAt(9).findViewById(R.id.tv_item_command_fresh_content_more).performClick();
        Intent collection = shadowOf(main).getNextStartedActivity();
        assertEquals(CollectionListActivity.class.getName(), collection.getComponent().getClassName());
        // The more link on the collection row in child 9 passes that collection's id "22" as
        // "cid".
        assertEquals("22", collection.getStringExtra("cid"));
        assertEquals("1004", detailOf(main, page.getChildAt(9).findViewById(R.id.iv_item_fresh_content_pic), GameDetailActivity.class));
        // A hot theme's tag and the H5 row's "more" each show the hall tab with that list.
        View hall = HallSearchTest.tab(main, 1); // the hall loads its lists once
        // The hall must hold its lists before the home page sends a category there, since it loads
        // them only once.
        HallSearchTest.await(hall, R.id.rv_fragment_hall_right2, "剑影江湖");
        // The pager goes back to the home page so the tapped row is in the laid-out
        // recommendations list.
        main.viewPager.setCurrentItem(0);
        ((RecyclerView) list(command.getView(), R.id.rv_command_fresh_content).getChildAt(11).findViewById(R.id.rv_command_hot)).getChildAt(0).performClick();
        // Tapping a hot-theme tag switches the main pager to the hall at index 1.
        assertEquals(1, main.viewPager.getCurrentItem());
        // The hall then lists only that theme's games, so a game outside it must be missing.
        assertFalse(HallSearchTest.await(hall, R.id.rv_fragment_hall_right, "剑影江湖").contains("三国风云"));
        main.viewPager.setCurrentItem(0);
        list(command.getView(), R.id.rv_command_fresh_content).getChildAt(7).findViewById(R.id.tv_command_h5_more).performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
        HallSearchTest.await(hall, R.id.rv_fragment_hall_right3, "消消乐园");

        // Null marks menu entries expected to start no activity (entries 2 and 5).
        Class<?>[] screens = {NewGameActivity.class, FunPlayActivity.class, null, CouponFreeActivity.class, SpecialCardActivity.class,
                null, MyFLActivity.class, AccountTradeActivity.class, ServerActivity.class, InviteActivity.class};
        for (int i = 0; i < 10; i++) {
            Intent started = menu(main, i);
            // Each side turns into a class name or null, so a null entry passes only when menu
            // returned null.
            assertEquals(screens[i] == null ? null : screens[i].getName(), started == null ? null : started.getComponent().getClassName());
        }
        // One of the entries that start no screen leaves the main pager on page 3.
        assertEquals(3, main.viewPager.getCurrentItem());
    }

    @Test
    public void homeAdShowsTheServersAdAndItsTapOpensTheGame() {
        MainActivity main = TestApp.start();
        // The latest dialog must be showing and contain the ad image; a dialog without that view
        // does not count.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_dialog_home_ad_pic) != null);
        Dialog ad = ShadowDialog.getLatestDialog();
        ad.findViewById(R.id.iv_dialog_home_ad_pic).performClick();
        assertEquals("1002", TestApp.next(main, GameDetailActivity.class).getIntent().getStringExtra("gid"));
    }

    @Test
    public void newGiftAsksLoginWhenLoggedOutThenIsClaimedOnce() {
        AppApplication.setUserId(""); // nobody logged in
        MainActivity main = TestApp.start();
        CommandFragment command = command(main);
        // The gift block is usable only after three gifts have loaded.
        TestApp.idleUntil(() -> command.getGiftData().size() == 3);
        View claim = CommandFragment.getHeadView(command).findViewById(R.id.tv_command_gift_one);
        claim.performClick();
        // While logged out, the claim opens the login screen instead of claiming.
        TestApp.next(main, LoginActivity.class);

        TestApp.login();
        // The same view is clicked again after login; it is still attached to the head view.
        claim.performClick();
        TestApp.idleUntil(() -> "领取成功，代金券已放入我的代金券".equals(ShadowToast.getTextOfLatestToast()));
        // A successful claim hides the whole gift block.
        assertEquals(View.GONE, CommandFragment.getHeadView(command).findViewById(R.id.ll_command_gift).getVisibility());
        // performClick still runs the listener on the hidden view, so a second claim is answered
        // with the already-claimed toast.
        claim.performClick();
        TestApp.idleUntil(() -> "您已领取过新人礼包".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh start asks again: the server answers that it was claimed, and the block stays hidden.
        CommandFragment later = command(TestApp.start());
        // The new start's gift block has to become hidden from the server's answer alone.
        TestApp.idleUntil(() -> CommandFragment.getHeadView(later).findViewById(R.id.ll_command_gift).getVisibility() == View.GONE);
    }

    @Test
    public void boutiqueListsServerGamesAndOpensTheirDetail() {
        MainActivity main = TestApp.start();
        // Boutique is title 1 of the home strip; the expected text is a run of one game's texts
        // joined by " | ".
        View good = shows(homeTab(main, 1), "卡牌大师 | 卡牌对战 | 策略卡牌对战");
        // The row opens the boutique detail screen rather than the general one.
        assertEquals("1001", detailOf(main, list(good, R.id.rv_fragment_good).getChildAt(1), GoodGameDetailActivity.class));
    }

    @Test
    public void collectionsOpenTheirGameAndTheirListOfGames() {
        MainActivity main = TestApp.start();
        View collections = homeTab(main, 2);
        // On the window's own layout, the first collection's grid of games has room and opens them.
        TestApp.idleUntil(() -> TestApp.text(collections, R.id.tv_collection_content).length() > 0);
        assertEquals("1003", detailOf(main, ((RecyclerView) TestApp.laidOut(collections).findViewById(R.id.rv_fragment_collection_top)).getChildAt(0), GameDetailActivity.class));
        shows(collections, "仙侠合集 | 御剑飞行，修仙问道");
        assertEquals("1004", detailOf(main, list(collections, R.id.rv_collection_content).getChildAt(0).findViewById(R.id.iv_item_collection_content_pic), GameDetailActivity.class));
        list(collections, R.id.rv_collection_content).getChildAt(0).findViewById(R.id.tv_item_collection_content_more).performClick();
        CollectionListActivity games = TestApp.next(main, CollectionListActivity.class);
        // The collection list screen must show the collection's games and leave out other games.
        View root = shows(games.getWindow().getDecorView(), "星海征途");
        assertTrue(TestApp.texts(root).contains("剑影江湖"));
        assertFalse(TestApp.texts(root).contains("三国风云"));
        assertEquals("1001", detailOf(games, list(root, R.id.rv_collection_list).getChildAt(0), GameDetailActivity.class));
    }

    @Test
    public void discountZoneListsDiscountedGamesAndOpensTheirDetail() {
        MainActivity main = TestApp.start();
        // The expected text fixes the discounted games and their order, lowest discount first.
        View discount = shows(homeTab(main, 3), "剑影江湖 | 1.0折 | 三国风云 | 3.0折 | 星海征途 | 5.0折 | 卡牌大师 | 5.0折");
        assertFalse(TestApp.texts(discount).contains("消消乐园"));
        assertEquals("1004", detailOf(main, list(discount, R.id.rv_fragment_discount_top).getChildAt(0), GameDetailActivity.class));
    }

    @Test
    public void freePlayListsTheCollectionsGamesAndOpensTheirDetail() {
        MainActivity main = TestApp.start();
        // Menu entry 1 starts the free-play screen.
        FunPlayActivity fun = open(menu(main, 1), FunPlayActivity.class);
        View root = shows(fun.getWindow().getDecorView(), "每日更新的免费游戏合集 | 消消乐园");
        assertTrue(TestApp.texts(root).contains("卡牌大师"));
        assertEquals("1003", detailOf(fun, list(root, R.id.rv_fun_play).getChildAt(1), GameDetailActivity.class));
    }

    @Test
    public void newReleasesListFirstLaunchGamesByDay() {
        MainActivity main = TestApp.start();
        NewGameActivity games = open(menu(main, 0), NewGameActivity.class);
        ((View) ((SlidingTabLayout) games.findViewById(R.id.tl_new_game)).getTitleView(0).getParent()).performClick();
        View first = shows(games.fragments.get(0).getView(), "2024-08-08 | 卡牌大师");
        assertTrue(TestApp.texts(first).contains("2024-03-01 | 星海征途"));
        assertFalse(TestApp.texts(first).contains("剑影江湖")); // not released yet
    }

    /** The device's calendar, which Robolectric lacks: keeps inserted rows, lists a table's rows, deletes by id. */
    public static class Calendar extends ContentProvider {
        /**
         * Rows from every table are kept together in insertion order; each row records its table
         * and its _id.
         */
        final List<ContentValues> rows = new ArrayList<>();

        public boolean onCreate() {
            return true;
        }

        public Uri insert(Uri uri, ContentValues values) {
            // The id is the list size before adding, so the first row gets 1.
            values.put("_id", rows.size() + 1);
            // The uri's last path segment names the table, for example "events", so query and
            // events can filter by it.
            values.put("table", uri.getLastPathSegment());
            rows.add(values);
            // The returned uri ends with the same number as the row's _id.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // Only _id and title come back; the requested columns, selection and sort order are
            // ignored.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title"});
            for (ContentValues row : rows) {
                if (row.getAsString("table").equals(uri.getLastPathSegment())) cursor.addRow(new Object[]{row.get("_id"), row.get("title")});
            }
            return cursor;
        }

        public int delete(Uri uri, String where, String[] args) {
            // The id comes from the uri's last segment; the result is 1 when a row was removed and
            // 0 otherwise.
            return rows.removeIf(row -> row.getAsLong("_id") == ContentUris.parseId(uri)) ? 1 : 0;
        }

        public int update(Uri uri, ContentValues values, String where, String[] args) {
            // Updates change nothing and report zero rows.
            return 0;
        }

        public String getType(Uri uri) {
            return null;
        }

        List<String> events() {
            List<String> out = new ArrayList<>();
            // Only titles from the events table are returned, in insertion order.
            for (ContentValues row : rows) if (row.getAsString("table").equals("events")) out.add(row.getAsString("title"));
            return out;
        }
    }

    /** Opens the new-game screen from the home menu on its pre-registration page and waits for the upcoming game. */
    private static View preRegistrations(MainActivity main) {
        // Menu entry 0 starts the new-game screen; entry 1 of its fragments is the
        // pre-registration page.
        NewGameActivity games = open(menu(main, 0), NewGameActivity.class);
        View page = shows(games.fragments.get(1).getView(), "剑影江湖");
        // The page loads twice (on creation and on resume); a person taps once both answers are in.
        TestApp.answered();
        // The pre-registration list is returned so callers can find its first row's button.
        return list(page, R.id.rv_new_game_appointment_list);
    }

    @Test
    public void preRegisteringRecordsItOnTheServerWithACalendarReminderAndCancellingRemovesBoth() {
        // Calls the app makes to the calendar authority reach this provider, so inserted events
        // can be checked.
        Calendar calendar = Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        // Both calendar permissions are granted up front, so permission checks pass and the
        // reminder is written.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        TestApp.login();
        MainActivity main = TestApp.start();
        View upcoming = preRegistrations(main);
        // Each upcoming game under its own date, the earliest first.
        assertTrue(TestApp.texts(upcoming), TestApp.texts(upcoming).matches("2030-01-15 \\| 剑影江湖 .*\\| 2030-03-20 \\| 龙城霸业 .*"));
        // findViewById returns the first match, so this taps the first upcoming game's button.
        upcoming.findViewById(R.id.tv_item_new_game_appointment_down).performClick();
        TestApp.idleUntil(() -> "预约成功，上线时将提醒您".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one event is written, titled with the game's name.
        assertEquals(Arrays.asList("剑影江湖-上线提醒"), calendar.events());
        // My tab, pre-registered page, in a fresh start.
        ShadowDialog.reset(); // the first start's home ad is not the privacy dialog
        MainActivity later = TestApp.start();
        ((ViewGroup) later.tabLayout.getChildAt(0)).getChildAt(4).performClick();
        MyFragment my = (MyFragment) later.pages[4];
        ((View) ((SlidingTabLayout) my.getView().findViewById(R.id.tl_my)).getTitleView(1).getParent()).performClick();
        // The pre-registered page is found among the My page's child fragments by its type.
        shows(my.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof MyAppointmentFragment).findFirst().get().getView(), "剑影江湖");

        // The first start's main activity is used again; its new-game screen now shows the first
        // game as reserved.
        TextView again = preRegistrations(main).findViewById(R.id.tv_item_new_game_appointment_down);
        assertEquals("取消预约", again.getText().toString());
        again.performClick();
        TestApp.idleUntil(() -> "已取消预约".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling removes the calendar event as well, leaving the events table empty.
        assertEquals(Arrays.asList(), calendar.events());
        // Opening the list again shows the reserve text once more.
        assertEquals("预约", ((TextView) preRegistrations(main).findViewById(R.id.tv_item_new_game_appointment_down)).getText().toString());
    }

    @Test
    public void openServerTableListsTodaysAndTomorrowsServers() {
        MainActivity main = TestApp.start();
        // Menu entry 8 starts the open-server screen.
        ServerActivity servers = open(menu(main, 8), ServerActivity.class);
        SlidingTabLayout days = servers.findViewById(R.id.tl_server);
        ((View) days.getTitleView(1).getParent()).performClick();
        View today = shows(servers.fragments.get(1).getView(), "S101 星辰");
        // S58 appears only in tomorrow's list, so today's must not contain it.
        assertFalse(TestApp.texts(today).contains("S58"));
        TestApp.answered(); // the first day's page is let go on the next tab, so its list is answered first
        ((View) days.getTitleView(2).getParent()).performClick();
        View tomorrow = shows(servers.fragments.get(2).getView(), "S58 赤壁");
        // Tomorrow's list must likewise leave out today's server.
        assertFalse(TestApp.texts(tomorrow).contains("S101"));
    }
}
