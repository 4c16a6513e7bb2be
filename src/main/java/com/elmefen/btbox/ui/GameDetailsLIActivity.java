/*
 * Shows one game's detail page: it loads the game record for the id passed in the launch intent,
 * then fills the header, autoplays the preview video, builds four tab fragments and shows the
 * benefit labels. A second flow drives a download button whose label text doubles as its state:
 * updateProgress writes the label from an OkDownload task keyed by the game id, and
 * onClickDownload reads it back to pause, resume, open, install or start a download after a
 * storage permission check. A bottom bar, configured only when a reservation record arrives in the
 * intent, toggles a launch reminder through the server and the device calendar. Sharing opens a
 * bottom dialog and hands the chosen target to JShare on a worker thread.
 */
package com.elmefen.btbox.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.elmefen.btbox.CustomJzvd.MyJzvdStd;
import com.elmefen.btbox.CustomMedia.JZMediaExo;
import com.elmefen.btbox.R;
import com.elmefen.btbox.db.SaveUserInfoManager;
import com.elmefen.btbox.bean.ApkModel;
import com.elmefen.btbox.domain.GameDetail;
import com.elmefen.btbox.domain.NewDownloadBean;
import com.elmefen.btbox.domain.NewGameYuyue;
import com.elmefen.btbox.domain.Yuyue;
import com.elmefen.btbox.fragment.CommentsFragment;
import com.elmefen.btbox.fragment.GameDealFragment;
import com.elmefen.btbox.fragment.GameDetailsNewServerFragment;
import com.elmefen.btbox.fragment.JianjieFragment;
import com.elmefen.btbox.network.HttpUrl;
import com.elmefen.btbox.network.NetWork;
import com.elmefen.btbox.network.OkHttpClientManager;
import com.elmefen.btbox.util.APPUtil;
import com.elmefen.btbox.util.CalendarProviderUtil;
import com.elmefen.btbox.util.LogUtils;
import com.elmefen.btbox.util.MyApplication;
import com.elmefen.btbox.util.Util;
import com.elmefen.btbox.view.InvateDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click listener for every view it registers in initView, and onClick dispatches on
 * the view id.
 */
