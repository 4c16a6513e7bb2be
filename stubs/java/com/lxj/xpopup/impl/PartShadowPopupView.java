// Stand-in for XPopup com.lxj.xpopup.impl.PartShadowPopupView: a full-width popup under its
// atView, shading only the part of the screen below it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams popupLayoutParams(FrameLayout window) {
        return attachedLayoutParams(window, true);
    }
}
