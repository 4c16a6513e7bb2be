/*
 * Runs once per process as the Android Application. The constructor installs global default header
 * and footer creators for every SmartRefreshLayout. onCreate then records the instance, restores
 * the saved user from the "user_info" preference as JSON, and starts the installer, HTTP,
 * downloader, sharing and crash-report services in a fixed order. Restored user data goes into
 * public static fields that the rest of the app reads directly, through UserStateHolder, through
 * Companion or through the static getters. Writing through setUserId and setUsername, or through
 * the holder's setters that call them, keeps every alias equal; assigning one field directly does
 * not.
 */
package com.elmefen.btbox.base;

import android.app.Application;
import android.text.TextUtils;

import app.image.AppInitializer;
import app.image.BooleanPreference;
import app.util.ApkInstaller;

import cn.jiguang.share.android.api.JShareInterface;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.elmefen.btbox.bean.UserDaoBean;
import com.elmefen.btbox.utils.HttpUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

public final class AppApplication extends Application {

    /**
     * Shared holder through which onCreate writes the restored id and name; the null argument only
     * fills the constructor's marker parameter.
     */
    public static final UserStateHolder stateHolder = new UserStateHolder(null);

    // userPre 委托属性的引用
    public static final KProperty[] properties;

    static {
        // Builds the one property reference that onCreate passes to userPre.getValue; index 0 is
        // the only slot, so every read must use properties[0].
        KProperty[] delegated = new KProperty[1];
        delegated[0] = new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(AppApplication.class), "userPre", "<v#0>");
        properties = delegated;
    }

    /**
     * Assigned at the start of onCreate, so it is null before the platform calls onCreate and
     * cannot be relied on from the constructor or static initializers.
     */
    public static AppApplication instance;

    /**
     * Parsed from the saved JSON in onCreate; stays null when nothing is saved or the JSON parses
     * to null.
     */
    public static UserDaoBean currentUser = null;

    /**
     * Instance-style view over the outer static fields; it keeps no state of its own, so every
     * getter reads an AppApplication static.
     */
    public static final class UserStateHolder {
        public UserStateHolder(DefaultConstructorMarker marker) {
        }

        /**
         * Rejects null, assigns the static userId, then calls the static setUserId, which assigns
         * userId again and copies the value to uid, uID, mUserId and token.
         */
        public final void setUserId(String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            userId = value;
            AppApplication.setUserId(value);
        }

        /**
         * Rejects null, then fills username, mUserName and userName through the static
         * setUsername.
         */
        public final void setUsername(String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            username = value;
            AppApplication.setUsername(value);
        }

        public final String getUserId() {
            return userId;
        }

        public final String getUsername() {
            return username;
        }

        public final UserDaoBean getCurrentUser() {
            return currentUser;
        }

        public final String getDeviceId() {
            return deviceId;
        }
    }

    /**
     * Kotlin-style companion that some callers reach the user id through.
     */
    public static final Companion Companion = new Companion();

    /**
     * getUid reads the uid alias, which matches userId only after a write through setUserId.
     */
    public static final class Companion {
        public final String getUid() {
            return uid;
        }
    }

    public static UserDaoBean getCurrentUser() {
        return currentUser;
    }

    /**
     * These start as empty strings, so before any user is restored they read as "" rather than
     * null.
     */
    public static String userId = "";
    public static String username = "";
    public static String sessionToken = "";
    public static String deviceId = "";
    public static String channelName = "";

    /**
     * Other names callers read for the logged-in user's id and name; setUserId and setUsername
     * keep them equal to userId and username.
     */
    public static String uid = "";
    public static String uID = "";
    public static String mUserId = "";
    public static String token = "";
    public static String mUserName = "";
    public static String userName = "";

    /**
     * The box's app and agent ids and the channel, promotion and payment values that requests
     * send; empty unless set.
     */
    public static String VHSDK_APPID = "";
    public static String appId = "";
    public static String VHSDK_AGENT = "";
    public static String agentId = "";
    public static String channelId = "";
    public static String cpsId = "";
    public static String cpsUser = "";
    public static String promoterId = "";
    public static String payParamK = "";
    public static String payParamJ = "";

    /**
     * Copies one id into all five id fields, including token, so token holds the user id and not
     * sessionToken.
     */
    public static void setUserId(String value) {
        userId = value;
        uid = value;
        uID = value;
        mUserId = value;
        token = value;
    }

    /**
     * Sets the three name fields together so that whichever one a caller reads agrees with the
     * others.
     */
    public static void setUsername(String value) {
        username = value;
        mUserName = value;
        userName = value;
    }

    public static String userId() {
        return userId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Key "user_info" with an empty default: when nothing has been saved the value is "" and
        // the restore block is skipped.
        BooleanPreference<String> userPre = new BooleanPreference<>(this, "user_info", "");
        final String userJson = userPre.getValue(properties[0]);
        // Gson parses the stored JSON into UserDaoBean; if that yields null, the ids and names
        // keep their empty defaults.
        if (!TextUtils.isEmpty(userJson)) {
            UserDaoBean user = new Gson().fromJson(userPre.getValue(properties[0]), UserDaoBean.class);
            currentUser = user;
            if (currentUser != null) {
                UserStateHolder userStateHolder = stateHolder;
                // String.valueOf turns a null id or name into the text "null", not an empty
                // string.
                userStateHolder.setUserId(String.valueOf(currentUser != null ? currentUser.getId() : null));
                userStateHolder.setUsername(String.valueOf(currentUser != null ? currentUser.getUsername() : null));
            }
        }

        // These start only after the saved user is restored, one after another, each receiving the
        // application as its context.
        ApkInstaller.init(this);
        AppInitializer.initHttpClient(this);
        AppInitializer.initDownloader(this);
        HttpUtils.INSTANCE.initHttp(this);
        JShareInterface.setDebugMode(true);
        JShareInterface.init(this);
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true);
    }

    /**
     * SmartRefreshLayout's default creators are static and global, and the constructor runs before
     * any activity exists, so every refresh layout inflated later picks up these creators.
     */
    public AppApplication() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaderFactory.instance);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(RefreshFooterFactory.instance);
    }
}
