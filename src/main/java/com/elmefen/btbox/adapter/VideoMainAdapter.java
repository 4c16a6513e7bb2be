/*
 * Binds game video entries to rows, each with a video player and its cover, a game icon and name,
 * a type and download-count line, up to three welfare labels, and like, comment and share
 * counters. convert fills each row and tags its four clickable views with the row's holder.
 * onClick reads that tag to find the tapped row, then does one of four things: sends a like
 * through getIsDianzan, opens a comment dialog, opens a share dialog that passes the chosen
 * platform to doShare, or opens the game's detail screen. doShare calls the share service on a new
 * thread, and its callbacks update the shown share count and report the share through getData.
 * Liking, commenting and sharing need MyApplication.isLogined; without it, the login screen opens.
 */
package com.elmefen.btbox.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.CustomJzvd.MyJzvdStd;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.KeepStat;
import com.elmefen.btbox.domain.VideoResult;
import com.elmefen.btbox.network.HttpUrl;
import com.elmefen.btbox.network.NetWork;
import com.elmefen.btbox.network.OkHttpClientManager;
import com.elmefen.btbox.ui.GameDetailsLIActivity;
import com.elmefen.btbox.ui.LoginActivity;
import com.elmefen.btbox.ui.MainActivity;
import com.elmefen.btbox.util.APPUtil;
import com.elmefen.btbox.util.LogUtils;
import com.elmefen.btbox.util.MyApplication;
import com.elmefen.btbox.util.Util;
import com.elmefen.btbox.view.InvateDialog;
import com.elmefen.btbox.view.VideoDialog;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * The adapter is also the click listener for every row. It tells rows apart only by the holder
 * stored as the tag of the clicked view.
 */
