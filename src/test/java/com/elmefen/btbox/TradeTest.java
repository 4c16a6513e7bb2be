/*
 * Robolectric tests that drive account trading end to end: a login (a seeded user or a freshly
 * registered phone), the trading screen reached through the home menu, then clicks through
 * notices, forms and dialogs, checking toasts and visible text against the test server held by
 * TestApp. The private helpers are chained: trading() comes first, saleForm or recycle builds a
 * form, and each form ends in confirmWithCode, which reads the SMS code the server recorded for
 * the phone. Screens opened for a result are answered by hand through the activity's shadow. Later
 * steps in a test depend on listings and records made by its earlier steps.
 */
package com.elmefen.btbox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.fragment.CommandFragment;
import app.ui.fragment.HomeFragment;

import com.elmefen.btbox.ui.activity.AccountRecycleActivity;
import com.elmefen.btbox.ui.activity.AccountRecycleInputActivity;
import com.elmefen.btbox.ui.activity.AccountRecycleInputModifyActivity;
import com.elmefen.btbox.ui.activity.AccountRecycleRecordActivity;
import com.elmefen.btbox.ui.activity.AccountSaleActivity;
import com.elmefen.btbox.ui.activity.AccountSaleInputActivity;
import com.elmefen.btbox.ui.activity.AccountSaleInputModifyActivity;
import com.elmefen.btbox.ui.activity.RegisterActivity;
import com.elmefen.btbox.ui.activity.AccountTradeActivity;
import com.elmefen.btbox.ui.activity.SearchAccountTradeGameActivity;
import com.elmefen.btbox.ui.activity.ShopDetailActivity;
import com.elmefen.btbox.ui.activity.TradeRecordActivity;
import com.elmefen.btbox.bean.RecycleRecordBean;
import com.elmefen.btbox.view.dialog.BuyTypeDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.elmefen.btbox.TestApp.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account trading, reached from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class TradeTest extends TestApp {

    /** Program start, then the home menu's trading entry (the eighth). */
    private static AccountTradeActivity trading() {
        // The entry point is the first fragment of the home page's first tab, whose view holds the
        // command menu list.
        MainActivity main = TestApp.start();
        CommandFragment command = (CommandFragment) ((HomeFragment) main.pages[0]).fragments.get(0);
        RecyclerView menu = command.getView().findViewById(R.id.rv_fragment_command_ad);
        // The menu rows arrive asynchronously, so the list is laid out and polled until it holds
        // more than seven children, which makes index 7 (the eighth entry) safe to click.
        TestApp.idleUntil(() -> TestApp.layOut(menu, 5000).getChildCount() > 7);
        menu.getChildAt(7).performClick();
        return TestApp.next(main, AccountTradeActivity.class);
    }

    private static String shown(Activity a) {
        // The decor view is laid out before its texts are collected, so rows bound after data
        // arrives are included; the dialog overload below reads its view as it stands.
        return TestApp.texts(TestApp.layOut(a.getWindow().getDecorView(), 5000));
    }

    private static String shown(Dialog d) {
        return TestApp.texts(d.getWindow().getDecorView());
    }
    /** A fresh account registered by phone, so the sale forms can send it an SMS code; returns the phone. */
    private static String phoneLogin() {
        TestApp.server();
        // The phone is 139 followed by the remainder of nanoTime over 10^8, zero-padded to eight
        // digits: nanoTime 123456789012 gives 56789012 and the phone 13956789012, and nanoTime 5
        // gives 13900000005, so each run registers a number unlikely to exist already.
        String phone = String.format("139%08d", System.nanoTime() % 100000000L);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TestApp.type(register, R.id.et_register_phone_phone, phone);
        register.findViewById(R.id.tv_register_code_get).performClick();
        // The code request is answered asynchronously; the code is typed only once the server has
        // recorded one for this phone.
        TestApp.idleUntil(() -> TestApp.server().lastCode(phone) != null);
        TestApp.type(register, R.id.et_register_phone_code, TestApp.server().lastCode(phone));
        TestApp.type(register, R.id.et_register_phone_pwd, "secret123");
        // The agreement is ticked before registering, since the register button is clicked
        // straight after it.
        register.findViewById(R.id.tv_register_protocol_agree).performClick();
        register.findViewById(R.id.tv_register_register).performClick();
        // The registration screen finishing is what marks a successful registration here.
        TestApp.idleUntil(register::isFinishing);
        allowStorage();
        return phone;
    }

    /** Sell on the trading screen, accept the notice, then choose the game and its sub-account. */
    private static AccountSaleInputActivity saleForm(AccountTradeActivity trade) {
        trade.findViewById(R.id.ll_account_trade_sale).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        // The rules must be ticked before the buy button, otherwise the notice stays open with a
        // toast, as the first test checks.
        notice.findViewById(R.id.tv_dialog_buy_notice_protocol).performClick();
        notice.findViewById(R.id.tv_dialog_buy_notice_buy).performClick();
        AccountSaleInputActivity form = TestApp.next(trade, AccountSaleInputActivity.class);
        form.findViewById(R.id.tv_account_sale_input_game).performClick();
        AccountSaleActivity games = TestApp.next(form, AccountSaleActivity.class);
        RecyclerView list = games.findViewById(R.id.rv_account_sale);
        TestApp.idleUntil(() -> TestApp.layOut(list, 5000).getChildCount() > 0);
        // The first game is chosen, which brings up the sub-account choice handled next.
        list.getChildAt(0).performClick();
        chooseFirstAccount();
        // The game list's result intent is read only after the account is picked, then delivered
        // to the form as an OK result of the start it made.
        answer(form, shadowOf(games).getResultIntent());
        return form;
    }

    /** Picks the first sub-account in the account choice and confirms it. */
    private static void chooseFirstAccount() {
        // The latest dialog is polled until it is the account choice, as it appears only after its
        // accounts load.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_account_select) != null);
        Dialog accounts = ShadowDialog.getLatestDialog();
        // The list is laid out before taking child 0, so the first row exists when it is clicked.
        TestApp.layOut((RecyclerView) accounts.findViewById(R.id.rv_account_select), 5000).getChildAt(0).performClick();
        accounts.findViewById(R.id.tv_dialog_account_select_confirm).performClick();
    }

    /** Sells the first sub-account the recycle list offers to the platform at the quote shown; returns the recycle screen. */
    private static AccountRecycleActivity recycle(AccountTradeActivity trade, String phone, String quote) throws Exception {
        trade.findViewById(R.id.ll_account_recycle).performClick();
        AccountRecycleActivity games = TestApp.next(trade, AccountRecycleActivity.class);
        RecyclerView list = games.findViewById(R.id.rv_account_recycle);
        // findViewById returns the first matching select button, so the first listed sub-account
        // is the one sold.
        TestApp.idleUntil(() -> TestApp.layOut(list, 5000).findViewById(R.id.tv_item_account_list_select) != null);
        list.findViewById(R.id.tv_item_account_list_select).performClick();
        chooseFirstAccount();
        AccountRecycleInputActivity form = TestApp.next(games, AccountRecycleInputActivity.class);
        // The quote arrives from the server; the caller passes the one expected for that game's
        // sub-account, 300 or 500.
        TestApp.idleUntil(() -> TestApp.text(form, R.id.tv_account_recycle_input_get).equals(quote));
        form.findViewById(R.id.tv_account_recycle_input_commit).performClick();
        // A first commit with no title must be refused, proving the check runs before any request
        // is sent.
        assertEquals("请设置标题", TestApp.toast());
        TestApp.type(form, R.id.et_account_recycle_input_title, "回收小号");
        pictures(form, R.id.iv_account_recycle_input_lab, 1);
        form.findViewById(R.id.tv_account_recycle_input_commit).performClick();
        // The confirmation dialog must state the same quote as the form, in platform coins.
        assertTrue(shown(ShadowDialog.getLatestDialog()).contains("本次出售可得" + quote + "平台币"));
        confirmWithCode(phone);
        assertEquals("提交成功，等待平台审核", TestApp.toast());
        // The game list screen is returned because its right-hand title button opens the recycle
        // records.
        return games;
    }

    /** Answers the screen the activity started last for a result. */
    private static void answer(Activity activity, Intent result) {
        // The pending for-result start is taken from the shadow and answered with RESULT_OK and
        // the given intent.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result);
    }

    /** Picks pictures through the add-picture view (the picker answers with files). */
    private static void pictures(Activity form, int addId, int count) {
        form.findViewById(addId).performClick();
        // The add-picture view starts the picker; pick then supplies count files as its answer.
        TestApp.pick(form, count);
    }

    /** Gets the SMS code in the sale notice, agrees and confirms. */
    private static void confirmWithCode(String phone) {
        Dialog notice = ShadowDialog.getLatestDialog();
        ShadowToast.reset(); // an earlier step's toast (the delisting's) is not the code's
        // The code is requested first; the server records it for the phone, which is read back two
        // steps later.
        notice.findViewById(R.id.tv_sale_notice_code_get).performClick();
        assertEquals("验证码已发送", TestApp.toast());
        ((EditText) notice.findViewById(R.id.et_sale_notice_code)).setText(TestApp.server().lastCode(phone));
        // The agreement is ticked before confirming, matching the notice order used by every form
        // here.
        notice.findViewById(R.id.tv_sale_notice_protocol).performClick();
        notice.findViewById(R.id.tv_sale_notice_confirm).performClick();
    }

    /** Lists a sub-account for sale through the whole form. */
    private static void sell(AccountTradeActivity trade, String phone, String title) throws Exception {
        AccountSaleInputActivity form = saleForm(trade);
        // Server, price and title are filled and three pictures added, so the commit passes every
        // check the refusal test trips on.
        TestApp.type(form, R.id.et_account_sale_input_server, "S1");
        TestApp.type(form, R.id.et_account_sale_input_money, "100");
        TestApp.type(form, R.id.et_account_sale_input_title, title);
        pictures(form, R.id.iv_account_sale_input_lab, 3);
        form.findViewById(R.id.tv_account_sale_input_commit).performClick();
        confirmWithCode(phone);
        assertEquals("提交成功，商品已上架", TestApp.toast());
        // A successful listing closes the form.
        assertTrue(form.isFinishing());
    }

    /** Buy, accept the notice; returns the pay-type choice once its pay types have arrived. */
    private static BuyTypeDialog buy(ShopDetailActivity detail) {
        detail.findViewById(R.id.tv_shop_detail_buy).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.tv_dialog_buy_notice_protocol).performClick();
        notice.findViewById(R.id.tv_dialog_buy_notice_buy).performClick();
        // find walks the latest dialog's view tree to locate the BuyTypeDialog view itself.
        BuyTypeDialog pay = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), BuyTypeDialog.class);
        // payType stays null until the pay types arrive from the server, so the choice is not used
        // before that.
        TestApp.idleUntil(() -> pay.payType != null);
        return pay;
    }

    @Test
    public void listShowsListingsPriceFilterReordersAndSellAsksNoticeFirst() {
        TestApp.login();
        AccountTradeActivity trade = trading();
        TestApp.idleUntil(() -> shown(trade).contains("满级剑仙号出售"));
        trade.findViewById(R.id.ll_account_trade_order_price).performClick();
        RecyclerView filter = ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_filter);
        // The third filter entry is price ascending, as the label check on the next line confirms.
        TestApp.layOut(filter, 5000).getChildAt(2).performClick();
        assertEquals("价格正序", ((TextView) trade.findViewById(R.id.tv_account_trade_order_price)).getText().toString());
        // Ascending order is checked by position in the shown text: one listing's name must appear
        // before the other's.
        TestApp.idleUntil(() -> shown(trade).indexOf("五星武将号") < shown(trade).indexOf("满级剑仙号出售"));

        trade.findViewById(R.id.ll_account_trade_sale).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        // Buying without ticking the rules must only raise a toast and leave the notice open.
        notice.findViewById(R.id.tv_dialog_buy_notice_buy).performClick();
        assertEquals("请阅读并同意交易细则", ShadowToast.getTextOfLatestToast());
        notice.findViewById(R.id.tv_dialog_buy_notice_protocol).performClick();
        notice.findViewById(R.id.tv_dialog_buy_notice_buy).performClick();
        // Once the rules are ticked, the notice closes and the sale form opens.
        assertFalse(notice.isShowing());
        TestApp.next(trade, AccountSaleInputActivity.class);
    }

    @Test
    public void searchOffersOnlyGamesWithListingsAndFiltersTheList() {
        AccountTradeActivity trade = trading();
        trade.findViewById(R.id.ll_account_trade_search).performClick();
        SearchAccountTradeGameActivity search = TestApp.next(trade, SearchAccountTradeGameActivity.class);
        TestApp.type(search, R.id.et_search_game, "消消");
        TestApp.answered(); // its answer is in before the next query, which could otherwise cross it
        RecyclerView found = search.findViewById(R.id.rv_search_game);
        // A query matching no game that has listings shows no rows at all.
        assertEquals(0, TestApp.layOut(found, 5000).getChildCount());
        TestApp.type(search, R.id.et_search_game, "三国");
        TestApp.idleUntil(() -> TestApp.layOut(found, 5000).getChildCount() == 1 && shown(search).contains("三国风云"));
        found.getChildAt(0).performClick();
        // The search screen's result is delivered to the trading screen by hand, as the game
        // choice.
        shadowOf(trade).receiveResult(shadowOf(trade).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // The list must show the chosen game's listing and drop the other game's.
        TestApp.idleUntil(() -> shown(trade).contains("五星武将号") && !shown(trade).contains("满级剑仙号出售"));
        assertEquals("三国风云", ((TextView) trade.findViewById(R.id.tv_account_trade_search)).getText().toString());
    }

    @Test
    public void detailShowsListingThenBuyingAsksNoticeAndPayTypeAndAlipayAnswersUnpaid() {
        TestApp.loginAs("payer1"); // real-named: the refusal before real name is PayTest's
        AccountTradeActivity trade = trading();
        // Toasts from logging in and loading are cleared, so the toast checked at the end comes
        // from paying.
        ShadowToast.reset();
        RecyclerView list = trade.findViewById(R.id.rv_account_trade);
        TestApp.idleUntil(() -> TestApp.layOut(list, 5000).getChildCount() > 0);
        list.getChildAt(0).performClick();
        ShopDetailActivity detail = TestApp.next(trade, ShopDetailActivity.class);
        TestApp.idleUntil(() -> shown(detail).contains("立即购买"));
        assertTrue(shown(detail).contains("三国风云 | 五星武将号 | 五名五星武将 | 卧龙 | S20 | 66"));
        assertFalse(detail.findViewById(R.id.tv_shop_detail_down).isShown()); // the owner's take-down
        detail.findViewById(R.id.tv_shop_detail_buy).performClick();
        BuyTypeDialog pay = buy(detail);
        // The amount to pay equals the listing's price shown on the detail line, 66.
        assertTrue(TestApp.texts(pay).contains("支付金额：66元"));
        allowStorage();
        pay.findViewById(R.id.ll_buy_type_zfb).performClick();
        assertEquals("支付取消", TestApp.toast());
    }

    @Test
    public void sellingASubAccountListsItWhileTheFormRefusesAnEmptyPriceOrTitle() throws Exception {
        // A fresh phone account is used so the sub-account label is predictable: the phone
        // followed by the suffix checked below.
        String phone = phoneLogin();
        AccountTradeActivity trade = trading();
        AccountSaleInputActivity form = saleForm(trade);
        assertEquals(phone + "的小号", ((TextView) form.findViewById(R.id.tv_account_sale_input_account)).getText().toString());
        TestApp.type(form, R.id.et_account_sale_input_server, "S1");
        form.findViewById(R.id.tv_account_sale_input_commit).performClick();
        // With the price still empty the form refuses with the minimum-price toast.
        assertEquals("不低于6元", TestApp.toast());
        TestApp.type(form, R.id.et_account_sale_input_money, "6元"); // a price written with its unit
        form.findViewById(R.id.tv_account_sale_input_commit).performClick();
        // The price with its unit attached gets the same refusal as an empty one.
        assertEquals("不低于6元", TestApp.toast());
        TestApp.type(form, R.id.et_account_sale_input_money, "100");
        form.findViewById(R.id.tv_account_sale_input_commit).performClick();
        assertEquals("请设置标题", TestApp.toast());
        // The refused form is closed; sell opens a new one through saleForm.
        form.finish();
        sell(trade, phone, "我的小号出售");
        trade.findViewById(R.id.ll_account_trade_order_price).performClick();
        // The first filter entry is picked and the list must then show the new listing.
        TestApp.layOut((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_filter), 5000).getChildAt(0).performClick();
        TestApp.idleUntil(() -> shown(trade).contains("我的小号出售"));
    }
    /** The records page of the given tab, shown by swiping to it. */
    private static View recordTab(androidx.fragment.app.FragmentActivity records, int viewPagerId, int tab) {
        ((androidx.viewpager.widget.ViewPager) records.findViewById(viewPagerId)).setCurrentItem(tab);
        TestApp.idleUntil(() -> true);
        // Each records page is a fragment whose "type" argument equals its tab index; the one
        // matching the tab is laid out and returned.
        for (androidx.fragment.app.Fragment f : records.getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && f.getArguments().getInt("type") == tab) return TestApp.layOut(f.getView(), 5000);
        // No fragment carries that tab index, which fails the test.
        throw new AssertionError("no tab " + tab);
    }

    @Test
    public void recordsListByStateDelistingTakesAListingOffSaleAndABoughtAccountShowsItsUse() throws Exception {
        loginAs("buyer1"); // a seeded member with a bound phone who once bought an account
        allowStorage();
        AccountTradeActivity trade = trading();
        // The seeded member's bound phone is passed, because the sale notice's code is read for
        // that number.
        sell(trade, "13800000001", "待下架的小号");
        trade.findViewById(R.id.ll_account_trade_record).performClick();
        TradeRecordActivity records = TestApp.next(trade, TradeRecordActivity.class);
        // Tab 2 lists what is on sale; the new listing's row must lead with the on-sale state and
        // the game.
        View selling = recordTab(records, R.id.vp_trade_record, 2);
        TestApp.idleUntil(() -> TestApp.texts(TestApp.layOut(selling, 5000)).contains("待下架的小号"));
        assertTrue(TestApp.texts(selling).startsWith("出售中 | 星海征途 | 待下架的小号"));
        selling.findViewById(R.id.tv_item_trade_record_down).performClick();
        assertEquals("下架成功", TestApp.toast());
        // The same page, polled again, shows the listing in its delisted state after the
        // take-down.
        TestApp.idleUntil(() -> TestApp.texts(TestApp.layOut(selling, 5000)).startsWith("已下架 | 星海征途 | 待下架的小号"));
        // Tab 3 must not list the delisted listing.
        assertFalse(TestApp.texts(recordTab(records, R.id.vp_trade_record, 3)).contains("待下架的小号"));
        View bought = recordTab(records, R.id.vp_trade_record, 1);
        // Tab 1 lists bought accounts; the seeded purchase must head it.
        TestApp.idleUntil(() -> TestApp.texts(TestApp.layOut(bought, 5000)).startsWith("已购买 | 星海征途 | 剑仙小号已售"));
        bought.findViewById(R.id.tv_item_trade_record_tip).performClick();
        Dialog use = ShadowDialog.getLatestDialog();
        assertTrue(use.isShowing());
        // Confirming the use dialog closes it.
        use.findViewById(R.id.tv_dialog_trade_use_confirm).performClick();
        assertFalse(use.isShowing());
        ((RecyclerView) bought.findViewById(R.id.rv_fragment_trade_record)).getChildAt(0).performClick();
        ShopDetailActivity mine = TestApp.next(records, ShopDetailActivity.class);
        // The bought account's detail polls until its state reads as bought.
        TestApp.idleUntil(() -> TestApp.text(mine, R.id.tv_shop_detail_modify_state).equals("已购买"));
    }
    @Test
    public void editingADelistedListingLoadsItAndPutsTheChangeOnSale() throws Exception {
        String phone = phoneLogin();
        AccountTradeActivity trade = trading();
        sell(trade, phone, "旧标题小号");
        trade.findViewById(R.id.ll_account_trade_record).performClick();
        // Tab 0 lists every record, so the new listing can be delisted and edited from one page.
        View all = recordTab(TestApp.next(trade, TradeRecordActivity.class), R.id.vp_trade_record, 0);
        TestApp.idleUntil(() -> TestApp.texts(TestApp.layOut(all, 5000)).contains("旧标题小号"));
        all.findViewById(R.id.tv_item_trade_record_down).performClick();
        // The listing is delisted first, then edited.
        TestApp.idleUntil(() -> TestApp.texts(TestApp.layOut(all, 5000)).startsWith("已下架"));
        all.findViewById(R.id.tv_item_trade_record_modify).performClick();
        AccountSaleInputModifyActivity edit = TestApp.next(trade, AccountSaleInputModifyActivity.class);
        EditText title = edit.findViewById(R.id.et_account_sale_input_modify_title);
        // The edit form loads the listing from the server; the title is polled until it shows the
        // old one.
        TestApp.idleUntil(() -> title.getText().toString().equals("旧标题小号"));
        title.setText("新标题小号");
        pictures(edit, R.id.iv_account_sale_input_modify_lab, 1);
        edit.findViewById(R.id.tv_account_sale_input_modify_commit).performClick();
        confirmWithCode(phone);
        assertEquals("提交成功，商品已上架", TestApp.toast());
        trade.findViewById(R.id.ll_account_trade_record).performClick();
        View again = recordTab(TestApp.next(trade, TradeRecordActivity.class), R.id.vp_trade_record, 0);
        // A fresh records screen must show the listing on sale again under its new title.
        TestApp.idleUntil(() -> TestApp.texts(TestApp.layOut(again, 5000)).startsWith("出售中 | 星海征途 | 新标题小号"));
    }
    /** The recycle records' tab, once it lists the text. */
    private static View recordTab(AccountRecycleRecordActivity records, int tab, String text) {
        // The generic overload is reused with the recycle records' pager id, then polled until the
        // text appears.
        View page = recordTab(records, R.id.vp_account_recycle_record, tab);
        TestApp.idleUntil(() -> TestApp.texts(TestApp.layOut(page, 5000)).contains(text));
        return page;
    }

    /** The id of the first record the tab lists, by which the platform's staff settle it. */
    private static String firstRecord(View tab) {
        RecyclerView list = tab.findViewById(R.id.rv_account_recycle_record);
        // The adapter's data, not the views, supplies the record; its id is what the server's
        // settle takes.
        return ((RecycleRecordBean.ListsDTO) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getId();
    }

    @Test
    public void recyclingQuotesEachSubAccountAndTheRecordIsReviewedDelistedEditedSettledAndRedeemed() throws Exception {
        String phone = phoneLogin();
        AccountTradeActivity trade = trading();
        // The first game's sub-account is quoted at 300.
        AccountRecycleActivity games = recycle(trade, phone, "300");
        games.findViewById(R.id.tv_right).performClick();
        AccountRecycleRecordActivity records = TestApp.next(games, AccountRecycleRecordActivity.class);
        // Tab 1 holds records under review; the first is delisted from there.
        recordTab(records, 1, phone + "的小号 | 30").findViewById(R.id.tv_item_account_recycle_record_down).performClick();
        assertEquals("下架成功", TestApp.toast());
        // The delisted record shows in tab 4, from where it is edited.
        recordTab(records, 4, phone + "的小号").findViewById(R.id.tv_item_account_recycle_record_modify).performClick();
        AccountRecycleInputModifyActivity edit = TestApp.next(records, AccountRecycleInputModifyActivity.class);
        // The edit form loads the record; its title is polled until it shows the one entered when
        // recycling.
        TestApp.idleUntil(() -> TestApp.text(edit, R.id.et_account_recycle_input_modify_title).equals("回收小号"));
        TestApp.type(edit, R.id.et_account_recycle_input_modify_des, "改过的描述");
        pictures(edit, R.id.iv_account_recycle_input_modify_lab, 1);
        // The delisted sub-account is offered again: while a second record has it under review, the edit is refused.
        AccountRecycleActivity again = recycle(trade, phone, "300");
        again.findViewById(R.id.tv_right).performClick();
        // The new record's id is kept so it can be settled while the edit waits.
        String second = firstRecord(recordTab(TestApp.next(again, AccountRecycleRecordActivity.class), 1, phone + "的小号"));
        edit.findViewById(R.id.tv_account_recycle_input_modify_commit).performClick();
        confirmWithCode(phone);
        // While the second record holds the sub-account under review, the edit's commit is
        // refused.
        assertEquals("该小号已在交易中", TestApp.toast());
        // Settling the second record with false frees the sub-account, so the same commit then
        // succeeds.
        TestApp.server().settle(second, false);
        edit.findViewById(R.id.tv_account_recycle_input_modify_commit).performClick();
        confirmWithCode(phone);
        assertEquals("提交成功，等待平台审核", TestApp.toast());
        View reviewed = recordTab(records, 1, "改过的描述");
        // The all tab now lists two records: the edited one and the settled second.
        assertEquals(2, ((RecyclerView) recordTab(records, 0, "改过的描述").findViewById(R.id.rv_account_recycle_record)).getAdapter().getItemCount());
        // The edited record, found in tab 1, is settled with true.
        TestApp.server().settle(firstRecord(reviewed), true);
        games.findViewById(R.id.tv_right).performClick(); // opened again, the records show the settled states
        records = TestApp.next(games, AccountRecycleRecordActivity.class);
        // The edited record shows in tab 5 and the other record in tab 3.
        recordTab(records, 5, "改过的描述");
        recordTab(records, 3, phone + "的小号");

        recycle(trade, phone, "500"); // the other game's sub-account
        MainActivity main = MyCentreTest.myTab(TestApp.start());
        // The my tab's platform money must read 300, the quote of the record settled with true.
        TestApp.idleUntil(() -> TestApp.text(main, R.id.tv_my_top_platform_money).equals("300"));
        recordTab(records, 5, "改过的描述").findViewById(R.id.tv_item_account_recycle_record_sh).performClick();
        // The settled record in tab 5 is redeemed.
        assertEquals("赎回成功", TestApp.toast());
        games.findViewById(R.id.tv_right).performClick();
        // Reopened records list the redeemed sub-account in tab 6.
        recordTab(TestApp.next(games, AccountRecycleRecordActivity.class), 6, phone + "的小号 | 30 | 已赎回");
    }
}
