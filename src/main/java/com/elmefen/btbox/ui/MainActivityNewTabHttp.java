/*
 * Runs the main screen: a five-page SuperViewPager kept in step with a bottom TabLayout of custom
 * icon-and-text tabs, plus shortcut buttons that open other activities. onCreate refreshes a
 * stored "old" value over the network, opens a game detail page for a URI carrying gid, settles
 * MyApplication.imei, builds the fragments, then calls initView before initData, since initData
 * needs the views that initView finds. initData then starts an update check, whose downloaded APK
 * is installed only if it is signed like this app, and a message popup that can open a game. Back
 * presses go to video players first, then need a second press within two seconds to exit.
 */
package com.elmefen.btbox.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

import okhttp3.Request;

public class MainActivityNewTabHttp extends BaseActivity implements View.OnClickListener{

    private long fileLength = 0;
    private Dialog dialogBottom;
    /**
     * Set to the newest instance at the start of onCreate; being public static, it can be read
     * without holding a reference to this activity.
     */
    public static Activity activity;
    /** 退出时间 */
    private long exitTime = 0;
    private File temporaryCameraFile;
    /**
     * Created lazily by portraitSaveFileCreate, named portraitFileName, in the external storage
     * root.
     */
    private File portraitFile;
    private String portraitFileName = "portrait.jpeg";
    /**
     * Glide options built in initView: the user_logo image is shown while loading and on error,
     * and the loaded image is cropped to a circle.
     */
    private RequestOptions requestOptions;
    private VideoMainFragment videoFragment;
    private AllNewGameFragment allNewGameFragment;
    private MakeMoneyFragment makemoneyFragment;
    private WishesServerFragment serverFragment;
    private DKVideoMainFragment dkvideoFragment;
    private UserFragment userFragment;
    private TabFragment tabFragment;
    private DealFragment dealFragment;
    private TextView btnTopic;
    private TextView btnRecycle;
    private TextView btnInvite;
    private TextView btnTaskTry;
    private TextView btnActivity;
    private TextView btnRank;
    /**
     * Pages in tab order: entry i is page i of mViewPager and tab i of mainTab, which is why the
     * listeners below switch on plain positions.
     */
    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;
    private SuperViewPager mViewPager;

    private TabLayout mainTab;
    /**
     * Assigned at the start of onCreate, before initView, which passes it to intiDialogBottom; the
     * network callbacks also build their dialogs with it.
     */
    private  Context context;
    /**
     * Read from SharedPreferences key "old" at launch and sent with requestVideotime; the reply is
     * written back to storage, but this field keeps the value read at launch.
     */
    private String old;
    /**
     * Parallel to ivTabs: entry i labels tab i. The middle entry is empty because initData hides
     * that tab's text and enlarges its icon instead. Both arrays need at least as many entries as
     * mFragments, or the loop in initData indexes past their end.
     */
    String[] tvTabs = {"游戏","大厅","","赚金","我的"};
    int [] ivTabs = {R.drawable.main_icon_homenew,R.drawable.main_icon_marketnew,R.drawable.shipin,R.drawable.main_icon_servernew,R.drawable.main_icon_usernew};
    private TabItem tab_1,tab_2,tab_3,tab_4,tab_5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come before initView, which looks up the pager, tabs and buttons by id in this
        // layout.
        setContentView(R.layout.activity_main);
        context = MainActivityNewTabHttp.this;
        activity =MainActivityNewTabHttp.this;

         // Read before the request below so the request carries the value saved from the previous
         // reply; the cast assumes the stored value is a String.
         old = (String) SPUtils.get(this,"old","");
        Log.e("getData:old ",old);

        ImmersionBar.with(this).init();
        // Asynchronous, so onCreate goes on without waiting. A non-null reply stores its B value
        // under "old" for the next launch; an error or a null reply leaves the stored value as it
        // was.
        NetWork.getInstance().requestVideotime(old, new OkHttpClientManager.ResultCallback<Videotime>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("onError: ",request.body()+"/*/*/*"+e );
            }

