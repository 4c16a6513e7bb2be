// Stand-in for XPopup com.lxj.xpopup.util.ImageDownloadTarget: a Glide target that receives the
// downloaded image file.
package com.lxj.xpopup.util;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;

import java.io.File;

public abstract class ImageDownloadTarget extends CustomTarget<File> {

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
