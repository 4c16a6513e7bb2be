/*
 * Shows the account and security settings screen: the bound phone number, whether identity
 * verification is done, the cache size and the app version, each as a tappable row. initView fills
 * the cache and version labels once. onResume asks a UserInfoPresenter for the current user, and
 * showUserInfo stores the result in userInfo and updates the phone and identity labels. The phone
 * and identity row listeners read userInfo to choose a dialog, and those dialogs reload user info
 * when they succeed. The back, password, cache, logout and version rows go to SettingsClickHandler
 * with this activity as target, and all view lookups use findCachedView.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import common.util.ActivityUtils;
import app.presenter.UserInfoPresenter;
import app.view.PayCallback;
import app.view.UserInfoView;

import com.lxj.xpopup.core.PopupInfo;

import com.lxj.xpopup.core.BasePopupView;
import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.UserInfoBean;
import com.elmefen.btbox.view.dialog.CardBindingDialog;
import com.elmefen.btbox.view.dialog.PhoneBindingDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.reflect.KProperty;

public final class SettingsActivity extends BaseActivity implements UserInfoView {
    /**
     * Holds one mutable property reference named userPre; the logout branch of
     * SettingsClickHandler passes its first entry to a not-null check.
     */
    public static final KProperty[] properties;
    /**
     * Maps view ids to views for findCachedView; created on the first lookup.
     */
    public HashMap _$_findViewCache;
    /**
     * Latest user data from showUserInfo. It is null until the first load returns, and then the
     * phone row opens its dialog in unbound mode and the identity row opens the verification
     * dialog.
     */
    public UserInfoBean userInfo;

    public static final SettingsActivity.Companion Companion;

    static {
        // Runs once at class load, filling properties and the Companion instance before any static
        // start call can use them.
        KProperty[] props = new KProperty[1];
        MutablePropertyReference0Impl userPre = new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(SettingsActivity.class), "userPre", "<v#0>");
        Reflection.mutableProperty0(userPre);
        props[0] = userPre;
        properties = props;
        Companion = new SettingsActivity.Companion(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        TextView tv_title = (TextView) this.findCachedView(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(tv_title, "tv_title");
        tv_title.setText("账号安全");
        TextView tv_settings_clear = (TextView) this.findCachedView(R.id.tv_settings_clear);
        Intrinsics.checkNotNullExpressionValue(tv_settings_clear, "tv_settings_clear");
        // Cache size in bytes is the internal cache folder plus the external cache folder, which
        // is counted only when external storage is mounted.
        long totalCacheSize = PayCallback.appUtils.getFolderSize(this.getCacheDir());
        if (Environment.getExternalStorageState().equals("mounted")) {
            totalCacheSize += PayCallback.appUtils.getFolderSize(this.getExternalCacheDir());
        }
        double totalCacheSize1 = (double) totalCacheSize;
        // Divides by 1024 at each step and picks the largest unit whose value stays below 1024,
        // rounding half up to two decimals (mode 4). For example, 5,242,880 bytes gives 5.0 MB and
        // "5.00M", and 1,610,612,736 bytes gives 1536 MB, then 1.5 GB and "1.50G".
        double megaBytes = totalCacheSize1 / 1024.0 / 1024.0;
        double gigaBytes = megaBytes / 1024.0;
        String cacheSize;
        if (gigaBytes < 1.0) {
            cacheSize = new BigDecimal(Double.toString(megaBytes)).setScale(2, 4).toPlainString() + "M";
        } else {
            double teraBytes = gigaBytes / 1024.0;
            if (teraBytes < 1.0) {
                cacheSize = new BigDecimal(Double.toString(gigaBytes)).setScale(2, 4).toPlainString() + "G";
            } else {
                cacheSize = new BigDecimal(teraBytes).setScale(2, 4).toPlainString() + "T";
            }
        }

        tv_settings_clear.setText(cacheSize);
        TextView tv_settings_version = (TextView) this.findCachedView(R.id.tv_settings_version);
        // The version label is the builder returned by ActivityUtils.prefixedBuilder, with the
        // version name appended to it.
        StringBuilder versionText = ActivityUtils.prefixedBuilder(tv_settings_version, "tv_settings_version", "v");
        String versionName;
        try {
            versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
        tv_settings_version.setText(versionText.append(versionName).toString());
    }

    /**
     * The back button and the password, cache, logout and version rows share SettingsClickHandler,
     * which picks its action from the number passed (0 to 4); the phone and identity rows have
     * their own listeners.
     */
    @Override
    public void initListener() {
        ((ImageButton) this.findCachedView(R.id.iv_back)).setOnClickListener(new SettingsClickHandler(0, this));
        ((LinearLayout) this.findCachedView(R.id.ll_settings_phone)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                UserInfoBean info = SettingsActivity.this.userInfo;
                int type;
                // Type is 0 when there is no mobile number or no user data yet, and 1 when a
                // number is bound; PhoneBindingDialog receives it to choose its mode.
                if (TextUtils.isEmpty(info != null ? info.getMobile() : null)) {
                    type = 0;
                } else {
                    type = 1;
                }

                PopupInfo options = new PopupInfo();
                // Each dialog gets a PopupInfo with a black navigation bar before it is shown.
                options.navigationBarColor = SettingsActivity.this.getResources().getColor(R.color.black);
                BasePopupView dialog = new PhoneBindingDialog(SettingsActivity.this, type, new PhoneBindingDialog.OnConfirmPhoneBindingListener() {
                    @Override
                    public void onBound() {
                        // After binding, the user data is reloaded so that showUserInfo refreshes
                        // the phone label and userInfo.
                        UserInfoPresenter presenter = new UserInfoPresenter(SettingsActivity.this);
                        Objects.requireNonNull(AppApplication.stateHolder);
                        presenter.loadUserInfo(AppApplication.userId);
                    }
                });
                dialog.popupInfo = options;
                dialog.show();
            }
        });
        ((LinearLayout) this.findCachedView(R.id.ll_settings_user)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                UserInfoBean info = SettingsActivity.this.userInfo;
                // The verification dialog opens only while no ID card is on record; once one is
                // stored, tapping this row does nothing.
                if (TextUtils.isEmpty(info != null ? info.getId_card() : null)) {
                    PopupInfo options = new PopupInfo();
                    options.navigationBarColor = SettingsActivity.this.getResources().getColor(R.color.black);
                    BasePopupView dialog = new CardBindingDialog(SettingsActivity.this, new CardBindingDialog.CardBindingConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Reloads user data so the identity label changes to the verified
                            // text.
                            UserInfoPresenter presenter = new UserInfoPresenter(SettingsActivity.this);
                            Objects.requireNonNull(AppApplication.stateHolder);
                            presenter.loadUserInfo(AppApplication.userId);
                        }
                    });
                    dialog.popupInfo = options;
                    dialog.show();
                }

            }
        });
        ((LinearLayout) this.findCachedView(R.id.ll_settings_pwd)).setOnClickListener(new SettingsClickHandler(1, this));
        ((LinearLayout) this.findCachedView(R.id.ll_settings_clear)).setOnClickListener(new SettingsClickHandler(2, this));
        ((TextView) this.findCachedView(R.id.tv_settings_logout)).setOnClickListener(new SettingsClickHandler(3, this));
        ((LinearLayout) this.findCachedView(R.id.ll_settings_version)).setOnClickListener(new SettingsClickHandler(4, this));
    }

    @Override
    public void onResume() {
        // Reloads user data each time the screen returns to the foreground, so the labels show
        // changes made in other screens.
        super.onResume();
        UserInfoPresenter presenter = new UserInfoPresenter(this);
        // Throws a NullPointerException if the application's state holder is unset, before userId
        // is read; the dialog callbacks do the same check.
        Objects.requireNonNull(AppApplication.stateHolder);
        presenter.loadUserInfo(AppApplication.userId);
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        Intrinsics.checkNotNullParameter(userInfoBean, "userInfoBean");
        // Stored before the labels are updated, so the row listeners always act on the latest
        // data.
        this.userInfo = userInfoBean;
        // An empty or null mobile number shows the unbound placeholder; otherwise the number
        // itself is shown.
        if (TextUtils.isEmpty(userInfoBean.getMobile())) {
            TextView phoneView = (TextView) this.findCachedView(R.id.tv_settings_phone);
            Intrinsics.checkNotNullExpressionValue(phoneView, "tv_settings_phone");
            phoneView.setText("未绑定");
        } else {
            TextView phoneView = (TextView) this.findCachedView(R.id.tv_settings_phone);
            Intrinsics.checkNotNullExpressionValue(phoneView, "tv_settings_phone");
            phoneView.setText(userInfoBean.getMobile());
        }

        // Only whether an ID card is present is shown, never the card number.
        if (TextUtils.isEmpty(userInfoBean.getId_card())) {
            TextView userView = (TextView) this.findCachedView(R.id.tv_settings_user);
            Intrinsics.checkNotNullExpressionValue(userView, "tv_settings_user");
            userView.setText("未实名");
        } else {
            TextView userView = (TextView) this.findCachedView(R.id.tv_settings_user);
            Intrinsics.checkNotNullExpressionValue(userView, "tv_settings_user");
            userView.setText("已实名");
        }

    }

    @Override
    public void showToast(String msg) {
        // Messages are only checked for null; nothing is displayed.
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    /**
     * Returns the view for an id and caches it after the first findViewById. A null result is
     * stored too, but get then returns null, so the lookup simply runs again on the next call.
     */
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = (new HashMap());
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Static entry point that hands off to the Companion instance.
     */
    public static void start(Context context) {
        Companion.start(context);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final void start(Context context) {
            // Launches SettingsActivity from the given context through
            // ActivityUtils.startActivity.
            ActivityUtils.startActivity(context, "context", context, SettingsActivity.class);
        }
    }
}
