/*
 * Robolectric tests drive the account screens against the TestApp server: login from the My tab,
 * registration by name and by phone code, password reset, profile edits, phone binding, the
 * real-name check, password change and logout. Helpers navigate (myTab, tool, loginScreen,
 * settings), type and tap, and read results from the latest toast, which logIn and code reset
 * first so that an earlier toast is never taken for the answer. Several tests get an account from
 * TestApp.login, then call forgetUser so the app starts logged out while the account still exists
 * on the server. Verification codes are read back from the server with lastCode for the phone that
 * asked.
 */
package com.elmefen.btbox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.ui.activity.ForgetPwdActivity;
import com.elmefen.btbox.ui.activity.LoginActivity;
import com.elmefen.btbox.ui.activity.RegisterActivity;
import com.elmefen.btbox.ui.activity.SettingsActivity;
import com.elmefen.btbox.ui.activity.UserInfoActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.image.LoginCodec;
import app.image.LoginFileStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, reset password, profile, phone, real name, change password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends TestApp {

    /** The My tab of the main screen, shown. */
    static View myTab(MainActivity main) {
        ((ViewGroup) main.tabLayout.getChildAt(0)).getChildAt(4).performClick();
        // The condition is already true, so this waits for no state; it only gives the queued work
        // whatever idling idleUntil does before it checks.
        TestApp.idleUntil(() -> true);
        // Index 4 matches the tab child clicked above, so the page read is the one that tab shows.
        return main.pages[4].requireView();
    }

    /** Clicks the My tab's tool tile at the position (10 = settings, 0 = customer service). */
    static void tool(View my, int position) {
        RecyclerView tools = my.findViewById(R.id.rv_fragment_my_tools);
        // The list is laid out first because findViewHolderForAdapterPosition returns null for
        // rows that have no view yet; position 10 lies far down the tile list.
        TestApp.layOut(tools, 1920).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Forgets the logged-in user in memory, as a start without a saved user; the account stays on the server. */
    private static void forgetUser() {
        // Clearing the stored id and name as well as currentUser leaves the app with no user at
        // all, yet the same name and password still log in afterwards.
        AppApplication.stateHolder.setUserId("");
        AppApplication.stateHolder.setUsername("");
        AppApplication.currentUser = null;
    }

    /** From a logged-out start: My tab, avatar, the login screen. */
    private static LoginActivity loginScreen(MainActivity main) {
        myTab(main).findViewById(R.id.ll_my_user_info).performClick();
        return TestApp.next(main, LoginActivity.class);
    }

    /** Types name and password, taps log in and returns the toast shown. */
    private static String logIn(LoginActivity login, String name, String pwd) {
        // Resetting first means the wait below can only end on the toast this attempt produces.
        ShadowToast.reset();
        TestApp.type(login, R.id.et_login_name, name);
        TestApp.type(login, R.id.et_login_pwd, pwd);
        login.findViewById(R.id.tv_login_login).performClick();
        TestApp.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String phone() {
        // Example: a nanoTime of 5000012345 gives 12345 modulo 100000000, padded to eight digits
        // as 00012345, so the phone is 13900012345; each call yields a different number, so each
        // run registers a phone the server has not seen.
        return "139" + String.format("%08d", System.nanoTime() % 100000000L);
    }

    /** Asks the code for the phone by the button and types the code the server sent. */
    private static void code(View root, int getId, int codeId, String phone) {
        ShadowToast.reset();
        root.findViewById(getId).performClick();
        // The toast shows that the code request was answered; only then does the server hold a
        // code for this phone to read back.
        TestApp.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        ((EditText) root.findViewById(codeId)).setText(TestApp.server().lastCode(phone));
    }

    /** Registers by phone and code through the register screen, which logs the phone in. */
    private static void registerByPhone(RegisterActivity register, String phone) {
        TestApp.type(register, R.id.et_register_phone_phone, phone);
        code(register.getWindow().getDecorView(), R.id.tv_register_code_get, R.id.et_register_phone_code, phone);
        TestApp.type(register, R.id.et_register_phone_pwd, "secret123");
        register.findViewById(R.id.tv_register_register).performClick();
        // The register screen finishing is the sign of success; the tests then expect the new
        // phone to be logged in.
        TestApp.idleUntil(register::isFinishing);
    }

    static SettingsActivity settings(MainActivity main) {
        tool(myTab(main), 10);
        SettingsActivity settings = TestApp.next(main, SettingsActivity.class);
        // userInfo is filled after the screen opens, so later steps wait for it rather than read
        // an empty settings screen.
        TestApp.idleUntil(() -> settings.userInfo != null);
        return settings;
    }

    @Test
    public void loginFromMyTabShowsTheUserAndRefusesBadInput() {
        String name = TestApp.login();
        forgetUser();
        MainActivity main = TestApp.start();
        LoginActivity login = loginScreen(main);
        // The three refusals come in order: empty name, a two-character name (shorter than the
        // required 6 to 12), then a real name with the wrong password.
        assertEquals("请输入用户名", logIn(login, "", "secret123"));
        assertEquals("账号只能由6到12位英文或数字组成", logIn(login, "ab", "secret123"));
        assertEquals("密码错误", logIn(login, name, "wrong123"));
        // None of the refused attempts may set a user id.
        assertEquals("", AppApplication.userId);
        logIn(login, name, "secret123");
        assertTrue(login.isFinishing());
        assertTrue(TestApp.texts(main.pages[4].requireView()).contains("账号：" + name));
        // The saved accounts file is decoded and searched for the quoted name, which shows the
        // successful login was written to it; the write happens later, hence the wait.
        TestApp.idleUntil(() -> String.valueOf(LoginCodec.decode(LoginFileStore.readLoginFile())).contains("\"" + name + "\""));
        // The saved accounts, passwords included, lie in the app's own files folder, not on shared storage.
        File files = main.getFilesDir();
        // The path must end with the files folder's parent name, "files" and "vh/", e.g. a files
        // folder of .../pkg/files requires the suffix pkg/files/vh/.
        assertTrue(LoginFileStore.rootDir, LoginFileStore.rootDir.endsWith(files.getParentFile().getName() + "/" + files.getName() + "/vh/"));
    }

    @Test
    public void registerByPhoneCodeFromLoginAndTakenNameIsRefused() {
        String taken = TestApp.login();
        forgetUser();
        MainActivity main = TestApp.start();
        LoginActivity login = loginScreen(main);
        login.findViewById(R.id.tv_login_register).performClick();
        RegisterActivity register = TestApp.next(login, RegisterActivity.class);
        register.findViewById(R.id.tv_register_protocol_agree).performClick();
        assertFalse(register.findViewById(R.id.ll_register_pwd).isShown()); // the phone form alone, until the name tab
        // The name tab shows the name, password and repeat fields used below.
        register.findViewById(R.id.tv_register_tab_pwd).performClick();
        TestApp.type(register, R.id.et_register_pwd_name, taken);
        TestApp.type(register, R.id.et_register_pwd_pwd, "secret123");
        TestApp.type(register, R.id.et_register_pwd_again, "secret123");
        register.findViewById(R.id.tv_register_register).performClick();
        // A name already held by an account is refused with a toast, and the screen stays open for
        // the phone attempt.
        TestApp.idleUntil(() -> "该账号已注册".equals(ShadowToast.getTextOfLatestToast()));

        register.findViewById(R.id.tv_register_tab_phone).performClick();
        String phone = phone();
        registerByPhone(register, phone);
        // Registering by phone logs in with the phone number as the username.
        assertEquals(phone, AppApplication.username);
        assertTrue(TestApp.texts(main.pages[4].requireView()).contains("账号：" + phone));
    }

    @Test
    public void forgottenPasswordIsResetWithCode() {
        forgetUser();
        MainActivity main = TestApp.start();
        LoginActivity login = loginScreen(main);
        login.findViewById(R.id.tv_login_register).performClick();
        RegisterActivity register = TestApp.next(login, RegisterActivity.class);
        register.findViewById(R.id.tv_register_protocol_agree).performClick();
        String phone = phone();
        registerByPhone(register, phone);
        // Registration logged the phone in, so the user is forgotten again before the login screen
        // is opened a second time.
        forgetUser();
        LoginActivity again = loginScreen(main);
        again.findViewById(R.id.tv_login_forget_pwd).performClick();
        ForgetPwdActivity forget = TestApp.next(again, ForgetPwdActivity.class);
        TestApp.type(forget, R.id.et_forget_pwd_phone, phone);
        code(forget.getWindow().getDecorView(), R.id.tv_forget_pwd_code_get, R.id.et_forget_pwd_phone_code, phone);
        TestApp.type(forget, R.id.et_forget_pwd_pwd, "newpass99");
        forget.findViewById(R.id.tv_forget_pwd_confirm).performClick();
        TestApp.idleUntil(forget::isFinishing);
        // After the reset the old password is refused and only the new one logs in.
        assertEquals("密码错误", logIn(again, phone, "secret123"));
        logIn(again, phone, "newpass99");
        assertTrue(again.isFinishing());
    }

    @Test
    public void profileChangesAreSavedAndShownAgain() throws Exception {
        String name = TestApp.login();
        MainActivity main = TestApp.start();
        View my = myTab(main);
        my.findViewById(R.id.ll_my_user_info).performClick();
        UserInfoActivity info = TestApp.next(main, UserInfoActivity.class);
        // The username field is filled from the server, so the edits wait until the profile has
        // loaded.
        TestApp.idleUntil(() -> TestApp.text(info, R.id.tv_user_info_username).equals(name));
        info.findViewById(R.id.ll_user_info_nickname).performClick();
        Dialog nick = ShadowDialog.getLatestDialog();
        ((EditText) nick.findViewById(R.id.et_nickname_modify)).setText("Nick" + name);
        nick.findViewById(R.id.tv_nickname_modify_confirm).performClick();
        // The new nickname must reach the My tab's view, not only this screen.
        TestApp.idleUntil(() -> TestApp.texts(my).contains("Nick" + name));
        info.findViewById(R.id.ll_user_info_sex).performClick();
        Dialog sex = ShadowDialog.getLatestDialog();
        // The sex wheel is dragged to its last item, the value the later assert reads back.
        drag(sex.findViewById(R.id.wp_dialog_sex));
        sex.findViewById(R.id.tv_dialog_select_sex_confirm).performClick();
        info.findViewById(R.id.ll_user_info_birthday).performClick();
        // Confirming without touching the date keeps the dialog's preselected date, which is read
        // back below for comparison.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_select_date_comfirm).performClick();
        String birthday = TestApp.text(info, R.id.tv_user_info_birthday);
        allowStorage();
        info.findViewById(R.id.ll_user_info_pic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_pic_select_pic).performClick();
        // A three-byte file stands for the chosen picture; it goes back as the picker's result
        // under "select_result", the key the screen reads the chosen paths from.
        File picked = new File(info.getCacheDir(), "me.png");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picked.getPath()))));
        TestApp.idleUntil(() -> ShadowToast.showedToast("上传成功"));
        TestApp.answered(); // the sex and birthday are saved before the profile is read again

        my.findViewById(R.id.ll_my_user_info).performClick();
        UserInfoActivity again = TestApp.next(main, UserInfoActivity.class);
        TestApp.idleUntil(() -> TestApp.text(again, R.id.tv_user_info_nickname).equals("Nick" + name));
        // These values come from a new profile screen, so they show what the server kept rather
        // than what the first screen still displays.
        assertEquals("女", TestApp.text(again, R.id.tv_user_info_sex));
        assertEquals(birthday, TestApp.text(again, R.id.tv_user_info_birthday));
        assertFalse(birthday.isEmpty());
        // The uploaded picture shows up as an avatar path under /avatar/.
        assertTrue(AppApplication.currentUser.getAvatar().contains("/avatar/"));
    }

    /** Drags the wheel up by many rows, which selects its last item. */
    private static void drag(View wheel) {
        // Down at y 1000 and up at y 0, both at time 0 and with no move events in between: a
        // single 1000-pixel upward drag.
        wheel.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 1000, 0));
        wheel.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void phoneIsBoundAndUnboundWithCode() {
        TestApp.login();
        SettingsActivity settings = settings(TestApp.start());
        // A fresh account starts with no bound phone.
        assertEquals("未绑定", TestApp.text(settings, R.id.tv_settings_phone));
        String phone = phone();
        settings.findViewById(R.id.ll_settings_phone).performClick();
        // The fields sit in the dialog's own window, so they are looked up from its decor view.
        View bind = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) bind.findViewById(R.id.et_phone_binding_phone)).setText(phone);
        code(bind, R.id.tv_phone_binding_code_get, R.id.et_phone_binding_code, phone);
        bind.findViewById(R.id.tv_dialog_phone_binding_confirm).performClick();
        TestApp.idleUntil(() -> TestApp.text(settings, R.id.tv_settings_phone).equals(phone));
        settings.findViewById(R.id.ll_settings_phone).performClick();
        View unbind = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The same dialog serves unbinding; only a new code is needed, and the phone is not typed
        // again.
        code(unbind, R.id.tv_phone_binding_code_get, R.id.et_phone_binding_code, phone);
        unbind.findViewById(R.id.tv_dialog_phone_binding_confirm).performClick();
        TestApp.idleUntil(() -> TestApp.text(settings, R.id.tv_settings_phone).equals("未绑定"));
    }

    @Test
    public void realNameDialogRefusesEmptyFieldsAndSendsIdCheck() {
        TestApp.login();
        SettingsActivity settings = settings(TestApp.start());
        settings.findViewById(R.id.ll_settings_user).performClick();
        View card = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // With both fields empty the name prompt comes first; the ID prompt appears only once a
        // name is filled.
        card.findViewById(R.id.tv_dialog_card_binding_confirm).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) card.findViewById(R.id.et_card_binding_name)).setText("张三");
        card.findViewById(R.id.tv_dialog_card_binding_confirm).performClick();
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) card.findViewById(R.id.et_card_binding_card)).setText("11010519491231002X");
        card.findViewById(R.id.tv_dialog_card_binding_confirm).performClick();
        // The settings row changes once the server accepts the check.
        TestApp.idleUntil(() -> TestApp.text(settings, R.id.tv_settings_user).equals("已实名"));
    }

    @Test
    public void changedPasswordLogsInAndSavedAccountsFollow() {
        String name = TestApp.login();
        MainActivity main = TestApp.start();
        SettingsActivity settings = settings(main);
        settings.findViewById(R.id.ll_settings_pwd).performClick();
        View pwd = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) pwd.findViewById(R.id.et_pwd_modify_old)).setText("secret123");
        ((EditText) pwd.findViewById(R.id.et_pwd_modify_new)).setText("changed99");
        ((EditText) pwd.findViewById(R.id.et_pwd_modify_again)).setText("changed98");
        // The mismatched repeat is refused with a toast right away, before any request is sent.
        pwd.findViewById(R.id.tv_pwd_modify_confirm).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) pwd.findViewById(R.id.et_pwd_modify_again)).setText("changed99");
        pwd.findViewById(R.id.tv_pwd_modify_confirm).performClick();
        // The saved accounts file follows the change: once decoded it holds the new password.
        TestApp.idleUntil(() -> String.valueOf(LoginCodec.decode(LoginFileStore.readLoginFile())).contains("changed99"));
        forgetUser();
        // Logging in with the new password after forgetting the user proves the server took the
        // change.
        logIn(loginScreen(main), name, "changed99");
        assertEquals(name, AppApplication.username);
    }

    @Test
    public void logoutClearsTheUserAndMyTabShowsLoggedOut() {
        TestApp.login();
        MainActivity main = TestApp.start();
        SettingsActivity settings = settings(main);
        settings.findViewById(R.id.tv_settings_logout).performClick();
        // Logout closes settings, clears the id and puts the My tab back to its logged-out label.
        assertTrue(settings.isFinishing());
        assertEquals("", AppApplication.userId);
        assertTrue(TestApp.texts(main.pages[4].requireView()).contains("登录/注册"));
    }
}
