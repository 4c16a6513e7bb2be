package com.elmefen.btbox;

import android.app.Activity;
import android.widget.EditText;

import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.ui.activity.LoginActivity;
import com.elmefen.btbox.ui.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Jobs 25 and 26: register by name and password, log in, and a wrong password is refused. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void registeredAccountLogsInAndWrongPasswordIsRefused() {
        TestApp.server();
        String name = "user" + (System.nanoTime() % 100000000L);

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.tv_register_tab_pwd).performClick();
        type(register, R.id.et_register_pwd_name, name);
        type(register, R.id.et_register_pwd_pwd, "secret123");
        type(register, R.id.et_register_pwd_again, "secret123");
        register.findViewById(R.id.tv_register_protocol_agree).performClick();
        register.findViewById(R.id.tv_register_register).performClick();
        TestApp.idleUntil(register::isFinishing);
        assertEquals(name, AppApplication.username);

        AppApplication.setUsername("");
        LoginActivity wrong = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowToast.reset();
        type(wrong, R.id.et_login_name, name);
        type(wrong, R.id.et_login_pwd, "wrong123");
        wrong.findViewById(R.id.tv_login_login).performClick();
        TestApp.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(wrong.isFinishing());
        assertEquals("", AppApplication.username);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_pwd, "secret123");
        login.findViewById(R.id.tv_login_login).performClick();
        TestApp.idleUntil(login::isFinishing);
        assertEquals(name, AppApplication.username);
    }
}
