/*
 * Shows a centered ad popup whose image is the cover from commandPicBean.getAds(), loaded through
 * ImageLoader. Clicks on the image and on the close text go to HomeAdClickListener with tags 0 and
 * 1, each given this dialog.
 */
package com.elmefen.btbox.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;

import com.lxj.xpopup.core.CenterPopupView;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.CommandPicBean;

import java.util.HashMap;

import unnamed.HomeAdClickListener;

public final class HomeAdDialog extends CenterPopupView {
  public HashMap _$_findViewCache;
  public CommandPicBean commandPicBean;

  public HomeAdDialog(Context context, CommandPicBean commandPicBean) {
    super(context);
    this.commandPicBean = commandPicBean;
  }

  @Override
  public void onCreate() {
    Context context = this.getContext();
    // commandPicBean and its getAds() result must be non-null by the time onCreate() runs.
    CommandPicBean.AdsDTO ads = commandPicBean.getAds();
    // The same image view is looked up again on the next line, and the cache returns the view
    // found here instead of searching a second time.
    ImageLoader.loadImage(context, ads.getCover(), (ImageView) findCachedView(R.id.iv_dialog_home_ad_pic));
    ((ImageView)this.findCachedView(R.id.iv_dialog_home_ad_pic)).setOnClickListener(new HomeAdClickListener(0, this));
    ((TextView)this.findCachedView(R.id.tv_command_ad_close)).setOnClickListener(new HomeAdClickListener(1, this));
  }

  /**
   * Creates the map on first use, then returns the stored view or finds and stores it. A null
   * result is stored, so the next call searches again.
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

  public final CommandPicBean getCommandPicBean() {
    return this.commandPicBean;
  }

  @Override
  public int getImplLayoutId() {
    return R.layout.dialog_home_ad;
  }

  /**
   * Replacing the bean after onCreate() has run does not reload the image.
   */
  public final void setCommandPicBean(CommandPicBean commandPicBean) {
    this.commandPicBean = commandPicBean;
  }
}
