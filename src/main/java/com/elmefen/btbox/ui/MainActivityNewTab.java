/*
 * Hosts the app's five-page main screen: a SuperViewPager of fragments driven by a bottom
 * TabLayout whose tabs carry custom icon-and-label views, with the center page turning the bar
 * dark. On creation it syncs a stored "old" value with the server on a worker thread, opens a
 * game-details screen when launched from a link that carries gid, and resolves MyApplication.imei
 * from the device id or a persisted UUID before building the pages. initData ends by firing an
 * update check, which can download and install a new APK, and a message check, which can show an
 * image popup that links to a game. Back presses go to video players first and otherwise need a
 * second press within two seconds to exit, while onClick routes button ids to other activities,
 * several of them gated on MyApplication.isLogined.
 */
package com.elmefen.btbox.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.elmefen.btbox.CustomJzvd.MyJzvdStd;
import com.elmefen.btbox.R;
import com.elmefen.btbox.adapter.MainPageAdapter;
import com.elmefen.btbox.db.SPUtils;
import com.elmefen.btbox.db.SaveUserInfoManager;
import com.elmefen.btbox.domain.MessageResult;
import com.elmefen.btbox.domain.UpdateResult;
import com.elmefen.btbox.domain.Videotime;
import com.elmefen.btbox.fragment.AllNewGameFragment;
import com.elmefen.btbox.fragment.DKVideoMainFragment;
import com.elmefen.btbox.fragment.DealFragment;
import com.elmefen.btbox.fragment.MakeMoneyFragment;
import com.elmefen.btbox.fragment.TabFragment;
import com.elmefen.btbox.fragment.UserFragment;
import com.elmefen.btbox.fragment.VideoMainFragment;
import com.elmefen.btbox.fragment.WishesServerFragment;
import com.elmefen.btbox.network.NetWork;
import com.elmefen.btbox.network.OkHttpClientManager;
import com.elmefen.btbox.util.APPUtil;
import com.elmefen.btbox.util.DownloadManagerUtil;
import com.elmefen.btbox.util.LogUtils;
import com.elmefen.btbox.util.MyApplication;
import com.elmefen.btbox.util.StorageApkUtil;
import com.elmefen.btbox.util.SuperViewPager;
import com.elmefen.btbox.util.ThreadPoolManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

import okhttp3.Request;

/**
 * Implements View.OnClickListener so that one onClick can route every id listed there; each of
 * those views must have this activity set as its click listener for the routing to run.
 */
public class MainActivityNewTab extends BaseActivity implements View.OnClickListener {
    private TabLayout mainTab;
    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;
    private SuperViewPager mViewPager;
    private DealFragment dealFragment;
    private TabFragment tabFragment;
    private AllNewGameFragment allNewGameFragment;
    private DKVideoMainFragment dkvideoFragment;
    private VideoMainFragment videoFragment;
    private MakeMoneyFragment makemoneyFragment;
    private WishesServerFragment serverFragment;
    private UserFragment userFragment;
    /**
     * Same object as this, kept in a field so the anonymous callbacks and dialogs below can reach
     * the activity as a Context.
     */
    private Context context;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 until the first
     * press, so the first press always shows the toast.
     */
    private long exitTime = 0;
    /**
     * Static handle to the most recently created instance, assigned in onCreate.
     */
    public static Activity activity;
    /**
     * Tab labels indexed by tab position, parallel to ivTabs and to the page order in mFragments;
     * index 2 is empty because the center tab hides its label.
     */
    String tvTabs[] = {"游戏", "大厅", "", "赚金", "我的"};
    /**
     * Tab icons indexed by tab position; both arrays hold five entries, one per page added in
     * initData.
     */
    int ivTabs[] = {R.drawable.main_icon_homenew, R.drawable.main_icon_marketnew, R.drawable.shipin, R.drawable.main_icon_servernew, R.drawable.main_icon_usernew};
    /**
     * Value last returned by the videotime request, loaded from SPUtils on start and sent back on
     * the next request.
     */
    private String old;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        activity = this;
        // An empty default means the first launch sends "" to the videotime request.
        old = (String) SPUtils.get(this, "old", "");
        Log.e("getData:old ", old);
        ImmersionBar.with(this)
                .init();

        // Runs the videotime request on a ThreadPoolManager worker so the network call stays off
        // the UI thread during onCreate.
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override

