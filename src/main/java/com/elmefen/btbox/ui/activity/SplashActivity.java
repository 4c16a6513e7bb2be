/*
 * Runs the launch splash. initView either shows a privacy dialog on first launch or schedules the
 * move to MainActivity. initData loads an ad image and keeps its target in adUrl for
 * SplashClickListener. firstLaunchPref stores the first-launch flag under the key "isShow" and is
 * read and written through delegatedProperties[0]. navigateToMain schedules a 2-second timer that
 * opens MainActivity, and both onDestroy and the click listener cancel that timer so MainActivity
 * is not started a second time.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseActivity;
import app.image.BooleanPreference;
import app.image.ImageLoader;
import app.presenter.AdImageCallBack;
import app.presenter.AdImagePresenter;
import app.view.AdImageView;

import com.lxj.xpopup.core.PopupInfo;

import com.lxj.xpopup.core.BasePopupView;
import com.elmefen.btbox.MainActivity;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.AdImageBean;
import com.elmefen.btbox.view.dialog.PrivacyDialog;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import app.generated.outline.support.OutlineSupport;

public final class SplashActivity extends BaseActivity {
    /**
     * A one-element array built in the static block, passed as the property handle on every
     * firstLaunchPref read and write.
     */
    public static final KProperty[] delegatedProperties;
    public HashMap viewCache;
    public Timer splashTimer;
    /**
     * The default of TRUE makes a fresh install show the privacy dialog.
     */
    public final BooleanPreference<Boolean> firstLaunchPref = new BooleanPreference<>(this, "isShow", Boolean.TRUE);
    /**
     * An empty adUrl means no ad target is loaded, and SplashClickListener then ignores taps on
     * the image.
     */
    public String adUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Cancelling the pending timer stops it from starting MainActivity after this activity is
        // destroyed.
        if (this.splashTimer != null) {
            this.splashTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initStatusBar() {
        com.gyf.immersionbar.ImmersionBar statusBar = com.gyf.immersionbar.ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true, 1.0F);
        statusBar.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initListener() {
        ((ImageView) findCachedView(R.id.iv_splash_img)).setOnClickListener(
                (View.OnClickListener) new SplashClickListener(0, this));
        ((TextView) findCachedView(R.id.tv_splash_con)).setOnClickListener(
                (View.OnClickListener) new SplashClickListener(1, this));
    }

    @Override
    public void initView() {
        // The privacy dialog is only shown until the user has answered it once
        if (firstLaunchPref.getValue(delegatedProperties[0])) {
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.navigationBarColor = this.getResources().getColor(R.color.black);
            // Both flags are false, so the dialog can only be closed with its buttons.
            popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = Boolean.FALSE;
            BasePopupView popupView = new PrivacyDialog(this, new PrivacyDialog.OnPrivacyClickListener() {
                @Override
                public void onDisagree() {
                    SplashActivity.this.navigateToMain();
                    // Once the flag is false, the next launch goes straight to navigateToMain.
                    SplashActivity.this.firstLaunchPref.setValue(SplashActivity.delegatedProperties[0], Boolean.FALSE);
                }

                @Override
                public void onAgree() {
                    SplashActivity.this.navigateToMain();
                    SplashActivity.this.firstLaunchPref.setValue(SplashActivity.delegatedProperties[0], Boolean.FALSE);
                }
            });
            popupView.popupInfo = popupInfo;
            popupView.show();
        } else {
            this.navigateToMain();
        }

    }

    @Override
    public void initData() {
        AdImagePresenter adImagePresenter = new AdImagePresenter((AdImageView) (new AdImageView() {
            @Override
            public void showAdImage(AdImageBean adImageBean) {
                // getC supplies the tap target and getB the image address, and R.mipmap.splash is
                // passed as the placeholder.
                SplashActivity.this.adUrl = adImageBean.getC();
                ImageLoader.loadPlaceholderImage((Context) SplashActivity.this, (String) adImageBean.getB(), (ImageView) SplashActivity.this.findCachedView(R.id.iv_splash_img), R.mipmap.splash);
            }

            @Override
            public void showToast(String msg) {
                // Errors are ignored on the splash screen
            }
        }));
        Context context = app.http.HttpConfig.context;
        // The request sends type=android, and AdImageCallBack hands the response to
        // adImagePresenter, which is built around the anonymous view above.
        OutlineSupport.requestWithParam("/cdcloud/user/getloading", "type", "android").execute(new AdImageCallBack(adImagePresenter));
    }

    public final void navigateToMain() {
        // Each call creates a new Timer and overwrites splashTimer, so only the most recent timer
        // can be cancelled.
        Timer timer = new Timer();
        this.splashTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's own background thread, not on the UI
                // thread.
                MainActivity.start(SplashActivity.this);
                SplashActivity.this.finish();
            }
        }, 2000L);
    }

    /**
     * The first lookup of an id runs findViewById and caches the result; later lookups reuse it.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }

    static {
        KProperty[] properties = new KProperty[1];
        // Builds the Kotlin property reference named "isFirst" that BooleanPreference receives on
        // each access.
        MutablePropertyReference1Impl isFirstProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashActivity.class), "isFirst", "isFirst()Z");
        properties[0] = isFirstProperty;
        delegatedProperties = properties;
    }
}
