/*
 * Runs the app's main tabbed screen. It resolves a device identifier and builds five fragments
 * into a ViewPager bound to a TabLayout with custom tab views, then asks the server for an update
 * and a pending message. Page changes restyle the status bar and tab bar. A header showing the
 * avatar, account name and coin count is refreshed from global MyApplication fields on start,
 * resume and when shown. A bottom dialog lets the user take a photo or pick one, which is
 * downsampled to the avatar view's size, saved as a JPEG and uploaded. Back presses go first to an
 * open panel, then to the video players, then to a double-press exit.
 */
package com.elmefen.btbox.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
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
import com.elmefen.btbox.adapter.MainPageAdapter;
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
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

import okhttp3.Request;

/**
 * The activity is its own click listener, so one onClick switch handles the header views, the task
 * rows and the three buttons of the bottom photo dialog, told apart by view id.
 */
public class MainActivityTab extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the most recently created instance; onCreate assigns it and nothing in this class
     * clears it.
     */
    public static Activity activity;
    private LinearLayout ll_login;
    private TextView yonghuming;

    private ViewPager mViewPager;
    private TabLayout mainTab;
    private RelativeLayout meiriqiandao;
    private RelativeLayout rlmeirirenwu;
    private RelativeLayout rlshiwanrenwu;
    private RelativeLayout rlxinshourenwu;
    private RelativeLayout rlyaoqinghaoyou;
    private List<Fragment> mFragments;
    private TabItem tab_1;
    private TabItem tab_2;
    private TabItem tab_3;
    private TabItem tab_4;
    private TabItem tab_5;
    private Context context;
    /**
     * Panel whose visibility onKeyDown checks first; every page change hides it through show(ll,
     * false).
     */
    private RelativeLayout ll;
    /**
     * Built once in initView by intiDialogBottom and reused; shown by dialogShow when a logged-in
     * user taps the avatar.
     */
    private Dialog dialogBottom;
    /**
     * Codes 16 and 17 go to permission requests; 32 and 33 tag the camera and album launches that
     * onActivityResult switches on.
     */
    public final int CAMERA_PERMISSION_REQUEST_CODE = 16;
    public final int READ_PERMISSION_REQUEST_CODE = 17;
    public final int START_CAMERA_REQUEST_CODE = 32;
    public final int START_ALBUM_REQUEST_CODE = 33;
    /**
     * Target for the downsampled JPEG that is uploaded; created lazily at the external storage
     * root and deleted after a successful upload.
     */
    private File portraitFile;
    /**
     * The camera app writes its full photo here; startCameraBefore recreates it empty before each
     * launch.
     */
    private File temporaryCameraFile;
    /**
     * Length of the freshly created, empty temp file; dealCameraData compares the file's length
     * against it to tell whether the camera wrote a photo.
     */
    private long fileLength = 0;
    private RequestOptions requestOptions;
    /**
     * Time of the back press that last showed the exit toast; starting at 0 means the first press
     * always shows the toast, since now minus 0 exceeds 2000.
     */
    private long exitTime = 0;
    private String portraitFileName = "portrait.jpeg";
    /**
     * Value stored under the "old" preference, "" on first run; it is sent with requestVideotime,
     * and the reply's getB() replaces it for the next launch.
     */
    private String old;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainnew);
        context = this;
        activity = this;
        old = (String) SPUtils.get(MainActivityTab.this, "old", "");
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .init();
        // Sends the stored value and, on a non-null reply, writes the returned value back under
        // the same key; errors are only logged and nothing else here waits on this call.
        NetWork.getInstance().requestVideotime(old, new OkHttpClientManager.ResultCallback<Videotime>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("onError: ", request.body() + "/*/*/*" + e);
            }

            @Override
            public void onResponse(Videotime videotime) {
                if (videotime != null) {
                    SPUtils.put(context, "old", videotime.getB());
                    Log.e("getData:new ", videotime.getB());
                }


            }
        });

        Uri uri = this.getIntent().getData();

        if (null != uri) {
            Log.i("SplashActivity", "pid:" + uri.getQueryParameter("pid"));
            String pid = uri.toString();
            Log.i("SplashActivity", "url:" + uri.toString());
            Log.i("SplashActivity", "scheme:" + uri.getScheme());
            Log.i("SplashActivity", "host:" + uri.getHost());
            Log.i("SplashActivity", "port:" + uri.getPort());
            Log.i("SplashActivity", "path:" + uri.getPath());
            List<String> params = uri.getPathSegments();
            Log.i("SplashActivity", "query:" + uri.getQuery());
            Log.i("SplashActivity", "success:" + uri.getQueryParameter("success"));
        } else {
            Log.i("SplashActivity", "uri:" + uri);

        }

        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE, a HiPermission dialog asks for it together with storage and
        // calendar access; with it, the device id is read straight away.
        if (!HiPermission.checkPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            // 权限不存在
            List<PermissionItem> permissonItems = new ArrayList<PermissionItem>();
            permissonItems.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, "读取设备信息", R.drawable.permission_ic_phone));
            permissonItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "读取设备信息", R.drawable.permission_ic_storage));
            permissonItems.add(new PermissionItem(Manifest.permission.READ_CALENDAR, "读日历", R.drawable.permission_ic_storage));
            permissonItems.add(new PermissionItem(Manifest.permission.WRITE_CALENDAR, "写日历", R.drawable.permission_ic_storage));

            HiPermission.create(MainActivityTab.this)
                    .permissions(permissonItems)
                    .checkMutiPermission(new PermissionCallback() {
                        @Override
                        public void onClose() {
                        }

                        @Override
                        public void onFinish() {
                            // onFinish runs once the permission flow ends, and the user may have
                            // refused, so the grant is checked again before getDeviceId is called.
                            if (ActivityCompat.checkSelfPermission(MainActivityTab.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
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
            MyApplication.imei = tm.getDeviceId();
        }
        // Fallback when no device id is available yet: reuse the identifier saved under "imeil",
        // or generate a random UUID and save it, so later launches send the same value. If the
        // saved-value lookup throws, imei stays "" and a new UUID is made. While the permission
        // dialog is open this branch runs first, and a later onFinish may overwrite the value with
        // the device id.
        if (MyApplication.imei == null || MyApplication.imei.equals("")) {
            String imei = "";
            try {
                imei = SaveUserInfoManager.getInstance(this).get("imeil");
            } catch (Exception e) {

            }
            if (imei.isEmpty()) {
                imei = UUID.randomUUID().toString();
                SaveUserInfoManager.getInstance(this).save("imeil", imei);
            }
            MyApplication.imei = imei;
        }
        // The order these fragments are added to mFragments in initData fixes their tab positions,
        // 0 through 4.
        tabFragment = new TabFragment();
        allNewGameFragment = new AllNewGameFragment();
        videoFragment = new VideoMainFragment();
        makemoneyFragment = new MakeMoneyFragment();
        userFragment = new UserFragment();

        // initView has to run first, because initData uses mViewPager and mainTab, which it looks
        // up.
        initView();
        initData();

    }


    private ImageView usericon;
    private TextView main_jinbi;
    private TextView zhanghu;
    private LinearLayout jinbishiyong;
    private TextView btnTopic;
    private TextView btnRecycle;
    private TextView btnInvite;
    private TextView btnTaskTry;
    private TextView btnActivity;
    private TextView btnRank;

    /**
     * Looks up the header, shortcut and task views and wires them to onClick. It also builds the
     * shared avatar RequestOptions and the bottom dialog.
     */
    private void initView() {
        ll = (RelativeLayout) findViewById(R.id.ll);
        ll.setOnClickListener(this);
        ll_login = (LinearLayout) findViewById(R.id.ll_login);
        ll_login.setOnClickListener(this);
        yonghuming = (TextView) findViewById(R.id.yonghuming);
        jinbishiyong = (LinearLayout) findViewById(R.id.jinbishiyong);
        jinbishiyong.setOnClickListener(this);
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
        mViewPager = (ViewPager) findViewById(R.id.vp_content);
        mainTab = (TabLayout) findViewById(R.id.main_tab);

        mainTab.clearAnimation();

        // 给TabLayout设置事件监听
        mainTab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0://第一个选中切换到第一个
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
        usericon = (ImageView) findViewById(R.id.usericon);
        usericon.setOnClickListener(this);

        main_jinbi = (TextView) findViewById(R.id.main_jinbi);
        zhanghu = (TextView) findViewById(R.id.zhanghu);
        zhanghu.setOnClickListener(this);

        meiriqiandao = (RelativeLayout) findViewById(R.id.meiriqiandao);
        rlmeirirenwu = (RelativeLayout) findViewById(R.id.rlmeirirenwu);
        rlshiwanrenwu = (RelativeLayout) findViewById(R.id.rlshiwanrenwu);
        rlxinshourenwu = (RelativeLayout) findViewById(R.id.rlxinshourenwu);
        rlyaoqinghaoyou = (RelativeLayout) findViewById(R.id.rlyaoqinghaoyou);

        meiriqiandao.setOnClickListener(this);
        rlmeirirenwu.setOnClickListener(this);
        rlshiwanrenwu.setOnClickListener(this);
        rlxinshourenwu.setOnClickListener(this);
        rlyaoqinghaoyou.setOnClickListener(this);


        // Used for every avatar load: user_logo is shown while loading and on failure, and the
        // result is cropped to a circle.
        requestOptions = new RequestOptions()
                .placeholder(R.mipmap.user_logo)
                .error(R.mipmap.user_logo).
                        circleCrop();
        intiDialogBottom(context);
    }

    /**
     * Inflates tablayout_item and fills its label and icon from the arguments.
     */
    private View getview(String text, int imageRes) {
        View view = LayoutInflater.from(context).inflate(R.layout.tablayout_item, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        tv.setText(text);
        iv.setImageResource(imageRes);
        return view;
    }

    private TabFragment tabFragment;
    private AllNewGameFragment allNewGameFragment;
    private UserFragment userFragment;
    private DealFragment dealFragment;
    private WishesServerFragment serverFragment;
    private VideoMainFragment videoFragment;
    private DKVideoMainFragment dkvideoFragment;
    private MakeMoneyFragment makemoneyFragment;

    /**
     * Labels indexed by tab position; index 2 is empty because initData hides the middle tab's
     * label and enlarges its icon.
     */
    String[] tvTabs = new String[]{"聊天", "通讯录", "", "发现", "我的"};

    // 未选中Tab的图标
    int[] ivTabs = new int[]{
            R.drawable.main_icon_homenew, R.drawable.main_icon_marketnew,
            R.drawable.shipin, R.drawable.main_icon_servernew,
            R.drawable.main_icon_usernew};


    private FragmentPagerAdapter mAdapter;

    /**
     * Builds the page list, attaches the adapter and links the TabLayout to the pager. It then
     * gives each tab a custom icon-and-label view and registers listeners that recolour labels and
     * restyle the bars. The loop indexes tvTabs and ivTabs by fragment index, so the three must
     * stay the same length; with a sixth fragment the arrays would throw
     * ArrayIndexOutOfBoundsException.
     */
    private void initData() {
        mFragments = new ArrayList<>();


        mFragments.add(tabFragment);
        mFragments.add(allNewGameFragment);
        mFragments.add(videoFragment);
        mFragments.add(makemoneyFragment);
        mFragments.add(userFragment);

        // 适配器
        mViewPager.setAdapter(new MainPageAdapter(getSupportFragmentManager(), mFragments));
        mViewPager.setCurrentItem(0);
        // 设置ViewPager最大缓存的页面个数
        mViewPager.setOffscreenPageLimit(1);
        // 把Tabs和ViewPager关联起来
        mainTab.setupWithViewPager(mViewPager);
        //载入本地自定义布局
        for (int i = 0; i < mFragments.size(); i++) {

            // 获取自定义布局文件main_tab_item.xml的视图
            View view = LayoutInflater.from(this).inflate(R.layout.main_tab_item, null, false);
            // 导航菜单图
            ImageView im_tab = (ImageView) view.findViewById(R.id.im_tab);
            // 导航菜单文字
            TextView tv_tab = (TextView) view.findViewById(R.id.tv_tab);
            // 设置资源图片
            im_tab.setImageResource(ivTabs[i]);
            // 设置资源名字
            tv_tab.setText(tvTabs[i]);

            // Page 0 is already current before the selection listener below is attached, so its
            // label is coloured as selected by hand.
            if (i == 0) {
                tv_tab.setTextColor(getResources().getColor(R.color.xaingqing));
            }
            // The middle tab shows only its icon, enlarged to 100 by 100; layout params are in
            // pixels, not dp.
            if (i == 2) {

                ViewGroup.LayoutParams lp = im_tab.getLayoutParams();
                lp.height = 100;
                lp.width = 100;
                im_tab.setLayoutParams(lp);
                tv_tab.setVisibility(View.GONE);
            }
            // 获取TabLayout中指定位置的Tab
            TabLayout.Tab tab = mainTab.getTabAt(i);
            // 设置自定义视图
            tab.setCustomView(view);
        }
        // Swaps label colours, xaingqing when selected and tab_bottom otherwise. It finds tv_tab
        // in the tab's custom view, so it relies on the loop above having given every tab that
        // view.
        mainTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 选中Tab
                TextView tv_tab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                tv_tab.setTextColor(getResources().getColor(R.color.xaingqing));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 未选中Tab
                TextView tv_tab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                tv_tab.setTextColor(getResources().getColor(R.color.tab_bottom));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 已选中的Tab被选中
            }
        });

        // When a page is selected, whether by swiping or from a tab, this listener selects the
        // matching tab. It also sets the status bar colour, the tab bar background, the tab icons
        // and the tab text colours for that page. Page 2 gets a black bar with white-variant icons
        // and white text; the other pages use a white background with gray and green text.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        ImmersionBar.with(MainActivityTab.this)
                                .statusBarColor(R.color.colorWhite)
                                .statusBarDarkFont(true)
                                .init();
                        // Selecting the tab keeps the tab row in step when the page changed by
                        // swiping rather than by a tap.
                        mainTab.getTabAt(0).select();
                        mainTab.setBackgroundColor(getResources().getColor(R.color.colorWhite));

                        mainTab.getTabAt(0).setIcon(R.drawable.main_icon_home);
                        mainTab.getTabAt(1).setIcon(R.drawable.main_icon_market);
                        mainTab.getTabAt(3).setIcon(R.drawable.main_icon_server);
                        mainTab.getTabAt(4).setIcon(R.drawable.main_icon_user);

                        mainTab.setTabTextColors(getResources().getColor(R.color.common_text_gray_h), getResources().getColor(R.color.greens));
                        break;
                    case 1:
                        ImmersionBar.with(MainActivityTab.this)
                                .statusBarColor(R.color.colorWhite)
                                .statusBarDarkFont(true)
                                .init();
                        mainTab.getTabAt(1).select();
                        mainTab.setBackgroundColor(getResources().getColor(R.color.colorWhite));

                        mainTab.getTabAt(0).setIcon(R.drawable.main_icon_home);
                        mainTab.getTabAt(1).setIcon(R.drawable.main_icon_market);
                        mainTab.getTabAt(3).setIcon(R.drawable.main_icon_server);
                        mainTab.getTabAt(4).setIcon(R.drawable.main_icon_user);
                        mainTab.setTabTextColors(getResources().getColor(R.color.common_text_gray_h), getResources().getColor(R.color.greens));

                        break;
                    case 2:
                        ImmersionBar.with(MainActivityTab.this)
                                .statusBarColor(R.color.common_blacks)
                                .statusBarDarkFont(true)
                                .init();
                        mainTab.getTabAt(2).select();
                        mainTab.setBackgroundColor(getResources().getColor(R.color.black));

                        mainTab.getTabAt(0).setIcon(R.drawable.shouyew);
                        mainTab.getTabAt(1).setIcon(R.drawable.zhuanjinw);
                        mainTab.getTabAt(3).setIcon(R.drawable.wodew);
                        mainTab.getTabAt(4).setIcon(R.drawable.wodew);


                        mainTab.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
                        break;

                    case 3:
                        mainTab.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        ImmersionBar.with(MainActivityTab.this)
                                .statusBarColor(R.color.user_title)
                                .statusBarDarkFont(true)
                                .init();
                        mainTab.getTabAt(3).select();

                        mainTab.getTabAt(0).setIcon(R.drawable.main_icon_home);
                        mainTab.getTabAt(1).setIcon(R.drawable.main_icon_market);
                        mainTab.getTabAt(3).setIcon(R.drawable.main_icon_server);
                        mainTab.getTabAt(4).setIcon(R.drawable.main_icon_user);
                        mainTab.setTabTextColors(getResources().getColor(R.color.common_text_gray_h), getResources().getColor(R.color.greens));
                        break;
                    case 4:
                        mainTab.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        ImmersionBar.with(MainActivityTab.this)
                                .statusBarColor(R.color.user_title)
                                .statusBarDarkFont(true)
                                .init();
                        mainTab.getTabAt(4).select();

                        mainTab.getTabAt(0).setIcon(R.drawable.main_icon_home);
                        mainTab.getTabAt(1).setIcon(R.drawable.main_icon_market);
                        mainTab.getTabAt(3).setIcon(R.drawable.main_icon_server);
                        mainTab.getTabAt(4).setIcon(R.drawable.main_icon_user);
                        mainTab.setTabTextColors(getResources().getColor(R.color.common_text_gray_h), getResources().getColor(R.color.greens));

                        break;
                }
                // Every page change hides the panel, whichever page was chosen.
                show(ll, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The update check and the message check each run once per onCreate, after the pager is
        // set up.
        checkUpdate();
        message();
    }

    /**
     * Sends the agent id and phone type. When the reply's status is "1", it deletes any package
     * left at the fixed Download path and compares the local versionCode with the server version.
     * Only a strictly higher server version opens the update dialog: local 12 with server "13"
     * shows it, while server "12" only logs. A non-numeric version such as "abc" throws
     * NumberFormatException, which the catch turns into the version-error toast. Network errors
     * are ignored.
     */
    private void checkUpdate() {
        NetWork.getInstance().getUpdateUrl(APPUtil.getAgentId(this), MyApplication.phoneType, new OkHttpClientManager.ResultCallback<UpdateResult>() {
            @Override
            public void onResponse(final UpdateResult response) {
                if (response.getA().equals("1")) {
                    if (StorageApkUtil.isApkExit("游戏盒子")) {
                        StorageApkUtil.deleteFile(new File("/mnt/sdcard/" + Environment.DIRECTORY_DOWNLOADS + "/" + "游戏盒子.apk"), MainActivityTab.this);
                    }

                    try {
                        // 服务端版本号更高时提示更新
                        if (APPUtil.getVersionCode(MainActivityTab.this) < Integer.valueOf(response.getC().getVersion())) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.updateDialog);
                            View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
                            builder.setView(view);
                            builder.setCancelable(true);
                            TextView tv = (TextView) view.findViewById(R.id.dialog_update_content);
                            tv.setText(response.getC().getText());
                            builder.create();
                            final AlertDialog customAlert = builder.show();
                            view.findViewById(R.id.dialog_update_download).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        // Starts the download and only then registers the receiver
                                        // for DOWNLOAD_COMPLETE. Any exception from either call
                                        // shows the storage-permission toast, and the dialog is
                                        // dismissed in both cases.
                                        DownloadManagerUtil.getInstance().downloadAPK(response.getC().getDownload_url(), MainActivityTab.this);
                                        registerReceiver(receiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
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
                } else {
                    LogUtils.e(response.getB());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
            }
        });
    }


    /**
     * Ignores the broadcast's contents and checks the package at the fixed Download path,
     * installing it only when isSignedAsInstalledApp accepts it.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            File apk = new File("/mnt/sdcard/" + Environment.DIRECTORY_DOWNLOADS + "/" + "游戏盒子.apk");
            if (isSignedAsInstalledApp(context, apk)) {
                APPUtil.installApk(context, apk);
            }

        }
    };

    /**
     * Reads the signatures of the downloaded archive and of the running app. It returns false if
     * the archive cannot be parsed, if either side has no signatures, or if anything throws. It
     * returns true only when the package names match and Arrays.equals finds the same signatures
     * in the same order.
     */
    private boolean isSignedAsInstalledApp(Context context, File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            return context.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Sends the identifier and the current time in whole seconds; integer division drops the
     * milliseconds, so 1234567 ms becomes "1234". On code "1" it shows a dialog for the message's
     * game.
     */
    private void message() {
        NetWork.getInstance().getMessage(MyApplication.imei, System.currentTimeMillis() / 1000 + "",

                new OkHttpClientManager.ResultCallback<MessageResult>() {

                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(final MessageResult response) {
                        if (response != null && response.getCode().equals("1")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.updateDialog);
                            View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
                            builder.setView(view);
                            // The dialog cannot be cancelled, so it closes only through the two
                            // click handlers below, and each of them first reports the message id
                            // through savemessage.
                            builder.setCancelable(false);
                            ImageView close = (ImageView) view.findViewById(R.id.dialog_update_close);
                            TextView dialog_update_download = (TextView) view.findViewById(R.id.dialog_update_download);
                            RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl);
                            final int id = response.getData().getGid();
                            builder.create();
                            final AlertDialog customAlert = builder.show();

                            close.setOnClickListener(new View.OnClickListener() {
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
                                    GameDetailsLIActivity.startSelf(context, String.valueOf(id));
                                    customAlert.dismiss();
                                }
                            });

                        }
                    }
                });
    }

    /**
     * Reports a message id with the device identifier; both callbacks are empty, so the result and
     * any error are ignored.
     */
    private void savemessage(int id) {
        NetWork.getInstance().getsaveMessage(id, MyApplication.imei, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // This check comes before the key code is examined, so any key, not only back, closes the
        // open panel.
        if (ll.getVisibility() != View.GONE) {

            ll.setClickable(false);
            show(ll, false);
            return true;
        } else {

            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                // A video that plays full screen, or a player manager, takes the back press first, as
                // onBackPressed lets them.
                if (Jzvd.backPress() || getVideoViewManager().onBackPress("list") || getVideoViewManager().onBackPress("seamless")) {
                    return true;
                }

                // 判断2次点击事件时间
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                    // System.exit ends the whole process right after finish, rather than leaving
                    // it cached.
                    System.exit(0);
                }
                return true;
            }
            // Keys other than a back key-down fall through to the default handling.
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status bar state that ImmersionBar set up for this activity.
        ImmersionBar.with(this).destroy();
    }


    /**
     * Shows the dialog only if it exists and is not already showing, so repeated avatar taps do
     * not stack it.
     */
    private void dialogShow() {
        if (dialogBottom != null && !dialogBottom.isShowing()) {
            dialogBottom.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (MyApplication.isLogined) {
            getPtb();
        }
        if (MyApplication.headimgurl == null || MyApplication.headimgurl.equals("")) {
            usericon.setImageDrawable(getResources().getDrawable(R.mipmap.user_logo));
        }
        if (MyApplication.role.equals("")) {
            zhanghu.setText(MyApplication.username);
        } else {
            zhanghu.setText(MyApplication.role);
        }


    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onResume() {
        super.onResume();
        if (MyApplication.isLogined) {
            if (MyApplication.loginType.equals("weixin") && MyApplication.headimgurl != null && !MyApplication.headimgurl.equals("")) {
                zhanghu.setText(MyApplication.username);
                Glide.with(context).load(MyApplication.headimgurl).circleCrop().apply(requestOptions).into(usericon);
            } else {
                if (MyApplication.role == null || MyApplication.role.equals("")) {
                    zhanghu.setText(MyApplication.username);
                } else {
                    zhanghu.setText(MyApplication.role);
                }
                Glide.with(context).load(MyApplication.headimgurl).apply(requestOptions).circleCrop().into(usericon);
            }
            yonghuming.setText("用户名:" + MyApplication.username);
            yonghuming.setVisibility(View.VISIBLE);
        } else {
            Glide.with(context).load(R.mipmap.user_logo).apply(requestOptions).circleCrop().into(usericon);
            zhanghu.setText("点击立即登录");
            yonghuming.setText("");
            yonghuming.setVisibility(View.INVISIBLE);
            main_jinbi.setText("0");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shooting:
                startCameraBefore();
                break;
            case R.id.album:
                startAlbum();
                break;
            case R.id.btn_cancel:
                dialogCancel();
                break;
            case R.id.jinbishiyong: //金币使用
                context.startActivity(new Intent(context, com.elmefen.btbox.ui.CoinExchangeActivity.class));

                break;
            case R.id.ll_login:
            case R.id.zhanghu:
                if (!MyApplication.isLogined) {
                    // When already logged in, tapping the account area does nothing.
                    startActivity(new Intent(this, LoginActivity.class));//登录

                }
                break;
            case R.id.usericon:
                if (MyApplication.isLogined) {
                    dialogShow();
                } else {

                    startActivity(new Intent(this, LoginActivity.class));//登录
                }
                break;
            case R.id.btn_topic:
                startActivity(new Intent(this, TopicActivity.class));
                break;
            case R.id.btn_recycle://账号回收
                startActivity(new Intent(this, AccountRecycleActivity.class));
                break;
            case R.id.btn_invite://邀请好友
                startActivity(new Intent(this, InvateActivity.class));
                break;
            case R.id.btn_task_try://任务试玩
                if (MyApplication.isLogined) {
                    startActivity(new Intent(this, TaskTryActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));//登录
                }

                break;
            case R.id.btn_activity://活动
                startActivity(new Intent(this, EventActivity.class));
                break;
            case R.id.btn_rank://榜单
                RankActivity.startSelf(context, 1, "");
                break;
            case R.id.meiriqiandao://每日签到
                if (MyApplication.isLogined) {
                    startActivity(new Intent(this, QianDaoActivity.class));//每日签到
                } else {
                    startActivity(new Intent(this, LoginActivity.class));//登录
                }

                break;
            case R.id.rlmeirirenwu://每日任务
                // TaskClassifyActivity is opened with taskType 1 here and with 2 for the
                // rlxinshourenwu row.
                Intent intent = new Intent(this, TaskClassifyActivity.class);
                intent.putExtra("taskType", 1);
                startActivity(intent);
                break;
            case R.id.rlshiwanrenwu://试玩任务
                startActivity(new Intent(this, TaskTryActivity.class));
                break;
            case R.id.rlxinshourenwu://新手任务
                Intent intent1 = new Intent(this, TaskClassifyActivity.class);
                intent1.putExtra("taskType", 2);
                startActivity(intent1);
                break;
            case R.id.rlyaoqinghaoyou://邀请好友
                context.startActivity(new Intent(context, InvateActivity.class));
                break;
        }
    }

    @SuppressLint("RestrictedApi")
    private void show(View animView, boolean show) {
        if (show) {
            animView.setVisibility(View.VISIBLE);
            animView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_show));
            if (MyApplication.isLogined) {
                if (MyApplication.loginType.equals("weixin") && MyApplication.headimgurl != null && !MyApplication.headimgurl.equals("")) {
                    zhanghu.setText(MyApplication.username);
                    Glide.with(context).load(MyApplication.headimgurl).circleCrop().apply(requestOptions).into(usericon);
                } else {
                    if (MyApplication.role == null || MyApplication.role.equals("")) {
                        zhanghu.setText(MyApplication.username);
                    } else {
                        zhanghu.setText(MyApplication.role);
                    }
                    Glide.with(context).load(MyApplication.headimgurl).apply(requestOptions).circleCrop().into(usericon);
                }
            } else {
                Glide.with(context).load(R.mipmap.user_logo).apply(requestOptions).circleCrop().into(usericon);
                zhanghu.setText("点击立即登录");
                main_jinbi.setText("0");
            }
        } else {
            animView.setVisibility(View.GONE);
            animView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_hide));
        }
    }

    /**
     * Builds the photo-source dialog from dialog_head_choose and routes its three buttons to
     * onClick. It then pins the window to the bottom at full screen width.
     */
    private void intiDialogBottom(Context context) {


        dialogBottom = new Dialog(context, R.style.DialogBottom);
        dialogBottom.setCancelable(true);

        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_head_choose, null);
        root.findViewById(R.id.shooting).setOnClickListener(this);
        root.findViewById(R.id.album).setOnClickListener(this);
        root.findViewById(R.id.btn_cancel).setOnClickListener(this);

        dialogBottom.setContentView(root);

        Window dialogWindow = dialogBottom.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.x = 0;
        lp.y = 0;
        lp.width = (int) getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the layout's natural
        // height, which then becomes the window height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();

        // An alpha of 0.9 makes the whole dialog window slightly see-through.
        lp.alpha = 0.9f;
        dialogWindow.setAttributes(lp);
    }

    private void dialogCancel() {
        if (dialogBottom != null && dialogBottom.isShowing()) {
            dialogBottom.cancel();
        }
    }

    private void requestPermission(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    /**
     * Closes the photo dialog and checks permissions only on API 21 and above. A
     * checkSelfPermission result of -1 is PERMISSION_DENIED. It then recreates the temp file
     * empty, so the recorded baseline length is 0 before the camera runs.
     */
    private void startCameraBefore() {
        dialogCancel();
        // The permission requests are asynchronous. Without camera or storage permission it is only
        // requested and the camera is not launched; the user has to tap again after granting.
        if (Build.VERSION.SDK_INT >= 21) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == -1) {
                requestPermission(CAMERA_PERMISSION_REQUEST_CODE, Manifest.permission.CAMERA);
                return;
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == -1) {
                requestPermission(READ_PERMISSION_REQUEST_CODE, Manifest.permission.READ_EXTERNAL_STORAGE);
                return;
            }
        }
        temporaryCameraFile = new File(android.os.Environment.getExternalStorageDirectory(), "temporary_camera.jpeg");
        //创建临时拍摄照片存放文件
        try {
            if (temporaryCameraFile.exists()) {
                temporaryCameraFile.delete();
            }
            temporaryCameraFile.createNewFile();
            //获取拍摄照片文件大小信息，用于结果判定
            fileLength = temporaryCameraFile.length();
        } catch (IOException e) {
            e.printStackTrace();
        }
        startCamera();
    }

    private void startCamera() {
        // On API 24 and above, the output file is shared through the package's ".fileProvider"
        // authority with read permission granted; older versions pass a plain file Uri.
        // EXTRA_OUTPUT has the camera write its full-size photo to that file.
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        Uri imagPath;
        if (Build.VERSION.SDK_INT >= 24) {
            getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imagPath = FileProvider.getUriForFile(context, APPUtil.getPackageName(context) + ".fileProvider", temporaryCameraFile);
        } else {
            imagPath = Uri.fromFile(temporaryCameraFile);
        }
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imagPath);
        startActivityForResult(getImageByCamera, START_CAMERA_REQUEST_CODE);
    }

    /**
     * On success, it shows the new avatar, stores the URL globally and persists the login with "1"
     * and the current account fields. It then deletes both image files and shows a toast. After an
     * album pick, temporaryCameraFile may still be null; the resulting exception is caught after
     * portraitFile has already been deleted.
     */
    private void uploadUserPortrait(File file) {
        GetDataImpl.getInstance(context).uploadPortrait(file, new GetDataImpl.headPortraitLoadCallback() {
            @Override
            public void success(String headimgurl) {
                Glide.with(context).load(headimgurl).apply(requestOptions).into(usericon);
                MyApplication.headimgurl = headimgurl;
                Util.saveLogin(context, "1",
                        MyApplication.id,
                        MyApplication.username,
                        MyApplication.role,
                        MyApplication.headimgurl);
                try {
                    portraitFile.delete();
                    temporaryCameraFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(context, "成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure(String errorMessage) {
                Toast.makeText(context, "失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Decodes in two passes: the first, with inJustDecodeBounds, reads only the dimensions; the
     * second decodes with the computed sample size. RGB_565 uses 2 bytes per pixel instead of the
     * 4 of ARGB_8888. If the bounds pass throws, it returns null.
     */
    private Bitmap compressBitmap(File file, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeFile(file.getPath(), options);
        } catch (Exception e) {
            return null;
        }
        options.inSampleSize = getSimpleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /**
     * Divides the longer side by the requested size on that axis. For example, 4000x3000 with
     * 200x200 gives 4000/200 = 20, which BitmapFactory rounds down to a power of two, 16, yielding
     * about 250x187. A square image matches neither branch and stays at 1. A required width or
     * height of 0 makes the division throw ArithmeticException.
     */
    private int getSimpleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (width > height && width > reqWidth) {
            inSampleSize = (int) (width / reqWidth);
        } else if (width < height && height > reqHeight) {
            inSampleSize = (int) (height / reqHeight);
        }
        // Keeps the sample size at 1 or more.
        inSampleSize = inSampleSize <= 0 ? 1 : inSampleSize;
        return inSampleSize;
    }


    private void dealCameraData() {
        // The portrait file is recreated empty before the length check, so it exists even when the
        // method returns early.
        portraitSaveFileCreate();
        try {
            // fileLength was read right after the temp file was created empty, so it is normally
            // 0. If the camera wrote nothing, for example because it was cancelled, the length is
            // unchanged and nothing is uploaded. resultCode is never consulted, so this length
            // check is the only cancel signal. An activity recreated while the camera ran has lost
            // the temp file, and its shot is dropped the same way.
            if (temporaryCameraFile == null || temporaryCameraFile.length() == fileLength) {
                return;
            }
            // Targets the avatar view's current pixel size, so the upload is about as large as it
            // is displayed.
            Bitmap newBitmap = compressBitmap(temporaryCameraFile, usericon.getWidth(), usericon.getHeight());
            saveBitmapToFile(newBitmap, portraitFile);

            uploadUserPortrait(portraitFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * A null file only logs and returns. A null bitmap throws IOException, which both callers
     * catch, so nothing is uploaded in that case.
     */
    private void saveBitmapToFile(Bitmap bitmap, File file) throws IOException {
        if (file == null) {
            Log.i("wishes", "file is null in saveBitmapToFile ");
            return;
        }
        if (bitmap == null) {
            throw new IOException("bitmap is null in saveBitmapToFile");
        }
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        try {
            // Quality 100 is the maximum JPEG quality. A failure here is swallowed, and the stream
            // is still flushed and closed below.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        } catch (Exception e) {
        }
        bos.flush();
        bos.close();
    }

    /**
     * Picks the path once, then deletes any existing file and creates a new empty one; a failed
     * create is only printed.
     */
    private void portraitSaveFileCreate() {
        if (portraitFile == null) {
            portraitFile = new File(android.os.Environment.getExternalStorageDirectory(), portraitFileName);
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
     * As with the camera, when permission is missing it is only requested and the picker does not
     * open, so the user has to tap again after granting it.
     */
    private void startAlbum() {
        dialogCancel();
        if (Build.VERSION.SDK_INT >= 21) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
                        },
                        READ_PERMISSION_REQUEST_CODE);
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
     * A null intent, as when the picker is cancelled, returns at once. The image is opened twice
     * because the bounds pass consumes its stream, and the second stream is decoded with the
     * sample size from dealOptions.
     */
    private void dealAlbumData(Intent data) {
        if (data == null)
            return;
        Uri selectedImage = data.getData();
        if (selectedImage != null) {
            try {
                portraitSaveFileCreate();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true; // 先获取原大小
                InputStream boundsStream = context.getContentResolver().openInputStream(selectedImage);
                try {
                    BitmapFactory.decodeStream(boundsStream, null, options);
                } finally {
                    if (boundsStream != null) boundsStream.close();
                }
                options = dealOptions(options, usericon.getWidth(), usericon.getHeight());
                Bitmap newBitmap;
                InputStream decodeStream = context.getContentResolver().openInputStream(selectedImage);
                try {
                    newBitmap = BitmapFactory.decodeStream(decodeStream, null, options);
                } finally {
                    if (decodeStream != null) decodeStream.close();
                }
                saveBitmapToFile(newBitmap, portraitFile);
                uploadUserPortrait(portraitFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, "data.getData() return null!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds fresh Options instead of reusing the bounds ones, so inJustDecodeBounds is off for
     * the real decode. The sample size comes from the longer side: 3000x4000 with a 200x200 view
     * gives 4000/200 = 20. A result of 0 passes the guard, but BitmapFactory treats any value up
     * to 1 as 1.
     */
    private BitmapFactory.Options dealOptions(BitmapFactory.Options options, int width, int height) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        int w = options.outWidth;
        int h = options.outHeight;
        int inSampleSize = 1;
        if (w > h && w > width) {
            inSampleSize = (int) (w / width);
        } else if (w < h && h > height) {
            inSampleSize = (int) (h / height);
        }
        inSampleSize = inSampleSize < 0 ? 1 : inSampleSize;
        opt.inSampleSize = inSampleSize;
        opt.inJustDecodeBounds = false; // 真实获取图片
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        return opt;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case START_CAMERA_REQUEST_CODE:
                dealCameraData();
                break;
            case START_ALBUM_REQUEST_CODE:
                dealAlbumData(data);
                break;
        }
    }

    public void getPtb() {
        // Fetches the user's coin balance off the main thread and writes it in onPostExecute,
        // which runs on the main thread. A null result, body or gold value leaves the current text
        // as it is.
        AsyncTask<Void, Void, CheckPtbResult> task = new AsyncTask<Void, Void, CheckPtbResult>() {
            @Override
            protected CheckPtbResult doInBackground(Void... params) {
                return GetDataImpl.getInstance(context).getptbGold(MyApplication.username);
            }

            @Override
            protected void onPostExecute(CheckPtbResult result) {
                super.onPostExecute(result);
                if (result == null || result.getC() == null) {
                    return;
                }
                if (result.getC().getGold() != null)
                    main_jinbi.setText(result.getC().getGold());

            }
        };
        task.execute();
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        if (getVideoViewManager().onBackPress("list")) {
            return;
        } else if (getVideoViewManager().onBackPress("seamless")) {
            return;
        }

        super.onBackPressed();

    }

    @Override
    public void onPause() {
        // Releases every video player whenever the activity leaves the foreground.
        super.onPause();
        MyJzvdStd.releaseAllVideos();
        Log.e("setUserVisibleHint: ", "000000");
    }
}
