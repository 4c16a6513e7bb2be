/*
 * Robolectric tests call the Application's onCreate directly, after clearing its static user
 * fields, to check that it restores the user saved under "user_info", or leaves the fields empty
 * when nothing is saved.
 */
package com.elmefen.btbox;

import com.elmefen.btbox.base.AppApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.image.Preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Stay signed in: the Application restores the user saved under "user_info". */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private AppApplication app;

    /**
     * The static fields outlive a single test, so they are cleared before each one to keep an
     * earlier test's user from satisfying the asserts.
     */
    @Before
    public void freshProcess() {
        app = (AppApplication) RuntimeEnvironment.getApplication();
        AppApplication.currentUser = null;
        AppApplication.userId = "";
        AppApplication.username = "";
    }

    @Test
    public void restoresTheSavedUser() {
        // The saved value is JSON with an id and a username; onCreate should copy them into
        // userId, username and currentUser.
        new Preference<>(app, "user_info", "").setValue(null, "{\"id\":\"42\",\"username\":\"alice\"}");
        app.onCreate();
        assertEquals("42", AppApplication.userId);
        assertEquals("alice", AppApplication.username);
        assertEquals("alice", AppApplication.getCurrentUser().getUsername());
    }

    @Test
    public void startsEmptyWithNoSavedUser() {
        app.onCreate();
        assertNull(AppApplication.getCurrentUser());
        assertEquals("", AppApplication.userId);
        assertEquals("", AppApplication.username);
    }
}
