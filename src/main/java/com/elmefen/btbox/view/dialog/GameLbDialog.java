/*
 * Shows a centered popup with a thumbnail loaded from pic through ImageLoader, the game name, an
 * expiry line, the content and usage texts. Its confirm button dismisses the popup through
 * GameLbDismissListener. All five values come from the constructor and are written into the views
 * once, in onCreate(). Views are found through findCachedView(), which keeps each lookup in an
 * id-keyed map.
 */
package com.elmefen.btbox.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import app.ui.dialog.GameLbDismissListener;

import com.lxj.xpopup.core.CenterPopupView;
import com.elmefen.btbox.R;

import java.util.HashMap;

/**
 * 游戏礼包 对话框
 */
public final class GameLbDialog extends CenterPopupView {
  public HashMap _$_findViewCache;
  public String content;
  public String gameName;
  public String pic;
  public String time;
  public String use;

  /**
   * Every field is read only here, so setters called after onCreate() leave the views unchanged.
   */
  @Override
  public void onCreate() {
    ImageLoader.loadSquareThumb100WithTransform(getContext(), pic, (ImageView) findCachedView(R.id.iv_dialog_game_lb_pic), 10, R.mipmap.default_img);
    TextView textView = (TextView)this.findCachedView(R.id.tv_dialog_game_lb_title);
    textView.setText(this.gameName);
    textView = (TextView)this.findCachedView(R.id.tv_dialog_game_lb_time);
    // Puts 有效期至 in front of time exactly as given, so a null time shows the text null after the
    // prefix.
    textView.setText(new StringBuilder("有效期至").append(this.time).toString());
    textView = (TextView)this.findCachedView(R.id.tv_dialog_game_lb_content);
    textView.setText(this.content);
    textView = (TextView)this.findCachedView(R.id.tv_dialog_game_lb_use);
    textView.setText(this.use);
    ((TextView)this.findCachedView(R.id.tv_dialog_game_lb_confirm)).setOnClickListener(new GameLbDismissListener(this));
  }

  /**
   * Returns the stored view for id, or finds and stores it. A null result is stored too, so the
   * next call searches again.
   */
  public View findCachedView(int id) {
    if (this._$_findViewCache == null) {
       this._$_findViewCache = new HashMap();
    }

    View view = (View)this._$_findViewCache.get(id);
    if (view == null) {
       view = this.findViewById(id);
       this._$_findViewCache.put(id, view);
    }

    return view;
  }

  public final String getContent() {
    return this.content;
  }

  public final String getGameName() {
    return this.gameName;
  }

  @Override
  public int getImplLayoutId() {
    return R.layout.dialog_game_lb;
  }

  public final String getPic() {
    return this.pic;
  }

  public final String getTime() {
    return this.time;
  }

  public final String getUse() {
    return this.use;
  }

  public final void setContent(String content) {
    this.content = content;
  }

  public final void setGameName(String gameName) {
    this.gameName = gameName;
  }

  public final void setPic(String pic) {
    this.pic = pic;
  }

  public final void setTime(String time) {
    this.time = time;
  }

  public final void setUse(String use) {
    this.use = use;
  }

/**
 * The parameter order is pic, gameName, time, content, use. The values are stored without any
 * checks.
 */
public GameLbDialog(Context context, String pic, String gameName, String time, String content, String use) {
    super(context);
    this.pic = pic;
    this.gameName = gameName;
    this.time = time;
    this.content = content;
    this.use = use;
  }
}
