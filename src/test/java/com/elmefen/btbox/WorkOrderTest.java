/*
 * Robolectric tests of the customer service screen and its work-order forms. In each form test the
 * service screen is opened logged in, a category is chosen from its top list, and a choice on that
 * category's screen opens the form. The test then checks that the form's refusal toasts come in
 * the expected order, fills the fields and submits. The helpers share Robolectric's toast record:
 * tap clears it so that a read only sees its own toast, and submit expects the success toast once
 * the form has closed. The last test follows a submitted order into my work orders and checks that
 * its page shows the game, the role and the kept pictures.
 */
package com.elmefen.btbox;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elmefen.btbox.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer service contact and FAQ, the work-order forms, my work orders. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderTest extends TestApp {

    /** Logged in, from the start: My tab, customer service. */
    private static WorkOrderActivity service() {
        TestApp.login();
        MainActivity main = TestApp.start();
        // Tools entry 0 of the My tab opens customer service.
        AccountTest.tool(AccountTest.myTab(main), 0);
        return TestApp.next(main, WorkOrderActivity.class);
    }

    /** Customer service, the menu entry at the position, its choice, the form. */
    private static <T extends Activity> T form(int menu, Class<? extends Activity> entryType, int choice, Class<T> type) {
        // menu is the position in the service screen's top list. entryType is the category screen
        // it opens, and choice is the id of the button there that leads to the wanted form.
        WorkOrderActivity service = service();
        MyCentreTest.clickRow(service.findViewById(R.id.rv_work_order_top), menu);
        Activity entry = TestApp.next(service, entryType);
        entry.findViewById(choice).performClick();
        return TestApp.next(entry, type);
    }

    /** Taps the button and returns the toast it shows at once. */
    private static String tap(Activity form, int id) {
        // Cleared first so that the text read afterwards can only come from this tap, not from an
        // earlier toast.
        ShadowToast.reset();
        form.findViewById(id).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks the game found for "星海" through the game search the field opens. */
    private static void pickGame(Activity form, int field) {
        // Tapping the game field opens the game search. Its result reaches the form only through
        // the receiveResult call below.
        form.findViewById(field).performClick();
        SearchGameActivity search = TestApp.next(form, SearchGameActivity.class);
        TestApp.type(search, R.id.et_search_game, "星海");
        // The first row is taken as the match for 星海, which the final check expects to be 星海征途.
        MyCentreTest.clickRow(search.findViewById(R.id.rv_search_game), 0);
        shadowOf(form).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("星海征途", ((android.widget.TextView) form.findViewById(field)).getText().toString());
    }

    /** Types into every empty text field of the form. */
    private static void fill(View view) {
        // Walks the whole view tree and only puts text in EditTexts that are still empty, so text
        // typed earlier, such as the role 剑仙, is kept. The digits 1001 suit both plain and numeric
        // fields.
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            ((EditText) view).setText("1001");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fill(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Opens the field's date or choice dialog and confirms what it offers. */
    private static void choose(Activity form, int field) {
        form.findViewById(field).performClick();
        // The dialog the tap opened is taken from Robolectric's latest-dialog record.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A date dialog has this confirm button. When it is absent, the dialog is a string-choice
        // one and its own confirm is used, so either kind accepts whatever it offers first.
        View ok = dialog.findViewById(R.id.tv_dialog_select_date_comfirm);
        (ok != null ? ok : dialog.findViewById(R.id.tv_dialog_string_select_confirm)).performClick();
    }

    /** Attaches that many pictures through the picker the placeholder opens. */
    private static void picture(Activity form, int placeholder, int count) {
        allowStorage();
        form.findViewById(placeholder).performClick();
        // Answers the picker with count pictures; the order matters for the deletion checked in
        // the last test.
        TestApp.pick(form, count);
    }

    /** A form refuses to be sent without a game, then (game and text fields filled) without a date, with the given message. */
    private static void refusesWithoutGameThenDate(Activity form, int commit, int game, String noDate) {
        // With nothing filled in, the game is the first thing reported missing.
        assertEquals("请选择游戏", tap(form, commit));
        pickGame(form, game);
        // Game and text fields are now filled, so the next refusal can only be the missing date
        // with the form's own message.
        fill(form.getWindow().getDecorView());
        assertEquals(noDate, tap(form, commit));
    }

    /** Fills a form's game, text fields and date, and sends it. */
    private static void gameAndDate(Activity form, int commit, int game, int date) {
        // The order is game, text fields, date, then submit, and no refusal is checked on the way.
        pickGame(form, game);
        fill(form.getWindow().getDecorView());
        choose(form, date);
        submit(form, commit);
    }

    /** Submits; the server's answer closes the form. */
    private static void submit(Activity form, int commit) {
        form.findViewById(commit).performClick();
        // The form closes when the server answers, and the success toast is read only then.
        TestApp.idleUntil(form::isFinishing);
        assertEquals("提交成功，请留意消息通知", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rebateNotReceivedFormTakesGameDateChoiceAndPicture() throws Exception {
        // Top list entry 1 is the rebate category, whose not-received choice opens this form.
        ServerRebateNoGetActivity form = form(1, ServiceRebateActivity.class, R.id.tv_service_rebate_no_get, ServerRebateNoGetActivity.class);
        refusesWithoutGameThenDate(form, R.id.tv_server_rebate_no_get_commit, R.id.tv_server_rebate_no_get_game, "请选择充值日期");
        choose(form, R.id.tv_server_rebate_no_get_date);
        // The question type uses a string-choice dialog, so choose falls back to that dialog's
        // confirm button.
        choose(form, R.id.tv_server_rebate_no_get_question_type);
        // On the window's own layout, the add-picture control has room and shows its placeholder.
        View add = TestApp.laidOut(form.getWindow().getDecorView()).findViewById(R.id.iv_server_rebate_no_get_lab);
        // Its height and background are read after TestApp.laidOut, since a view that has not been
        // laid out reports a height of 0.
        assertTrue(add.getHeight() > 0 && add.getBackground() != null);
        picture(form, R.id.iv_server_rebate_no_get_lab, 1);
        // With date, question type and one picture added, the form is expected to be sent.
        submit(form, R.id.tv_server_rebate_no_get_commit);
    }

    @Test
    public void serviceShowsContactAndFaqAndAQuestionOpensItsAnswer() {
        // A package with QQ's name is registered in Robolectric's package manager, so the app
        // finds QQ installed when the contact button is tapped.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        WorkOrderActivity service = service();
        RecyclerView tabs = service.findViewById(R.id.rv_work_order_tab);
        // The service screen loads two FAQ tabs.
        TestApp.idleUntil(() -> tabs.getAdapter().getItemCount() == 2);
        // The list is laid out at a width of 1920, because a RecyclerView creates no row views
        // until it is laid out.
        TestApp.layOut(tabs, 1920);
        assertTrue(TestApp.texts(tabs).contains("账号问题 | 充值问题"));
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        RecyclerView questions = service.findViewById(R.id.rv_work_order_content);
        TestApp.layOut(questions, 1920);
        // This is an exact match, so the recharge tab holds just the one question.
        assertEquals("1.充值未到账？ |", TestApp.texts(questions));
        MyCentreTest.clickRow(questions, 0);
        WorkOrderQuestionActivity answer = TestApp.next(service, WorkOrderQuestionActivity.class);
        TestApp.idleUntil(() -> TestApp.texts(answer.getWindow().getDecorView()).contains("请在客服-充值问题中提交工单。"));

        service.findViewById(R.id.tv_work_order_qq).performClick();
        // The QQ button starts an intent whose data ends with the service number.
        assertTrue(shadowOf(service).getNextStartedActivity().getDataString().endsWith("uin=800012345"));
        service.findViewById(R.id.tv_work_order_wx_copy).performClick();
        // The WeChat copy button puts the account name on the clipboard.
        assertEquals("gamebox_kefu", ((android.content.ClipboardManager) service.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void accountAppealChangesThePhoneWithACode() throws Exception {
        // Top list entry 0 is the account category, and its phone choice opens this form.
        ServerAccountPhoneActivity form = form(0, ServerAccountActivity.class, R.id.tv_server_account_phone, ServerAccountPhoneActivity.class);
        assertEquals("请输入手机号", tap(form, R.id.tv_server_account_phone_commit));
        // The number is 137 followed by the last 8 digits of nanoTime, zero-padded. For example, a
        // value ending in 12345 gives 13700012345, an 11-digit number that changes from run to
        // run.
        String phone = "137" + String.format("%08d", System.nanoTime() % 100000000L);
        TestApp.type(form, R.id.et_server_account_phone_phone, phone);
        assertEquals("请输入验证码", tap(form, R.id.tv_server_account_phone_commit));
        // The code is requested only after the missing-code refusal has been checked.
        form.findViewById(R.id.tv_server_account_phone_code_get).performClick();
        TestApp.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code typed is the one the test server recorded for this phone.
        TestApp.type(form, R.id.et_server_account_phone_code, TestApp.server().lastCode(phone));
        picture(form, R.id.iv_server_account_phone_lab, 1);
        submit(form, R.id.tv_server_account_phone_commit);
    }

    @Test
    public void paymentNotCreditedFormRefusesWithoutGameThenWithoutDateThenIsSent() {
        // Top list entry 2 is the payment category. This form's date message is 请选择充值时间, not
        // 请选择充值日期.
        ServerPayOrderNoGetActivity form = form(2, ServerPayOrderActivity.class, R.id.tv_server_pay_order_no_get, ServerPayOrderNoGetActivity.class);
        refusesWithoutGameThenDate(form, R.id.tv_server_pay_order_no_get_commit, R.id.tv_server_pay_order_no_get_game, "请选择充值时间");
        choose(form, R.id.tv_server_pay_order_no_get_date);
        // No picture is attached, and the form is still expected to be sent.
        submit(form, R.id.tv_server_pay_order_no_get_commit);
    }

    @Test
    public void lostPropsFormTakesGameAndDate() {
        // Top list entry 3 is the lost-props category.
        ServerPropLossPropActivity form = form(3, ServerPropLossActivity.class, R.id.tv_server_prop_loss_prop, ServerPropLossPropActivity.class);
        gameAndDate(form, R.id.tv_server_prop_loss_prop_commit, R.id.tv_server_prop_loss_prop_game, R.id.tv_server_prop_loss_prop_date);
    }

    @Test
    public void cannotLogInFormTakesGameAndDate() {
        // Top list entry 5 is the login category.
        ServerLoginNoActivity form = form(5, ServerLoginActivity.class, R.id.tv_server_login_no, ServerLoginNoActivity.class);
        gameAndDate(form, R.id.tv_server_login_no_commit, R.id.tv_server_login_no_game, R.id.tv_server_login_no_date);
    }

    @Test
    public void boxAppProblemFormTakesTextAndPicture() throws Exception {
        // Top list entry 6 is the box app category. It needs no game, only text and one picture.
        ServerBoxAppActivity form = form(6, ServerBoxActivity.class, R.id.tv_server_box_app, ServerBoxAppActivity.class);
        fill(form.getWindow().getDecorView());
        picture(form, R.id.iv_server_box_app_lab, 1);
        submit(form, R.id.tv_server_box_app_commit);
    }

    @Test
    public void reportPlayerFormTakesGameAndPicture() throws Exception {
        // Top list entry 7 is the report category. It needs a game and a picture but no date.
        ServerReportUserActivity form = form(7, ServerReportActivity.class, R.id.tv_server_report_user, ServerReportUserActivity.class);
        assertEquals("请选择游戏", tap(form, R.id.tv_server_report_user_commit));
        pickGame(form, R.id.tv_server_report_user_game);
        fill(form.getWindow().getDecorView());
        picture(form, R.id.iv_server_report_user_lab, 1);
        submit(form, R.id.tv_server_report_user_commit);
    }

    @Test
    public void gameRollbackFormTakesGameRoleAndPictureAndMyWorkOrdersOpenItsPageShowingThem() throws Exception {
        WorkOrderActivity service = service();
        // Top list entry 4 is the game exception category, and its rollback choice opens this
        // form.
        MyCentreTest.clickRow(service.findViewById(R.id.rv_work_order_top), 4);
        Activity entry = TestApp.next(service, ServerGameExceptionActivity.class);
        entry.findViewById(R.id.tv_server_game_exception_re_back).performClick();
        ServerGameExceptionReBackActivity form = TestApp.next(entry, ServerGameExceptionReBackActivity.class);
        assertEquals("请选择游戏", tap(form, R.id.tv_server_game_exception_re_back_commit));
        pickGame(form, R.id.tv_server_game_exception_re_back_game);
        // Once a game is picked, the empty server field is what gets refused.
        assertEquals("区服不能为空", tap(form, R.id.tv_server_game_exception_re_back_commit));
        TestApp.type(form, R.id.et_server_game_exception_re_back_role, "剑仙");
        // The role is typed before fill runs, so fill leaves it alone and puts 1001 only in the
        // fields still empty.
        fill(form.getWindow().getDecorView());
        // Three pictures are attached so that deleting the middle one can be checked on the
        // order's page.
        picture(form, R.id.iv_server_game_exception_re_back_lab, 3);
        // Deleting the second picture leaves the first and third, which are sent.
        TestApp.layOut(form.findViewById(R.id.rv_server_game_exception_re_back_select_pic), 1000);
        ((RecyclerView) form.findViewById(R.id.rv_server_game_exception_re_back_select_pic)).getChildAt(1).findViewById(R.id.iv_item_pic_del).performClick();
        // After the middle picture is deleted, the first and third pictures are sent with the
        // order.
        submit(form, R.id.tv_server_game_exception_re_back_commit);
        // The search button on the service screen opens my work orders.
        service.findViewById(R.id.tv_work_order_search).performClick();
        WorkOrderSearchActivity mine = TestApp.next(service, WorkOrderSearchActivity.class);
        RecyclerView orders = mine.findViewById(R.id.rv_common_list_layout);
        // The first row is taken to be the order just sent; tapping it opens its page.
        MyCentreTest.clickRow(orders, 0);
        assertTrue(TestApp.texts(orders).contains("工单类型：游戏异常反馈"));
        WebUrlActivity page = TestApp.next(mine, WebUrlActivity.class);
        // The page shown is fetched from the URL the web view last loaded, using
        // MakeMoneyTest.load.
        String shown = MakeMoneyTest.load(shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_web_url)).getLastLoadedUrl());
        // The kept pictures keep the names they were picked under, picture0 and picture2. No
        // picture1 may appear, which shows the deleted one was not sent.
        assertTrue(shown, shown.contains("gid：星海征途") && shown.contains("role_name：剑仙") && shown.contains("workorder/picture0.png\"")
                && shown.contains("workorder/picture2.png\"") && !shown.contains("picture1"));
    }
}