public class VideoMainAdapter extends BaseQuickAdapter<VideoResult.DataBean, BaseViewHolder>
        implements View.OnClickListener {



    /**
     * These view fields point at the row bound or tapped most recently. convert and onClick both
     * reassign them, and the dialog and network callbacks read and write through whatever they
     * point at when they run.
     */
    private MyJzvdStd myJzvdStd;
    private LinearLayout game_download_tv;
    private TextView dianzan1,pinglun1,zhuanfa1;
    private LinearLayout dianzan, pinglun, zhuanfa;
    private ImageView game_item_sdv;
    private TextView tv_game_name,game_item_label1,game_intro,game_item_label3,game_item_label2;
    private ImageView isdianzan;
    private int index;

    public VideoMainAdapter(int layoutResId, @Nullable List<VideoResult.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Package-private and shared like the view fields. It holds the last bound item until onClick
     * reloads it from the tapped row's itemView tag.
     */
    VideoResult.DataBean item;
    private View view;

    @Override
    protected void convert(BaseViewHolder helper, VideoResult.DataBean item) {
        // The item and the views are kept in fields so that onClick and the network callbacks can
        // reach them. Each bind overwrites the values left by the previous bind, so each row keeps
        // its item and holder as tags, and onClick points the fields back at the tapped row.
        this.item=item;
        helper.itemView.setTag(item);
        myJzvdStd = helper.getView(R.id.jz_video);
        game_download_tv = helper.getView(R.id.game_download_tv);
        RelativeLayout top = helper.getView(R.id.top);

        // The download button, like, comment and share views all get this adapter as listener and
        // the holder as tag, which is how onClick later finds the row.
        game_download_tv.setOnClickListener(this);
        game_download_tv.setTag(helper);

        isdianzan = helper.getView(R.id.isdianzan);
        dianzan1 = helper.getView(R.id.dianzai1);
        pinglun1 = helper.getView(R.id.pinglun1);
        zhuanfa1 = helper.getView(R.id.zhuanfa1);
        dianzan = helper.getView(R.id.dianzan);
        dianzan.setOnClickListener(this);
        dianzan.setTag(helper);
        pinglun = helper.getView(R.id.pinglun);
        pinglun.setOnClickListener(this);
        pinglun.setTag(helper);
        zhuanfa = helper.getView(R.id.zhuanfa);
        zhuanfa.setOnClickListener(this);
        zhuanfa.setTag(helper);
        game_item_sdv = helper.getView(R.id.game_item_sdv);
        tv_game_name = helper.getView(R.id.tv_game_name);
        game_intro = helper.getView(R.id.game_intro);
        game_item_label1 = helper.getView(R.id.game_item_label1);
        game_item_label2 = helper.getView(R.id.game_item_label2);
        game_item_label3 = helper.getView(R.id.game_item_label3);


        // Points the player at this item's video URL. The cover image is then loaded into the
        // player's own thumbnail view.
        myJzvdStd.setUp(item.getVideo_url(),
                "");

        //封面
        Glide.with(getContext()).load(item.getPic3())
                .into(myJzvdStd.thumbImageView);

        dianzan1.setText(item.getAppreciation());//点赞数
        tv_game_name.setText(item.getGamename());//游戏名
        pinglun1.setText(item.getComments());//评论数
        // A null share count is shown as "0", so the share callbacks can later parse the text as a
        // number.
        zhuanfa1.setText(item.getSharenum()==null?"0":item.getSharenum());//转发数

        ///游戏的福利List
        int size = item.getFuli().size();
        List<String> fuli = item.getFuli();
        // The loop body does not depend on i, so every pass writes the same labels. It fills at
        // most three labels, and entries after the third are not shown. Labels that the list does
        // not fill are cleared, so a recycled row keeps no earlier game's welfare.
        game_item_label1.setText("");
        game_item_label2.setText("");
        game_item_label3.setText("");
        for (int i = 0; i < size; i++) {
            if (size == 1) {
                game_item_label1.setText(fuli.get(0));
            } else if (size == 2) {
                game_item_label1.setText(fuli.get(0));
                game_item_label2.setText(fuli.get(1));
            } else {
                game_item_label1.setText(fuli.get(0));
                game_item_label2.setText(fuli.get(1));
                game_item_label3.setText(fuli.get(2));
            }
        }
                Log.e("initdata: ",item.getComments());

        // A non-zero is_appreciation means the user already liked this video. The button is then
        // shown as liked and disabled, which allows one like per item.
        if (item.getIs_appreciation() != 0) {
            isdianzan.setImageResource(R.mipmap.yidianzan);
            dianzan.setEnabled(false);
        } else {
            isdianzan.setImageResource(R.mipmap.dianzan);
            dianzan.setEnabled(true);
        }
        // Loads the game icon with corners rounded by a 20-pixel radius.
        Glide.with(getContext()).load(item.getPic1()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(game_item_sdv);
        // Joins the game type, a bar, the download count and a download suffix, for example type
        // "RPG" with 120 downloads gives "RPG | 120" followed by the suffix.
        game_intro.setText(item.getGametype() + " | " + item.getDownloadnum() + "次下载");

    }

    /**
     * Static helper that reads a frame from a video URL, using an empty header map. It returns
     * null when setDataSource rejects the URL with IllegalArgumentException. The retriever is
     * released in finally whether or not a frame was read.
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据url获取缩略图
            retriever.setDataSource(videoUrl, new HashMap<String, String>());
            //获得第一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            retriever.release();
        }
        return bitmap;
    }

    @Override
    public void onClick(View v) {
        // The tag was set in convert to this row's holder. The item and the counter views are then
        // taken from that holder, so the fields refer to the tapped row and not the last bound
        // one.
        BaseViewHolder helper = (BaseViewHolder) v.getTag();
        item = (VideoResult.DataBean) helper.itemView.getTag();
        isdianzan = helper.getView(R.id.isdianzan);
        dianzan1 = helper.getView(R.id.dianzai1);
        pinglun1 = helper.getView(R.id.pinglun1);
        zhuanfa1 = helper.getView(R.id.zhuanfa1);
        dianzan = helper.getView(R.id.dianzan);
        // The case is chosen by the id of the clicked view; any other id does nothing.
        switch (v.getId()) {
            case R.id.dianzan:
                if (MyApplication.isLogined) {
                    getIsDianzan(item.getId(), MyApplication.id);
                    // The button is disabled at once, before any response arrives. onError in
                    // getIsDianzan enables it again, so a failed request can be retried.
                    dianzan.setEnabled(false);
                } else {
                    Util.skip(MainActivity.activity, LoginActivity.class);
                }
                break;
            case R.id.pinglun:
                if (MyApplication.isLogined) {
                    final LayoutInflater inflater = (LayoutInflater) getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final VideoDialog invateDialog;
                    invateDialog = new VideoDialog(getContext(), R.style.style_dialog,item);
                    EditText content = (EditText) invateDialog.findViewById(R.id.writecomments_content);
                    RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.dialog_video, null);
                    invateDialog.setView(layout);
                    // Clearing FLAG_ALT_FOCUSABLE_IM and asking for an always-visible soft input
                    // lets the keyboard open for the comment box as soon as the dialog shows.
                    invateDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    invateDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    invateDialog.show();

                    Window window = invateDialog.getWindow();
                    window.setGravity(Gravity.BOTTOM);

                    WindowManager wm = window.getWindowManager();
                    Display d = wm.getDefaultDisplay();

                    window.setWindowAnimations(R.style.BottomDialog_Animation);

                    window.setWindowAnimations(R.style.BottomDialog_Animation);
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // The dialog is as wide as the window and 70% of the display height; for
                    // example, a 1920-pixel display gives (int) 1344.0 = 1344 pixels.
                    lp.height = (int) (d.getHeight() * 0.7);
                    window.setAttributes(lp);
                    invateDialog.setClicklistener(new VideoDialog.ClickListenerInterface() {


                        @Override
                        public void doCancel() {
                            invateDialog.dismiss();
                        }

                        @Override
                        public void doSuccess(boolean isSucess) {
                            if (isSucess) {
                                // Parses the shown comment count and adds one, for example "12"
                                // becomes "13". The text must therefore hold a plain integer.
                                pinglun1.setText(Integer.parseInt(pinglun1.getText().toString()) + 1 + "");
                            }
                        }
                    });
                } else {
                    Util.skip(MainActivity.activity, LoginActivity.class);
                }
                break;
            case R.id.zhuanfa:
                if (MyApplication.isLogined) {
                    final InvateDialog invateDialog = new InvateDialog(getContext(), R.style.style_dialog);
                    invateDialog.show();
                    Window window = invateDialog.getWindow();
                    window.setGravity(Gravity.BOTTOM);

                    window.setWindowAnimations(R.style.BottomDialog_Animation);
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(lp);

                    final ShareParams shareParams = new ShareParams();
                    shareParams.setTitle(item.getGamename());
                    shareParams.setShareType(3);
                    // The share link joins the release base URL, the video share path, the item id
                    // and the agent id from APPUtil.
                    shareParams.setUrl(HttpUrl.URL_RELEASE + "videoshare/vshare/id/" + item.getId() + "/ag/" + APPUtil.getAgentId(getContext()));
                    Bitmap bm = BitmapFactory.decodeResource(getContext().getResources(),
                            R.mipmap.cms_box_icon);
                    shareParams.setImageUrl(item.getPic1());
                    // Each platform button stores that platform's name, starts doShare with the
                    // same ShareParams and closes the dialog.
                    invateDialog.setClicklistener(new InvateDialog.ClickListenerInterface() {
                        String name;

                        @Override
                        public void doCancel() {
                            invateDialog.dismiss();
                        }

                        @Override
                        public void doQQShare() {
                            name = QQ.Name;
                            doShare(name, shareParams);
                            invateDialog.dismiss();
                        }

                        @Override
                        public void doQQZoneShare() {
                            name = QZone.Name;
                            doShare(name, shareParams);
                            invateDialog.dismiss();
                        }

                        @Override
                        public void doWechatShare() {
                            name = Wechat.Name;
                            doShare(name, shareParams);
                            invateDialog.dismiss();
                        }

                        @Override
                        public void doWechatZonehare() {
                            name = WechatMoments.Name;
                            doShare(name, shareParams);
                            invateDialog.dismiss();
                        }
                    });
                } else {
                    Util.skip(MainActivity.activity, LoginActivity.class);
                }
                break;
            case R.id.game_download_tv:
                GameDetailsLIActivity.startSelf(getContext(), item.getId());
                break;
            default:
                break;
        }
    }
    /**
     * The share call runs on a new thread. Before sharing, Util.netPicToBmp is given the item's
     * pic1 URL and its result is set as the image data, next to the image URL set earlier.
     */
    private void doShare(final String name, final ShareParams shareParams) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                shareParams.setImageData(Util.netPicToBmp(item.getPic1()));
                JShareInterface.share(name, shareParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        LogUtils.e("分享成功");
                        Util.toast(getContext(),"分享成功");
                        // Shows the stored share count plus one, treating null as 0, so null
                        // becomes "1" and "5" becomes "6". Then getData reports the share for this
                        // video.
                        zhuanfa1.setText((Integer.parseInt(item.getSharenum() == null ? "0" : item.getSharenum()) + 1) + "");
                        getData(item.getId());

                    }

                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {
                        LogUtils.e("分享错误");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        LogUtils.e("分享取消" + platform.getName());
                        zhuanfa1.setText((Integer.parseInt(item.getSharenum() == null ? "0" : item.getSharenum()) + 1) + "");
                        getData(item.getId());
                    }
                });
            }

        }).start();
    }
    /**
     * Sends a like. Any non-null response stores the item's appreciation count plus one and the
     * liked state in the item, so a rebound row keeps them, and shows both. The response code is
     * only logged, and an error enables the button again.
     */
    private void getIsDianzan(String vid, String uid) {
        NetWork.getInstance().requestVideodianzan(vid, uid, new OkHttpClientManager.ResultCallback<KeepStat>() {
            @Override
            public void onError(Request request, Exception e) {
                dianzan.setEnabled(true);
            }

            @Override
            public void onResponse(KeepStat response) {
                if (response != null) {
                    Log.e("onResponse: ",response.getCode()+"");
                    isdianzan.setImageResource(R.mipmap.yidianzan);
                    item.setAppreciation((Integer.parseInt(item.getAppreciation()) + 1) + "");
                    item.setIs_appreciation(1);
                    dianzan1.setText(item.getAppreciation());

                }
            }
        });
    }



    /**
     * Reports a share of the video with the given id. The response code is only logged, and errors
     * are ignored.
     */
    private void getData(String vid) {
        NetWork.getInstance().requestVideozhuanfa(vid, new OkHttpClientManager.ResultCallback<KeepStat>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(KeepStat response) {
                if (response != null) {
                    Log.e("onResponse: ",response.getCode());
                }
            }
        });
    }
    /**
     * Only delegates to the base adapter; nothing in the row is reset here.
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
