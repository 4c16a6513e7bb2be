/*
 * One page of a vertical video feed, showing a single VideoResult.DataBean with its player, game
 * info and counters. newInstance_pager stores an index and the bean in the arguments, onCreate
 * reads them into index and url, and onCreateView sets up the MyJzvdStd player and then calls
 * initview followed by initdata. Playback follows the fragment's visibility hint, and onPause
 * releases the players. Taps open game details, send the dianzan request, or open the comment or
 * share dialog; the comment and share actions send users who are not logged in to LoginActivity.
 * Shares run on a worker thread through JShareInterface and are then reported to the server by
 * getData.
 */
package com.elmefen.btbox.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.bumptech.glide.Glide;
import com.elmefen.btbox.CustomJzvd.MyJzvdStd;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.KeepStat;
import com.elmefen.btbox.domain.VideoResult;
import com.elmefen.btbox.network.HttpUrl;
import com.elmefen.btbox.network.NetWork;
import com.elmefen.btbox.network.OkHttpClientManager;
import com.elmefen.btbox.ui.GameDetailsLIActivity;
import com.elmefen.btbox.ui.LoginActivity;
import com.elmefen.btbox.util.APPUtil;
import com.elmefen.btbox.util.LogUtils;
import com.elmefen.btbox.util.MyApplication;
import com.elmefen.btbox.util.Util;
import com.elmefen.btbox.view.InvateDialog;
import com.elmefen.btbox.view.VideoDialog;

import java.util.HashMap;

import okhttp3.Request;

public class VideoFragment extends BaseFragment implements View.OnClickListener {


   private int index;
   private VideoResult.DataBean url;
   private View view;

   public VideoFragment() {
   }

   /**
    * The arguments Bundle holds both values so onCreate can restore them; the bean goes in as a
    * Serializable under "DataBean".
    */
   public static VideoFragment newInstance_pager(int date, VideoResult.DataBean url) {
      VideoFragment fragment = new VideoFragment();
      Bundle args = new Bundle();
      args.putInt("index", date);
      args.putSerializable("DataBean",url);
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = getArguments();
      // url stays null when no arguments were set, and onCreateView dereferences it without a
      // check, so every instance must come from newInstance_pager.
      if (arguments != null) {
         index = arguments.getInt("index");
         url = (VideoResult.DataBean) arguments.getSerializable("DataBean");

         Log.i("myFragment", "onCreate: " + index);
      }
   }

