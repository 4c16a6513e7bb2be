/*
 * Inflates each layout file in the module's layout folder under the app theme and collects every
 * failure, so one run reports all broken layouts together. Each file name, less its .xml suffix,
 * is looked up by reflection as a field of R.layout to get the resource id to inflate.
 */
package com.elmefen.btbox;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * Inflates every layout of the app (src/main/res/layout) under the app theme, the way a screen,
 * list item or dialog does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        // Theme attributes that the layouts reference resolve against AppTheme through this
        // wrapper.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The path is relative to the working directory, so the test runs from the module folder;
        // sorting keeps the report in alphabetical order.
        String[] files = new File("src/main/res/layout").list();
        Arrays.sort(files);
        List<String> failed = new ArrayList<>();
        for (String file : files) {
            String name = file.substring(0, file.length() - ".xml".length());
            int id = R.layout.class.getField(name).getInt(null);
            try {
                // A throwaway FrameLayout supplies layout params for the root, and false keeps the
                // inflated view out of it.
                inflater.inflate(id, new FrameLayout(context), false);
            } catch (Throwable e) {
                // Only the deepest cause is reported: an exception wrapping a
                // ClassNotFoundException is listed as that ClassNotFoundException.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(name + ": " + cause);
            }
        }
        assertTrue(failed.size() + " of " + files.length + " layouts failed:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
