package com.elmefen.btbox.base;

import android.app.Application;
import android.text.TextUtils;

import app.image.AppInitializer;
import app.image.BooleanPreference;
import b.p.a.b.d.c.a;

import cn.jiguang.share.android.api.JShareInterface;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.elmefen.btbox.bean.UserDaoBean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

public final class AppApplication extends Application {

    /**
     * Setters on this holder write the outer static userId and username fields, not fields of the
     * holder itself.
     */
    public static final UserStateHolder stateHolder = new UserStateHolder(null);

    // userPre 委托属性的引用
    public static final KProperty[] properties;

    static {
        KProperty[] delegated = new KProperty[1];
        delegated[0] = new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(AppApplication.class), "userPre", "<v#0>");
        properties = delegated;
    }

    public static AppApplication instance;

    public static UserDaoBean currentUser = null;

    public static final class UserStateHolder {
        public UserStateHolder(DefaultConstructorMarker marker) {
        }

        public final void setUserId(String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            userId = value;
        }

        public final void setUsername(String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            username = value;
        }
    }

    public static UserDaoBean getCurrentUser() {
        return currentUser;
    }

    /**
     * Process-wide values that start empty; onCreate fills userId and username from the saved
     * user, if there is one.
     */
    public static String userId = "";
    public static String username = "";
    public static String sessionToken = "";
    public static String deviceId = "";
    public static String channelName = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code run from the init calls below can already reach instance.
        instance = this;

        BooleanPreference<String> userPre = new BooleanPreference<>(this, "user_info", "");
        final String userJson = userPre.getValue(properties[0]);
        // With no saved user, currentUser stays null and userId and username keep their empty
        // defaults.
        if (!TextUtils.isEmpty(userJson)) {
            UserDaoBean user = new Gson().fromJson(userPre.getValue(properties[0]), UserDaoBean.class);
            currentUser = user;
            if (currentUser != null) {
                UserStateHolder userStateHolder = stateHolder;
                // A null id or name is stored as the text "null", not as an empty string.
                userStateHolder.setUserId(String.valueOf(currentUser != null ? currentUser.getId() : null));
                userStateHolder.setUsername(String.valueOf(currentUser != null ? currentUser.getUsername() : null));
            }
        }

        a.f(this);
        AppInitializer.initHttpClient(this);
        AppInitializer.initDownloader(this);
        JShareInterface.setDebugMode(true);
        JShareInterface.init(this);
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true);
    }

    public AppApplication() {
        // Registered in the constructor, before onCreate, so every SmartRefreshLayout built later
        // gets these defaults.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaderFactory.instance);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(RefreshFooterFactory.instance);
    }
}
