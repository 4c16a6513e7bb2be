// Stand-in for XPopup com.lxj.xpopup.photoview.OnMatrixChangedListener.
package com.lxj.xpopup.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
