package com.elmefen.btbox.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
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
import android.view.animation.AnimationUtils;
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
import com.elmefen.btbox.db.SPUtils;
import com.elmefen.btbox.db.SaveUserInfoManager;
import com.elmefen.btbox.domain.CheckPtbResult;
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
import com.elmefen.btbox.network.GetDataImpl;
import com.elmefen.btbox.network.NetWork;
import com.elmefen.btbox.network.OkHttpClientManager;
import com.elmefen.btbox.util.APPUtil;
import com.elmefen.btbox.util.DownloadManagerUtil;
import com.elmefen.btbox.util.LogUtils;
import com.elmefen.btbox.util.MyApplication;
import com.elmefen.btbox.util.StorageApkUtil;
import com.elmefen.btbox.util.Util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

import okhttp3.Request;

/**
 * Also serves as the click listener for the header, the shortcut buttons, the task rows and the
 * three buttons inside the avatar dialog, so onClick dispatches on view id across all of them.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Set to the instance in onCreate, so it holds the most recently created MainActivity and
     * gives other code a handle to this screen without passing one around.
     */
    public static Activity activity;

    //弹窗
    private Dialog dialogBottom;

    /**
     * Panel whose visibility drives two behaviours: any page change hides it, and while it is not
     * GONE any key press only hides it and is consumed.
     */
    private RelativeLayout ll;
    private LinearLayout ll_login;
    private TextView yonghuming;
    private TextView btnTopic;
    private TextView btnRecycle;
    private TextView btnInvite;
    private TextView btnTaskTry;
    private TextView btnActivity;
    private TextView btnRank;

    /**
     * Page index here equals tab index in mainTab; both listeners below rely on positions 0 to 4
     * lining up.
     */
    private ViewPager mViewPager;
    private FragmentPagerAdapter mAdapter;

    private TabLayout mainTab;

    /**
     * Order of this list is the page order, so it must match the order of the tabs in the layout.
     */
    private List<Fragment> mFragments;

    private TabItem tab_1;
    private TabItem tab_2;
    private TabItem tab_3;
    private TabItem tab_4;
    private TabItem tab_5;


    private ImageView usericon;
    private TextView main_jinbi;
    private TextView zhanghu;

    private TabFragment tabFragment;
    private VideoMainFragment videoFragment;//游戏视频
    private DKVideoMainFragment dkvideoFragment;//代肯视频
    private MakeMoneyFragment makemoneyFragment;
    private WishesServerFragment serverFragment;
    private UserFragment userFragment;
    private AllNewGameFragment allNewGameFragment;
    private DealFragment dealFragment;

    /**
     * Shared Glide options for every avatar load: the default user logo as placeholder and on
     * error, cropped to a circle.
     */
    private RequestOptions requestOptions;

    private RelativeLayout meiriqiandao;

    private RelativeLayout rlmeirirenwu;
    private RelativeLayout rlshiwanrenwu;
    private RelativeLayout rlxinshourenwu;
    private RelativeLayout rlyaoqinghaoyou;



    //请求Code
    public final int CAMERA_PERMISSION_REQUEST_CODE = 0x00000010;
    /**
     * Holds 0x11, which is 17 in decimal, the same number startAlbum passes literally when it asks
     * for storage access.
     */
    public final int READ_PERMISSION_REQUEST_CODE = 0x00000011;
    /**
     * Sent with the camera intent; onActivityResult routes this code to dealCameraData.
     */
    public final int START_CAMERA_REQUEST_CODE = 0x00000020;
    /**
     * Sent with the gallery pick intent; onActivityResult routes this code to dealAlbumData.
     */
    public final int START_ALBUM_REQUEST_CODE = 0x00000021;

    /**
     * Length of the temp camera file right after it is recreated, normally 0. dealCameraData
     * compares against it to tell a taken photo from a cancelled one.
     */
    private long fileLength = 0;

    /**
     * Starting at 0 means the first back press always counts as the first of a pair, since the
     * current time minus 0 is far above 2000.
     */
    private long exitTime = 0;//第一次返回键按下的时间

    /**
     * temporaryCameraFile receives the full camera image; portraitFile receives the downscaled
     * JPEG that is uploaded. Both are deleted after a successful upload.
     */
    private File temporaryCameraFile, portraitFile;

    /**
     * Name of the file under external storage that portraitSaveFileCreate recreates before each
     * avatar change.
     */
    private String portraitFileName = "portrait.jpeg";

    private Context context;

    /**
     * Value kept in SPUtils under the key "old"; sent to requestVideotime and replaced by the
     * response's getB field, so each launch sends what the previous one received.
     */
    private String old;

    private LinearLayout jinbishiyong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        context = this;

        activity = this;

        // Empty on the first run, because the default passed to SPUtils.get is "".
        old = (String) SPUtils.get(this, "old", "");
        Log.e("getData:old ", old);
        //沉浸状态栏
        ImmersionBar.with(this).init();

        // Only a non-null response updates the stored value; on error the old value stays in place
        // and is sent again next launch.
        NetWork.getInstance().requestVideotime(old, new OkHttpClientManager.ResultCallback<Videotime>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("onError: ", request.body() + "/*/*/*" + e);
            }

            @Override
            public void onResponse(Videotime response) {
                if (response != null) {
                    SPUtils.put(context, "old", response.getB());
                    Log.e("getData:new ", response.getB());
                }
            }
        });

        //获取参数
        Intent intent = getIntent();
        // Data Uri of the launching intent; non-null when the activity was opened through a link.
        Uri uri = intent.getData();
        if (uri != null) {
            // 完整的url信息
            String url = uri.toString();
            // pid, the path segments and the query are read here but only logged; gid is the only
            // parameter acted on.
            String pid = uri.getQueryParameter("pid");
            Log.i("SplashActivity", "pid:" + pid);
            Log.i("SplashActivity", "url:" + url);
            Log.i("SplashActivity", "scheme:" + uri.getScheme());
            Log.i("SplashActivity", "host:" + uri.getHost());

            Log.i("SplashActivity", "port:" + uri.getPort());
            Log.i("SplashActivity", "path:" + uri.getPath());
            List<String> pathSegments = uri.getPathSegments();
            String query = uri.getQuery();
            // A link without a gid opens no game.
            String gid = uri.getQueryParameter("gid");
            if (gid != null) {
                GameDetailsLIActivity.startSelf(context, gid);
            }


            Log.i("SplashActivity", "query:" + query + "----" + gid);
            Log.i("SplashActivity", "success:" + uri.getQueryParameter("success"));

        } else {
            Log.i("SplashActivity", "uri:" + uri);
        }

        // tm is captured by the permission callback below, so the same manager serves both the
        // immediate read and the delayed one.
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);//手机imei

        // When the phone-state permission is missing, four permissions are requested together
        // through HiPermission and the device id is read only in onFinish; otherwise it is read at
        // once.
        if (!HiPermission.checkPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            List<PermissionItem> permissionItems = new ArrayList<>();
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
                            // Still denied after the prompt: return without touching imei, leaving
                            // the value from the UUID fallback below.
                            if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            // Whichever runs last decides MyApplication.imei: if onFinish comes
                            // after the fallback, the device id replaces the UUID.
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
            MyApplication.imei = tm.getDeviceId();
        }
        // Fallback id when no device id is available: reuse the one saved under "imeil", or create
        // a random UUID and save it, so later launches send the same id.
        if (MyApplication.imei == null || MyApplication.imei.equals("")) {
            String uniquePsuedoID = "";
            // A failing read is swallowed and the string stays empty, which leads to a new UUID
            // being created and saved.
            try {
                uniquePsuedoID = SaveUserInfoManager.getInstance(this).get("imeil");
            } catch (Exception e) {

            }
            if (uniquePsuedoID.isEmpty()) {
                String str = UUID.randomUUID().toString();
                uniquePsuedoID = str;
                SaveUserInfoManager.getInstance(this).save("imeil", uniquePsuedoID);
            }

            MyApplication.imei = uniquePsuedoID;
        }


        // These four plus tabFragment must exist before initData, which puts them into the pager
        // list in this order.
        tabFragment = new TabFragment();
        allNewGameFragment = new AllNewGameFragment();
        videoFragment = new VideoMainFragment();
        makemoneyFragment = new MakeMoneyFragment();
        userFragment = new UserFragment();
        // initView must run first: initData uses mViewPager and mainTab found there, and the page
        // listener calls show with ll.
        initView();
        initData();
    }

    /**
     * Looks up the header, shortcut and task views and makes this activity their click listener,
     * sets up the tab listener, builds the shared avatar RequestOptions and prepares the bottom
     * avatar dialog.
     */
    private void initView() {


        ll = findViewById(R.id.ll);
        ll.setOnClickListener(this);
        ll_login = findViewById(R.id.ll_login);
        ll_login.setOnClickListener(this);
        yonghuming = findViewById(R.id.yonghuming);
        jinbishiyong = findViewById(R.id.jinbishiyong);
        jinbishiyong.setOnClickListener(this);


        btnTopic = findViewById(R.id.btn_topic);
        btnTopic.setOnClickListener(this);
        btnRecycle = findViewById(R.id.btn_recycle);
        btnRecycle.setOnClickListener(this);
        btnInvite = findViewById(R.id.btn_invite);
        btnInvite.setOnClickListener(this);
        btnTaskTry = findViewById(R.id.btn_task_try);
        btnTaskTry.setOnClickListener(this);
        btnActivity = findViewById(R.id.btn_activity);
        btnActivity.setOnClickListener(this);
        btnRank = findViewById(R.id.btn_rank);
        btnRank.setOnClickListener(this);

        //初始化控件
        mViewPager = findViewById(R.id.vp_content);
        mainTab = findViewById(R.id.main_tab);
        mainTab.clearAnimation();
        // Tab to page: each of positions 0 to 4 moves the pager to the same index without smooth
        // scrolling; any other position is ignored.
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


        usericon = findViewById(R.id.usericon);
        usericon.setOnClickListener(this);

        main_jinbi = findViewById(R.id.main_jinbi);
        zhanghu = findViewById(R.id.zhanghu);
        zhanghu.setOnClickListener(this);

        meiriqiandao = findViewById(R.id.meiriqiandao);

        rlmeirirenwu = findViewById(R.id.rlmeirirenwu);
        rlshiwanrenwu = findViewById(R.id.rlshiwanrenwu);
        rlxinshourenwu = findViewById(R.id.rlxinshourenwu);
        rlyaoqinghaoyou = findViewById(R.id.rlyaoqinghaoyou);

        meiriqiandao.setOnClickListener(this);
        rlmeirirenwu.setOnClickListener(this);
        rlshiwanrenwu.setOnClickListener(this);
        rlxinshourenwu.setOnClickListener(this);
        rlyaoqinghaoyou.setOnClickListener(this);


        //加载默认图片
        requestOptions = new RequestOptions()
                .placeholder(R.mipmap.user_logo)
                .error(R.mipmap.user_logo)
                .circleCrop();


        // The dialog is built once here; dialogShow and dialogCancel only show or cancel this same
        // instance.
        intiDialogBottom(context);

    }

    /**
     * Builds the pager over the fixed fragment list, keeps tabs in step with swipes, then starts
     * the update check and the message popup.
     */
    private void initData() {


        mFragments = new ArrayList<>();
        mFragments.add(tabFragment);
        mFragments.add(allNewGameFragment);
        mFragments.add(videoFragment);
        mFragments.add(makemoneyFragment);
        mFragments.add(userFragment);

        // getItem hands out the pre-built instances, so the adapter never creates fragments
        // itself; getCount is always 5 here.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {


            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                // Logs the position each time the adapter attaches or reattaches a page, then
                // defers to the default behaviour.
                LogUtils.e("实例化fragment" + position);

                return super.instantiateItem(container, position);
            }

        };


        mViewPager.setAdapter(mAdapter);
        // Page to tab: calling select on a tab that is already selected reaches onTabReselected,
        // which does nothing, so the tab and page listeners do not loop.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Pages 0, 1, 3 and 4 use a white bar with the normal icon set and gray or green
                // text; tab 2 keeps its icon in every case.
                if (position == 0) {
                    mainTab.getTabAt(0).select();
                    mainTab.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    mainTab.getTabAt(0).setIcon(R.drawable.main_icon_home);
                    mainTab.getTabAt(1).setIcon(R.drawable.main_icon_market);
                    mainTab.getTabAt(3).setIcon(R.drawable.main_icon_server);
                    mainTab.getTabAt(4).setIcon(R.drawable.main_icon_user);
                    mainTab.setTabTextColors(getResources().getColor(R.color.common_text_gray_h), getResources().getColor(R.color.greens));
                } else if (position == 1) {
                    mainTab.getTabAt(1).select();
                    mainTab.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    mainTab.getTabAt(0).setIcon(R.drawable.main_icon_home);
                    mainTab.getTabAt(1).setIcon(R.drawable.main_icon_market);
                    mainTab.getTabAt(3).setIcon(R.drawable.main_icon_server);
                    mainTab.getTabAt(4).setIcon(R.drawable.main_icon_user);
                    mainTab.setTabTextColors(getResources().getColor(R.color.common_text_gray_h), getResources().getColor(R.color.greens));
                } else if (position == 2) {
                    // The page at index 2 switches the bar to black with an alternate icon set and
                    // white text for both states.
                    mainTab.getTabAt(2).select();
                    mainTab.setBackgroundColor(getResources().getColor(R.color.black));
                    mainTab.getTabAt(0).setIcon(R.drawable.shouyew);
                    mainTab.getTabAt(1).setIcon(R.drawable.zhuanjinw);
                    mainTab.getTabAt(3).setIcon(R.drawable.wodew);
                    mainTab.getTabAt(4).setIcon(R.drawable.wodew);
                    mainTab.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
                } else if (position == 3) {
                    mainTab.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    mainTab.getTabAt(3).select();
                    mainTab.getTabAt(0).setIcon(R.drawable.main_icon_home);
                    mainTab.getTabAt(1).setIcon(R.drawable.main_icon_market);
                    mainTab.getTabAt(3).setIcon(R.drawable.main_icon_server);
                    mainTab.getTabAt(4).setIcon(R.drawable.main_icon_user);
                    mainTab.setTabTextColors(getResources().getColor(R.color.common_text_gray_h), getResources().getColor(R.color.greens));
                } else if (position == 4) {
                    mainTab.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    mainTab.getTabAt(4).select();
                    mainTab.getTabAt(0).setIcon(R.drawable.main_icon_home);
                    mainTab.getTabAt(1).setIcon(R.drawable.main_icon_market);
                    mainTab.getTabAt(3).setIcon(R.drawable.main_icon_server);
                    mainTab.getTabAt(4).setIcon(R.drawable.main_icon_user);
                    mainTab.setTabTextColors(getResources().getColor(R.color.common_text_gray_h), getResources().getColor(R.color.greens));
                }
                // Any page change collapses the panel; with false, show only sets GONE and starts
                // the hide animation.
                show(ll, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });


        checkUpdate();
        message();

    }

    /**
     * 更新apk
     */
    private void checkUpdate() {
        // Asks the server for update data for this agent id and phone type; only answer code "1"
        // proceeds, any other code just logs getB.
        NetWork.getInstance().getUpdateUrl(APPUtil.getAgentId(this), MyApplication.phoneType, new OkHttpClientManager.ResultCallback<UpdateResult>() {
            @Override
            public void onError(Request request, Exception e) {


            }

            @Override
            public void onResponse(final UpdateResult response) {
                switch (response.getA()) {
                    case "1":
                        //是否需要更新
                        if (StorageApkUtil.isApkExit("游戏盒子")) {
                            // Any earlier download under the fixed apk name is removed before the
                            // version check, whether or not a newer version exists.
                            StorageApkUtil.deleteFile(new File("/mnt/sdcard/" + Environment.DIRECTORY_DOWNLOADS + "/" + "游戏盒子" + ".apk"), MainActivity.this);
                        }
                        try {
                            int versionInfo = APPUtil.getVersionCode(MainActivity.this);
                            // Compares integer version codes. Example: installed 12, server "13"
                            // shows the dialog; server "12" only logs. A non-numeric version
                            // throws, and the catch below shows a toast.
                            int versionH = Integer.valueOf(response.getC().getVersion());
                            if (versionInfo < versionH) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.updateDialog);
                                View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
                                builder.setView(view);
                                builder.setCancelable(true);

                                TextView contentTV = view.findViewById(R.id.dialog_update_content);
                                contentTV.setText(response.getC().getText());
                                builder.create();
                                // Cancelable dialog whose two buttons both dismiss it; only the
                                // download button starts anything.
                                final AlertDialog customAlert = builder.show();
                                view.findViewById(R.id.dialog_update_download).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            // Starts the download and registers receiver for
                                            // completion broadcasts; any exception from either
                                            // call becomes a toast about storage permission, and
                                            // the dialog closes in both cases.
                                            DownloadManagerUtil.getInstance().downloadAPK(response.getC().getDownload_url(), MainActivity.this);
                                            registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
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
                            Toast.makeText(context, "更新失败，版本号异常", Toast.LENGTH_LONG).show();
                        }
                        break;
                    default:
                        LogUtils.e(response.getB());
                        break;
                }
            }
        });

    }

    private void message() {
        // Sends imei and the current time in whole seconds as a string, e.g. 1700000000123 ms
        // becomes "1700000000".
        NetWork.getInstance().getMessage(MyApplication.imei, System.currentTimeMillis() / 1000 + "", new OkHttpClientManager.ResultCallback<MessageResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(MessageResult response) {
                if (response!=null){
                    switch (response.getCode()) {
                        case "1":
                            // A popup appears only for code "1" with a non-empty picture URL; any
                            // other answer shows nothing.
                            if (!response.getData().getSetting_pic().equals("")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.updateDialog);
                                View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
                                builder.setView(view);
                                // Not cancelable, so back and outside taps do nothing; the close
                                // icon and the image area are the only ways out, and both report
                                // the message id first.
                                builder.setCancelable(false);

                                ImageView dialog_update_close = view.findViewById(R.id.dialog_update_close);
                                TextView dialog_update_download = view.findViewById(R.id.dialog_update_download);
                                RelativeLayout rl = view.findViewById(R.id.rl);
                                ImageView immm = view.findViewById(R.id.immm);
                                Glide.with(context)
                                        .load(response.getData().getSetting_pic())
                                        .into(immm);
                                // Read into a local so the click listener can use it; it is turned
                                // into a string for GameDetailsLIActivity.
                                int gid = response.getData().getGid();
                                builder.create();
                                final AlertDialog customAlert = builder.show();
                                dialog_update_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        savemessage(response.getData().getId());
                                        customAlert.dismiss();
                                    }
                                });
                                rl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        savemessage(response.getData().getId());
                                        GameDetailsLIActivity.startSelf(context, String.valueOf(gid));
                                        customAlert.dismiss();
                                    }
                                });


                            }
                            break;
                    }
                }

            }
        });
    }

    /**
     * Reports a message id together with imei; the result and any error are only logged and
     * nothing is retried.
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

    /**
     * Registered only when an update download starts. It does not check which download finished;
     * any completion broadcast it receives starts installing the file at the fixed download path.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //下载完成后立即安装
            File apkFile = new File("/mnt/sdcard/" + Environment.DIRECTORY_DOWNLOADS + "/" + "游戏盒子" + ".apk");
            APPUtil.installApk(context, apkFile);

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the panel is showing, every key, not only back, just hides it; the click listener
        // on the panel is switched off at the same time.
        if (ll.getVisibility() != View.GONE) {
            ll.setClickable(false);
            show(ll, false);
            return true;
        }
        // Acts only on the press of back, not the release; each handled case returns true so the
        // default back handling never runs here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A video that plays full screen, or a player manager, takes the back press first, as
            // onBackPressed lets them.
            if (Jzvd.backPress() || getVideoViewManager().onBackPress("list") || getVideoViewManager().onBackPress("seamless")) {
                return true;
            }
            // Two presses with at most 2000 ms between them exit. Example: press at 10,000 ms with
            // exitTime 0 shows the toast and sets 10,000; a press at 11,500 is 1,500 apart and
            // exits; one at 12,100 would show the toast again.
            if ((System.currentTimeMillis() - exitTime)
                    > 2000) {
                Toast.makeText(getApplicationContext(),
                        "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();

                // Ends the whole process after finishing, so static fields such as those on
                // MyApplication start fresh on the next launch.
                System.exit(0);
            }
            return true;
        }
        // All other keys and actions keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up in onCreate.
        ImmersionBar.with(this).destroy();

    }

    //显示底部对话框
    private void dialogShow() {
        // Shows the avatar dialog only when it exists and is not already showing, so repeated taps
        // do not stack it.
        if (null != dialogBottom && !dialogBottom.isShowing()) {
            dialogBottom.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The coin balance is fetched only for a logged-in user; onResume sets it to "0"
        // otherwise.
        if (MyApplication.isLogined) {
            //获取游戏币
            getPtb();
        }
        // Falls back to the default logo when there is no avatar URL.
        if (MyApplication.headimgurl == null || MyApplication.headimgurl.equals("")) {
            usericon.setImageDrawable(getResources().getDrawable(R.mipmap.user_logo));

        }

        // Shows role when it is empty-string-free, else username; onResume runs next and rewrites
        // the same views by its own rules, so its result is what stays on screen.
        if (MyApplication.role.equals("")) {
            zhanghu.setText(MyApplication.username);
        } else {

            zhanghu.setText(MyApplication.role);

        }


    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onResume() {
        // Refreshes the header each time the screen returns to the front, e.g. after LoginActivity
        // or an avatar upload.
        super.onResume();
         if (MyApplication.isLogined) {
            // A "weixin" login with an avatar URL always shows username, even when role is set;
            // other logins show role when it is non-empty, else username.
            if (MyApplication.loginType.equals("weixin") && MyApplication.headimgurl != null && !MyApplication.headimgurl.equals("")) {


                zhanghu.setText(MyApplication.username);


                Glide.with(context)
                        .load(MyApplication.headimgurl)
                        .circleCrop()
                        .apply(requestOptions)
                        .into(usericon);

            } else {

                if (MyApplication.role != null && !MyApplication.role.equals("")) {
                    zhanghu.setText(MyApplication.role);
                } else {
                    zhanghu.setText(MyApplication.username);
                }
                Glide.with(context)
                        .load(MyApplication.headimgurl)
                        .apply(requestOptions)
                        .circleCrop()
                        .into(usericon);

            }
            // The username line appears only when logged in; logged out it is emptied and set
            // INVISIBLE, which keeps its space in the layout.
            yonghuming.setText("用户名:" + MyApplication.username);
            yonghuming.setVisibility(View.VISIBLE);

        } else {

            // Logged out: default avatar, the login prompt in the account label and a zero coin
            // count.
            Glide.with(context)
                    .load(R.mipmap.user_logo)
                    .apply(requestOptions)
                    .circleCrop()
                    .into(usericon);
            zhanghu.setText("点击立即登录");
            yonghuming.setText("");
            yonghuming.setVisibility(View.INVISIBLE);
            main_jinbi.setText("0");

        }
    }

    /**
     * Ids shooting, album and btn_cancel come from the avatar dialog, the rest from the main
     * layout; unknown ids fall through the switch and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jinbishiyong:
                startActivity(new Intent(context, CoinExchangeActivity.class));
                break;
            case R.id.usericon:
                // Logged in opens the avatar dialog; logged out goes to LoginActivity instead.
                if (MyApplication.isLogined) {
                    dialogShow();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.shooting:
                startCameraBefore();
                break;
            case R.id.album:
                startAlbum();
                break;
            case R.id.btn_cancel:
                dialogCancel();
                break;
            case R.id.btn_topic:
                Intent intent1 = new Intent(MainActivity.this, TopicActivity.class);
                startActivity(intent1);
                break;
            case R.id.btn_recycle:
                Intent intent2 = new Intent(MainActivity.this, AccountRecycleActivity.class);
                startActivity(intent2);
                break;
            case R.id.btn_invite:
                Intent intent3 = new Intent(MainActivity.this, InvateActivity.class);
                startActivity(intent3);
                break;
            case R.id.btn_rank:
                RankActivity.startSelf(context,1,"");
                break;
            case R.id.btn_task_try:
                if (!MyApplication.isLogined) {
                    Intent intent4 = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent4);
                } else {
                    Intent intent4 = new Intent(MainActivity.this, TaskTryActivity.class);
                    startActivity(intent4);
                }
                break;
            case R.id.btn_activity:
                Intent intent6 = new Intent(MainActivity.this, EventActivity.class);
                startActivity(intent6);
                break;
            //签到
            case R.id.meiriqiandao:
                if (!MyApplication.isLogined) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent4 = new Intent(MainActivity.this, QianDaoActivity.class);
                    startActivity(intent4);
                }
                break;
            case R.id.rlmeirirenwu:
                Intent intent7 = new Intent(MainActivity.this, TaskClassifyActivity.class);
                // TaskClassifyActivity gets taskType 1 here and 2 for the other task row; the
                // extra is the only difference between the two rows.
                intent7.putExtra("taskType", 1);
                startActivity(intent7);
                break;
            case R.id.rlshiwanrenwu:
                Intent intent8 = new Intent(MainActivity.this, TaskTryActivity.class);
                startActivity(intent8);
                break;
            case R.id.rlxinshourenwu:
                Intent intent9 = new Intent(MainActivity.this, TaskClassifyActivity.class);
                intent9.putExtra("taskType", 2);
                startActivity(intent9);
                break;

            case R.id.rlyaoqinghaoyou:
                startActivity(new Intent(context, InvateActivity.class));

                break;
            // Both the login row and the account label open LoginActivity only when logged out;
            // when logged in a tap does nothing.
            case R.id.ll_login:
            case R.id.zhanghu:
                if (!MyApplication.isLogined) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;

        }
    }

    @SuppressLint("RestrictedApi")
    private void show(View v, boolean isShow) {
        if (isShow) {
            v.setVisibility(View.VISIBLE);
            v.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_show));
            // Logged out: the same default avatar, login prompt and zero coins that onResume uses.
            if (!MyApplication.isLogined) {
                Glide.with(context)
                        .load(R.mipmap.user_logo)
                        .apply(requestOptions)
                        .circleCrop()
                        .into(usericon);

                zhanghu.setText("点击立即登录");
                main_jinbi.setText("0");
            } else {
                if (MyApplication.loginType.equals("weixin") && MyApplication.headimgurl != null && !MyApplication.headimgurl.equals("")) {

                    zhanghu.setText(MyApplication.username);


                    Glide.with(context)
                            .load(MyApplication.headimgurl)
                            .circleCrop()
                            .apply(requestOptions)
                            .into(usericon);

                } else {

                    if (MyApplication.role != null && !MyApplication.role.equals("")) {
                        zhanghu.setText(MyApplication.role);
                    } else {
                        zhanghu.setText(MyApplication.username);
                    }
                    Glide.with(context)
                            .load(MyApplication.headimgurl)
                            .apply(requestOptions)
                            .circleCrop()
                            .into(usericon);

                }
            }
        } else {
            v.setVisibility(View.GONE);
            v.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_hide));
        }
    }


    //头像编辑底部弹窗
    private void intiDialogBottom(Context context) {
        // Builds a bottom sheet dialog that fills the screen width, is as tall as its content, is
        // 90 percent opaque and sends its three buttons to onClick.
        dialogBottom = new Dialog(context, R.style.DialogBottom);
        dialogBottom.setCancelable(true);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_head_choose, null);
        layout.findViewById(R.id.shooting).setOnClickListener(this);
        layout.findViewById(R.id.album).setOnClickListener(this);
        layout.findViewById(R.id.btn_cancel).setOnClickListener(this);
        dialogBottom.setContentView(layout);
        Window dialogWindow = dialogBottom.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        // Measuring with 0 and 0 is an unspecified spec, so the layout reports its natural content
        // height, used below as the window height.
        layout.measure(0, 0);
        lp.height = layout.getMeasuredHeight();

        lp.alpha = 0.90f; // 透明度
        dialogWindow.setAttributes(lp);

    }


    //dialog关闭
    private void dialogCancel() {

        // Cancels only when the dialog exists and is showing; both the camera and album paths call
        // this first so the sheet is gone before another screen opens.
        if (null != dialogBottom && dialogBottom.isShowing()) {
            dialogBottom.cancel();
        }
    }


    private void requestPermission(int code, String... args) {
        // Wraps the varargs into the array that requestPermissions expects, with the given request
        // code.
        ActivityCompat.requestPermissions(this, args, code);
    }

    private void startCameraBefore() {
        dialogCancel();
        if (Build.VERSION.SDK_INT >= 21) {
            // Checks camera, then storage read, one at a time; -1 equals
            // PackageManager.PERMISSION_DENIED. Each request returns without opening the camera.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == -1) {
                requestPermission(CAMERA_PERMISSION_REQUEST_CODE, Manifest.permission.CAMERA);
                return;
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == -1) {
                requestPermission(READ_PERMISSION_REQUEST_CODE, Manifest.permission.READ_EXTERNAL_STORAGE);
                return;
            }
        }

        // The temp file is deleted and recreated empty each time, so its recorded length is 0
        // unless the camera writes into it.
        temporaryCameraFile = new File(Environment.getExternalStorageDirectory(), "temporary_camera.jpeg");
        try {
            if (temporaryCameraFile.exists()) {
                temporaryCameraFile.delete();
            }
            temporaryCameraFile.createNewFile();
            // Recorded after creation; a failing createNewFile is only printed, and fileLength
            // keeps whatever length the file has.
            fileLength = temporaryCameraFile.length();
        } catch (IOException e) {
            e.printStackTrace();
        }

        startCamera();
    }


    private void startCamera() {
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoUri;

        // Below API 24 a plain file Uri is passed; from 24 a FileProvider content Uri with a read
        // grant is used, whose authority is the package name plus ".fileProvider" and must match a
        // provider declared for this file's location.
        if (Build.VERSION.SDK_INT < 24) {
            photoUri = Uri.fromFile(temporaryCameraFile);
        } else {
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            photoUri = FileProvider.getUriForFile(context, APPUtil.getPackageName(context) + ".fileProvider", temporaryCameraFile);
        }

        // With EXTRA_OUTPUT the camera writes the full image into the temp file, so the result
        // handler reads that file rather than the returned intent.
        it.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(it, START_CAMERA_REQUEST_CODE);
    }


    //上传头像
    private void uploadUserPortrait(File file) {
        // Uploads the prepared portrait file; callbacks only show a toast on failure, while
        // success updates the avatar and the saved login record.
        GetDataImpl.getInstance(context).uploadPortrait(file, new GetDataImpl.headPortraitLoadCallback() {

            @Override
            public void success(String object) {
                Glide.with(context)
                        .load(object)
                        .apply(requestOptions)
                        .into(usericon);


                // The returned URL becomes the avatar source for later onResume and show calls and
                // is persisted with the other login fields.
                MyApplication.headimgurl = object;
                Util.saveLogin(context, "1", MyApplication.id, MyApplication.username, MyApplication.role, MyApplication.headimgurl);
                // portraitFile is deleted first; when only the album was used, temporaryCameraFile
                // can still be null and the catch absorbs that failure.
                try {
                    portraitFile.delete();
                    temporaryCameraFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(context, "成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure(String msg) {
                Toast.makeText(context, "失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Decodes a file downscaled toward the given size: a bounds-only pass reads dimensions, then a
     * second pass decodes with the computed sample size in RGB_565, two bytes per pixel. Returns
     * null when the first pass throws.
     */
    private Bitmap compressBitmap(File file, int width, int height) {

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeFile(file.getPath(), opts);
        } catch (Exception e) {
            return null;
        }
        // Sample size comes from the real dimensions against the target, e.g. the avatar view's
        // pixel size.
        opts.inSampleSize = getSimpleSize(opts.outWidth, opts.outHeight, width, height);
        opts.inJustDecodeBounds = false;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(file.getPath(), opts);
    }

    /**
     * Divides the longer side by its target. Example: 4000x3000 with a 200x200 target gives 20;
     * the decoder rounds that down to a power of two, 16, so the image decodes at 250x187. Square
     * images and images already within the target keep 1.
     */
    private int getSimpleSize(int outWidth, int outHeight, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (outWidth > outHeight && outWidth > reqWidth) {
            inSampleSize = outWidth / reqWidth;
        } else if (outWidth < outHeight && outHeight > reqHeight) {
            inSampleSize = outHeight / reqHeight;
        }
        // Keeps the result at least 1, the smallest sample size, meaning no downscaling.
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        return inSampleSize;
    }

    /**
     * Runs for every camera result, cancelled or not; the length check inside decides whether a
     * photo was taken.
     */
    private void dealCameraData() {
        // Creates a fresh empty portrait file before the check, so it exists even when the shot is
        // then dropped.
        portraitSaveFileCreate();


        // Example: the temp file was created empty, fileLength 0; a cancelled camera leaves it at
        // 0 and the method returns, while a saved photo makes it longer and processing goes on.
        try {
            // A recreated activity has lost the temp file; its shot is dropped like a cancel.
            if (temporaryCameraFile == null || temporaryCameraFile.length() == fileLength) {
                return;
            }


            Bitmap bitmap = compressBitmap(temporaryCameraFile, usericon.getWidth(), usericon.getHeight());

            // A null bitmap makes saveBitmapToFile throw an IOException, caught below, so nothing
            // is uploaded.
            saveBitmapToFile(bitmap, portraitFile);
            uploadUserPortrait(portraitFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap as JPEG into the file; a null file only logs and returns, a null bitmap
     * throws IOException for the caller to catch.
     */
    private void saveBitmapToFile(Bitmap bitmap, File file) throws IOException {
        if (file == null) {
            Log.i("wishes", "file is null in saveBitmapToFile ");
            return;
        }
        if (bitmap == null) {
            throw new IOException("bitmap is null in saveBitmapToFile");
        }
        BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(file));
        try {

            // Quality 100 keeps the downscaled pixels with the least JPEG loss; file size is kept
            // down by the sampling step, not by compression.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        } catch (Exception e) {
        }
        // The stream is flushed and closed even when compress threw, since that exception is
        // swallowed above.
        stream.flush();
        stream.close();
    }

    private void portraitSaveFileCreate() {
        // Created once and reused; later calls only delete and recreate the same path.
        if (portraitFile == null) {
            portraitFile = new File(Environment.getExternalStorageDirectory(), portraitFileName);
        }
        // Deleting and recreating gives each avatar change an empty target file.
        if (portraitFile.exists()) {
            portraitFile.delete();
        }
        try {
            portraitFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void startAlbum() {
        dialogCancel();
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above the picker opens only when storage read is already granted;
            // otherwise only the permission request is made, with code 17.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 17);
            } else {
                startActivityAlbum();
            }
        } else {
            startActivityAlbum();
        }
    }


    private void startActivityAlbum() {
        Intent albumIntent = new Intent(Intent.ACTION_PICK);
        albumIntent.setType("image/*");
        startActivityForResult(albumIntent, START_ALBUM_REQUEST_CODE);
    }

    /**
     * Decodes the picked image scaled toward the avatar view's size, saves it as the portrait JPEG
     * and uploads it.
     */
    private void dealAlbumData(Intent data) {
        // No result intent, as when the picker is left without choosing, ends the flow silently.
        if (data == null) {
            return;
        }
        Uri uri = data.getData();
        if (uri == null) {
            Toast.makeText(context, "data.getData() return null!", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            portraitSaveFileCreate();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            // A bounds-only pass reads dimensions; its stream is closed in finally, and the full
            // decode opens a second stream because the first has already been read.
            InputStream boundsStream = context.getContentResolver().openInputStream(uri);
            try {
                BitmapFactory.decodeStream(boundsStream, null, opts);
            } finally {
                if (boundsStream != null) boundsStream.close();
            }
            // Replaces the bounds options with fresh decode options sized for the avatar view.
            opts = dealOptions(opts, usericon.getWidth(), usericon.getHeight());
            Bitmap bitmap;
            InputStream decodeStream = context.getContentResolver().openInputStream(uri);
            try {
                bitmap = BitmapFactory.decodeStream(decodeStream, null, opts);
            } finally {
                if (decodeStream != null) decodeStream.close();
            }
            saveBitmapToFile(bitmap, portraitFile);
            uploadUserPortrait(portraitFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds new decode options instead of reusing the bounds ones. Same rule as getSimpleSize:
     * the longer side divided by its target, e.g. 3000x4000 against 150x150 gives 26, which the
     * decoder rounds down to 16.
     */
    private BitmapFactory.Options dealOptions(BitmapFactory.Options opts, int width, int height) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        int outWidth = opts.outWidth;
        int outHeight = opts.outHeight;
        int inSampleSize = 1;
        if (outWidth > outHeight && outWidth > width) {
            inSampleSize = outWidth / width;
        } else if (outWidth < outHeight && outHeight > height) {
            inSampleSize = outHeight / height;
        }
        // Only a negative value is reset to 1; a result of 0 is kept.
        inSampleSize = inSampleSize < 0 ? 1 : inSampleSize;
        opt.inSampleSize = inSampleSize;
        opt.inJustDecodeBounds = false;
        // RGB_565 halves memory against the default ARGB_8888 and drops transparency, which a JPEG
        // avatar does not need.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        return opt;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: the camera case relies on the file length and the album case
        // on a null intent to detect cancellation; other request codes are ignored.
        switch (requestCode) {
            case START_CAMERA_REQUEST_CODE:
                dealCameraData();
                break;
            case START_ALBUM_REQUEST_CODE:
                dealAlbumData(data);
                break;
        }
    }

    /**
     * Fetches the coin balance for MyApplication.username off the main thread and shows it in the
     * header.
     */
    public void getPtb() {
        new AsyncTask<Void, Void, CheckPtbResult>() {
            @Override
            protected CheckPtbResult doInBackground(Void... params) {
                return GetDataImpl.getInstance(context).getptbGold(MyApplication.username);
            }

            @Override
            protected void onPostExecute(CheckPtbResult checkPtbResult) {
                super.onPostExecute(checkPtbResult);
                // The label changes only when the result, its C part and the gold value are all
                // non-null; otherwise the previous text stays.
                if (checkPtbResult != null && checkPtbResult.getC() != null) {
                    if (checkPtbResult.getC().getGold() != null) {
                        String ptb = checkPtbResult.getC().getGold();
                        main_jinbi.setText(ptb);

                    }
                }
            }
        }.execute();
    }

    @Override
    public void onBackPressed() {
        // Each player gets the press in turn and the first to consume it ends the chain; only when
        // none does does the default back handling run.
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
        // Releases every video player whenever this screen leaves the foreground, e.g. when
        // another activity opens on top.
        MyJzvdStd.releaseAllVideos();
        Log.e("setUserVisibleHint: ", "000000");
    }
}
