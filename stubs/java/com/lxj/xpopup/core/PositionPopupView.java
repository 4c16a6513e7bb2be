// Stand-in for XPopup com.lxj.xpopup.core.PositionPopupView: a popup at the offsets given.
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.FrameLayout;

public class PositionPopupView extends BasePopupView {

    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams popupLayoutParams(FrameLayout window) {
        return attachedLayoutParams(window, false);
    }
}