public class GameDetailsLIActivity extends AppCompatActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;
    private ImageView imageView;
    private Toolbar toolbar;
    private TextView mTvGameName, mTvdescribe;
    private RelativeLayout headlayout;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private ProgressBar mProgressDownload;
    private TextView mTextViewDownload;
    private RelativeLayout mLayoutDownload;
    private TextView mTvDealNum, mTvCommentsNum;
    private TextView number_answer, number_player;
    private ImageView iv_write;
    private LinearLayout ll_bottom_yuyue;
    private TextView tv1, tv2, tv3, tv4, tv5, text_tixing, yuyueshijian;
    private View v_slider1, v_slider2, v_slider3, v_slider4, v_slider5;
    private TextView lab1, lab2, lab3;
    /**
     * Null until the detail request succeeds. The answer card, updateUIDownload, onClickDownload
     * and startDownload return early or skip their work while it is null, so those actions do
     * nothing before loading finishes.
     */
    private GameDetail mGameDetail;
    private ImageView simpleDraweeView;
    private ImageView gamedetail_iv_share;
    private ImageView gamedetail_iv_download;
    private MyJzvdStd my_jb_parent;


    private View navigation;
    /**
     * Holds tv1's left edge, recorded once after the first layout pass.
     */
    private int h;
    private AppBarLayout appBarLayout;
    /**
     * Starts as the intent extra and is replaced by the server's id once details load. The
     * download task key, its listener tag and the fragments all use whatever value this holds at
     * that moment, so onDestroy and updateUIDownload must look the task up through this same
     * field.
     */
    private String gid;
    private String gamename = null;
    private CardView cv_answer;
    /**
     * Reservation record passed by the launcher as a serializable extra, possibly null, in which
     * case the bottom reminder bar is left as the layout defines it. Status 1 means reserved, 0
     * not reserved and 2 hides the bar; getData and getCenterData flip it between 0 and 1 in place
     * so the next tap does the opposite action.
     */
    private NewGameYuyue.DataBean.ListBean status;
    private Context context;
    private ImageView gamedetail_bakcground;

    /**
     * Passes only the game id, so a page started this way has no reservation record and the isDeal
     * flag reads as false.
     */
    public static void startSelf(Context context, String gid) {
        Intent intent = new Intent(context, GameDetailsLIActivity.class);
        intent.putExtra("gid", gid);
        context.startActivity(intent);
    }

    /**
     * The extras are read before initView because initView uses status to set up the reminder bar,
     * and initData, called from initView, needs gid.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detailvideo);
        context = this;
        gid = getIntent().getStringExtra("gid");
        status = (NewGameYuyue.DataBean.ListBean) getIntent().getSerializableExtra("status");
        LogUtils.e("康康gid:" + gid + "--");
        initView();
        ImmersionBar.with(this).init();
    }


    /**
     * Redraws the download button whenever the page comes back to the front, so the label reflects
     * the task's current state; before details load this does nothing because updateUIDownload
     * needs mGameDetail.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateUIDownload();
    }

    @Override
    protected void onDestroy() {
        // Detaches the listener that was registered with gid as its tag, so the task no longer
        // calls back into a destroyed activity; the task itself is not paused here.
        if (gid != null) {
            DownloadTask task = OkDownload.getInstance().getTask(gid);
            if (task != null) {
                task.unRegister(gid);
            }
        }
        super.onDestroy();
    }


    /**
     * Binds views and listeners, sets up tab paging and the collapsing header, and starts the
     * detail request through initData.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initView() {
        ll_bottom_yuyue = findViewById(R.id.ll_bottom_yuyue);
        text_tixing = findViewById(R.id.text_tixing);
        yuyueshijian = findViewById(R.id.yuyueshijian);
        ll_bottom_yuyue.setOnClickListener(this);
        // Example: status 1 shows the bar with the cancel-reminder label and the formatted launch
        // time plus a launch-reminder suffix; status 0 shows the launch time as the label with a
        // promotional line below; status 2 hides the bar. Any other value leaves the bar as laid
        // out.
        if (status != null) {
            if (status.getStatus() == 1) {
                ll_bottom_yuyue.setVisibility(View.VISIBLE);
                text_tixing.setText("取消提醒");
                yuyueshijian.setText(CalendarProviderUtil.stampToDate(status.getUp_time()) + "首发提醒");
            } else if (status.getStatus() == 0) {
                ll_bottom_yuyue.setVisibility(View.VISIBLE);
                text_tixing.setText(CalendarProviderUtil.stampToDate(status.getUp_time()) + "");
                yuyueshijian.setText("助力新区开荒不迟到");
            } else if (status.getStatus() == 2) {
                ll_bottom_yuyue.setVisibility(View.GONE);
            }


        }
        cv_answer = findViewById(R.id.cv_answer);
        cv_answer.setOnClickListener(this);
        number_answer = findViewById(R.id.number_answer);
        number_player = findViewById(R.id.number_player);
        mLayoutDownload = findViewById(R.id.layout_download);
        mLayoutDownload.setOnClickListener(this);
        headlayout = findViewById(R.id.head_layout);
        collapsingToolbarLayout = findViewById(R.id.collapsingtoolbar);
        mProgressDownload = findViewById(R.id.progress_download);
        // updateProgress multiplies the task fraction by this same 10000, so the two values must
        // change together.
        mProgressDownload.setMax(10000);//所有下载的进度都从0 - 10000
        mProgressDownload.setOnClickListener(this);
        mTextViewDownload = findViewById(R.id.text_download);
        mTextViewDownload.setOnClickListener(this);
        mTvGameName = findViewById(R.id.detail_game_name);
        mTvdescribe = findViewById(R.id.detail_game_describe);
        toolbar = findViewById(R.id.game_detail_toolbar);
        simpleDraweeView = findViewById(R.id.game_details_iv);
        imageView = findViewById(R.id.tv_back);
        iv_write = findViewById(R.id.gamedetail_iv_comment);
        iv_write.setOnClickListener(this);
        imageView.setOnClickListener(this);
        mTvDealNum = findViewById(R.id.trade_num_text);
        mTvCommentsNum = findViewById(R.id.comment_num_text);
        gamedetail_iv_share = findViewById(R.id.gamedetail_iv_share);
        gamedetail_iv_share.setOnClickListener(this);
        gamedetail_iv_download = findViewById(R.id.gamedetail_iv_download);
        gamedetail_iv_download.setOnClickListener(this);
        lab1 = findViewById(R.id.game_item_label1);
        lab2 = findViewById(R.id.game_item_label2);
        lab3 = findViewById(R.id.game_item_label3);
        viewPager = findViewById(R.id.vp_game_details);

        tv1 = findViewById(R.id.tv_1);
        tv2 = findViewById(R.id.tv_2);
        tv3 = findViewById(R.id.tv_3);
        tv4 = findViewById(R.id.tv_4);
        tv5 = findViewById(R.id.tv_5);
        v_slider1 = findViewById(R.id.v_slider_1);
        v_slider2 = findViewById(R.id.v_slider_2);
        v_slider3 = findViewById(R.id.v_slider_3);
        v_slider4 = findViewById(R.id.v_slider_4);
        v_slider5 = findViewById(R.id.v_slider_5);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
        my_jb_parent = findViewById(R.id.my_jb_parent);
        // Waits for the first layout, when getLeft returns a real position, stores it, then
        // removes itself so it runs only once.
        tv1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                h = tv1.getLeft();
                tv1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        viewPager.setCurrentItem(0);

        // With four fragments, a limit of four keeps every page alive while switching tabs, so
        // none is recreated.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Swiping updates the tab highlight the same way a tab tap does.
            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position);
                resetImgs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Highlights the first tab before any data arrives; the adapter itself is attached only
        // later, inside the detail response.
        resetImgs(viewPager.getCurrentItem());
        //基本信息和新服详情
        initData();
        appBarLayout = findViewById(R.id.game_detail_appbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is zero when fully expanded and grows negative as the header collapses.
                // Example: a 600 px head layout gives a threshold of -400, so at -450 the game
                // name becomes the title, the dark back icon is used and the status bar switches
                // to dark text; at -300 the title is cleared and the white icon and light text
                // return. The title is set only after mGameDetail has loaded.
                if (i <= -headlayout.getHeight() / 1.5) {
                    //显示游戏标题
                    //改变Toolbar效果
                    if (mGameDetail != null && mGameDetail.getC() != null) {
                        collapsingToolbarLayout.setTitle(mGameDetail.getC().getGamename());
                    }
                    imageView.setImageResource(R.mipmap.back);
                    ImmersionBar.with(GameDetailsLIActivity.this).statusBarDarkFont(true).init();

                } else {
                    //隐藏游戏标题
                    collapsingToolbarLayout.setTitle("");
                    imageView.setImageResource(R.mipmap.back_white);
                    ImmersionBar.with(GameDetailsLIActivity.this).statusBarDarkFont(false).init();
                }
            }
        });
    }


    /**
     * Ensures a device identifier exists, then requests the game's details and, on success, fills
     * the whole page.
     */
    private void initData() {

        // The identifier is cached in MyApplication.imei for the process; when absent it is read
        // from stored user info under the key "imeil", and an exception during that read leaves it
        // empty.
        if (MyApplication.imei == null || MyApplication.imei.equals("")) {
            String imei = "";
            try {
                imei = SaveUserInfoManager.getInstance(this).get("imeil");
            } catch (Exception e) {
            }
            // When nothing was stored, a random UUID is generated and saved, so the same value is
            // sent on later launches.
            if (imei.isEmpty()) {
                imei = UUID.randomUUID().toString();
                SaveUserInfoManager.getInstance(this).save("imeil", imei);
            }
            MyApplication.imei = imei;
        }

        // Sends gid, the identifier and MyApplication.phoneType; both failure paths show the same
        // toast and leave the page unfilled.
        NetWork.getInstance().getGameDetailsUrl(gid, MyApplication.imei, MyApplication.phoneType, new OkHttpClientManager.ResultCallback<GameDetail>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "获取游戏信息失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(GameDetail response) {
                // A missing body or missing C section is treated like a network error, so nothing
                // below runs and mGameDetail stays null.
                if (response == null || response.getC() == null) {
                    Toast.makeText(context, "获取游戏信息失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stored first because the appbar title and the later updateUIDownload call depend
                // on it being non-null.
                mGameDetail = response;
                setSupportActionBar(toolbar);
                gamename = response.getC().getGamename();
                mTvGameName.setText(gamename);
                // Sets up the preview video from video_url in a 16:9 box, uses pic3 as its
                // thumbnail and starts playback right away; onPause releases it.
                my_jb_parent.setUp(mGameDetail.getC().getVideo_url(), " ", 0, JZMediaExo.class);
                my_jb_parent.widthRatio = 16;
                my_jb_parent.heightRatio = 9;
                Glide.with(context).load(mGameDetail.getC().getPic3())
                        .into(my_jb_parent.thumbImageView);
                my_jb_parent.startVideo();
                // notice and the pic1 URL feed the share dialog, and gid is replaced with the
                // server's id before the fragments and the download lookup use it.
                notice = response.getC().getGamenotice();
                imgl = response.getC().getPic1();
                gid = response.getC().getId();
                // Zero counts hide the badges instead of showing 0.
                if (response.getC().getDealnum() == 0) {
                    mTvDealNum.setVisibility(View.GONE);
                } else {
                    mTvDealNum.setText(response.getC().getDealnum() + "");
                }
                if (response.getC().getCommentsnum() == 0) {
                    mTvCommentsNum.setVisibility(View.GONE);
                } else {
                    mTvCommentsNum.setText(response.getC().getCommentsnum() + "");
                }
                // The download count is inserted into the player_number string resource, and the
                // result is parsed as HTML.
                number_player.setText(Html.fromHtml(getResources().getString(R.string.player_number, response.getC().getDownloadnum() + "")));
                String type = "";
                if (response.getC().getTypeword() != null) {
                    type = response.getC().getTypeword();
                }
                // A null type word becomes empty, leaving a leading " · " before the size.
                mTvdescribe.setText(type + " · " + response.getC().getGamesize());
                try {
                    // pic1 is drawn with 20 px rounded corners; a failure here is swallowed so the
                    // rest of the page still loads.
                    Glide.with(context).load(Uri.parse(mGameDetail.getC().getPic1())).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(simpleDraweeView);
                } catch (Exception e) {
                }

                // Tab order fixes the page indices: 0 JianjieFragment, 1
                // GameDetailsNewServerFragment, 2 GameDealFragment (built from the game name
                // rather than the id), 3 CommentsFragment. resetImgs relies on these indices to
                // pick which count badge to highlight.
                mFragments = new ArrayList<Fragment>();
                mFragments.add(JianjieFragment.getInstance(gid));
                mFragments.add(GameDetailsNewServerFragment.getInstance(gid));
                mFragments.add(GameDealFragment.getInstance(gamename));
                mFragments.add(CommentsFragment.getInstance(gid));
                // The adapter reads mFragments by reference; instantiateItem only logs the
                // position before the default behaviour.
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
                        LogUtils.e("实例化fragment" + position);
                        return super.instantiateItem(container, position);
                    }
                };
                viewPager.setAdapter(mAdapter);

                // Up to three benefit strings fill lab1 to lab3 in order; a list of one shows only
                // lab1, and entries past the third are ignored. Labels are only ever made visible
                // here, never hidden.
                if (mGameDetail.getC().getFuli() != null) {
                    List<String> strings = mGameDetail.getC().getFuli();
                    for (int i = 1; i <= strings.size(); i++) {
                        switch (i) {
                            case 1:
                                lab1.setText(strings.get(0));
                                lab1.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                lab2.setText(strings.get(1));
                                lab2.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                lab3.setText(strings.get(2));
                                lab3.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }
                // Posts the whole detail object on the default EventBus so any subscriber receives
                // it once it has loaded.
                EventBus.getDefault().post(response);
                // Only now can the button reflect an existing task, since updateUIDownload does
                // nothing while mGameDetail is null.
                updateUIDownload();
                // An isDeal launch flag jumps straight to the deals tab, index 2, by simulating a
                // tap on tv3, which runs resetImgs and setCurrentItem.
                if (getIntent().getBooleanExtra("isDeal", false)) {
                    tv3.callOnClick();
                }
            }
        });
    }

    /**
     * Highlights the tab at position: its text takes the xaingqing colour, the other four turn
     * black, and only its slider bar is visible. Pages 2 and 3 also switch the deal or comment
     * count badge to the selected background with white text; pages 1 and 4 reset both badges to
     * normal; page 0 leaves the badges as they were.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void resetImgs(int position) {
        int[] location = new int[2];
        switch (position) {
            case 0:
                tv1.getLocationOnScreen(location);
                tv1.setTextColor(getResources().getColor(R.color.xaingqing));
                tv2.setTextColor(Color.parseColor("#000000"));
                tv3.setTextColor(Color.parseColor("#000000"));
                tv4.setTextColor(Color.parseColor("#000000"));
                tv5.setTextColor(Color.parseColor("#000000"));
                v_slider5.setVisibility(View.INVISIBLE);
                v_slider1.setVisibility(View.VISIBLE);
                v_slider2.setVisibility(View.INVISIBLE);
                v_slider3.setVisibility(View.INVISIBLE);
                v_slider4.setVisibility(View.INVISIBLE);
                int width = location[0];
                break;
            case 1:
                tv2.getLocationOnScreen(location);
                tv2.setTextColor(getResources().getColor(R.color.xaingqing));
                tv1.setTextColor(Color.parseColor("#000000"));
                tv3.setTextColor(Color.parseColor("#000000"));
                tv4.setTextColor(Color.parseColor("#000000"));
                tv5.setTextColor(Color.parseColor("#000000"));
                v_slider5.setVisibility(View.INVISIBLE);
                v_slider1.setVisibility(View.INVISIBLE);
                v_slider2.setVisibility(View.VISIBLE);
                v_slider3.setVisibility(View.INVISIBLE);
                v_slider4.setVisibility(View.INVISIBLE);
                mTvCommentsNum.setBackground(getResources().getDrawable(R.mipmap.comment_normal_bg));
                mTvDealNum.setBackground(getResources().getDrawable(R.mipmap.comment_normal_bg));
                mTvCommentsNum.setTextColor(Color.parseColor("#ffb5b7c3"));
                mTvDealNum.setTextColor(Color.parseColor("#ffb5b7c3"));
                int width2 = location[0];
                break;
            case 2:
                tv3.getLocationOnScreen(location);
                tv3.setTextColor(getResources().getColor(R.color.xaingqing));
                tv2.setTextColor(Color.parseColor("#000000"));
                tv1.setTextColor(Color.parseColor("#000000"));
                tv4.setTextColor(Color.parseColor("#000000"));
                tv5.setTextColor(Color.parseColor("#000000"));
                v_slider5.setVisibility(View.INVISIBLE);
                v_slider1.setVisibility(View.INVISIBLE);
                v_slider2.setVisibility(View.INVISIBLE);
                v_slider3.setVisibility(View.VISIBLE);
                v_slider4.setVisibility(View.INVISIBLE);
                int width3 = location[0];
                mTvCommentsNum.setBackground(getResources().getDrawable(R.mipmap.comment_normal_bg));
                mTvDealNum.setBackground(getResources().getDrawable(R.mipmap.comment_sure_bg));
                mTvCommentsNum.setTextColor(Color.parseColor("#ffb5b7c3"));
                mTvDealNum.setTextColor(Color.WHITE);
                break;
            case 3:
                tv4.getLocationOnScreen(location);
                tv4.setTextColor(getResources().getColor(R.color.xaingqing));
                tv2.setTextColor(Color.parseColor("#000000"));
                tv3.setTextColor(Color.parseColor("#000000"));
                tv1.setTextColor(Color.parseColor("#000000"));
                tv5.setTextColor(Color.parseColor("#000000"));
                v_slider5.setVisibility(View.INVISIBLE);
                v_slider1.setVisibility(View.INVISIBLE);
                v_slider2.setVisibility(View.INVISIBLE);
                v_slider3.setVisibility(View.INVISIBLE);
                v_slider4.setVisibility(View.VISIBLE);
                int width4 = location[0];
                mTvCommentsNum.setBackground(getResources().getDrawable(R.mipmap.comment_sure_bg));
                mTvDealNum.setBackground(getResources().getDrawable(R.mipmap.comment_normal_bg));
                mTvCommentsNum.setTextColor(Color.WHITE);
                mTvDealNum.setTextColor(Color.parseColor("#ffb5b7c3"));
                break;
            case 4:
                tv5.getLocationOnScreen(location);
                tv5.setTextColor(getResources().getColor(R.color.xaingqing));
                tv2.setTextColor(Color.parseColor("#000000"));
                tv3.setTextColor(Color.parseColor("#000000"));
                tv4.setTextColor(Color.parseColor("#000000"));
                tv1.setTextColor(Color.parseColor("#000000"));
                v_slider1.setVisibility(View.INVISIBLE);
                v_slider2.setVisibility(View.INVISIBLE);
                v_slider3.setVisibility(View.INVISIBLE);
                v_slider4.setVisibility(View.INVISIBLE);
                v_slider5.setVisibility(View.VISIBLE);
                mTvCommentsNum.setBackground(getResources().getDrawable(R.mipmap.comment_normal_bg));
                mTvDealNum.setBackground(getResources().getDrawable(R.mipmap.comment_normal_bg));
                mTvCommentsNum.setTextColor(Color.parseColor("#ffb5b7c3"));
                mTvDealNum.setTextColor(Color.parseColor("#ffb5b7c3"));
                int width5 = location[0];
                break;
        }
    }

    /**
     * 点击预约
     *
     * @param tv
     * @param Data
     */
    private void getData(final TextView tv, NewGameYuyue.DataBean.ListBean Data) {
        // Sends a reservation request for Data's game under the user id in MyApplication.id. On
        // code 1 it adds a calendar event, switches the bar to its reserved texts and sets Data's
        // status to 1, so the next tap on the bar cancels; any other code leaves the status
        // unchanged. The launch time shown comes from the status field, which is the object
        // onClick passes in as Data. The server message is shown in both cases, while a null body
        // or a network error changes nothing on screen.
        NetWork.getInstance().yuyueUrl(MyApplication.id, Data.getGid(), new OkHttpClientManager.ResultCallback<Yuyue>() {

            @Override
            public void onError(Request request, Exception e) {
                Log.e("onError:NewGameYuyue ", request + "----" + e);
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onResponse(Yuyue response) {
                if (response == null) {
                    return;
                }


                if (response.getCode() == 1) {
                    CalendarProviderUtil.addEvent(context, Data);
                    text_tixing.setText("取消提醒");
                    yuyueshijian.setText(CalendarProviderUtil.stampToDate(status.getUp_time()) + "首发提醒");
                    Data.setStatus(1);
                } else {
                    int code = response.getCode();
                }
                Toast.makeText(context, response.getMsg(), Toast.LENGTH_LONG).show();
                Gson gson = new Gson();
                Log.e("onError:onResponse ", "list----");
                Log.e("onError:onResponse ", "mRecommendListData----");
            }


        });
    }

    /*
     * 取消预约
     */
    private void getCenterData(final TextView tv, NewGameYuyue.DataBean.ListBean Data) {
        // Cancels the reservation. On code 1 it restores the not-reserved texts, sets Data's
        // status back to 0 and deletes the calendar event found by the title made of the game name
        // plus a fixed suffix; otherwise the status stays 1. As with getData, the server message
        // is always shown when a body arrives.
        NetWork.getInstance().quxiaoyuyueUrl(MyApplication.id, Data.getGid(), new OkHttpClientManager.ResultCallback<Yuyue>() {

            @Override
            public void onError(Request request, Exception e) {
                Log.e("onError:NewGameYuyue ", request + "----" + e);
            }

            @Override
            public void onResponse(Yuyue response) {
                if (response == null) {
                    return;
                }
                if (response.getCode() == 1) {
                    text_tixing.setText(CalendarProviderUtil.stampToDate(status.getUp_time()) + "");
                    yuyueshijian.setText("助力新区开荒不迟到");
                    Data.setStatus(0);
                    CalendarProviderUtil.deleteCalendarEvent(context, Data.getGamename() + "-上线提醒");

                } else {
                    int code = response.getCode();
                }
                Toast.makeText(context, response.getMsg(), Toast.LENGTH_LONG).show();
                Gson gson = new Gson();
                Log.e("onError:onResponse ", "list----");
                Log.e("onError:onResponse ", "mRecommendListData----");

            }

        });
    }

    /**
     * URL of pic1, null until details load; it is both the share image URL and the source for the
     * image data that doShare attaches.
     */
    private String imgl;
    /**
     * Share text; it starts empty, so a share opened before loading sends empty text rather than
     * null.
     */
    private String notice = "";

    /**
     * 点击事件处理
     *
     * @param v
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        // Download-related ids share one path, the five tabs move the pager, and the bottom bar
        // toggles the reminder.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.cv_answer:
                if (mGameDetail == null) {
                    return;
                }
                Intent intent = new Intent(context, AnswerActivity.class);
                intent.putExtra("gid", gid);
                // Posted sticky before AnswerActivity starts, so a subscriber that registers after
                // the new activity opens still receives the detail.
                EventBus.getDefault().postSticky(mGameDetail);
                startActivity(intent);
                break;
            // layout_download has no break and falls through, so the layout, the progress bar and
            // the label all end up in onClickDownload.
            case R.id.layout_download:

            case R.id.progress_download:
            case R.id.text_download:
                onClickDownload();

                break;
            case R.id.gamedetail_iv_comment:   //评论
                // Writing a comment requires login; otherwise LoginActivity opens on top of this
                // page.
                if (MyApplication.isLogined) {
                    Intent intent1 = new Intent(this, WriteCommentsActivity.class);
                    intent1.putExtra("gid", gid);
                    startActivity(intent1);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.gamedetail_iv_download://下载安装
                startActivity(new Intent(GameDetailsLIActivity.this, GameDownloadActivity.class));
                break;
            case R.id.gamedetail_iv_share://分享
                // Sharing also requires login, and Util.skip opens the login screen otherwise.
                if (!MyApplication.isLogined) {
                    Util.skip(this, LoginActivity.class);
                } else {
                    // The dialog is shown first and its window adjusted afterwards: pinned to the
                    // bottom at full width, with no decor padding and a bottom animation.
                    final InvateDialog invateDialog = new InvateDialog(context, R.style.style_dialog);
                    invateDialog.show();
                    Window window = invateDialog.getWindow();
                    window.setGravity(Gravity.BOTTOM);
                    window.setWindowAnimations(R.style.BottomDialog_Animation);
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(lp);
                    final ShareParams shareParams = new ShareParams();
                    shareParams.setTitle(gamename);
                    shareParams.setText(notice);
                    shareParams.setShareType(3);
                    // The link combines the release base URL, the game id and the agent id from
                    // APPUtil; title and text come from gamename and notice, which are filled only
                    // after details load.
                    shareParams.setUrl(HttpUrl.URL_RELEASE + "welcome/jump?gid=" + gid + "&ag=" + APPUtil.getAgentId(context));
                    BitmapFactory.decodeResource(context.getResources(), R.mipmap.cms_box_icon);
                    shareParams.setImageUrl(imgl);
                    // Each share target calls doShare with the same parameters and then dismisses
                    // the dialog; the share itself continues on its worker thread.
                    invateDialog.setClicklistener(new InvateDialog.ClickListenerInterface() {
                        @Override
                        public void doWechatShare() {
                            doShare(Wechat.Name, shareParams);
                            invateDialog.dismiss();
                        }

                        @Override
                        public void doWechatZonehare() {
                            doShare(WechatMoments.Name, shareParams);
                            invateDialog.dismiss();
                        }

                        @Override
                        public void doQQShare() {
                            doShare(QQ.Name, shareParams);
                            invateDialog.dismiss();
                        }

                        @Override
                        public void doQQZoneShare() {
                            doShare(QZone.Name, shareParams);
                            invateDialog.dismiss();
                        }

                        @Override
                        public void doCancel() {
                            invateDialog.dismiss();
                        }
                    });
                }

                break;
            case R.id.tv_1:
                resetImgs(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_2:
                resetImgs(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_3:
                resetImgs(2);
                viewPager.setCurrentItem(2);
                break;
            case R.id.tv_4:
                resetImgs(3);
                viewPager.setCurrentItem(3);
                break;
            case R.id.tv_5:
                resetImgs(4);
                viewPager.setCurrentItem(4);
                break;
            case R.id.ll_bottom_yuyue:

                // The tap acts on the current status: 1 cancels through getCenterData, 0 reserves
                // through getData, 2 hides the bar. A null status does nothing.
                if (status != null) {
                    if (status.getStatus() == 1) {
                        ll_bottom_yuyue.setVisibility(View.VISIBLE);
                        getCenterData(text_tixing, status);

                    } else if (status.getStatus() == 0) {
                        getData(text_tixing, status);
                        ll_bottom_yuyue.setVisibility(View.VISIBLE);
                    } else if (status.getStatus() == 2) {
                        ll_bottom_yuyue.setVisibility(View.GONE);
                    }
                }
                break;

        }
    }

    /**
     * 第三方平台分享
     *
     * @param platform
     * @param shareParams
     */
    private void doShare(final String platform, final ShareParams shareParams) {
        // Runs on a new thread, which converts imgl through Util.netPicToBmp into the image data
        // before calling JShareInterface.share. The outcome is only logged, with a toast added on
        // success.
        new Thread(new Runnable() {
            @Override
            public void run() {
                shareParams.setImageData(Util.netPicToBmp(imgl));
                JShareInterface.share(platform, shareParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        LogUtils.e("分享成功");
                        Util.toast(context, "分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {
                        LogUtils.e("分享错误");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        LogUtils.e("分享取消");
                    }
                });
            }
        }).start();
    }

    /**
     * Reduces raw app bar offsets to three states and calls onStateChanged only on a transition,
     * not on every offset. Example with a total scroll range of 500: offset 0 reports EXPANDED,
     * -200 reports IDLE, -500 or beyond reports COLLAPSED; moving from -200 to -300 reports
     * nothing because the state stays IDLE.
     */
    abstract public static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

        public enum State {
            EXPANDED,
            COLLAPSED,
            IDLE
        }

        /**
         * Starts as IDLE, so a first offset in the middle range produces no callback, while a
         * first offset of 0 reports EXPANDED.
         */
        private State mCurrentState = State.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        /**
         * state
         *
         * @param appBarLayout
         * @param state
         */
        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }

    /**
     * 下载核心代码
     */

    private void updateUIDownload() {
        // An existing task under gid has its saved progress drawn, and a task that is still
        // loading gets a fresh listener so live progress reaches this page again. Without a task
        // the bar is shown full with the download label, ready for a first download.
        if (mGameDetail != null) {
            DownloadTask task = OkDownload.getInstance().getTask(gid);
            if (task != null) {
                Progress progress = task.progress;
                updateProgress(progress);

                if (progress.status == Progress.LOADING) {
                    task.register(new GameDownloadListener(gid));
                }
            } else {
                mProgressDownload.setProgress(10000);
                mTextViewDownload.setText("下载");
            }
        }
    }

    /**
     * Maps a task's progress onto the bar and the label. The label is the state that
     * onClickDownload and doNeedPermissionAction compare against, so every string written here
     * must match theirs exactly.
     */
    private void updateProgress(Progress progress) {
        ApkModel apk = (ApkModel) progress.extra1;
        float fraction = progress.fraction;
        // Example: fraction 0.4567 gives 4567 of 10000 on the bar and, while loading, a label
        // reading 已下载45.67%.
        int progressNum = (int) (fraction * 10000);
        mProgressDownload.setProgress(progressNum);
        // NONE, PAUSE and ERROR all show the resume label, which doNeedPermissionAction handles by
        // restarting the existing task.
        switch (progress.status) {
            case Progress.NONE:
            case Progress.PAUSE:
            case Progress.ERROR:
                mTextViewDownload.setText("继续下载");
                break;
            // A finished task shows the open label when the package from the ApkModel saved as
            // extra1 is installed, the install label when the file is still on disk, and is
            // otherwise removed so the next tap starts a new download.
            case Progress.FINISH:
                if (APPUtil.isAPPInstalled(this, apk.packagename)) {
                    mTextViewDownload.setText("打开");
                } else if (APPUtil.isApkFileExit(progress.filePath)) {
                    mTextViewDownload.setText("安装");
                } else {
                    OkDownload.getInstance().removeTask(gid);
                    mTextViewDownload.setText("下载");
                }

                break;
            case Progress.LOADING:
                mTextViewDownload.setText(String.format("已下载%.2f%%", (progress.fraction * 100)));
                break;
            case Progress.WAITING:
                mTextViewDownload.setText("等待");
                break;
        }
    }

    /**
     * Listener tagged with gid, so onDestroy can unregister it by the same tag. Progress and
     * finish events redraw the button, and finish also launches the installer for the downloaded
     * file.
     */
    private class GameDownloadListener extends DownloadListener {

        public GameDownloadListener(Object tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            updateProgress(progress);
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed; the label is redrawn the next time updateUIDownload runs.
            Throwable throwable = progress.exception;
            //根据报错的信息进行分析下载的错误
            if (throwable != null) {
                throwable.printStackTrace();
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {
            updateProgress(progress);
            APPUtil.installApk(GameDetailsLIActivity.this, new File(progress.filePath));
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * 点击下载任务
     */
    private void onClickDownload() {
        // The current label decides the action: while loading or waiting the task is paused, and
        // on the open label the game's package is launched. Every tap, those included, then passes
        // through the storage permission check and doNeedPermissionAction with the label read
        // here, which acts only on the download, resume and install labels.
        if (mGameDetail == null) {
            return;
        }
        // Read once and captured by the permission callback, so the action matches what the user
        // tapped even if progress changes the label in the meantime.
        final String status = mTextViewDownload.getText().toString();
        if (status.contains("已下载") || status.equals("等待")) {
            OkDownload.getInstance().getTask(gid).pause();
        } else if (status.equals("打开")) {
            try {
                APPUtil.openOtherApp(this, mGameDetail.getC().getApkname());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Without write access to external storage, HiPermission asks for read and write access
        // together; onFinish continues with the captured label, and onClose only shows a toast.
        if (!HiPermission.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
            permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读取存储卡", R.drawable.permission_ic_storage));
            permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写存储卡", R.drawable.permission_ic_storage));
            HiPermission.create(context.getApplicationContext())
                    .permissions(permissionItems)
                    .checkMutiPermission(new PermissionCallback() {
                        @Override
                        public void onClose() {
                            Util.toast(context, "用户关闭权限申请");
                        }

                        @Override
                        public void onFinish() {
                            doNeedPermissionAction(status);

                        }

                        @Override
                        public void onDeny(String permission, int position) {

                        }

                        @Override
                        public void onGuarantee(String permission, int position) {

                        }
                    });
        } else {
            doNeedPermissionAction(status);
        }
    }

    /**
     * 已获取权限，需要处理的对应事件
     */
    private void doNeedPermissionAction(String status) {
        // The download label starts a new download, the resume label registers a fresh listener on
        // the existing task and restarts it, and the install label installs the finished file.
        if (status.equals("下载")) {
            startDownload();
        } else if (status.equals("继续下载")) {
            OkDownload.getInstance().getTask(gid).register(new GameDownloadListener(gid)).start();
        } else if (status.equals("安装")) {
            boolean canInstallPackages = true;
            // From Android 8.0 (API 26) the app must be allowed to install unknown apps; earlier
            // versions are treated as allowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canInstallPackages = getPackageManager().canRequestPackageInstalls();
            }
            if (canInstallPackages) {
                DownloadTask task = OkDownload.getInstance().getTask(gid);
                APPUtil.installApk(this, new File(task.progress.filePath));
            } else {
                Toast.makeText(context, "请授予盒子安装未知来源应用的权限", Toast.LENGTH_SHORT).show();
                // Without that permission the user is sent to the unknown-sources settings screen
                // for the package URI given here.
                Uri packageUri = Uri.parse("package:com.elmefen.btbox");
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                startActivityForResult(intent, 10086);
            }
        }
    }

    /**
     * 点击开始下载
     */
    private void startDownload() {
        // Asks the server for a download URL for this game and agent, then creates, saves and
        // starts an OkDownload task keyed by gid.
        if (mGameDetail == null) {
            return;
        }
        Toast mToast = Toast.makeText(context, null, Toast.LENGTH_LONG);
        mToast.setText("正为主人准备专属安装包哦~稍后将自动下载~");
        mToast.show();
        // The three download views stay unclickable while the request is pending and are
        // re-enabled in both callbacks, so repeated taps cannot queue several URL requests.
        mProgressDownload.setClickable(false);
        mTextViewDownload.setClickable(false);
        mLayoutDownload.setClickable(false);
        NetWork.getInstance().requestDownLoadUriNew(mGameDetail.getC().getId(), APPUtil.getAgentId(context), new OkHttpClientManager.ResultCallback<NewDownloadBean>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e("---------------DownLoadError-----------------");
                Toast.makeText(context, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
                mProgressDownload.setClickable(true);
                mTextViewDownload.setClickable(true);
                mLayoutDownload.setClickable(true);
            }

            @Override
            public void onResponse(final NewDownloadBean response) {
                mProgressDownload.setClickable(true);
                mTextViewDownload.setClickable(true);
                mLayoutDownload.setClickable(true);
                if (response == null) {
                    return;
                }
                // A negative A is treated as an error: the server's B text is shown and no task is
                // created.
                if (Integer.parseInt(response.getA()) < 0) {
                    Toast.makeText(context, response.getB(), Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    String downUrl = response.getC();
                    // Only a C value starting with http is accepted; a null or other value gets
                    // the network-error toast.
                    if (response.getC() == null || !downUrl.startsWith("http")) {
                        Toast.makeText(context, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (downUrl != null) {
                        // The ApkModel is stored as extra1 and saved with the task, which is how
                        // updateProgress later knows the package name once the task finishes.
                        ApkModel apkModel = new ApkModel();
                        apkModel.id = mGameDetail.getC().getId();
                        apkModel.name = mGameDetail.getC().getGamename();
                        apkModel.packagename = mGameDetail.getC().getApkname();
                        apkModel.iconUrl = mGameDetail.getC().getPic1();
                        apkModel.url = downUrl;
                        GetRequest<File> request = OkGo.get(apkModel.url);  //这里也可以 PostRequest 或其他请求
                        // The task key is gid, the same key every getTask call in this class uses.
                        OkDownload.request(gid, request)
                                .priority(apkModel.priority)    //设置下载优先级
                                .extra1(apkModel)               //自定义数据设置，用于保存需要的信息
                                .save()                         //是否需要自动保存下载任务到数据库,方便下次直接读取
                                .register(new GameDownloadListener(gid))
                                .start();
                    }

                } catch (Exception e) {
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // When the video player handles the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video player so playback does not continue while the page is in the
        // background.
        Jzvd.releaseAllVideos();
    }
}