            public void run() {
                NetWork.getInstance().
                        requestVideotime(old, new OkHttpClientManager.ResultCallback<Videotime>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Log.e("onError: ", request.body() + "/*/*/*" + e);
                            }

                            @Override
                            public void onResponse(Videotime response) {
                                // Only a non-null response overwrites the stored value; errors and
                                // null responses keep the previous "old" for the next launch.
                                if (response != null) {
                                    SPUtils.put(context, "old", response.getB());
                                    Log.e("getData:new ", response.getB());

                                }

                            }
                        });


            }
        });
        // Launch intents can carry a link URI; its parts are only logged, except gid, which opens
        // a game.
        Uri data = getIntent().getData();
        if (data != null) {
            String host = data.getHost();
            String id = data.getQueryParameter("pid");
            Log.i("SplashActivity", "pid:" + id);
            String url = data.toString();
            Log.i("SplashActivity", "url:" + data);
            String scheme = data.getScheme();
            Log.i("SplashActivity", "scheme:" + scheme);
            Log.i("SplashActivity", "host:" + host);
            int port = data.getPort();
            Log.i("SplashActivity", "port:" + port);
            String path = data.getPath();
            Log.i("SplashActivity", "path:" + path);
            List<String> pathSegments = data.getPathSegments();
            String query = data.getQuery();

            // A link without a gid opens no game.
            String gid = data.getQueryParameter("gid");
            // The gid string goes unchanged to GameDetailsLIActivity, which starts on top of this
            // activity while the main screen still builds below it.
            if (gid != null) {
                GameDetailsLIActivity.startSelf(context, gid);
            }


            Log.i("SplashActivity", "query:" + query+"----"+gid);

            String s = data.getQueryParameter("success");
            Log.i("SplashActivity", "success:" + s);

        } else {
            Log.i("SplashActivity", "uri:" + data);
        }
        // Fetched before the permission branch so both the dialog callback and the granted path
        // can read the device id from the same manager.
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);


        // Only READ_PHONE_STATE decides whether to ask, but the dialog then requests all four
        // listed permissions together.
        if (!HiPermission.checkPermission(this, Manifest.permission.READ_PHONE_STATE)) {//先判断是否被赋予权限，没有则申请权限
            List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
            permissionItems.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, "读取设备信息", R.drawable.permission_ic_phone));
            permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "读取设备信息", R.drawable.permission_ic_storage));
            permissionItems.add(new PermissionItem(Manifest.permission.READ_CALENDAR, "读日历", R.drawable.permission_ic_calendar));
            permissionItems.add(new PermissionItem(Manifest.permission.WRITE_CALENDAR, "写日历", R.drawable.permission_ic_calendar));
            HiPermission.create(this)
                    .permissions(permissionItems)
                    .checkMutiPermission(new PermissionCallback() {


                        @Override
                        public void onClose() {
                        }

                        @Override
                        public void onFinish() {

                            // onFinish runs whether or not the user allowed everything, so the
                            // phone-state permission is checked again before getDeviceId is
                            // called.
                            if (ActivityCompat.checkSelfPermission(MainActivityNewTab.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            MyApplication.imei = tm.getDeviceId();
                        }

                        @Override
                        public void onDeny(String permission, int position) {

                        }

                        @Override
                        public void onGuarantee(String permission, int position) {

                        }
                    });
        } else {
            // Permission was already held, so the device id is read directly.
            MyApplication.imei = tm.getDeviceId();//获取设备id

        }

        // 取不到设备id时使用保存的或新生成的UUID
        if (MyApplication.imei == null || MyApplication.imei.equals("")) {
            // Starts empty; if the SaveUserInfoManager lookup throws, the exception is swallowed
            // and uuId stays empty, which leads to a freshly generated UUID.
            String uuId = "";
            try {
                uuId = SaveUserInfoManager.getInstance(MainActivityNewTab.this).get("imeil");
            } catch (Exception e) {
            }
            // A new random UUID is saved under "imeil" so later launches reuse the same id instead
            // of making another.
            if (uuId.isEmpty()) {
                uuId = UUID.randomUUID().toString();
                SaveUserInfoManager.getInstance(MainActivityNewTab.this).save("imeil", uuId);
            }
            MyApplication.imei = uuId;
        }

        // The fragments must exist before initData places them in the page list; slot 2 holds
        // VideoMainFragment, the center tab.
        tabFragment = new TabFragment();
        allNewGameFragment = new AllNewGameFragment();
        videoFragment = new VideoMainFragment();
        makemoneyFragment = new MakeMoneyFragment();
        userFragment = new UserFragment();


        // initView must run first because initData uses mViewPager and mainTab, which are only
        // assigned there.
        initView();
        initData();


    }


    private void initView() {
        mViewPager = (SuperViewPager) findViewById(R.id.vp_content);
        mainTab = (TabLayout) findViewById(R.id.main_tab);
        mainTab.clearAnimation();
        // Maps tab positions 0 to 4 straight to the same page index, with false so the pager jumps
        // without a smooth scroll.
        mainTab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        mViewPager.setCurrentItem(0, false);

                        break;
                    case 1:
                        mViewPager.setCurrentItem(1, false);
                        break;
                    case 2:

                        mViewPager.setCurrentItem(2, false);
                        break;
                    case 3:
                        mViewPager.setCurrentItem(3, false);

                        break;
                    case 4:
                        mViewPager.setCurrentItem(4, false);

                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    private void initData() {
        // Insertion order fixes the page order, which must match the tvTabs and ivTabs indexes
        // used in the loop below.
        mFragments = new ArrayList<>();
        mFragments.add(tabFragment);
        mFragments.add(allNewGameFragment);
        mFragments.add(videoFragment);
        mFragments.add(makemoneyFragment);
        mFragments.add(userFragment);

        // MainPageAdapter receives the list and the support FragmentManager; the pager shows pages
        // in list order.
        mViewPager.setAdapter(new MainPageAdapter(getSupportFragmentManager(), mFragments));

        mViewPager.setCurrentItem(0, false);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be
        // attached afterwards, as the loop does.
        mainTab.setupWithViewPager(mViewPager);
        // Gives each tab a custom view with its icon and label; it expects one tab per fragment,
        // since getTabAt(i) is used for i from 0 to 4.
        for (int i = 0; i < mFragments.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.main_tab_item, null, false);
            ImageView ivTab = view.findViewById(R.id.im_tab);
            TextView tvTab = view.findViewById(R.id.tv_tab);
            ivTab.setImageResource(ivTabs[i]);
            tvTab.setText(tvTabs[i]);
            // Page 0 is already current and the selection listener is not yet set, so tab 0's
            // label gets the selected color by hand.
            if (i == 0) {
                tvTab.setTextColor(getResources().getColor(R.color.xaingqing));
            }
            // The center tab shows only a larger icon: its size is set to 100 by 100 (layout
            // params are in pixels) and its label is hidden.
            if (i == 2) {
                ViewGroup.LayoutParams layoutParams = ivTab.getLayoutParams();
                layoutParams.height = 100;
                layoutParams.width = 100;
                ivTab.setLayoutParams(layoutParams);
                tvTab.setVisibility(View.GONE);

            }
            mainTab.getTabAt(i).setCustomView(view);
        }
        // Keeps the custom views in step with the selection by recoloring the selected label here
        // and the old label in onTabUnselected.
        mainTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View custom = tab.getCustomView();
                ImageView ivTab = custom.findViewById(R.id.im_tab);
                TextView tvTab = custom.findViewById(R.id.tv_tab);
                tvTab.setTextColor(getResources().getColor(R.color.xaingqing));
                // On position 2 the other four icons are tinted white with SRC_ATOP to suit the
                // dark bar; any other position clears that tint so the icons show their own colors
                // again.
                int position = tab.getPosition();
                Log.e("onTabSelected: ", position + "---");
                //改变Tab 状态
                if (position == 2) {
                    ((ImageView) tab.parent.getTabAt(0).getCustomView().findViewById(R.id.im_tab)).getDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    ((ImageView) tab.parent.getTabAt(1).getCustomView().findViewById(R.id.im_tab)).getDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    ((ImageView) tab.parent.getTabAt(3).getCustomView().findViewById(R.id.im_tab)).getDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    ((ImageView) tab.parent.getTabAt(4).getCustomView().findViewById(R.id.im_tab)).getDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else {
                    ((ImageView) tab.parent.getTabAt(0).getCustomView().findViewById(R.id.im_tab)).getDrawable().clearColorFilter();
                    ((ImageView) tab.parent.getTabAt(1).getCustomView().findViewById(R.id.im_tab)).getDrawable().clearColorFilter();
                    ((ImageView) tab.parent.getTabAt(3).getCustomView().findViewById(R.id.im_tab)).getDrawable().clearColorFilter();
                    ((ImageView) tab.parent.getTabAt(4).getCustomView().findViewById(R.id.im_tab)).getDrawable().clearColorFilter();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Sets the label back to the unselected color; the icon tint is left to
                // onTabSelected.
                View custom = tab.getCustomView();
                TextView tvTab = custom.findViewById(R.id.tv_tab);
                tvTab.setTextColor(getResources().getColor(R.color.tab_bottom));
                int position = tab.getPosition();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //注册Tab 页卡状态改变监听事件
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bar in step when the page changes by swiping: it selects the matching
                // tab and sets the background, icons and text colors for that page.
                switch (position) {
                    case 0:
                        mainTab.getTabAt(0).select();
                        mainTab.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        mainTab.getTabAt(0).setIcon(R.drawable.main_icon_homenew);
                        mainTab.getTabAt(1).setIcon(R.drawable.main_icon_marketnew);
                        mainTab.getTabAt(3).setIcon(R.drawable.main_icon_servernew);
                        mainTab.getTabAt(4).setIcon(R.drawable.main_icon_usernew);
                        mainTab.setTabTextColors(getResources().getColor(R.color.common_text_gray_h), getResources().getColor(R.color.greens));
                        break;
                    case 1:
                        mainTab.getTabAt(1).select();
                        mainTab.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        mainTab.getTabAt(0).setIcon(R.drawable.main_icon_homenew);
                        mainTab.getTabAt(1).setIcon(R.drawable.main_icon_marketnew);
                        mainTab.getTabAt(3).setIcon(R.drawable.main_icon_servernew);
                        mainTab.getTabAt(4).setIcon(R.drawable.main_icon_usernew);
                        mainTab.setTabTextColors(getResources().getColor(R.color.common_text_gray_h), getResources().getColor(R.color.greens));

                        break;
                    // The video page only selects its tab and darkens the bar; the icon tinting
                    // for this case happens in the tab selection listener.
                    case 2:
                        mainTab.getTabAt(2).select();
                        mainTab.setBackgroundColor(getResources().getColor(R.color.common_blacks));

                        break;
                    case 3:
                        mainTab.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        mainTab.getTabAt(3).select();
                        mainTab.getTabAt(0).setIcon(R.drawable.main_icon_homenew);
                        mainTab.getTabAt(1).setIcon(R.drawable.main_icon_marketnew);
                        mainTab.getTabAt(3).setIcon(R.drawable.main_icon_servernew);
                        mainTab.getTabAt(4).setIcon(R.drawable.main_icon_usernew);
                        mainTab.setTabTextColors(getResources().getColor(R.color.common_text_gray_h), getResources().getColor(R.color.greens));

                        break;
                    case 4:
                        mainTab.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        mainTab.getTabAt(4).select();
                        mainTab.getTabAt(0).setIcon(R.drawable.main_icon_homenew);
                        mainTab.getTabAt(1).setIcon(R.drawable.main_icon_marketnew);
                        mainTab.getTabAt(3).setIcon(R.drawable.main_icon_servernew);
                        mainTab.getTabAt(4).setIcon(R.drawable.main_icon_usernew);
                        mainTab.setTabTextColors(getResources().getColor(R.color.common_text_gray_h), getResources().getColor(R.color.greens));

                        break;
                }
                Log.e("onPage", position + "---");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });



        // Both requests start only after the tabs are built, and their dialogs appear whenever the
        // responses arrive.
        checkUpdate();
        message();

    }

    /**
     * Asks the server for update info using the agent id and phone type; errors are ignored, so a
     * failed request shows nothing.
     */
    private void checkUpdate() {
        NetWork.getInstance().getUpdateUrl(APPUtil.getAgentId(this), MyApplication.phoneType, new OkHttpClientManager.ResultCallback<UpdateResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(final UpdateResult response) {
                // Only an A of "1" leads on to the version check; any other value just logs B.
                if (response.getA().equals("1")) {
                    //首先删除已经存在的旧安装包
                    if (StorageApkUtil.isApkExit("游戏盒子")) {
                        // Removes a stale package at the same fixed path that receiver later
                        // installs from, so the next download does not sit beside an old file.
                        StorageApkUtil.deleteFile(new File("/mnt/sdcard/" + Environment.DIRECTORY_DOWNLOADS + "/游戏盒子.apk"), MainActivityNewTab.this);
                    }
                    try {
                        // Compares the installed version code with the server's version parsed as
                        // an int; for example 12 against "13" shows the dialog, while 13 against
                        // "13" only logs that the app is current.
                        if (APPUtil.getVersionCode(MainActivityNewTab.this) < Integer.valueOf(response.getC().getVersion())) {
                            //更新提示
                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.updateDialog);
                            View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
                            builder.setView(view);
                            builder.setCancelable(true);
                            TextView textView = (TextView) view.findViewById(R.id.dialog_update_content);
                            textView.setText(response.getC().getText());
                            builder.create();
                            // show() builds and displays the dialog and returns it, so the buttons
                            // below can dismiss that same instance.
                            final AlertDialog customAlert = builder.show();
                            view.findViewById(R.id.dialog_update_download).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        DownloadManagerUtil.getInstance().downloadAPK(response.getC().getDownload_url(), MainActivityNewTab.this);
                                        // The completion receiver is registered only once a
                                        // download starts, so install runs only after the user
                                        // chose to update.
                                        MainActivityNewTab.this.registerReceiver(MainActivityNewTab.this.receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                                    } catch (Exception e) {
                                        Toast.makeText(context, "更新失败，请检查读取存储卡权限是否开启", Toast.LENGTH_LONG).show();
                                    }
                                    customAlert.dismiss();
                                }
                            });
                            view.findViewById(R.id.dialog_update_close).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customAlert.dismiss();
                                }
                            });
                        } else {
                            LogUtils.e("你的版本已经是最新的了");
                        }
                    } catch (Exception e) {
                        // Reached if parsing the version throws, for example
                        // Integer.valueOf("1.2") raises NumberFormatException, or if anything else
                        // in the block fails.
                        Toast.makeText(context, "更新失败，版本号异常", Toast.LENGTH_LONG).show();
                    }
                } else {
                    LogUtils.e(response.getB());
                }
            }
        });
    }

    /**
     * Asks the server for a popup message for this device id; errors are ignored, so no popup
     * shows.
     */
    private void message() {
        // The timestamp is sent in whole seconds as a string; for example 5000123 ms becomes
        // "5000".
        NetWork.getInstance().getMessage(MyApplication.imei, System.currentTimeMillis() / 1000 + "", new OkHttpClientManager.ResultCallback<MessageResult>() {
            @Override
            public void onError(final Request request, Exception e) {
            }


            @Override
            public void onResponse(final MessageResult response) {
                if (response != null) {
                    if (response.getCode().equals("1")) {
                        // A popup appears only for code "1" with a non-empty picture URL; an empty
                        // URL means there is nothing to show.
                        if (!response.getData().getSetting_pic().equals("")) {
                            //消息弹窗
                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.updateDialog);
                            View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
                            builder.setView(view);
                            // Not cancelable, so the dialog closes only through the close icon or
                            // the picture area, and both report the message id.
                            builder.setCancelable(false);
                            ImageView dismiss = view.findViewById(R.id.dialog_update_close);
                            TextView textView = (TextView) view.findViewById(R.id.dialog_update_download);

                            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl);
                            final ImageView imageView = (ImageView) view.findViewById(R.id.immm);
                            Glide.with(context)
                                    .load(response.getData().getSetting_pic())

                                    .into(imageView);

                            // Copied to a final local so the click listener can open this game
                            // after the response object goes out of scope.
                            final int gid = response.getData().getGid();

                            builder.create();
                            final AlertDialog customAlert = builder.show();
                            dismiss.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reports the message id for this device before closing,
                                    // whichever way the user leaves the popup.
                                    savemessage(response.getData().getId());
                                    customAlert.dismiss();
                                }
                            });
                            relativeLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    savemessage(response.getData().getId());
                                    // The picture area also opens the linked game, with the
                                    // numeric gid turned into a string for GameDetailsLIActivity.
                                    GameDetailsLIActivity.startSelf(context, String.valueOf(gid));
                                    customAlert.dismiss();
                                }
                            });

                        }
                    }
                }

            }
        });
    }

    /**
     * Sends the message id with MyApplication.imei to the server; the result and any error are
     * only logged.
     */
    private void savemessage(int id) {
        NetWork.getInstance().getsaveMessage(id, MyApplication.imei, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("onError: ", request + "-----" + e);
            }

            @Override
            public void onResponse(String response) {
                Log.e("onResponse: ", response);
            }
        });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back here on key down, before onBackPressed, so the double-press exit logic also
        // needs the video checks that onBackPressed makes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A video that plays full screen, or a player manager, takes the back press first, as
            // onBackPressed lets them.
            if (Jzvd.backPress() || getVideoViewManager().onBackPress("list") || getVideoViewManager().onBackPress("seamless")) {
                return true;
            }
            //两次按返回键间隔不超过2秒才退出应用
            if (System.currentTimeMillis() - exitTime > 2000) {
                // More than 2000 ms since the last press, so this press only warns and restarts
                // the window; for example presses at 10000 and 12100 both show the toast.
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // A second press within the window exits, for example 10000 then 11500, a gap of
                // 1500; finish is followed by System.exit(0), which ends the whole process.
                finish();
                System.exit(0);
            }
            // Returning true consumes the back key in both branches, so the default back handling
            // never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Installs the APK from the fixed download path whenever a download-complete broadcast arrives
     * after registration in the update dialog.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //安装程序
            APPUtil.installApk(context, new File("/mnt/sdcard/" + Environment.DIRECTORY_DOWNLOADS + "/游戏盒子.apk"));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up in onCreate with init().
        ImmersionBar.with(this).destroy();
    }


    @Override
    public void onStart() {
        super.onStart();
        boolean b = MyApplication.isLogined;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Routes clicks by view id; the task-try and daily sign-in buttons send logged-out users to
     * LoginActivity instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_task_try:
                // Logged-in users go to TaskTryActivity; anyone else goes to login first.
                if (MyApplication.isLogined) {
                    Intent intent = new Intent(MainActivityNewTab.this, TaskTryActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MainActivityNewTab.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_login:
                // Only opens login when logged out; for a logged-in user the click does nothing,
                // as with usericon and zhanghu below.
                if (!MyApplication.isLogined) {
                    startActivity(new Intent(MainActivityNewTab.this, LoginActivity.class));
                }
                break;
            case R.id.btn_invite:
                startActivity(new Intent(MainActivityNewTab.this, InvateActivity.class));
                break;
            case R.id.btn_activity:
                startActivity(new Intent(MainActivityNewTab.this, EventActivity.class));
                break;
            case R.id.btn_topic:
                startActivity(new Intent(MainActivityNewTab.this, TopicActivity.class));
                break;
            case R.id.btn_rank:
                RankActivity.startSelf(context, 1, "");
                break;
            case R.id.btn_recycle:
                startActivity(new Intent(MainActivityNewTab.this, AccountRecycleActivity.class));
                break;
            case R.id.usericon:
                if (!MyApplication.isLogined) {
                    startActivity(new Intent(MainActivityNewTab.this, LoginActivity.class));
                }
                break;

            case R.id.zhanghu:
                if (!MyApplication.isLogined) {
                    startActivity(new Intent(MainActivityNewTab.this, LoginActivity.class));
                }
                break;

            case R.id.jinbishiyong:
                startActivity(new Intent(context, CoinExchangeActivity.class));
                break;

            case R.id.meiriqiandao:
                if (MyApplication.isLogined) {

                    startActivity(new Intent(MainActivityNewTab.this, QianDaoActivity.class));
                } else {
                    startActivity(new Intent(MainActivityNewTab.this, LoginActivity.class));

                }
                break;
            case R.id.rlshiwanrenwu:
                startActivity(new Intent(MainActivityNewTab.this, TaskTryActivity.class));
                break;
            case R.id.rlyaoqinghaoyou:
                startActivity(new Intent(context, InvateActivity.class));
                break;
            case R.id.rlmeirirenwu:

                Intent intent = new Intent(this, TaskClassifyActivity.class);
                // Both task entries open TaskClassifyActivity, told apart only by the "taskType"
                // extra: 1 here and 2 for the next case.
                intent.putExtra("taskType", 1);
                startActivity(intent);
                break;
            case R.id.rlxinshourenwu:

                Intent intents = new Intent(this, TaskClassifyActivity.class);
                intents.putExtra("taskType", 2);
                startActivity(intents);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A full-screen Jzvd player gets the back press first, then the "list" and "seamless"
        // video managers; the activity handles back only if none of them consumes it.
        if (Jzvd.backPress()) {
            return;
        }
        if (getVideoViewManager().onBackPress("list")) {
            return;
        }
        if (getVideoViewManager().onBackPress("seamless")) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every Jzvd video when the activity leaves the foreground, so playback does not
        // continue behind another screen.
        MyJzvdStd.releaseAllVideos();
        Log.e("setUserVisibleHint: ", "000000");
    }


}
