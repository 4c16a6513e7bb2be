/*
 * Handles clicks on the settings screen, with one instance per row and the action chosen by the
 * position given at construction. Every branch casts target to SettingsActivity, so target must be
 * one. Logout empties the saved user record and the in-memory user state, notifies subscribers
 * through EventBus, clears login data on a background thread and closes the screen. Cache clearing
 * deletes the cache folders and resets the size label, and the other positions open the password
 * dialog, check for updates or close the screen.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.image.ClearLoginIdTask;
import app.image.LoginFileStore;
import app.image.PrefInitializer;
import app.image.UpdateChecker;
import app.util.ApkInstaller;
import app.view.PayCallback;

import com.lxj.xpopup.core.BasePopupView;
import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.EventLogoutMsg;
import com.elmefen.btbox.view.dialog.PwdModifyDialog;

import java.io.File;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class SettingsClickHandler implements View.OnClickListener {
    /**
     * Selects the action; any value outside 0 to 4 makes onClick throw a NullPointerException.
     */
    public final int position;
    /**
     * The SettingsActivity the action works on; it is typed Object and cast at each use.
     */
    public final Object target;

    public SettingsClickHandler(int position, Object target) {
        this.position = position;
        this.target = target;
    }

    // 0: back, 1: change password, 2: clear cache, 3: log out, 4: check for updates
    @Override
    public final void onClick(View it) {
        // Positions are tested from 0 upward with nested checks, so the highest positions sit
        // innermost and back is handled last, after the outer if.
        int which = this.position;
        if (which != 0) {
            if (which != 1) {
                String path = "";
                if (which != 2) {
                    if (which != 3) {
                        if (which != 4) {
                            throw null;
                        }

                        // Starts an update check for this activity, with the second argument set
                        // to true.
                        UpdateChecker.INSTANCE.checkUpdate((SettingsActivity) this.target, true);
                        return;
                    }

                    SettingsActivity activity = (SettingsActivity) this.target;
                    Intrinsics.checkNotNullParameter(activity, "context");
                    Intrinsics.checkNotNullParameter("user_info", "name");
                    PrefInitializer initializer = new PrefInitializer(activity);
                    Intrinsics.checkNotNull(initializer, "initializer");
                    // Preferences come lazily from a PrefInitializer built on the activity; the
                    // getValue call below creates them.
                    kotlin.Lazy preferences = LazyKt.lazy(initializer);
                    Intrinsics.checkNotNullParameter(SettingsActivity.properties[0], "property");
                    SharedPreferences.Editor editor = ((SharedPreferences) preferences.getValue()).edit();
                    String key = "user_info";
                    // The value is an empty String, so the putString branch runs and the record
                    // stored under user_info becomes empty.
                    Object putValue = "";
                    SharedPreferences.Editor result;
                    if (putValue instanceof Long) {
                        result = editor.putLong(key, ((Number) putValue).longValue());
                    } else {
                        result = editor.putString(key, (String) putValue);
                    }

                    // apply writes asynchronously, so the preference may not yet be on disk when
                    // the steps below run.
                    result.apply();
                    // In-memory user state is cleared before the logout event is posted, so
                    // subscribers already see no user.
                    AppApplication.UserStateHolder holder = AppApplication.stateHolder;
                    holder.setUserId("");
                    holder.setUsername("");
                    AppApplication.currentUser = null;
                    Toast.makeText((SettingsActivity) this.target, "退出成功", Toast.LENGTH_SHORT).show();
                    // Subscribers on the default EventBus receive EventLogoutMsg and can react to
                    // the logout.
                    EventBus.getDefault().post(new EventLogoutMsg());
                    String rootDir = LoginFileStore.rootDir;
                    // Login-id cleanup runs on a new thread, so the click does not wait for it.
                    new Thread(new ClearLoginIdTask()).start();
                    ((SettingsActivity) this.target).finish();
                    return;
                }

                Context context = (SettingsActivity) this.target;
                String[] dirs = new String[1];
                StringBuilder dir = new StringBuilder();
                Context pathContext = (SettingsActivity) this.target;
                try {
                    StringBuilder builder;
                    Context applicationContext;
                    // The base path is the external storage root when storage is mounted and the
                    // device model does not contain HM NOTE. Otherwise it is the data directory
                    // plus /data/, the package name, a slash and the package name again.
                    if ("mounted".equals(Environment.getExternalStorageState())) {
                        if (!Build.MODEL.contains("HM NOTE")) {
                            path = Environment.getExternalStorageDirectory().getPath();
                        } else {
                            builder = new StringBuilder();
                            builder.append(Environment.getDataDirectory().getPath()).append("/data/").append(ApkInstaller.getPackageName(pathContext.getApplicationContext())).append("/");
                            applicationContext = pathContext.getApplicationContext();
                            path = builder.append(ApkInstaller.getPackageName(applicationContext)).toString();
                        }
                    } else {
                        builder = new StringBuilder();
                        builder.append(Environment.getDataDirectory().getPath()).append("/data/").append(ApkInstaller.getPackageName(pathContext.getApplicationContext())).append("/");
                        applicationContext = pathContext.getApplicationContext();
                        path = builder.append(ApkInstaller.getPackageName(applicationContext)).toString();
                    }

                    // The directory is created if it is missing. Any exception in this block is
                    // logged, and path keeps its last value, which is empty if it was never set.
                    File file = new File(path);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                } catch (Exception e) {
                    Log.e("getFilePath", "getFilePath ==>" + e.getMessage());
                }

                // dirs holds a single entry made of path followed directly by the package name.
                dirs[0] = dir.append(path).append(ApkInstaller.getPackageName((SettingsActivity) this.target)).toString();
                // Deletes the internal cache, then the external cache only when storage is
                // mounted, then each entry of dirs.
                PayCallback.appUtils.deleteFolder(context.getCacheDir());
                if (Environment.getExternalStorageState().equals("mounted")) {
                    PayCallback.appUtils.deleteFolder(context.getExternalCacheDir());
                }

                int count = dirs.length;

                for (int index = 0; index < count; ++index) {
                    String dirPath = dirs[index];
                    PayCallback.appUtils.deleteFolder(new File(dirPath));
                }

                TextView clearView = (TextView) ((SettingsActivity) this.target).findCachedView(R.id.tv_settings_clear);
                Intrinsics.checkNotNullExpressionValue(clearView, "tv_settings_clear");
                // Uses the same format initView gives a size of zero, without measuring the
                // folders again.
                clearView.setText("0.00M");
                return;
            }

            com.lxj.xpopup.core.PopupInfo options = new com.lxj.xpopup.core.PopupInfo();
            // Gives the password dialog a black navigation bar, as the dialogs opened from
            // SettingsActivity have.
            options.navigationBarColor = ((SettingsActivity) this.target).getResources().getColor(R.color.black);
            BasePopupView dialog = new PwdModifyDialog((SettingsActivity) this.target);
            dialog.popupInfo = options;
            dialog.show();
            return;
        }

        ((SettingsActivity) this.target).finish();
    }
}
