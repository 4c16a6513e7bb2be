// Stand-in for XPopup com.lxj.xpopup.interfaces.OnSrcViewUpdateListener: told the page an image
// viewer turns to, so the caller can point the viewer at that page's source view.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
