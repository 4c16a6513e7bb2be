/*
 * Robolectric tests of the make-money tab, driven by taps on real views and checked through
 * toasts, dialogs, started screens and list rows. The helpers page, row and dialog find what to
 * tap, and toastAfter and draw return what a tap produced. Each test logs in and then builds up
 * server state step by step: a sign-in before a claim, a phone binding before a code redemption, a
 * sold-out round before the history. Later steps therefore depend on earlier ones in the same
 * test. Because Robolectric's WebView loads nothing, load fetches pages directly with OkHttp.
 */
package com.elmefen.btbox;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.ui.activity.InviteActivity;
import com.elmefen.btbox.ui.activity.InviteDetailActivity;
import com.elmefen.btbox.ui.activity.InvitePersonActivity;
import com.elmefen.btbox.ui.activity.OLGBuySuccessActivity;
import com.elmefen.btbox.ui.activity.OLGDetailActivity;
import com.elmefen.btbox.ui.activity.SettingsActivity;
import com.elmefen.btbox.ui.activity.WebUrlActivity;
import com.elmefen.btbox.view.dialog.ShareBottomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.http.HttpConfig;
import app.ui.fragment.MakeMoneyFragment;
import app.ui.fragment.MakeMoneyHistoryFragment;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.elmefen.btbox.TestApp.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The make-money tab (tasks, CDK codes, trial tasks, lucky wheel, gold treasure, invites). */
@RunWith(RobolectricTestRunner.class)
public class MakeMoneyTest extends TestApp {

    /** Opens the make-money tab and its page (0 tasks, 1 trial play, 2 wheel and treasure); returns the page's view. */
    private static View page(MainActivity main, int page) {
        ((ViewGroup) main.tabLayout.getChildAt(0)).getChildAt(3).performClick();
        // Views of the tab fragment are used only once it is resumed, so its view and its
        // fragments list already exist.
        TestApp.idleUntil(() -> main.pages[3].isResumed());
        MakeMoneyFragment money = (MakeMoneyFragment) main.pages[3];
        ((ViewGroup) ((ViewGroup) money.getView().findViewById(R.id.tl_make_money)).getChildAt(0)).getChildAt(page).performClick();
        // The tab strip's first child holds one view per title, and clicking child page selects
        // it. The fragments list is in the same order as those titles.
        Fragment shown = money.fragments.get(page);
        TestApp.idleUntil(shown::isResumed);
        return shown.getView();
    }

    /** The row of the list that shows the text, once the list has it laid out. */
    private static View row(View root, int listId, String text) {
        RecyclerView list = root.findViewById(listId);
        // A lambda cannot assign a local variable, so the one-element array carries the matching
        // row out of the wait.
        View[] found = new View[1];
        TestApp.idleUntil(() -> {
            // The list is laid out again on every try, so rows bound from data that arrived since
            // the last try become children and can be searched.
            TestApp.layOut(list, 8000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (TestApp.texts(list.getChildAt(i)).contains(text)) {
                    // Stores the first child whose texts contain the wanted text and ends the
                    // wait; for a real child the comparison is true.
                    return (found[0] = list.getChildAt(i)) != null;
                }
            }
            return false;
        });
        return found[0];
    }