            @Override
            public void onResponse(Videotime response) {
                if (response!=null){
                    SPUtils.put(context,"old",response.getB());
                    Log.e("getData:new ",response.getB());
                }

            }
        });

        // Data URI of the launching intent; it is null for a plain launch, which only logs. The
        // parts read below are mostly just logged; only gid changes what happens.
        Uri uri = getIntent().getData();
        if (uri != null) {
            //完整的url信息
            String url = uri.toString();
            Log.i("SplashActivity", "pid:" + uri.getQueryParameter("pid"));
            Log.i("SplashActivity", "url:" + uri);
            //scheme部分
            String scheme = uri.getScheme();
            Log.i("SplashActivity", "scheme:" + scheme);
            //host部分
            String host = uri.getHost();
            Log.i("SplashActivity", "host:" + host);
            //port部分
            int port = uri.getPort();
            Log.i("SplashActivity", "port:" + port);
            //访问路劲
            String path = uri.getPath();

            Log.i("SplashActivity", "path:" + path);

            List<String> pathSegments = uri.getPathSegments();

            String query = uri.getQuery();

            // 链接中没有 gid 参数时不打开游戏详情
            if (query != null) {
                // Only the gid parameter's own value is passed on, so for "pid=3&gid=12&x=1" it is
                // "12". A query without gid opens no detail page.
                String gid = uri.getQueryParameter("gid");
                if (gid != null) {
                    // Opens the detail page on top of this activity, which keeps building its own
                    // tabs underneath.
                    GameDetailsLIActivity.startSelf(context, gid);

                    Log.i("SplashActivity", "query:" + query + "----" + gid);
                }
            }
            //获取指定参数值
            String success = uri.getQueryParameter("success");
            Log.i("SplashActivity", "success:" + success);

        } else {
            Log.i("SplashActivity", "uri:" + uri);
        }

        // Fetched once before the branch because both the granted path and the permission callback
        // read the device id from it; it is final so the anonymous callback can capture it.
        final TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Only READ_PHONE_STATE decides whether the request runs; when it is already granted, the
        // storage and calendar permissions listed below are not asked for here even if missing.
        if (!HiPermission.checkPermission(this, Manifest.permission.READ_PHONE_STATE)) {

            List<PermissionItem> permissonItems = new ArrayList<PermissionItem>();
            permissonItems.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, "读取设备信息", R.drawable.permission_ic_phone));
            permissonItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "读取设备信息", R.drawable.permission_ic_storage));
            permissonItems.add(new PermissionItem(Manifest.permission.READ_CALENDAR, "读日历", R.drawable.permission_ic_calendar));
            permissonItems.add(new PermissionItem(Manifest.permission.WRITE_CALENDAR, "写日历", R.drawable.permission_ic_calendar));
            // The device id is read in onFinish rather than right after this call, because the
            // permission flow reports its outcome through this callback.
            HiPermission.create(this)
                    .permissions(permissonItems)
                    .checkMutiPermission(new PermissionCallback() {
                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onFinish() {
                            // The user may have refused, so the permission is checked again;
                            // without it, imei keeps whatever value it already holds.
                            if (ActivityCompat.checkSelfPermission(MainActivityNewTabHttp.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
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
            // Already granted, so the device id is read at once.
            MyApplication.imei = tm.getDeviceId();
        }


        // Fallback when no device id was obtained: a UUID kept under the key "imeil" through
        // SaveUserInfoManager, so the same id is reused on later launches. If the lookup throws, s
        // stays empty, and a fresh UUID is generated and saved.
        if (MyApplication.imei == null || MyApplication.imei.equals("")) {
            String s = "";
            try {
                s =  SaveUserInfoManager.getInstance(this).get("imeil");
            } catch (Exception e) {

            }
            if (s.isEmpty()) {
                s = UUID.randomUUID().toString();
                SaveUserInfoManager.getInstance(this).save("imeil", s);
            }
            MyApplication.imei = s;
        }


        // These must exist before initData, which adds tabFragment, allNewGameFragment,
        // videoFragment, makemoneyFragment and userFragment to mFragments in that order, matching
        // tabs 0 to 4.
        tabFragment = new TabFragment();
        allNewGameFragment = new AllNewGameFragment();

        videoFragment = new VideoMainFragment();
        makemoneyFragment = new MakeMoneyFragment();
        userFragment = new UserFragment();

        // initView binds the views and builds dialogBottom; initData then fills the pager and tabs
        // that initView found.
        initView();

        initData();



    }

    /**
     * Binds the shortcut buttons to onClick, adds a tab-to-page listener, prepares the Glide
     * options and builds the bottom dialog. intiDialogBottom inflates with the context field, so
     * that field must already be set.
     */
    private void initView(){

        btnTopic = (TextView) findViewById(R.id.btn_topic);
        btnTopic.setOnClickListener(this);

        btnRecycle = (TextView) findViewById(R.id.btn_recycle);
        btnRecycle.setOnClickListener(this);

        btnInvite = (TextView) findViewById(R.id.btn_invite);
        btnInvite.setOnClickListener(this);

        btnTaskTry = (TextView) findViewById(R.id.btn_task_try);
        btnTaskTry.setOnClickListener(this);

        btnActivity = (TextView) findViewById(R.id.btn_activity);
        btnActivity.setOnClickListener(this);

        btnRank = (TextView) findViewById(R.id.btn_rank);
        btnRank.setOnClickListener(this);


        mViewPager = (SuperViewPager) findViewById(R.id.vp_content);

        mainTab = (TabLayout) findViewById(R.id.main_tab);

        mainTab.clearAnimation();
        // Tab i selects page i; passing false jumps without the sliding animation. Positions
        // outside 0 to 4 do nothing.
        mainTab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()){
                    case 0:
                        mViewPager.setCurrentItem(0,false);
                        break;
                    case 1:
                        mViewPager.setCurrentItem(1,false);
                        break;
                    case 2:

                        mViewPager.setCurrentItem(2,false);
                        break;
                    case 3:
                        mViewPager.setCurrentItem(3,false);
                        break;
                    case 4:
                        mViewPager.setCurrentItem(4,false);
                        break;
                    default:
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


        requestOptions = new RequestOptions()
                .placeholder(R.mipmap.user_logo)
                .error(R.mipmap.user_logo)
                .circleCrop();

        intiDialogBottom(context);
    }

    /**
     * Inflates one main_tab_item view showing the given title and drawable; initData builds the
     * same kind of view inline.
     */
    private View getview(String title,int iv){
        View view = LayoutInflater.from(context).inflate(R.layout.main_tab_item,null);
        TextView tv_tab = view.findViewById(R.id.tv_tab);
        ImageView im_tab = view.findViewById(R.id.im_tab);
        tv_tab.setText(title);
        im_tab.setImageResource(iv);

        return view;
    }

    /**
     * Fills the pager from mFragments, links it to mainTab, gives each tab a custom view, and
     * installs two listeners that restyle the tabs on selection and on swipe. It ends by starting
     * the update and message requests, so those run only after the tabs exist.
     */
    private void initData(){

        mFragments = new ArrayList<>();
        mFragments.add(tabFragment);
        mFragments.add(allNewGameFragment);
        mFragments.add(videoFragment);
        mFragments.add(makemoneyFragment);
        mFragments.add(userFragment);


        // MainPageAdapter receives the list in tab order, and the pager shows page 0 first without
        // animation.
        MainPageAdapter mainpageadapter = new MainPageAdapter(getSupportFragmentManager(),mFragments);

        mViewPager.setAdapter(mainpageadapter);
        mViewPager.setCurrentItem(0,false);
        // setupWithViewPager rebuilds the tabs from the adapter, so custom views can only be
        // attached after this call, which the loop below does.
        mainTab.setupWithViewPager(mViewPager);


        // One custom view per page: the icon comes from ivTabs[i] and the label from tvTabs[i].
        // Tab 0 starts with the selected text colour because page 0 is shown first.
        for (int i = 0; i < mFragments.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.main_tab_item, null, false);
            ImageView im_tab = view.findViewById(R.id.im_tab);
            TextView tv_tab = view.findViewById(R.id.tv_tab);
            im_tab.setImageResource(ivTabs[i]);
            tv_tab.setText(tvTabs[i]);

            if (i == 0){
                tv_tab.setTextColor(getResources().getColor(R.color.xaingqing));
            }
            // The middle tab shows only its icon, resized to 100 by 100 pixels; GONE removes the
            // label from the layout.
            if (i == 2){
                ViewGroup.LayoutParams layoutParams = im_tab.getLayoutParams();
                layoutParams.height = 100;
                layoutParams.width = 100;
                im_tab.setLayoutParams(layoutParams);
                tv_tab.setVisibility(View.GONE);
            }
            // getTabAt(i) returns a tab here because setupWithViewPager created one tab per page.
            mainTab.getTabAt(i).setCustomView(view);

        }

        // Colours the selected tab's label. Choosing tab 2 tints the icons of tabs 0, 1, 3 and 4
        // white with SRC_ATOP, which paints the colour over only the icon's opaque pixels.
        // Choosing any other tab clears those filters, so the icons show their own colours again.
        mainTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabview) {
                View tabView = tabview.getCustomView();
                ImageView im_tab = tabView.findViewById(R.id.im_tab);
                TextView tv_tab = tabView.findViewById(R.id.tv_tab);

                tv_tab.setTextColor(getResources().getColor(R.color.xaingqing));
                int position = tabview.getPosition();
                Log.e("onTabSelected: ",position+"---");
                if(position == 2){
                    ((ImageView)tabview.parent.getTabAt(0).getCustomView().findViewById(R.id.im_tab)).getDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    ((ImageView)tabview.parent.getTabAt(1).getCustomView().findViewById(R.id.im_tab)).getDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    ((ImageView)tabview.parent.getTabAt(3).getCustomView().findViewById(R.id.im_tab)).getDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    ((ImageView)tabview.parent.getTabAt(4).getCustomView().findViewById(R.id.im_tab)).getDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                }else {
                    ((ImageView)tabview.parent.getTabAt(0).getCustomView().findViewById(R.id.im_tab)).getDrawable().clearColorFilter();
                    ((ImageView)tabview.parent.getTabAt(1).getCustomView().findViewById(R.id.im_tab)).getDrawable().clearColorFilter();
                    ((ImageView)tabview.parent.getTabAt(3).getCustomView().findViewById(R.id.im_tab)).getDrawable().clearColorFilter();
                    ((ImageView)tabview.parent.getTabAt(4).getCustomView().findViewById(R.id.im_tab)).getDrawable().clearColorFilter();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabview) {
                // The unselected tab's label goes back to the tab_bottom colour, so only the
                // selected label keeps the highlight.
                View tabView = tabview.getCustomView();
                TextView tv_tab = tabView.findViewById(R.id.tv_tab);
                tv_tab.setTextColor(getResources().getColor(R.color.tab_bottom));
                int position = tabview.getPosition();

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Keeps the tab row in step when the page changes by swiping. Page 2 turns the tab bar
        // background to common_blacks. Every other page restores a white background, resets the
        // icons of tabs 0, 1, 3 and 4, and sets the normal and selected text colours.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i){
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
                    case 2:
                        // Page 2 leaves the icons as they are; their white tint comes from the tab
                        // selection listener above.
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
                    default:
                        break;
                }
                Log.e("onPage",i+"---");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        // Both requests are asynchronous, and their callbacks build dialogs with context.
        checkUpdate();
        message();
    }

    /**
     * Asks the server for update data using the agent id and phone type. When A is "1", an APK
     * left at the shared download path is removed, and the dialog appears only if the installed
     * version code is lower than the server's version. Any other value of A just logs B, and
     * network errors are ignored.
     */
    private void checkUpdate() {
        NetWork.getInstance().getUpdateUrl(APPUtil.getAgentId(this), MyApplication.phoneType, new OkHttpClientManager.ResultCallback<UpdateResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(final UpdateResult response) {
                if (response.getA().equals("1")) {
                    if ((StorageApkUtil.isApkExit("游戏盒子")) == true) {
                        // Uses the same path that the receiver later checks and installs from.
                        StorageApkUtil.deleteFile(new File("/mnt/sdcard/" + Environment.DIRECTORY_DOWNLOADS + "/游戏盒子.apk"),MainActivityNewTabHttp.this);
                    }
                    try {
                        // The server version is parsed with Integer.valueOf; a non-numeric value
                        // throws NumberFormatException, which is caught below and shows the
                        // version-error toast. Example: installed code 12 with server version "13"
                        // shows the dialog, while "12" only logs.
                        if (APPUtil.getVersionCode(MainActivityNewTabHttp.this) < Integer.valueOf(response.getC().getVersion())) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.updateDialog);
                            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
                            builder.setView(dialogView);
                            // Cancelable, so the back key also closes it without using the close
                            // button.
                            builder.setCancelable(true);
                            TextView tvTitle = dialogView.findViewById(R.id.dialog_update_content);
                            tvTitle.setText(response.getC().getText());
                            builder.create();
                            // builder.show creates and shows a dialog of its own, and that dialog
                            // is kept so the buttons can dismiss it.
                            final AlertDialog customAlert = builder.show();
                            dialogView.findViewById(R.id.dialog_update_download).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        // Starts the download, then registers the receiver for
                                        // download-complete broadcasts. Any exception from either
                                        // step shows the storage permission toast instead, and the
                                        // dialog closes in both cases.
                                        DownloadManagerUtil.getInstance().downloadAPK(response.getC().getDownload_url(), MainActivityNewTabHttp.this);
                                        MainActivityNewTabHttp.this.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                                    } catch (Exception e) {
                                        Toast.makeText(context, "更新失败，请检查读取存储卡权限是否开启", Toast.LENGTH_LONG).show();
                                    }
                                    customAlert.dismiss();
                                }
                            });
                            dialogView.findViewById(R.id.dialog_update_close).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customAlert.dismiss();
                                }
                            });

                        } else {
                            LogUtils.e("你的版本已经是最新的了");
                        }
                    } catch (Exception e) {
                        Toast.makeText(context, "更新失败，版本号异常", Toast.LENGTH_LONG).show();
                    }

                } else {
                    LogUtils.e(response.getB());

                }
            }
        });
    }
    /**
     * Requests a popup message for this device, sending MyApplication.imei and the current time in
     * whole seconds; for example, 12345678 ms becomes "12345". The dialog appears only for code
     * "1" with a non-empty picture URL.
     */
    private void message() {
        NetWork.getInstance().getMessage(MyApplication.imei, System.currentTimeMillis() / 1000 + "", new OkHttpClientManager.ResultCallback<MessageResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(final MessageResult response) {
                if (response == null) {
                    return;
                } else {
                    // Expects getData() to be present whenever the code is "1"; an empty picture
                    // URL means no dialog.
                    if (response.getCode().equals("1") && !response.getData().getSetting_pic().equals("")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.updateDialog);
                        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
                        builder.setView(dialogView);
                        // Not cancelable, so it closes only through the close icon or a tap on the
                        // picture area, and both first report the message id through savemessage.
                        builder.setCancelable(false);
                        ImageView close = (ImageView) dialogView.findViewById(R.id.dialog_update_close);
                        TextView download = (TextView) dialogView.findViewById(R.id.dialog_update_download);
                        RelativeLayout mrl = (RelativeLayout) dialogView.findViewById(R.id.rl);
                        ImageView mim = (ImageView) dialogView.findViewById(R.id.immm);
                        Glide.with(context).load(response.getData().getSetting_pic()).into(mim);
                        // Captured now for the picture tap, which opens that game's detail page
                        // with the id as a string; for example, 42 becomes "42".
                        final int gid = response.getData().getGid();
                        builder.create();
                        final AlertDialog customAlert = builder.show();
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                savemessage(response.getData().getId());
                                customAlert.dismiss();
                            }
                        });
                        mrl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                savemessage(response.getData().getId());
                                GameDetailsLIActivity.startSelf(context, gid + "");
                                customAlert.dismiss();
                            }
                        });

                    }
                }


            }

        });
    }
    /**
     * Sends the message id with MyApplication.imei to getsaveMessage; the reply and any error are
     * only logged, and nothing waits for them.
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
        // Handles only the down event of the back key; other keys and the back key-up fall through
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A video that plays full screen, or a player manager, takes the back press first, as
            // onBackPressed lets them.
            if (Jzvd.backPress() || getVideoViewManager().onBackPress("list") || getVideoViewManager().onBackPress("seamless")) {
                return true;
            }
            // 与上次点击返回键时刻作差
            if ((System.currentTimeMillis() - exitTime) > 2000) {

                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();

                // 大于2000ms则认为是误操作，使用Toast进行提示

                // 并记录下本次点击“返回键”的时刻，以便下次进行判断
                exitTime = System.currentTimeMillis();
            } else {
                // finish closes this activity, and System.exit then ends the whole process.
                finish();
                System.exit(0);
                // 小于2000ms则认为是用户确实希望退出程序-调用System.exit()方法进行退出
            }
            // The back press is consumed whether it showed the hint or exited.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the ImmersionBar init call in onCreate.
        ImmersionBar.with(this).destroy();
    }

    /**
     * Shows the bottom dialog only if it was built and is not already showing, so repeated taps do
     * not call show on a visible dialog.
     */
    private void dialogShow() {
        if (dialogBottom != null && !dialogBottom.isShowing()) {
            dialogBottom.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (!MyApplication.isLogined) {

        } else {

        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onResume() {
        super.onResume();
    }

    /**
     * Dispatches clicks from the shortcut buttons and from any other view that has this activity
     * as its listener. The task-try button, daily check-in and the user icon need a login and
     * otherwise open LoginActivity. ll_login and zhanghu open LoginActivity only when logged out
     * and do nothing otherwise.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topic:
                startActivity(new Intent(MainActivityNewTabHttp.this,TopicActivity.class));
                break;
            case R.id.btn_recycle:
                startActivity(new Intent(MainActivityNewTabHttp.this,AccountRecycleActivity.class));
                break;
            case R.id.btn_invite:
                startActivity(new Intent(MainActivityNewTabHttp.this,InvateActivity.class));
                break;
            case R.id.btn_task_try:
                if (MyApplication.isLogined) {
                    startActivity(new Intent(MainActivityNewTabHttp.this, TaskTryActivity.class));
                } else {
                    startActivity(new Intent(MainActivityNewTabHttp.this, LoginActivity.class));
                }
                break;
            case R.id.btn_activity:
                startActivity(new Intent(MainActivityNewTabHttp.this, EventActivity.class));
                break;
            case R.id.btn_rank:
                // Opens the rank screen with the arguments 1 and an empty string.
                RankActivity.startSelf(context, 1,"");
                break;

            case R.id.ll_login:
            case R.id.zhanghu:
                if (!MyApplication.isLogined) {
                    startActivity(new Intent(MainActivityNewTabHttp.this, LoginActivity.class));
                }
                break;
            case R.id.usericon:
                if (MyApplication.isLogined) {
                    dialogShow();
                } else {
                    startActivity(new Intent(MainActivityNewTabHttp.this, LoginActivity.class));
                }
                break;

            case R.id.meiriqiandao:
                if (MyApplication.isLogined) {
                    startActivity(new Intent(MainActivityNewTabHttp.this, QianDaoActivity.class));
                } else {
                    startActivity(new Intent(MainActivityNewTabHttp.this, LoginActivity.class));
                }
                break;
            // Both task cards open TaskClassifyActivity and differ only in the taskType extra: 1
            // here, 2 below.
            case R.id.rlmeirirenwu:
                Intent intent = new Intent(MainActivityNewTabHttp.this, TaskClassifyActivity.class);
                intent.putExtra("taskType", 1);
                startActivity(intent);
                break;
            case R.id.rlxinshourenwu:
                Intent intent2 = new Intent(MainActivityNewTabHttp.this, TaskClassifyActivity.class);
                intent2.putExtra("taskType", 2);
                startActivity(intent2);
                break;
            case R.id.rlshiwanrenwu:
                startActivity(new Intent(MainActivityNewTabHttp.this, TaskTryActivity.class));
                break;
            case R.id.rlyaoqinghaoyou:
                startActivity(new Intent(context, InvateActivity.class));
                break;
            case R.id.jinbishiyong:
                startActivity(new Intent(context, CoinExchangeActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * Builds the bottom dialog once. Its three buttons report to this activity's onClick; the
     * window sits at the bottom edge, spans the full screen width, takes the height its content
     * measures when unconstrained, and is drawn at 0.9 opacity.
     */
    private void intiDialogBottom(Context context) {
        dialogBottom = new Dialog(context, R.style.DialogBottom);
        dialogBottom.setCancelable(true);
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_head_choose, null);
        rootView.findViewById(R.id.shooting).setOnClickListener(this);
        rootView.findViewById(R.id.album).setOnClickListener(this);
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        dialogBottom.setContentView(rootView);
        Window window = dialogBottom.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutparams = window.getAttributes();
        layoutparams.x = 0;
        layoutparams.y = 0;
        layoutparams.width = getResources().getDisplayMetrics().widthPixels;
        // Measuring with UNSPECIFIED lets the layout report its natural height before it is
        // attached, and that height becomes the window height.
        rootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        layoutparams.height = rootView.getMeasuredHeight();
        layoutparams.alpha = 0.9f;
        window.setAttributes(layoutparams);
    }

    /**
     * Cancels the bottom dialog only when it exists and is showing.
     */
    private void dialogCancel() {
        if (dialogBottom != null) {
            if (dialogBottom.isShowing()) {
                dialogBottom.cancel();
            }
        }
    }

    /**
     * Thin wrapper; the outcome comes back to this activity's permission-result callback, tagged
     * with requestCode.
     */
    private void requestPermission(int requestCode, String... permission) {
        ActivityCompat.requestPermissions(MainActivityNewTabHttp.this, permission, requestCode);
    }

    /**
     * 图片压缩
     *
     * @param file      要压缩的图片
     * @param maxWidth  情求的宽度
     * @param maxHeight 请求的高度
     */
    private Bitmap compressBitmap(File file, int maxWidth, int maxHeight) {
        // Decodes the file in two passes. The first, with inJustDecodeBounds, only fills
        // ops.outWidth and ops.outHeight; the second decodes with the sample size from
        // getSimpleSize. Returns null if the bounds pass throws.
        BitmapFactory.Options ops = new BitmapFactory.Options();
        // 为true的时候不会真正加载图片，而是得到图片的宽高信息。
        // 并不是真的去加载图片
        ops.inJustDecodeBounds = true;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(file.getPath(), ops);       // 此时返回bm为空
        } catch (Exception e) {
            return null;
        }
        // 缩放比
        int be = 1; // be=1表示不缩放
        // 如果宽度大的话根据宽度固定大小缩放
        be = getSimpleSize(ops.outWidth, ops.outHeight, maxWidth, maxHeight);
        // 设置缩放比
        ops.inSampleSize = be;
        // 设置为false,重新读取图片，此时是真正的去加载这个图片
        ops.inJustDecodeBounds = false;
        // RGB_565 uses two bytes per pixel instead of four. Example: a 4000 by 3000 image with
        // limits 800 by 600 gets sample size 5; the decoder rounds sample sizes down to a power of
        // two, so it decodes at 4, giving 1000 by 750.
        ops.inPreferredConfig = Bitmap.Config.RGB_565;
        // 返回经过缩放后的bitmap图片
        return BitmapFactory.decodeFile(file.getPath(), ops);
    }

    /**
     * 图片缩放的比例
     */
    private int getSimpleSize(int owidth, int oheight, int rwidth, int rheight) {
        // Integer ratio along the longer side, applied only when that side exceeds its limit.
        // Example: 4000 by 3000 with limits 800 by 600 gives 4000/800 = 5; 3000 by 4000 gives
        // 4000/600 = 6; a square image, or one within the limits, keeps 1.
        int be = 1;
        if (owidth > oheight && owidth > rwidth) {
            be = (int) (owidth / rwidth);
        } else if (owidth < oheight && oheight > rheight) {
            be = (int) (oheight / rheight);
        }
        // Keeps the result at least 1, for example when a limit is negative.
        if (be <= 0) {
            be = 1;
        }
        return be;
    }

    /**
     * Writes the bitmap as JPEG at quality 100. A null file is logged and skipped. An exception
     * while compressing is swallowed, and the stream is still flushed and closed; failing to open
     * the file surfaces as the declared IOException.
     */
    private void saveBitmapToFile(Bitmap bitmap, File file) throws IOException {
        if (file == null) {
            Log.i("wishes", "file is null in saveBitmapToFile ");
            return;
        }
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        } catch (Exception ex) {
        }
        bos.flush();
        bos.close();
    }

    /**
     * Lazily builds the File under the external storage root, deletes any existing file and
     * creates an empty one, so each call starts from a fresh file; createNewFile failures are only
     * printed.
     */
    private void portraitSaveFileCreate() {
        if (portraitFile == null) {
            portraitFile = new File(Environment.getExternalStorageDirectory(), portraitFileName);
        }
        if (portraitFile.exists()) {
            portraitFile.delete();
        }
        try {
            portraitFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds new decode options from bounds already read into options by a bounds-only decode. The
     * sample size is the integer ratio of the longer side to its limit when that side is over the
     * limit, else 1; it also sets a full decode in RGB_565. Example: 3000 by 4000 with limits 720
     * by 1280 gives 4000/1280 = 3.
     */
    private BitmapFactory.Options dealOptions(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;
        int size = 1;
        if (srcWidth > srcHeight && srcWidth > reqWidth) {
            size = srcWidth / reqWidth;
        } else if (srcWidth < srcHeight && srcHeight > reqHeight) {
            size = srcHeight / reqHeight;
        }
        if (size < 0) {
            size = 1;
        }
        op.inSampleSize = size;
        op.inJustDecodeBounds = false;
        op.inPreferredConfig = Bitmap.Config.RGB_565;
        return op;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Video players get the back press first, in this order: Jzvd, the list manager, then the
        // seamless manager. The first one that handles it ends the call, and the default back
        // behaviour runs only when none does.
        if (Jzvd.backPress()) {
            return;
        } else if (getVideoViewManager().onBackPress("list")) {
            return;
        } else if (getVideoViewManager().onBackPress("seamless")) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every Jzvd player whenever the activity leaves the foreground, so a video does not
        // keep playing behind another screen.
        MyJzvdStd.releaseAllVideos();
        Log.e("setUserVisibleHint: ", "000000");
    }

    /**
     * Registered for DownloadManager.ACTION_DOWNLOAD_COMPLETE, which fires for any completed
     * download, so it checks the file at the fixed download path and installs it only when the
     * signature matches this app.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            File apk = new File("/mnt/sdcard/" + Environment.DIRECTORY_DOWNLOADS + "/游戏盒子.apk");
            if (!isSignedAsThisApp(context, apk)) {
                Log.e("onReceive: ", "apk signature mismatch");
                return;
            }
            APPUtil.installApk(context, apk);
        }
    };

    /**
     * Returns true only when the APK can be parsed, declares this app's package name, carries at
     * least one signature, and its signature array equals the installed app's element by element,
     * in the same order and count. A file that cannot be read, or any exception, yields false.
     */
    private boolean isSignedAsThisApp(Context context, File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || installed == null || !context.getPackageName().equals(archive.packageName)
                    || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            return false;
        }
    }
}