   private MyJzvdStd myJzvdStd;
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      view = inflater.inflate(R.layout.fg_content, container, false);
      myJzvdStd = (MyJzvdStd) view.findViewById(R.id.jz_video);
      view.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            Toast.makeText(getActivity(), "第1个页面", Toast.LENGTH_LONG).show();
         }
      });

      myJzvdStd.setUp(url.getVideo_url(),"");
      // setUserVisibleHint can run before this view exists, while myJzvdStd is still null, so the
      // page that is already visible at creation starts playing here instead.
      if (getUserVisibleHint()) {
         myJzvdStd.startVideo();
      }
      Glide.with(this).load(url.getPic3()).into(myJzvdStd.thumbImageView);

      // initview must run first because initdata writes into the views that initview looks up.
      initview();
      initdata();
      return view;
   }

   private void initdata() {
      dianzan1.setText(url.getAppreciation());
      tv_game_name.setText(url.getGamename());
      pinglun1.setText(url.getComments());
      // A null share count is shown as "0".
      zhuanfa1.setText(url.getSharenum() ==null?"0":url.getSharenum());

      // A non-zero is_appreciation shows the filled icon and disables the dianzan button, so the
      // request cannot be sent again for this bean.
      if (url.getIs_appreciation() != 0) {
         isdianzan.setImageResource(R.mipmap.yidianzan);
         dianzan.setEnabled(false);
      }
      Glide.with(this).load(url.getPic1()).into(game_item_sdv);
      // The intro reads the type and the download count joined by " | ", e.g. type "RPG" and count
      // "300" give "RPG | 300次下载".
      game_intro.setText(url.getGametype()+" | "+url.getDownloadnum()+"次下载");
   }

   private LinearLayout game_download_tv;
   private ImageView game_item_sdv;
   private TextView game_intro;
   private TextView tv_game_name, pinglun1, zhuanfa1, dianzan1;
   private LinearLayout zhuanfa, pinglun, dianzan;
   private ImageView isdianzan;
   private TextView game_item_label3, game_item_label2, game_item_label1;

   private void initview() {
      game_download_tv = (LinearLayout) view.findViewById(R.id.game_download_tv);
      game_download_tv.setOnClickListener(this);
      isdianzan = (ImageView) view.findViewById(R.id.isdianzan);
      dianzan1 = (TextView) view.findViewById(R.id.dianzai1);
      pinglun1 = (TextView) view.findViewById(R.id.pinglun1);
      zhuanfa1 = (TextView) view.findViewById(R.id.zhuanfa1);
      dianzan = (LinearLayout) view.findViewById(R.id.dianzan);
      dianzan.setOnClickListener(this);
      pinglun = (LinearLayout) view.findViewById(R.id.pinglun);
      pinglun.setOnClickListener(this);
      zhuanfa = (LinearLayout) view.findViewById(R.id.zhuanfa);
      zhuanfa.setOnClickListener(this);
      game_item_sdv = (ImageView) view.findViewById(R.id.game_item_sdv);
      tv_game_name = (TextView) view.findViewById(R.id.tv_game_name);
      game_intro = (TextView) view.findViewById(R.id.game_intro);
      game_item_label1 = (TextView) view.findViewById(R.id.game_item_label1);
      game_item_label2 = (TextView) view.findViewById(R.id.game_item_label2);
      game_item_label3 = (TextView) view.findViewById(R.id.game_item_label3);
   }

   @Override
   public void onPause() {
      super.onPause();
      // This is a static call on MyJzvdStd, not on this page's myJzvdStd, so it is not limited to
      // this page's player.
      MyJzvdStd.releaseAllVideos();
      Log.e("onPause: ","onpause");
   }

   @Override
   public void onResume() {
      super.onResume();
      Log.e("onResume: ","onResume");
   }


   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      Log.e("setUserVisibleHint: ",this.getUserVisibleHint()+"----");
      // Both branches check for null because the hint can change before onCreateView has assigned
      // the player.
      if(this.getUserVisibleHint()){
         if (myJzvdStd!=null){
            myJzvdStd.startVideo();
         }
      }else{
         if (myJzvdStd!=null){
            myJzvdStd.onStatePause();
         }
      }
   }

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.game_download_tv:
            GameDetailsLIActivity.startSelf(getContext(),url.getId());
            break;
         case R.id.dianzan:
            // The button is disabled before the reply arrives, which blocks repeated taps;
            // getIsDianzan re-enables it only if the request fails.
            getIsDianzan(url.getId(), MyApplication.id);
            dianzan.setEnabled(false);
            break;
         case R.id.pinglun:
            if (MyApplication.isLogined) {
               //创建Dialog并设置样式主题
               final VideoDialog invateDialog = new VideoDialog(getContext(), R.style.style_dialog,url);
               invateDialog.show();
               Window dialogWindow = invateDialog.getWindow();
               dialogWindow.setGravity(Gravity.BOTTOM);
               Display d = dialogWindow.getWindowManager().getDefaultDisplay();
               dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
               dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
               dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
               //获得窗口属性
               WindowManager.LayoutParams lp = dialogWindow.getAttributes();
               lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //设置横向全屏

               lp.x = 10;
               lp.y = 120;
               // The dialog takes 70% of the display height, e.g. 1920 px gives (int)(1920 * 0.7)
               // = 1344.
               lp.height = (int) (d.getHeight() * 0.7);
               dialogWindow.setAttributes(lp);
               invateDialog.setClicklistener(new VideoDialog.ClickListenerInterface() {
                  @Override
                  public void doCancel() {
                     invateDialog.dismiss();
                  }

                  @Override
                  public void doSuccess(boolean success) {
                     if (success == true) {
                        // The new count is parsed back from the TextView, so that text must stay a
                        // plain integer or parseInt throws.
                        pinglun1.setText("" + (Integer.parseInt(pinglun1.getText().toString()) + 1));
                     }

                  }
               });

            } else {
               Util.skip(getActivity(), LoginActivity.class);
            }
            break;
         case R.id.zhuanfa:
            if (MyApplication.isLogined) {
               final InvateDialog invateDialog = new InvateDialog(getContext(), R.style.style_dialog);
               invateDialog.show();
               Window dialogWindow = invateDialog.getWindow();
               dialogWindow.setGravity(Gravity.BOTTOM);
               dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
               dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
               //获得窗口属性
               WindowManager.LayoutParams lp = dialogWindow.getAttributes();
               lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //设置横向全屏
               lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
               dialogWindow.setAttributes(lp);

               // 执行分享
               final ShareParams shareParams = new ShareParams();
               shareParams.setTitle(url.getGamename());
               shareParams.setShareType(3);
               //设置跳转的网址
               shareParams.setUrl(HttpUrl.URL_RELEASE + "videoshare/vshare/id/" + url.getId() + "/ag/" + APPUtil.getAgentId(getContext()));
               //设置显示的图片
               Bitmap bmp = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.cms_box_icon);
               // Only the image URL is set here; doShare later adds the downloaded bitmap as image
               // data on this same object.
               shareParams.setImageUrl(url.getPic1());

               invateDialog.setClicklistener(new InvateDialog.ClickListenerInterface() {
                  @Override
                  public void doCancel() {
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
                  public void doWechatShare() {
                     doShare(Wechat.Name, shareParams);
                     invateDialog.dismiss();

                  }

                  @Override
                  public void doWechatZonehare() {
                     doShare(WechatMoments.Name, shareParams);
                     invateDialog.dismiss();

                  }
               });
            } else {
               Util.skip(getActivity(), LoginActivity.class);
            }

            break;
      }
   }


   private void doShare(final String name, final ShareParams shareParams) {
      // The image download and the share call run on a new thread rather than the thread that
      // delivered the click.
      new Thread(new Runnable() {
         @Override
         public void run() {
            shareParams.setImageData(Util.netPicToBmp(url.getPic1()));
            JShareInterface.share(name, shareParams, new PlatActionListener() {

               @Override
               public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                  LogUtils.e("分享成功");
                  Util.toast(getContext(), "分享成功");
                  // The shown count is the bean's sharenum plus one, not the TextView's value plus
                  // one, so a stored "5" shows 6 after every share.
                  zhuanfa1.setText("" + (Integer.parseInt(url.getSharenum() == null ? "0" : url.getSharenum()) + 1));
                  getData(url.getId());
               }


               @Override
               public void onError(Platform platform, int action, int errorCode, Throwable error) {
                  LogUtils.e("分享错误");
               }

               @Override
               public void onCancel(Platform platform, int action) {
                  LogUtils.e("分享取消" + platform.getName());
                  // A cancel updates the count and reports to the server just as a completed share
                  // does.
                  zhuanfa1.setText("" + (Integer.parseInt(url.getSharenum() == null ? "0" : url.getSharenum()) + 1));
                  getData(url.getId());
               }
            });
         }
      }).start();

   }

   /**
    * Reports a share of the given video id; the server's reply is only logged and errors are
    * ignored.
    */
   private void getData(String id) {
      NetWork.getInstance().requestVideozhuanfa(id, new OkHttpClientManager.ResultCallback<KeepStat>() {
         @Override
         public void onError(Request request, Exception e) {

         }

         @Override
         public void onResponse(KeepStat keepStat) {
            if (keepStat != null) {
               Log.e("onResponse: ", keepStat.getCode());
            }
         }
      });
   }

   /**
    * Any non-null reply counts as success: the filled icon is shown and the count becomes
    * appreciation plus one, e.g. "12" becomes 13, while the button stays disabled.
    */
   private void getIsDianzan(String id, String uid) {
      NetWork.getInstance().requestVideodianzan(id, uid, new OkHttpClientManager.ResultCallback<KeepStat>() {
         @Override
         public void onError(Request request, Exception e) {
            dianzan.setEnabled(true);
         }

         @Override
         public void onResponse(KeepStat keepStat) {
            if (keepStat != null) {
               Log.e("onResponse: ", "" + keepStat.getCode());
               isdianzan.setImageResource(R.mipmap.yidianzan);
               dianzan1.setText("" + (Integer.parseInt(url.getAppreciation()) + 1));
            }

         }
      });
   }


}