    private static String toastAfter(View click) {
        // Clearing earlier toasts first means the wait ends only on a toast raised by this click.
        ShadowToast.reset();
        click.performClick();
        TestApp.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the sign-in picture; returns the address the web screen then loads. */
    private static String signInPage(MainActivity main, View tasks) {
        tasks.findViewById(R.id.iv_make_money_task_pic).performClick();
        WebUrlActivity web = TestApp.next(main, WebUrlActivity.class);
        return shadowOf((WebView) web.findViewById(R.id.wv_web_url)).getLastLoadedUrl();
    }

    /** Robolectric's WebView loads nothing: fetch the page as the web screen would. */
    static String load(String url) throws Exception {
        // A plain client with only HttpConfig's server interceptor is built. Each call makes a new
        // client and request, so two calls reach the server twice.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(HttpConfig.serverInterceptor()).build();
        return client.newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    @Test
    public void dailySignInOpensItsSignedPage() throws Exception {
        String name = TestApp.login();
        MainActivity main = TestApp.start();
        String url = signInPage(main, page(main, 0));
        // The signed address must carry this user's name, a 14-digit login time, a 32-hex-digit
        // signature and an appid of any value.
        assertTrue(url, url.matches("http://server\\.example/cdcloud/Qiandao/index\\?username=" + name
                + "&logintime=\\d{14}&sign=[0-9a-f]{32}&appid=.*"));
        // The same signed address loaded twice: the first load signs in (签到成功), and the second
        // reports that today's sign-in is already done.
        assertTrue(load(url).contains("签到成功"));
        assertTrue(load(url).contains("今天已经签到过了"));
    }

    @Test
    public void finishedTaskPaysItsGoldOnceAndUnfinishedOnesOnlyExplain() throws Exception {
        TestApp.login();
        MainActivity main = TestApp.start();
        View tasks = page(main, 0);
        // The freshly logged-in account must show 100 gold before the steps below change it.
        TestApp.idleUntil(() -> TestApp.text(tasks, R.id.tv_make_money_task_gold).equals("100"));
        // The comment task starts in progress (进行中); tapping it further down only explains the
        // task.
        assertEquals("进行中", TestApp.text(row(tasks, R.id.rv_make_money_task_day, "发表评论"), R.id.tv_item_make_money_task_day_status));
        // The sign-in is made on the server without the app. Switching pages away and back makes
        // the task page ask the server again.
        load(signInPage(main, tasks));
        page(main, 1);
        page(main, 0);
        // The signed page itself gave 10 gold; the task's reward comes on top.
        TestApp.idleUntil(() -> TestApp.text(tasks, R.id.tv_make_money_task_gold).equals("110"));
        // The sign-in task's row now offers its claim (领取奖励). Tapping its status pays 10 gold, so
        // the label goes from 110 to 120.
        View signTask = row(tasks, R.id.rv_make_money_task_day, "领取奖励");
        assertTrue(TestApp.texts(signTask).contains("每日签到"));
        assertEquals("领取成功，获得10金币", toastAfter(signTask.findViewById(R.id.tv_item_make_money_task_day_status)));
        TestApp.idleUntil(() -> TestApp.text(tasks, R.id.tv_make_money_task_gold).equals("120"));
        // Found by its done state (已完成), the row can no longer be claimed.
        assertTrue(TestApp.texts(row(tasks, R.id.rv_make_money_task_day, "已完成")).contains("每日签到"));

        // An unfinished task's status opens a dialog explaining it (comment on any game) instead
        // of paying.
        row(tasks, R.id.rv_make_money_task_day, "发表评论").findViewById(R.id.tv_item_make_money_task_day_status).performClick();
        assertTrue(TestApp.texts(dialog()).contains("评论任意一款游戏"));
        // The newcomer bind-phone task opens the settings screen instead.
        row(tasks, R.id.rv_make_money_task_new, "绑定手机").findViewById(R.id.tv_item_make_money_task_new_status).performClick();
        TestApp.next(main, SettingsActivity.class);
    }

    private static View dialog() {
        // Reads whatever dialog is latest, so callers use it only after the dialog they want has
        // been shown.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static String redeem(View gift, String code) {
        // Each redemption taps the gift row to open the code dialog again, types the code, and
        // returns the toast that confirm raises.
        gift.performClick();
        ((TextView) dialog().findViewById(R.id.et_make_money_lb_content)).setText(code);
        return toastAfter(dialog().findViewById(R.id.tv_dialog_make_money_lb_confirm));
    }

    @Test
    public void cdkCodeNeedsABoundPhoneThenPaysOnceAndWrongCodesAreRefused() {
        TestApp.login();
        MainActivity main = TestApp.start();
        View tasks = page(main, 0);
        View gift = row(tasks, R.id.rv_make_money_task_lb, "活动礼包");
        // A single space counts as no code (请输入兑换码), and a valid code is refused while no phone is
        // bound.
        assertEquals("请输入兑换码", redeem(gift, " "));
        assertEquals("请先绑定手机", redeem(gift, "WELCOME2025"));

        row(tasks, R.id.rv_make_money_task_new, "绑定手机").findViewById(R.id.tv_item_make_money_task_new_status).performClick();
        TestApp.next(main, SettingsActivity.class).findViewById(R.id.ll_settings_phone).performClick();
        View bind = dialog();
        // Eight digits from nanoTime after 139 make an 11-digit number; for example, a remainder
        // of 12345678 gives 13912345678.
        String phone = String.format("139%08d", System.nanoTime() % 100000000L);
        ((TextView) bind.findViewById(R.id.et_phone_binding_phone)).setText(phone);
        toastAfter(bind.findViewById(R.id.tv_phone_binding_code_get));
        ((TextView) bind.findViewById(R.id.et_phone_binding_code)).setText(TestApp.server().lastCode(phone));
        toastAfter(bind.findViewById(R.id.tv_dialog_phone_binding_confirm));

        // Once the phone is bound, the code pays 100 gold one time.
        assertEquals("兑换成功，获得100金币", redeem(gift, "WELCOME2025"));
        // The lower-case repeat is refused as already used (该兑换码已使用), so codes match regardless of
        // case; an unknown code is reported invalid.
        assertEquals("该兑换码已使用", redeem(gift, "welcome2025"));
        assertEquals("兑换码无效", redeem(gift, "NOSUCHCODE"));
    }

    @Test
    public void trialTaskIsTakenThenClaimedWhenDone() {
        TestApp.login();
        MainActivity main = TestApp.start();
        View trials = page(main, 1);
        // The game's trial row starts as take-task (领任务), with its goal of reaching level 30.
        View star = row(trials, R.id.rv_common_list_layout, "星海征途");
        assertEquals("领任务", TestApp.text(star, R.id.tv_item_make_money_try_status));
        assertEquals("试玩至30级领奖", TestApp.text(star, R.id.tv_item_make_money_try_level));
        assertEquals("领取任务成功，请前往游戏完成", toastAfter(star.findViewById(R.id.tv_item_make_money_try_status)));
        // Shown again, the page asks the server, which now counts the game as played.
        page(main, 0);
        page(main, 1);
        TestApp.answered(); // a reload still on its way would undo the claim's new state
        // The row is found by its claim label (领奖励) and then checked to belong to the same game.
        View done = row(trials, R.id.rv_common_list_layout, "领奖励");
        assertTrue(TestApp.texts(done).contains("星海征途"));
        assertEquals("领取成功，获得100金币", toastAfter(done.findViewById(R.id.tv_item_make_money_try_status)));
        // The list reloads after the claim: the game's row is waited for in its new state.
        assertTrue(TestApp.texts(row(trials, R.id.rv_common_list_layout, "已完成")).contains("星海征途"));
    }

    /** Taps the wheel's centre; returns the result dialog's text or the refusal toast. */
    private static String draw(View centre) {
        // The dialog that was latest before the tap lets a new result dialog be told apart from
        // one left over.
        Dialog before = ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        centre.performClick();
        TestApp.idleUntil(() -> {
            // Moving the main looper forward 300 ms on each try lets delayed work posted by the
            // tap run, so a result appears without a real wait.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            return ShadowToast.getTextOfLatestToast() != null || ShadowDialog.getLatestDialog() != before;
        });
        // No new dialog means the draw was refused, so the toast is the answer.
        if (ShadowDialog.getLatestDialog() == before) {
            return ShadowToast.getTextOfLatestToast();
        }
        String shown = TestApp.texts(dialog());
        // Dismissed so that the next draw starts with no result dialog open.
        ShadowDialog.getLatestDialog().dismiss();
        return shown;
    }

    @Test
    public void luckyWheelDrawsForGoldUntilTooLittleIsLeft() {
        String name = TestApp.login();
        MainActivity main = TestApp.start();
        View wheel = page(main, 2);
        // The price label shows 20 gold per draw.
        TestApp.idleUntil(() -> TestApp.text(wheel, R.id.tv_make_money_lucky_price).equals("20"));
        row(wheel, R.id.rv_lucky_lucky, "谢谢参与");
        // The item at layout position 4 is the centre that starts a draw.
        View centre = ((RecyclerView) wheel.findViewById(R.id.rv_lucky_lucky)).findViewHolderForLayoutPosition(4).itemView;
        String result = draw(centre);
        assertTrue(result, result.matches("(?s).*(金币|谢谢参与|代金券).*"));
        // With 100 gold at 20 per draw, five draws use it up unless gold is won back. The cap of
        // 60 ends the loop if the refusal (金币不足) never comes, and the assertion below then fails.
        for (int i = 0; i < 60 && !result.equals("金币不足"); i++) {
            result = draw(centre);
        }
        assertEquals("金币不足", result);

        // A fresh main screen shows the winners list with this user's draw (name followed by 抽中了).
        row(page(TestApp.start(), 2), R.id.rv_lucky_prize, name + " 抽中了");
    }

    /** Opens the treasure round of that prize from the treasure list. */
    private static OLGDetailActivity round(MainActivity main, View money2, String prize) {
        // This button shows the treasure list, and the prize's row there opens its current round.
        money2.findViewById(R.id.tv_olg_olg).performClick();
        row(money2, R.id.rv_make_money_olg_list, prize).performClick();
        OLGDetailActivity detail = TestApp.next(main, OLGDetailActivity.class);
        // The progress label reads sold/total once the round has loaded, so the slash marks that
        // it has arrived.
        TestApp.idleUntil(() -> TestApp.text(detail, R.id.tv_olg_detail_progress).contains("/"));
        return detail;
    }

    /** Buys that many tickets through the buy dialog (its plus button counts up from 1). */
    private static OLGBuySuccessActivity buy(OLGDetailActivity detail, int count) {
        detail.findViewById(R.id.tv_olg_detail_buy).performClick();
        View buy = dialog();
        // A count of 1 needs no taps; a count of 3 taps plus twice.
        for (int i = 1; i < count; i++) {
            buy.findViewById(R.id.tv_dialog_olg_buy_add).performClick();
        }
        buy.findViewById(R.id.tv_dialog_buy_buy).performClick();
        return TestApp.next(detail, OLGBuySuccessActivity.class);
    }

    /** Buys all that is left of the round, which draws it; returns the round's number. */
    private static String closeRound(OLGDetailActivity detail) {
        // Every non-digit is removed from the round label, keeping only its number.
        String round = TestApp.text(detail, R.id.tv_olg_detail_num).replaceAll("\\D", "");
        String[] progress = TestApp.text(detail, R.id.tv_olg_detail_progress).split("/");
        // For example, progress 7/100 buys 93 tickets, which sells out the round.
        buy(detail, Integer.parseInt(progress[1]) - Integer.parseInt(progress[0]));
        return round;
    }

    @Test
    public void goldTreasureSellsTicketsAndShowsCurrentAndPastRounds() {
        String name = TestApp.login();
        MainActivity main = TestApp.start();
        View money2 = page(main, 2);
        // One ticket in the 100-yuan voucher round costs 1 gold, as the success screen's total
        // shows.
        assertEquals("合计：1金币", TestApp.text(buy(round(main, money2, "100元代金券"), 1), R.id.tv_olg_buy_success_total));
        OLGDetailActivity detail = round(main, money2, "100元代金券");
        // On the window's own layout, the entry count has width, at the margin that the screen gave it.
        TextView count = TestApp.laidOut(detail.findViewById(R.id.tv_olg_detail_progress));
        assertTrue(count.getWidth() > 0 && count.getLeft() == ((ViewGroup.MarginLayoutParams) count.getLayoutParams()).leftMargin);
        // The current round's entrant list shows this user after the purchase.
        row(detail.getWindow().getDecorView(), R.id.rv_olg_detail_now, name);

        // Buying all that is left closes the round: it moves to the past rounds.
        String round = closeRound(detail);
        // Opening the prize again shows a new round, and the closed one is listed among past
        // rounds as its number followed by 期.
        row(round(main, money2, "100元代金券").getWindow().getDecorView(), R.id.rv_olg_detail_old, round + "期");
    }

    @Test
    public void treasureHistoryTabsListMyRecordsAndADrawnRoundWithItsDrawTime() {
        TestApp.login();
        MainActivity main = TestApp.start();
        View money = page(main, 2);
        // Two tickets leave one prize's round open, while the other round is sold out and drawn,
        // so the history has one record in each state.
        buy(round(main, money, "游戏手柄"), 2);
        closeRound(round(main, money, "100元代金券"));
        // The next start loads the history in the background, the drawn round included.
        MainActivity again = TestApp.start();
        View money2 = page(again, 2);
        money2.findViewById(R.id.tv_olg_list).performClick();
        MakeMoneyHistoryFragment history = null;
        // The history fragment is a child of page 2's fragment; the loop keeps the last
        // MakeMoneyHistoryFragment among those children.
        for (Fragment f : ((MakeMoneyFragment) again.pages[3]).fragments.get(2).getChildFragmentManager().getFragments()) {
            history = f instanceof MakeMoneyHistoryFragment ? (MakeMoneyHistoryFragment) f : history;
        }
        List<Fragment> tabs = history.fragments;
        assertTrue(TestApp.texts(row(tabs.get(0).getView(), R.id.rv_make_money_olg_history_list, "游戏手柄")).contains("进行中"));
        String drawn = TestApp.texts(row(tabs.get(0).getView(), R.id.rv_make_money_olg_history_list, "100元代金券"));
        // A drawn round shows its draw time as month-day and hour:minute, with two spaces between
        // the parts.
        assertTrue(drawn, drawn.matches(".*开奖时间:  \\d\\d-\\d\\d  \\d\\d:\\d\\d.*"));
        ((ViewGroup) ((ViewGroup) history.getView().findViewById(R.id.tl_make_money_olg_history)).getChildAt(0)).getChildAt(1).performClick();
        // After the second history tab is clicked, its list also holds the open prize's record.
        row(tabs.get(1).getView(), R.id.rv_make_money_olg_history_list, "游戏手柄");
    }

    /** Opens the invite page from the daily task "invite friends". */
    private static InviteActivity invitePage(MainActivity main) {
        // The go-invite status (去邀请) of the daily invite task opens the invite page.
        row(page(main, 0), R.id.rv_make_money_task_day, "去邀请").findViewById(R.id.tv_item_make_money_task_day_status).performClick();
        return TestApp.next(main, InviteActivity.class);
    }

    /** Taps "invite" and returns the share sheet it opens. */
    private static ShareBottomDialog share(InviteActivity invite) {
        Dialog before = ShadowDialog.getLatestDialog();
        invite.findViewById(R.id.tv_invite_invite).performClick();
        // Waits for a dialog other than the one seen before the tap, then passes its view to find
        // to get the ShareBottomDialog.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != before);
        return find(dialog(), ShareBottomDialog.class);
    }

    @Test
    public void invitePageShowsMyInviteInfoAndSharesMyLink() {
        TestApp.login();
        InviteActivity invite = invitePage(TestApp.start());
        // A new user has invited nobody, so the count is 0.
        TestApp.idleUntil(() -> TestApp.text(invite, R.id.tv_invite_number).equals("0"));
        ShareBottomDialog share = share(invite);
        row(dialog(), R.id.rv_dialog_share_share, "微信");
        assertEquals("一起来玩游戏", share.getShareBean().getTitle());
        // The shared link carries this user's id as uid; the next test registers a friend through
        // it.
        assertEquals("http://share.example/cdcloud/welcome/index?uid=" + AppApplication.userId, share.getShareBean().getUrl());
    }

    @Test
    public void friendWhoRegistersThroughMyLinkIsListedAndAnInvitersEarningsShow() throws Exception {
        TestApp.login();
        InviteActivity invite = invitePage(TestApp.start());
        // A name built from nanoTime keeps repeated runs from registering the same friend twice.
        String friend = "pal" + (System.nanoTime() % 1000000L);
        // The friend opens the shared link in a browser and registers on that page.
        String page = load(share(invite).getShareBean().getUrl() + "&user_login=" + friend + "&password=secret123");
        // 注册成功 on the page means the registration succeeded.
        assertTrue(page, page.contains("注册成功"));

        invite.findViewById(R.id.tv_invite_person).performClick();
        // The invited-people screen, opened from the invite page, lists the friend by name.
        row(TestApp.next(invite, InvitePersonActivity.class).getWindow().getDecorView(), R.id.rv_invite_person, friend);

        // The seeded inviter's total and records, opened from the home menu.
        TestApp.loginAs("member1");
        InviteActivity member = MyCentreTest.homeMenu(TestApp.start(), 9, InviteActivity.class);
        // Both labels are waited for together: member1 has earned 12.5 from 2 invitees.
        TestApp.idleUntil(() -> TestApp.text(member, R.id.tv_invite_money).equals("12.5") && TestApp.text(member, R.id.tv_invite_number).equals("2"));
        member.findViewById(R.id.tv_invite_detail).performClick();
        // Each detail row joins friend, kind (充值返利, recharge rebate), amount and rebate with bars;
        // here a recharge of 25 gives 2.5 platform coins.
        row(TestApp.next(member, InviteDetailActivity.class).getWindow().getDecorView(), R.id.rv_invite_detail, "friend2 | 充值返利 | 25 | 2.5平台币");
    }

}
