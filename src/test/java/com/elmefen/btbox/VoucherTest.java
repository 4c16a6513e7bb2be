/*
 * Robolectric tests that drive the gold-for-voucher exchange, my vouchers and their history,
 * welfare news and game activities, rebate applications and the coupon centre through real taps on
 * the app's screens. Each test starts MainActivity, logging in first where the screen needs a
 * user. It moves between screens with the TestApp and MyCentreTest helpers and waits with
 * idleUntil for lists, toasts and texts that only appear once the app's requests are answered.
 * Robolectric does not deliver a started screen's result on its own, so exchangeScreen hands the
 * game search's result back by hand before an exchange can go on.
 */
package com.elmefen.btbox;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmefen.btbox.ui.activity.CouponFreeActivity;
import com.elmefen.btbox.ui.activity.GameDetailActivity;
import com.elmefen.btbox.ui.activity.MyCouponActivity;
import com.elmefen.btbox.ui.activity.MyFLActivity;
import com.elmefen.btbox.ui.activity.MyFlGameDetailActivity;
import com.elmefen.btbox.ui.activity.MyRebateActivity;
import com.elmefen.btbox.ui.activity.RebateApplyActivity;
import com.elmefen.btbox.ui.activity.SearchVoucherGameActivity;
import com.elmefen.btbox.ui.activity.VoucherActivity;
import com.elmefen.btbox.ui.activity.VoucherHistoryActivity;
import com.elmefen.btbox.ui.activity.WebUrlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.elmefen.btbox.MyCentreTest.clickRow;
import static com.elmefen.btbox.MyCentreTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vouchers, coupons, rebates and welfare news. */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest extends TestApp {

    /** The My tab's gold exchange screen of a fresh user, with the game found by name picked. */
    private static VoucherActivity exchangeScreen(MainActivity main, String game) {
        // Builds the exchange screen step by step. The My tab's gold link opens VoucherActivity,
        // and its game field opens the voucher game search. The typed name must show up in the
        // results before the first row is tapped, so the game sought is expected to be the top
        // hit.
        MyCentreTest.myTab(main).findViewById(R.id.tv_my_score_exchange).performClick();
        VoucherActivity vouchers = TestApp.next(main, VoucherActivity.class);
        vouchers.findViewById(R.id.tv_voucher_exchange_game).performClick();
        SearchVoucherGameActivity search = TestApp.next(vouchers, SearchVoucherGameActivity.class);
        TestApp.type(search, R.id.et_search_voucher_game, game);
        RecyclerView found = search.findViewById(R.id.rv_search_voucher_game);
        TestApp.idleUntil(() -> rows(found).contains(game));
        clickRow(found, 0);
        // Robolectric does not pass a finished activity's result back by itself. receiveResult
        // matches the search's starting intent to its request and delivers the result code and
        // intent, and that delivery is what puts the picked game on the exchange screen.
        shadowOf(vouchers).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // A fresh user's gold reads 100 here. Waiting for that text makes sure the screen has
        // loaded before any count is typed.
        TestApp.idleUntil(() -> TestApp.text(vouchers, R.id.tv_voucher_exchange_coin).equals("金币：100"));
        return vouchers;
    }

    /**
     * Types the count and taps exchange without waiting. Callers either read a refusal toast at
     * once or wait for the screen to close on success.
     */
    private static void exchange(VoucherActivity vouchers, String count) {
        TestApp.type(vouchers, R.id.et_voucher_exchange_num, count);
        vouchers.findViewById(R.id.tv_voucher_exchange_exchange).performClick();
    }

    @Test
    public void exchangingGoldForAGamesVouchersLowersTheGoldAndTooLittleGoldIsRefused() {
        TestApp.login();
        MainActivity main = TestApp.start();
        VoucherActivity vouchers = exchangeScreen(main, "星海征途");
        // The expectations fit a price of 10 gold per voucher. Three vouchers take the gold shown
        // from 100 to 70, while 11 would need 110, more than the 100 held, so they are refused.
        exchange(vouchers, "11");
        // The toast is read with no wait, so the refusal is expected straight from the tap, before
        // any request is answered.
        assertEquals("你的金币不足，请确定兑换数量", ShadowToast.getTextOfLatestToast());
        exchange(vouchers, "3");
        // A successful exchange closes the screen, and the success toast is read only after that.
        TestApp.idleUntil(vouchers::isFinishing);
        assertEquals("兑换成功，获得3元代金券", ShadowToast.getTextOfLatestToast());
        // The My tab's figure is expected to refresh by itself once the exchange screen is gone.
        TestApp.idleUntil(() -> TestApp.text(main, R.id.tv_my_top_score).equals("70"));
    }

    @Test
    public void myVouchersAndTheirHistoryListTheExchangedOnes() {
        TestApp.login();
        MainActivity main = TestApp.start();
        // The exchange is made first so that the vouchers list has an entry to show.
        VoucherActivity done = exchangeScreen(main, "三国风云");
        exchange(done, "2");
        TestApp.idleUntil(done::isFinishing);
        // The My tab is still showing from exchangeScreen, so its tools list can be tapped
        // directly. Row 3 opens VoucherActivity again, this time as the user's own vouchers.
        MyCentreTest.clickRow(main.findViewById(R.id.rv_fragment_my_tools), 3);
        VoucherActivity mine = TestApp.next(main, VoucherActivity.class);
        TestApp.idleUntil(() -> rows(mine.findViewById(R.id.rv_voucher_my)).contains("三国风云"));
        // The title bar's right-hand button leads to the history of the same vouchers.
        mine.findViewById(R.id.tv_right).performClick();
        VoucherHistoryActivity history = TestApp.next(mine, VoucherHistoryActivity.class);
        TestApp.idleUntil(() -> rows(history.findViewById(R.id.rv_voucher_history)).contains("三国风云"));
    }

    @Test
    public void welfareNewsAndGameActivitiesListAndOpenTheirPages() {
        // There is no login here, so welfare news and game activities are expected to load for a
        // visitor.
        MainActivity main = TestApp.start();
        // Home menu entry 6 opens the welfare screen.
        MyFLActivity welfare = MyCentreTest.homeMenu(main, 6, MyFLActivity.class);
        RecyclerView news = welfare.findViewById(R.id.rv_my_fl_official);
        TestApp.idleUntil(() -> rows(news).contains("2025-01-20 09:00 | 盒子春节福利公告"));
        clickRow(news, 0);
        // The news page is not opened; it is only checked through the started intent's target
        // class.
        Intent page = shadowOf(welfare).getNextStartedActivity();
        assertEquals(WebUrlActivity.class.getName(), page.getComponent().getClassName());
        // The second tab of the welfare tab layout switches to the game activities list.
        MyCentreTest.tab(welfare, R.id.tl_my_fl, 1);
        RecyclerView activities = welfare.findViewById(R.id.rv_my_fl_game);
        TestApp.idleUntil(() -> rows(activities).contains("星海征途开服冲级赛"));
        clickRow(activities, 0);
        Activity detail = TestApp.next(welfare, MyFlGameDetailActivity.class);
        // The detail's title and start time are looked for among all the texts in its window.
        TestApp.idleUntil(() -> TestApp.texts(detail.getWindow().getDecorView()).contains("星海征途开服冲级赛 | 2025-01-02 10:00"));
        WebView content = detail.findViewById(R.id.wv_my_fl_game_detail);
        // The body is loaded with loadDataWithBaseURL, so its HTML is read from the WebView
        // shadow's record of the last such call.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("活动期间冲到60级即可领取限定称号"));
    }

    @Test
    public void rebateApplicationShowsTheDaysRechargeRefusesAnEmptyFieldAndTheRecordsListItsAmountServerAndRole() {
        TestApp.login();
        // myTab gives back the main activity with the My tab showing. Tools row 1 then opens the
        // rebate screen.
        MainActivity main = MyCentreTest.myTab(TestApp.start());
        MyCentreTest.clickRow(main.findViewById(R.id.rv_fragment_my_tools), 1);
        MyRebateActivity rebate = TestApp.next(main, MyRebateActivity.class);
        // The rebate screen keeps its pages in the fragments list. Page 0 lists recharges by game,
        // amount and day.
        RecyclerView days = rebate.fragments.get(0).getView().findViewById(R.id.rv_common_list_layout);
        TestApp.idleUntil(() -> rows(days).contains("星海征途 | 充值金额：120元 | 2025-01-05"));
        // findViewById on the list returns the first apply button in view order, which is the
        // first row's.
        days.findViewById(R.id.tv_item_rebate_apply_list_apply).performClick();
        RebateApplyActivity form = TestApp.next(rebate, RebateApplyActivity.class);
        form.findViewById(R.id.tv_rebate_apply_commit).performClick();
        // Commit is tapped with every field empty and is refused at once, and the server field is
        // the one reported first.
        assertEquals("区服信息为空", ShadowToast.getTextOfLatestToast());
        // All three fields are filled before the second commit. The record later shows them back
        // as server S101 and role 剑仙(9001).
        TestApp.type(form, R.id.et_rebate_apply_server, "S101");
        TestApp.type(form, R.id.et_rebate_apply_role, "剑仙");
        TestApp.type(form, R.id.et_rebate_apply_role_id, "9001");
        form.findViewById(R.id.tv_rebate_apply_commit).performClick();
        TestApp.idleUntil(form::isFinishing);
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        // Tab 1 shows page 1 of the fragments list, the submitted applications.
        MyCentreTest.tab(rebate, R.id.tl_my_rebate, 1);
        RecyclerView records = rebate.fragments.get(1).getView().findViewById(R.id.rv_common_list_layout);
        TestApp.idleUntil(() -> rows(records).contains("星海征途 | 120 | 2025-01-05 | 区服：S101 角色：剑仙(9001)"));
    }

    @Test
    public void couponCentreListsTheGamesWithCoupons() {
        MainActivity main = TestApp.start();
        // Home menu entry 3 opens the coupon centre, and no login is needed to list it.
        CouponFreeActivity centre = MyCentreTest.homeMenu(main, 3, CouponFreeActivity.class);
        RecyclerView games = centre.findViewById(R.id.rv_coupon_free);
        // Once one game shows, the list has loaded, so the other names are checked without
        // waiting. A game with no coupon, here 消消乐园, must be missing.
        TestApp.idleUntil(() -> rows(games).contains("卡牌大师"));
        assertTrue(rows(games).contains("星海征途"));
        assertFalse(rows(games).contains("消消乐园"));
    }

    @Test
    public void myCouponsShowTheClaimedOneUnusedAndAnOldOneExpired() {
        TestApp.login();
        // The user is logged in and the My tab is showing, so the tools list can be used after the
        // claim.
        MainActivity main = MyCentreTest.myTab(TestApp.start());
        // Claimed on a game's detail, opened from the coupon centre.
        CouponFreeActivity centre = MyCentreTest.homeMenu(main, 3, CouponFreeActivity.class);
        RecyclerView games = centre.findViewById(R.id.rv_coupon_free);
        TestApp.idleUntil(() -> rows(games).contains("三国风云"));
        // Row 1 is tapped on its game area, which opens the game's detail rather than claiming
        // anything.
        games.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item_coupon_free_game).performClick();
        GameDetailActivity game = TestApp.next(centre, GameDetailActivity.class);
        RecyclerView offered = game.findViewById(R.id.rv_game_detail_coupon);
        // The detail offers a single coupon. Tapping its row claims it, and the toast confirms the
        // claim.
        TestApp.idleUntil(() -> offered.getAdapter().getItemCount() == 1);
        clickRow(offered, 0);
        TestApp.idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Tools row 2 opens my coupons, whose first list holds the unused ones.
        MyCentreTest.clickRow(main.findViewById(R.id.rv_fragment_my_tools), 2);
        MyCouponActivity mine = TestApp.next(main, MyCouponActivity.class);
        TestApp.idleUntil(() -> rows(mine.findViewById(R.id.rv_my_coupon_un_use)).contains("三国风云"));
        // Tab 1 shows the expired coupons, and a coupon just claimed must not be among them.
        MyCentreTest.tab(mine, R.id.tl_my_coupon, 1);
        TestApp.answered();
        assertFalse(rows(mine.findViewById(R.id.rv_my_coupon_expire)).contains("三国风云"));
        // The seeded member's coupon, claimed long ago, is past its days.
        TestApp.loginAs("member1");
        // The main screen is started again after loginAs, so the My tab reads the seeded member's
        // coupons rather than the first user's.
        MainActivity later = MyCentreTest.myTab(TestApp.start());
        MyCentreTest.clickRow(later.findViewById(R.id.rv_fragment_my_tools), 2);
        MyCouponActivity old = TestApp.next(later, MyCouponActivity.class);
        MyCentreTest.tab(old, R.id.tl_my_coupon, 1);
        // The expired coupon is identified by the validity range printed on its row.
        TestApp.idleUntil(() -> rows(old.findViewById(R.id.rv_my_coupon_expire)).contains("使用期限：2025.01.01-2025.01.08"));
    }
}
