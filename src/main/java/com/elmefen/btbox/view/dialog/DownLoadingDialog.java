/*
 * Shows a centered popup that plays the wan_loading drawable as an animated GIF. Glide loads it
 * into the iv_download_loading image view. The popup sets no click handlers of its own.
 */
package com.elmefen.btbox.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lxj.xpopup.core.CenterPopupView;
import com.elmefen.btbox.R;

import java.util.HashMap;

public final class DownLoadingDialog extends CenterPopupView {
  public HashMap _$_findViewCache;

  @Override
  public void onCreate() {
    // The Glide request is built first and is bound to the image view only after the lookup below.
    RequestBuilder loadingRequest = Glide.with(this.getContext()).asGif().load(R.drawable.wan_loading);
    if (this._$_findViewCache == null) {
       this._$_findViewCache = new HashMap();
    }

    View loadingView = (View)this._$_findViewCache.get(R.id.iv_download_loading);
    if (loadingView == null) {
       loadingView = this.findViewById(R.id.iv_download_loading);
       this._$_findViewCache.put(R.id.iv_download_loading, loadingView);
    }

    loadingRequest.into((ImageView)loadingView);
  }

  @Override
  public int getImplLayoutId() {
    return R.layout.dialog_download;
  }

  public DownLoadingDialog(Context context) {
    super(context);
  }
}
