// Stand-in for XPopup com.lxj.xpopup.core.AttachPopupView: a popup placed under its atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams popupLayoutParams(FrameLayout window) {
        return attachedLayoutParams(window, false);
    }
}
