/*
 * Robolectric tests that drive the app from the My tab into Super-V, recharge, the money-saving
 * card, its gold records and the WeChat Pay result, checking the toasts and texts each step shows.
 * Every flow starts with a login: login() registers a fresh account, loginAs() uses a seeded one.
 * Then myTab() or cardPage() launches the program, TestApp.next() builds each screen the previous
 * one started, and idleUntil() or answered() runs the main looper until the server's answers are
 * shown. serverWithPayWay() repoints the process-wide "gamebox.server" property at a second
 * server, so the test using it restores that property in finally.
 */
package com.elmefen.btbox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmefen.btbox.ui.activity.GoldRecordActivity;
import com.elmefen.btbox.ui.activity.RechargeActivity;
import com.elmefen.btbox.ui.activity.SpecialCardActivity;
import com.elmefen.btbox.ui.activity.SpecialCardBuyActivity;
import com.elmefen.btbox.ui.activity.SuperUActivity;
import com.elmefen.btbox.ui.activity.WebUrlPayActivity;
import com.elmefen.btbox.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import gamebox.server.GameBoxServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.elmefen.btbox.TestApp.loginAs;
import static com.elmefen.btbox.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Super-V, money-saving card, recharge and the WeChat Pay result. */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends TestApp {

    /** Program start, then the My tab. */
    private static MainActivity myTab() {
        // Each call launches the program anew, splash and all, so calling it twice in one test
        // gives a second, separate main screen.
        MainActivity main = TestApp.start();
        ((ViewGroup) main.tabLayout.getChildAt(0)).getChildAt(4).performClick();
        // The page's views, such as the recharge and card entries, are only reachable once the
        // page is resumed.
        TestApp.idleUntil(() -> main.pages[4].isResumed());
        // Toasts left over from start-up are dropped, so the next TestApp.toast() returns only
        // what the following tap caused.
        ShadowToast.reset();
        return main;
    }

    /** Answers the real-name dialog that an order refused with -66 opened. */
    private static void realName() {
        // Relies on the refused order having opened a dialog just before; any dialog opened later
        // would be picked up instead.
        Dialog card = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) card.findViewById(R.id.et_card_binding_name)).setText("张三");
        ((android.widget.EditText) card.findViewById(R.id.et_card_binding_card)).setText("11010119900101123X");
        card.findViewById(R.id.tv_dialog_card_binding_confirm).performClick();
        // toast() also clears the toast, so the following assertion in the caller sees a new one.
        assertEquals("实名认证成功", TestApp.toast());
        // Permissions are granted here because the retried order right after goes on into the pay
        // flow.
        allowStorage();
    }

    /** The seeded real-named member logs in (the refusal before real name is the recharge test's); the pay SDK may store its files. */
    private static void payer() {
        // A seeded account, so it is already real-named and never sees the -66 refusal.
        loginAs("payer1");
        allowStorage();
    }

    /** My tab, then the money-saving card entry, shown once my card state has arrived. */
    private static SpecialCardActivity cardPage() {
        MainActivity main = myTab();
        main.pages[4].getView().findViewById(R.id.tv_my_special_card).performClick();
        SpecialCardActivity card = TestApp.next(main, SpecialCardActivity.class);
        // cardInfo is set once the card state has arrived; the buy button's label and click action
        // depend on it.
        TestApp.idleUntil(() -> card.cardInfo != null);
        return card;
    }

    @Test
    public void superVOrderAnswersUnpaidAndVipStays() {
        payer();
        MainActivity main = myTab();
        main.pages[4].getView().findViewById(R.id.ll_my_super_u).performClick();
        SuperUActivity superU = TestApp.next(main, SuperUActivity.class);
        // The page's requests must finish before the tap, or the order would go out without the
        // pay data.
        TestApp.answered();
        superU.findViewById(R.id.tv_super_u_recharge).performClick();
        // The order comes back unpaid and the app shows "payment cancelled".
        assertEquals("支付取消", TestApp.toast());
        // A fresh launch re-reads the member state, so the icon shows what the server holds after
        // the order.
        ImageView vip = myTab().pages[4].getView().findViewById(R.id.iv_my_vip);
        // Both checks are needed: the view turns visible before the icon is loaded into it.
        TestApp.idleUntil(() -> vip.getVisibility() == View.VISIBLE && vip.getDrawable() != null);
        // The icon must still be the level-1 VIP image, so an unpaid order leaves the VIP level
        // unchanged.
        assertEquals(R.mipmap.wan_vip_1, shadowOf(vip.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rechargeSendsAnOrderPerPayTypeAndEachAnswersUnpaid() {
        // A freshly registered account is not yet real-named, which the order refusal further down
        // depends on.
        TestApp.login();
        MainActivity main = myTab();
        main.pages[4].getView().findViewById(R.id.tv_my_recharge).performClick();
        RechargeActivity recharge = TestApp.next(main, RechargeActivity.class);
        // A new account's platform balance reads "0" once its data has arrived.
        TestApp.idleUntil(() -> text(recharge, R.id.tv_recharge_platform_money).equals("0"));
        TestApp.answered(); // the pay ways are in
        TestApp.type(recharge, R.id.et_recharge_num, "10.5"); // not a whole amount
        // A fractional amount yields 0 exchangeable coins.
        assertEquals("可兑换平台币: 0", text(recharge, R.id.tv_recharge_exchange_num));
        recharge.findViewById(R.id.tv_recharge_recharge).performClick();
        // With no valid amount, the tap stops at the "enter or choose an amount" toast and sends
        // no order.
        assertEquals("请输入或选择充值金额", TestApp.toast());
        // The list only creates its item views after a measure and layout; child 1 is the second
        // preset amount.
        TestApp.layOut((RecyclerView) recharge.findViewById(R.id.rv_recharge_num), 1920).getChildAt(1).performClick();
        // Choosing that preset sets the exchange line to 1000 coins.
        assertEquals("可兑换平台币: 1000", text(recharge, R.id.tv_recharge_exchange_num));
        recharge.findViewById(R.id.tv_recharge_recharge).performClick();
        // The server refuses the order until real-name verification is done; realName() answers
        // the dialog this opens.
        assertEquals("请先完成实名认证", TestApp.toast());
        realName();
        recharge.findViewById(R.id.tv_recharge_recharge).performClick();
        // The same tap now goes through on the default pay type and comes back unpaid.
        assertEquals("支付取消", TestApp.toast());
        recharge.findViewById(R.id.ll_recharge_pay_type_wx).performClick();
        recharge.findViewById(R.id.tv_recharge_recharge).performClick();
        // With WeChat selected, the app stops at the "install the latest WeChat client" toast.
        assertEquals("请安装最新版微信手机客户端", TestApp.toast());
    }

    /** Points the app at a second server stand-in whose seed.json sets the given pay way. */
    private static GameBoxServer serverWithPayWay(String way) throws Exception {
        // If the shared server were first started only after this point, it would set
        // "gamebox.server" back to its own address.
        TestApp.server(); // started first, so that it doesn't take the app's address back
        String seed = new String(GameBoxServer.class.getResourceAsStream("/gamebox/server/seed.json").readAllBytes(), StandardCharsets.UTF_8);
        // Only the exact text "pay_way": "1" is replaced; if seed.json formats it otherwise,
        // nothing changes and the second server still uses pay way 1.
        Path file = Files.write(Files.createTempFile("seed", ".json"), seed.replace("\"pay_way\": \"1\"", "\"pay_way\": \"" + way + "\"").getBytes(StandardCharsets.UTF_8));
        // The property is set only around start(0) and cleared right after, so servers started
        // later go back to the bundled seed.
        System.setProperty("gamebox.seed", file.toString());
        // Port 0 lets the system pick a free port, so this server can run beside the shared one.
        GameBoxServer server = GameBoxServer.start(0);
        System.clearProperty("gamebox.seed");
        // Requests the app sends from now on go to the new server.
        System.setProperty("gamebox.server", server.url());
        return server;
    }

    /** Taps pay: the pay page the server answers opens and shows the order unpaid. */
    private static void payPage(Activity screen, int pay) throws Exception {
        screen.findViewById(pay).performClick();
        WebUrlPayActivity page = TestApp.next(screen, WebUrlPayActivity.class);
        // The page the WebView loaded last is fetched and must say "unpaid".
        assertTrue(MakeMoneyTest.load(shadowOf((WebView) page.findViewById(R.id.wv_web_url)).getLastLoadedUrl()).contains("未支付"));
    }

    @Test
    public void withPayWay2TheWeChatOptionOfRechargeAndOfTheCardOpensTheHaibeiPayPage() throws Exception {
        // With pay way 2, the WeChat option of both screens leads to a web pay page instead of the
        // WeChat app.
        GameBoxServer haibei = serverWithPayWay("2");
        try {
            payer();
            MainActivity main = myTab();
            main.pages[4].getView().findViewById(R.id.tv_my_recharge).performClick();
            RechargeActivity recharge = TestApp.next(main, RechargeActivity.class);
            TestApp.idleUntil(() -> text(recharge, R.id.tv_recharge_platform_money).equals("0"));
            TestApp.answered(); // the pay ways are in
            // Picks the second preset amount, as in the recharge test.
            TestApp.layOut((RecyclerView) recharge.findViewById(R.id.rv_recharge_num), 1920).getChildAt(1).performClick();
            recharge.findViewById(R.id.ll_recharge_pay_type_wx).performClick();
            payPage(recharge, R.id.tv_recharge_recharge);
            // cardPage() launches the program again, and that launch still talks to the pay-way-2
            // server.
            SpecialCardActivity card = cardPage();
            card.findViewById(R.id.tv_special_card_buy).performClick();
            SpecialCardBuyActivity buy = TestApp.next(card, SpecialCardBuyActivity.class);
            // The buy screen is ready once its pay types and both cards have arrived.
            TestApp.idleUntil(() -> buy.getPayTypeBean() != null && buy.getSpecialCardList().size() == 2);
            buy.findViewById(R.id.ll_special_card_buy_wx).performClick();
            payPage(buy, R.id.tv_special_card_buy_pay);
        } finally {
            // Without these steps, later tests would keep talking to a stopped server.
            haibei.stop();
            System.setProperty("gamebox.server", TestApp.server().url());
        }
    }

    @Test
    public void cardPageShowsTheCardsAndMyStateAndTheDailyGoldIsClaimedOnce() {
        // This seeded account holds a card that has not claimed today's gold.
        loginAs("cardholder1");
        SpecialCardActivity card = cardPage();
        // The header shows the card's expiry date; the button offers "tap to claim".
        assertEquals("2099-12-31到期", text(card, R.id.tv_special_card_username));
        assertEquals("点击领取", text(card, R.id.tv_special_card_buy));
        // The card list is laid out so its item views exist, and must contain the monthly card.
        TestApp.idleUntil(() -> TestApp.texts(TestApp.layOut(card.findViewById(R.id.rv_special_card_list), 1920)).contains("月卡"));
        card.findViewById(R.id.tv_special_card_buy).performClick();
        // A claim grants 10 gold.
        assertEquals("领取成功，获得10金币", TestApp.toast());
        TestApp.idleUntil(() -> text(card, R.id.tv_special_card_buy).equals("已领取"));
        // The running total is 10 after the first claim.
        assertEquals("你已累计获得10金币", text(card, R.id.tv_special_card_type));
        card.findViewById(R.id.tv_special_card_buy).performClick();
        TestApp.answered();
        // toast() cleared the claim toast, so null here means the second tap toasted nothing and
        // no gold was granted again.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyingACardOffersItsPayTypesAndPayingAnswersUnpaid() {
        payer();
        SpecialCardActivity card = cardPage();
        // Without a card the button reads "open now", and a tap leads to the buy screen.
        assertEquals("立即开通", text(card, R.id.tv_special_card_buy));
        card.findViewById(R.id.tv_special_card_buy).performClick();
        SpecialCardBuyActivity buy = TestApp.next(card, SpecialCardBuyActivity.class);
        TestApp.idleUntil(() -> buy.getPayTypeBean() != null && buy.getSpecialCardList().size() == 2);
        // Paying with the default pay type comes back unpaid.
        buy.findViewById(R.id.tv_special_card_buy_pay).performClick();
        assertEquals("支付取消", TestApp.toast());
    }

    @Test
    public void cardGoldRecordsListTheClaimedGold() {
        // A different seeded account from the test above, since the shared server remembers a
        // claim once it is made.
        loginAs("cardholder2");
        SpecialCardActivity card = cardPage();
        card.findViewById(R.id.tv_special_card_buy).performClick();
        assertEquals("领取成功，获得10金币", TestApp.toast());
        card.findViewById(R.id.tv_special_card_gold_record).performClick();
        GoldRecordActivity records = TestApp.next(card, GoldRecordActivity.class);
        // The newest record, listed first, is the +10 gold just claimed.
        TestApp.idleUntil(() -> TestApp.texts(TestApp.layOut(records.findViewById(R.id.rv_gold_record), 1920)).startsWith("+10金币"));
    }

    @Test
    public void weChatPayResultShowsItsMessage() {
        PayResp resp = new PayResp();
        // An errCode of -2 must make the entry activity show "payment cancelled".
        resp.errCode = -2;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // What WeChat sends back to the app's entry activity after a payment.
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        // The content, SDK version and package each appear twice, as their own extras and as
        // arguments of the checksum extra, so they must be changed together.
        Intent intent = new Intent().putExtras(bundle).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0x27000D00)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, "com.tencent.mm"));
        // setup() runs the entry activity's creation, which handles the intent.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // After showing the result, the entry activity closes itself.
        assertTrue(entry.isFinishing());
    }
}
